/*
 * Binds the views of the online meeting creation screen into the fields of
 * CreateOnlineDesActivity, and clears them again. inject looks up each view by resource id in the
 * given source through ButterKnife's Finder, casts it to the field's declared type and stores it
 * directly in the package-visible field. reset sets the same fields back to null. The activity
 * calls ButterKnife.inject(this) in onCreate, and the later wiring of click listeners and adapters
 * on these fields relies on that call having filled them. The column card, its text and its list
 * are not covered here; the activity finds those itself with findViewById.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class CreateOnlineDesActivity$$ViewInjector {
    /**
     * Every binding uses findRequiredView, so a layout lacking any of these ids stops injection
     * with an error that quotes the description string, instead of leaving a null field to fail
     * later. The casts assume the layout declares each id with a compatible widget class; a
     * mismatch surfaces as a ClassCastException at this point.
     */
    public static void inject(ButterKnife.Finder finder, final CreateOnlineDesActivity target, Object source) {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        // The title bar container is the only RelativeLayout bound here. Of the bar's TextViews
        // above, the activity attaches click handling only to img_cancel and img_right_fore.
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.iv = (ImageView) finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.tvMeetTitle = (TextView) finder.findRequiredView(source, R.id.tv_meet_title, "field 'tvMeetTitle'");
        // The cards bound in this method are the tappable rows of the form. initView registers the
        // activity as their click listener, and onClick dispatches on these same resource ids.
        target.cardTitle = (CardView) finder.findRequiredView(source, R.id.card_title, "field 'cardTitle'");
        target.ivs = (ImageView) finder.findRequiredView(source, R.id.ivs, "field 'ivs'");
        target.tvTopic = (TextView) finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'");
        target.cardTopic = (CardView) finder.findRequiredView(source, R.id.card_topic, "field 'cardTopic'");
        target.ivss = (ImageView) finder.findRequiredView(source, R.id.ivss, "field 'ivss'");
        target.tt = (TextView) finder.findRequiredView(source, R.id.tt, "field 'tt'");
        target.ivCover = (ImageView) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.cardCover = (CardView) finder.findRequiredView(source, R.id.card_cover, "field 'cardCover'");
        target.ivsss = (ImageView) finder.findRequiredView(source, R.id.ivsss, "field 'ivsss'");
        target.tvCate = (TextView) finder.findRequiredView(source, R.id.tv_cate, "field 'tvCate'");
        target.tvCateContent = (TextView) finder.findRequiredView(source, R.id.tv_cate_content, "field 'tvCateContent'");
        target.cardCate = (CardView) finder.findRequiredView(source, R.id.card_cate, "field 'cardCate'");
        target.ivTime = (ImageView) finder.findRequiredView(source, R.id.iv_time, "field 'ivTime'");
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvMeetTime = (TextView) finder.findRequiredView(source, R.id.tv_meet_time, "field 'tvMeetTime'");
        target.cardTime = (CardView) finder.findRequiredView(source, R.id.card_time, "field 'cardTime'");
        target.ivDesc = (ImageView) finder.findRequiredView(source, R.id.iv_desc, "field 'ivDesc'");
        target.tvDesc = (TextView) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDescContent = (TextView) finder.findRequiredView(source, R.id.tv_desc_content, "field 'tvDescContent'");
        target.cardDesc = (CardView) finder.findRequiredView(source, R.id.card_desc, "field 'cardDesc'");
        target.ivTwo = (ImageView) finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
        target.tvGift = (TextView) finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
        target.tvGiftMeet = (TextView) finder.findRequiredView(source, R.id.tv_gift_meet, "field 'tvGiftMeet'");
        target.cardGift = (CardView) finder.findRequiredView(source, R.id.card_gift, "field 'cardGift'");
        target.tvTitles = (TextView) finder.findRequiredView(source, R.id.tv_titles, "field 'tvTitles'");
        target.tvTopicContent = (TextView) finder.findRequiredView(source, R.id.tv_topic_content, "field 'tvTopicContent'");
        target.ivPerNum = (ImageView) finder.findRequiredView(source, R.id.iv_per_num, "field 'ivPerNum'");
        target.tvGperNum = (TextView) finder.findRequiredView(source, R.id.tv_gper_num, "field 'tvGperNum'");
        target.tvPerNum = (TextView) finder.findRequiredView(source, R.id.tv_per_num, "field 'tvPerNum'");
        target.cardPersonNum = (CardView) finder.findRequiredView(source, R.id.card_person_num, "field 'cardPersonNum'");
        target.ivMention = (ImageView) finder.findRequiredView(source, R.id.iv_mention, "field 'ivMention'");
        target.tvMentionNum = (TextView) finder.findRequiredView(source, R.id.tv_mention_num, "field 'tvMentionNum'");
        target.tvMentionDc = (TextView) finder.findRequiredView(source, R.id.tv_mention_dc, "field 'tvMentionDc'");
        // The mention list is the single RecyclerView bound here. initView gives it a chips layout
        // manager and the mention adapter before any data arrives.
        target.ryMention = (RecyclerView) finder.findRequiredView(source, R.id.ry_mention, "field 'ryMention'");
        target.cardMention = (CardView) finder.findRequiredView(source, R.id.card_mention, "field 'cardMention'");
    }

    /**
     * Reverses inject for the same 44 fields so the activity no longer holds references into the
     * view hierarchy. It leaves card_column, tv_column_content and ry_column alone, since inject
     * never set them.
     */
    public static void reset(CreateOnlineDesActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.iv = null;
        target.tvMeetTitle = null;
        target.cardTitle = null;
        target.ivs = null;
        target.tvTopic = null;
        target.cardTopic = null;
        target.ivss = null;
        target.tt = null;
        target.ivCover = null;
        target.cardCover = null;
        target.ivsss = null;
        target.tvCate = null;
        target.tvCateContent = null;
        target.cardCate = null;
        target.ivTime = null;
        target.tvTime = null;
        target.tvMeetTime = null;
        target.cardTime = null;
        target.ivDesc = null;
        target.tvDesc = null;
        target.tvDescContent = null;
        target.cardDesc = null;
        target.ivTwo = null;
        target.tvGift = null;
        target.tvGiftMeet = null;
        target.cardGift = null;
        target.tvTitles = null;
        target.tvTopicContent = null;
        target.ivPerNum = null;
        target.tvGperNum = null;
        target.tvPerNum = null;
        target.cardPersonNum = null;
        target.ivMention = null;
        target.tvMentionNum = null;
        target.tvMentionDc = null;
        target.ryMention = null;
        target.cardMention = null;
    }
}
