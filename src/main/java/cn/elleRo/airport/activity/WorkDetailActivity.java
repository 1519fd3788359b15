/*
 * Shows one posted work in detail and lets the user comment on it, collect, share, report or
 * delete it, or follow its author. The work id and an evalu flag arrive as intent extras in
 * initView. initData runs again on every resume and after a follow or onSuccess callback; it asks
 * AirportModel for the details, and succdetails caches the returned DataBean in data and fills the
 * bound views from it. Every click, including those from the two popups, goes through the single
 * onClick switch, and most branches read data, so they rely on a details response having arrived
 * first. Collect changes the cached model locally right after sending its request, while a
 * successful follow or onSuccess callback reloads everything.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.elleRo.R;
import cn.elleRo.airport.fragment.CommentBottomSheetDialogFragment;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.WorkDetailsResult;
import cn.elleRo.airport.view.DeleteView;
import cn.elleRo.airport.view.WorkDetailsView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.ShareResult;
import cn.elleRo.main.view.ShareView;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.SelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkDetailActivity extends BaseActivity implements View.OnClickListener, EmptyView, ShareView, WorkDetailsView, DeleteView, FollowView {

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    ImageView airportWorkImgHead;
    AppCompatTextView airportWorkTvName;
    TextView tvSexXbAge;
    TextView labe;
    AppCompatTextView delete;
    TextView attention;
    ImageView ivMore;
    TextView textnum;
    AppCompatTextView airportWorkTvTime;
    AppCompatTextView keep;
    ImageView keepImg;
    AppCompatTextView airportWorkTvMsg;
    ImageView workTvImg;
    TextView shareNum;
    ImageView imgShareTv;
    RelativeLayout rlKeep;
    AppCompatTextView airportWorkTvContent;
    TextView topicName;
    LinearLayout llTopic;
    RelativeLayout rlAll;
    RelativeLayout rlImg;

    /**
     * Work id from the "j_id" extra; used for the detail, collect, delete and comment requests.
     */
    private String j_id;
    /**
     * Extra read once in initView; when it equals "0", succdetails opens the comment sheet by
     * itself.
     */
    private String evalu;
    private MainPresenter mainPresenter;
    private AirportModel airportModel;
    /**
     * Latest details from succdetails; null until the first response, which is why the click
     * branches that read it depend on that response.
     */
    private WorkDetailsResult.DataBean data;
    /**
     * Cover image view, found directly rather than bound by the injector; it shows the first image
     * and opens the full preview.
     */
    private ImageView one_img_cus;
    private boolean is_like;
    private String like_num;
    /**
     * Collected state copied from the last response; the keep_img branch picks its toast and the
     * direction of the count change from it.
     */
    private boolean is_collect;
    private String collect_num;
    /**
     * Comment count text from the last response, shown on airportWorkTvMsg and handed to the
     * comment sheet.
     */
    private String evalu_num;
    /**
     * Collect count parsed in the keep_img branch; 999 marks a count that did not parse as digits.
     */
    private int collectnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_detail;
    }

    @Override
    public void initView() {
        j_id = getIntent().getStringExtra("j_id");
        evalu = getIntent().getStringExtra("evalu");
        one_img_cus = findViewById(R.id.one_img_cus);
        tvTitle.setText(getString(R.string.detail));
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);
        airportWorkImgHead.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        attention.setOnClickListener(this);
        imgShareTv.setOnClickListener(this);
        workTvImg.setOnClickListener(this);
        keepImg.setOnClickListener(this);
        llTopic.setOnClickListener(this);
        delete.setOnClickListener(this);
        one_img_cus.setOnClickListener(this);
    }

    @Override
    public void initData() {
        airportModel = new AirportModel();
        airportModel.getWorkDetails(j_id, this);
        myPostFollowPre = new MyPostFollowPre();
    }

    /**
     * Returns true when the whole string consists of ASCII digits 0-9, with no sign, decimal point
     * or separator. For example, "125" gives true, while "1.2" and "-3" give false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_tv_img:
                // Opens the comment sheet with the work id and the current comment count as
                // arguments.
                CommentBottomSheetDialogFragment dialogFragment3 = new CommentBottomSheetDialogFragment();
                dialogFragment3.show(getSupportFragmentManager(), "");
                Bundle bundle3 = new Bundle();
                bundle3.putString("work_id", j_id);
                bundle3.putString("evalu_num", evalu_num);
                dialogFragment3.setArguments(bundle3);
                break;
            case R.id.airport_work_img_head:
                Intent intent = new Intent(this, OtherNewUserActivity.class);
                // Opens the author's profile with the uid and account type from the cached
                // details.
                intent.putExtra("uid", data.getUid());
                intent.putExtra("type", data.getType());
                startActivity(intent);
                break;
            case R.id.img_cancel:
                finish();
                break;
            case R.id.attention:
                // Sends the follow request; the result comes back through onFollowSucc, which
                // reloads the details, or through onFollowError.
                myPostFollowPre.postFollow(data.getUid(), data.getType(), this);
                break;
            case R.id.iv_more:
                // Toggles the more popup: the first tap builds and shows it, a tap while it is
                // showing closes it, and a tap while it is hidden shows it again at the anchor.
                viewById = ivMore;
                if (mMorePopupWindow == null) {
                    addmorepop(viewById);
                } else {
                    if (mMorePopupWindow.isShowing()) {
                        mMorePopupWindow.dismiss();
                    } else {
                        addmorepop(viewById);
                    }
                }
                break;
            case R.id.share:
                // The share item of the more popup opens the report sheet, and then the more popup
                // closes.
                report();
                mMorePopupWindow.dismiss();
                break;
            case R.id.tv_rotic:
                // Each reason item sends a report with type "3", the work id and a localized
                // reason text, then closes the report sheet.
                airportModel.report("3", data.getWorks_id(), getString(R.string.report_sex), this);
                reportpop.dismiss();
                break;
            case R.id.tv_sen:
                airportModel.report("3", data.getWorks_id(), getString(R.string.report_politics), this);
                reportpop.dismiss();
                break;
            case R.id.tv_adv:
                airportModel.report("3", data.getWorks_id(), getString(R.string.report_advertise), this);
                reportpop.dismiss();
                break;
            case R.id.tv_infrin:
                airportModel.report("3", data.getWorks_id(), getString(R.string.report_infringement), this);
                reportpop.dismiss();
                break;
            case R.id.tv_other:
                airportModel.report("3", data.getWorks_id(), getString(R.string.report_other), this);
                reportpop.dismiss();
                break;
            case R.id.recancel:
                reportpop.dismiss();
                break;
            case R.id.img_share_tv:
                // Passes the first image URL, so this branch needs at least one image in the
                // details.
                Intent intent2 = new Intent(this, AllShareActivity.class);
                intent2.putExtra("sharetype", "1");
                intent2.putExtra("work_img", data.getImgs().get(0));
                intent2.putExtra("work_id", data.getWorks_id());
                startActivity(intent2);
                break;
            case R.id.one_img_cus:
                List<String> imgList2 = new ArrayList<>();
                // For URLs starting with the prefix tested below that also contain a hyphen,
                // everything from the last hyphen on is dropped before the preview. A URL ending
                // in "name-abc" is thus shown as ending in "name"; all other URLs pass unchanged.
                for (int i = 0; i < data.getImgs().size(); i++) {
                    if (data.getImgs().get(i).startsWith("http://jc")) {
                        if (data.getImgs().get(i).contains("-")) {
                            imgList2.add(data.getImgs().get(i).substring(0, data.getImgs().get(i).lastIndexOf("-")));
                        } else {
                            imgList2.add(data.getImgs().get(i));
                        }
                    } else {
                        imgList2.add(data.getImgs().get(i));
                    }
                }
                // Each URL serves as both the original and the thumbnail; the preview opens at the
                // first image and shows a close button.
                final List<ImageInfo> imageInfoList2 = new ArrayList<>();
                for (String imgListBean : imgList2) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(imgListBean);
                    imageInfo.setThumbnailUrl(imgListBean);
                    imageInfoList2.add(imageInfo);
                }
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setFolderName("recruitImg")
                        .setShowCloseButton(true)
                        .setImageInfoList(imageInfoList2)
                        .start();
                break;
            case R.id.ll_topic:
                // Opens the topic page with flagType "1" and the topic id and name from the
                // details.
                Intent intent3 = new Intent(this, TopicHNActivity.class);
                intent3.putExtra("flagType", "1");
                intent3.putExtra("topic_id", data.getTopic_id());
                intent3.putExtra("topic_name", data.getTopic_name());
                startActivity(intent3);
                break;
            case R.id.keep_img:
                // Parses the displayed count; text that is not all digits, such as "999+", is
                // treated as 999 so that it stays unchanged below.
                String new_collect_num = data.getNew_collect_num();
                boolean numeric = isNumeric(new_collect_num);
                if (numeric) {
                    collectnum = Integer.parseInt(new_collect_num);
                } else {
                    collectnum = 999;
                }
                // The request goes out before the local change. The toggle below flips the cached
                // flag and moves the count by one only when it is below 999. Example: is_collect
                // false with count "5" gives a collected flag of true and "6", while a count of
                // "1000" stays "1000".
                airportModel.postWorksCollect(j_id, "1", this);
                if (is_collect) {
                    data.setIs_collect(false);
                    if (collectnum < 999) {
                        data.setNew_collect_num((collectnum - 1) + "");
                    } else {
                        data.setNew_collect_num(new_collect_num + "");
                    }
                    showToast(getString(R.string.collect_cancel) + "");
                } else {
                    data.setIs_collect(true);
                    if (collectnum < 999) {
                        data.setNew_collect_num((collectnum + 1) + "");
                    } else {
                        data.setNew_collect_num(new_collect_num + "");
                    }
                    showToast(getString(R.string.collect_suc) + "");
                }
                break;
            case R.id.delete:
                // Asks for confirmation first. Only the positive button sends deleteWork, with
                // this activity as the callback, and both buttons close the dialog.
                SelectDialog dialog1 = new SelectDialog(this);
                dialog1.setMessage("").setTitle(getString(R.string.are_you_delete_work)).setPositive(getString(R.string.confirm_meet)).setSingle(false).setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        airportModel.deleteWork(j_id, WorkDetailActivity.this);
                        dialog1.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog1.dismiss();
                    }
                }).show();
                break;
        }
    }

    /**
     * Builds the more popup once and reuses it afterwards, wiring its share and report items to
     * onClick. It then shows the popup with its left edge at the anchor's right edge and its top
     * level with the anchor. Example: an anchor at x 900 that is 60 wide puts the popup at x 960.
     */
    private void addmorepop(View view) {
        if (mMorePopupWindow == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View mMoreView = null;
            if (mLayoutInflater != null) {
                mMoreView = mLayoutInflater.inflate(R.layout.pop_more_layout, null, false);
            }
            mMorePopupWindow = new PopupWindow(mMoreView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with outside-touchable lets a tap outside close the
            // popup.
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
            mMoreView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            View contentView = mMorePopupWindow.getContentView();
            share = contentView.findViewById(R.id.share);
            reporttv = contentView.findViewById(R.id.report);
            share.setOnClickListener(this);
            reporttv.setOnClickListener(this);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mMorePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth(), location[1]);
    }

    /**
     * Dims the window to half opacity and builds a new, focusable report sheet along the bottom on
     * each call. Its dismiss listener restores full opacity, so every path that closes the sheet,
     * including outside taps and recancel, undoes the dimming.
     */
    private void report() {
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View mMoreView = null;
        if (mLayoutInflater != null) {
            mMoreView = mLayoutInflater.inflate(R.layout.report_pop, null);
        }
        reportpop = new PopupWindow(mMoreView, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        reportpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportpop.setFocusable(true);//获取焦点
        reportpop.setOutsideTouchable(true);
        reportpop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        reportpop.setOnDismissListener(() -> backgroundAlpha(1.0f));
        // The reason items are looked up in the newly inflated view each time and routed to
        // onClick.
        tv_rotic = mMoreView.findViewById(R.id.tv_rotic);
        tv_adv = mMoreView.findViewById(R.id.tv_adv);
        tv_sen = mMoreView.findViewById(R.id.tv_sen);
        tv_infrin = mMoreView.findViewById(R.id.tv_infrin);
        tv_other = mMoreView.findViewById(R.id.tv_other);
        recancel = mMoreView.findViewById(R.id.recancel);
        tv_rotic.setOnClickListener(this);
        tv_adv.setOnClickListener(this);
        tv_sen.setOnClickListener(this);
        tv_infrin.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        recancel.setOnClickListener(this);
    }

    /**
     * Changes the alpha of the whole activity window, not of a single view.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onSuccess(String data) {
        initData();
    }

    @Override
    public void onShaeSuccess(ShareResult result) {
        String integral_desc = result.getData().getIntegral_desc();
        if (!TextUtils.isEmpty(integral_desc)) {
            showToast("" + integral_desc);
        }
    }

    @Override
    public void onSuccessDel(String data) {

    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void succdetails(WorkDetailsResult result) {
        data = result.getData();
        evalu_num = result.getData().getEvalu_num();
        is_collect = result.getData().isIs_collect();
        if (result.getData().isIs_follow()) {
            attention.setBackgroundResource(R.drawable.gray_mutuallyclosed);
        } else {
            attention.setBackgroundResource(R.drawable.black_attention);
        }
        DrawableUtil.loadCircleWrite(data.getHead_img(), airportWorkImgHead);
        airportWorkTvName.setText(data.getName());
        // Type "1" is a personal account, which shows a sex icon (sex 1 gets the male icon, any
        // other value the female one) and the birthday. Any other type shows a brand label and a
        // company icon.
        if (data.getType().equals("1")) {// 判断是个人 还是企业
            if (data.getSex() == 1) {
                DrawableUtil.toDrable(R.drawable.mutu_man, 0, 0, 35, 35, tvSexXbAge, 0);
            } else {
                DrawableUtil.toDrable(R.drawable.mutu_wom, 0, 0, 35, 35, tvSexXbAge, 0);
            }
            tvSexXbAge.setText(data.getBirthday());
        } else {
            tvSexXbAge.setText("品牌");
            DrawableUtil.toDrable(R.drawable.mutu_company, 0, 0, 35, 35, tvSexXbAge, 0);
        }
        labe.setText(data.getCompany_name());
        airportWorkTvContent.setText(data.getTitle());
        if (data.isIs_collect()) {
            keepImg.setImageResource(R.drawable.works_keeps);
        } else {
            keepImg.setImageResource(R.drawable.works_keep);
        }
        // A topic id of "0" means no topic, so the topic row is hidden.
        if (data.getTopic_id().equals("0")) {
            llTopic.setVisibility(View.GONE);
        } else {
            llTopic.setVisibility(View.VISIBLE);
            topicName.setText(data.getTopic_name());
        }

        airportWorkTvTime.setText(data.getCreate_time());
        airportWorkTvMsg.setText(evalu_num);
        shareNum.setText(data.getShare_num());
        keep.setText(data.getNew_collect_num());
        List<String> imgList = data.getImgs();
        // With no images the cover area is hidden. Otherwise the first URL, cut before its last
        // "?" when it has one, is loaded with rounded corners and a placeholder.
        if (imgList.size() == 0) {
            rlImg.setVisibility(View.GONE);
        } else {
            rlImg.setVisibility(View.VISIBLE);
            if (imgList.get(0).contains("?")) {
                String subStr = imgList.get(0).substring(0, imgList.get(0).lastIndexOf("?"));
                DrawableUtil.toRidius(30, subStr, one_img_cus, R.drawable.one_icon);
            } else {
                DrawableUtil.toRidius(30, imgList.get(0), one_img_cus, R.drawable.one_icon);
            }
        }
        // When the evalu extra is "0" the comment sheet opens. Details reload on every resume and
        // after follow or onSuccess callbacks, so the sheet opens again on each such reload.
        if (evalu.equals("0")) {
            CommentBottomSheetDialogFragment dialogFragment3 = new CommentBottomSheetDialogFragment();
            dialogFragment3.show(getSupportFragmentManager(), "");
            Bundle bundle3 = new Bundle();
            bundle3.putString("work_id", j_id);
            bundle3.putString("evalu_num", evalu_num);
            dialogFragment3.setArguments(bundle3);
        }
    }

    @Override
    public void onerrordetails(String msg) {
        imgCancel.setVisibility(View.GONE);
        showToast("该作品已删除");
        finish();
    }

    @Override
    public void onNoLog() {

    }

    @Override
    public void onNoData(String msg) {
        showToast(msg);
    }

    /**
     * Both popups are created lazily. mMorePopupWindow is kept for reuse, while reportpop is
     * replaced by each report call, and the report branches in onClick dismiss whichever one was
     * built last.
     */
    private PopupWindow mMorePopupWindow;
    private PopupWindow reportpop;
    TextView share;
    TextView reporttv;
    /**
     * Anchor for the more popup, set in the iv_more branch.
     */
    View viewById;
    TextView tv_rotic;
    TextView tv_adv;
    TextView tv_sen;
    TextView tv_infrin;
    TextView tv_other;
    TextView recancel;
    private MyPostFollowPre myPostFollowPre;

    @Override
    public void onFollowSucc(String data) {
        initData();
    }

    @Override
    public void onFollowError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
