/*
 * Collects the fields of a new online meeting, checks that each is filled and submits them through
 * CloudMeetModel.addMeet. Each card opens an editor: a text dialog, the topic, category, mention
 * and column screens, a time picker, a guest-count menu or a photo album. Results come back
 * through EventBus subscribers, onDateSet, the menu callback or onActivityResult, and are kept in
 * private fields that upload later validates. The cover photo is pushed to Qiniu storage with a
 * token requested when the cover card is tapped, and only the key returned for it is kept.
 * Mentioned users and columns live in local databases: onResume reloads them into two chip lists,
 * deleting a chip removes its row, and onDestroy clears the rows held in the lists.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.commonlibrary.utils.DateUtils;
import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.adapter.MentionExhibitAdapter;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.CertificEvent;
import cn.elleRo.cloudmeet.EventCloudTopicName;
import cn.elleRo.cloudmeet.MeetCatesEvent;
import cn.elleRo.cloudmeet.ReleaseMeetEvent;
import cn.elleRo.cloudmeet.adapter.ColumnIdAp;
import cn.elleRo.cloudmeet.dao.ColumnId;
import cn.elleRo.cloudmeet.dao.ColumnIdDatabase;
import cn.elleRo.cloudmeet.fragment.CertificationDialogFg;
import cn.elleRo.cloudmeet.fragment.MeetCateListFg;
import cn.elleRo.cloudmeet.fragment.MeetColumnFg;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.model.UpZone;
import cn.elleRo.cloudmeet.result.AddMeetResult;
import cn.elleRo.cloudmeet.result.QiniuTokenResult;
import cn.elleRo.cloudmeet.view.AddMeetView;
import cn.elleRo.cloudmeet.view.QinuiView;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.mention.MentionAllActivity;
import cn.elleRo.mention.dao.MentionDatabase;
import cn.elleRo.mention.dao.MentionUser;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GlideEngine;
import cn.elleRo.utils.LogUtils;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The implemented interfaces are the callback channels: AddMeetView receives the addMeet result,
 * QinuiView receives the upload token, and OnDateSetListener receives the picked start time.
 * VideoCallBack's albumCallback is left empty.
 */
public class CreateOnlineDesActivity extends BaseActivity implements View.OnClickListener, AddMeetView, OnDateSetListener, QinuiView, MeetColumnFg.VideoCallBack {


    @InjectView(R.id.img_cancel)
    TextView imgCancel;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.img_right_three)
    TextView imgRightThree;
    @InjectView(R.id.img_right_one)
    TextView imgRightOne;
    @InjectView(R.id.img_right_two)
    TextView imgRightTwo;
    @InjectView(R.id.img_right_fore)
    TextView imgRightFore;
    @InjectView(R.id.v_title)
    RelativeLayout vTitle;
    @InjectView(R.id.iv)
    ImageView iv;
    @InjectView(R.id.tv_meet_title)
    TextView tvMeetTitle;
    @InjectView(R.id.card_title)
    CardView cardTitle;
    @InjectView(R.id.ivs)
    ImageView ivs;
    @InjectView(R.id.tv_topic)
    TextView tvTopic;
    @InjectView(R.id.card_topic)
    CardView cardTopic;
    @InjectView(R.id.ivss)
    ImageView ivss;
    @InjectView(R.id.tt)
    TextView tt;
    @InjectView(R.id.iv_cover)
    ImageView ivCover;
    @InjectView(R.id.card_cover)
    CardView cardCover;
    @InjectView(R.id.ivsss)
    ImageView ivsss;
    @InjectView(R.id.tv_cate)
    TextView tvCate;
    @InjectView(R.id.tv_cate_content)
    TextView tvCateContent;
    @InjectView(R.id.card_cate)
    CardView cardCate;
    @InjectView(R.id.iv_time)
    ImageView ivTime;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_meet_time)
    TextView tvMeetTime;
    @InjectView(R.id.card_time)
    CardView cardTime;
    @InjectView(R.id.iv_desc)
    ImageView ivDesc;
    @InjectView(R.id.tv_desc)
    TextView tvDesc;
    @InjectView(R.id.tv_desc_content)
    TextView tvDescContent;
    @InjectView(R.id.card_desc)
    CardView cardDesc;
    @InjectView(R.id.iv_two)
    ImageView ivTwo;
    @InjectView(R.id.tv_gift)
    TextView tvGift;
    @InjectView(R.id.tv_gift_meet)
    TextView tvGiftMeet;
    @InjectView(R.id.card_gift)
    CardView cardGift;
    @InjectView(R.id.tv_titles)
    TextView tvTitles;
    @InjectView(R.id.tv_topic_content)
    TextView tvTopicContent;
    @InjectView(R.id.iv_per_num)
    ImageView ivPerNum;
    @InjectView(R.id.tv_gper_num)
    TextView tvGperNum;
    @InjectView(R.id.tv_per_num)
    TextView tvPerNum;
    @InjectView(R.id.card_person_num)
    CardView cardPersonNum;
    @InjectView(R.id.iv_mention)
    ImageView ivMention;
    @InjectView(R.id.tv_mention_num)
    TextView tvMentionNum;
    @InjectView(R.id.tv_mention_dc)
    TextView tvMentionDc;
    @InjectView(R.id.ry_mention)
    RecyclerView ryMention;
    @InjectView(R.id.card_mention)
    CardView cardMention;

    /**
     * These views are looked up in initView with findViewById rather than injected, so they stay
     * null until initView runs.
     */
    private CardView card_column;
    private TextView tv_column_content;
    private RecyclerView ry_column;


    private MainPresenter mainPresenter;
    private CloudMeetModel cloudMeetModel;
    /**
     * Form state, each starting as an empty string; upload treats length 0 as not yet provided.
     * nameTi, desc and present_word come from the text dialog via getContent, and topic_names from
     * getTopicName. cover_img comes from the upload response, cate_id from getCate and start_time
     * from onDateSet.
     */
    private String nameTi = "";
    private String topic_names = "";
    private String cover_img = "";
    private String cate_id = "";
    private String start_time = "";
    private String desc = "";
    private String present_word = "";
    /**
     * Formats the picked start time as year-month-day plus 24-hour hours and minutes. This string
     * is what upload sends as start_time.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * The value -1 marks that no guest count has been confirmed. The menu's confirm handler sets
     * it to 1, 2, 4 or 6.
     */
    private int guestNum = -1;
    private String[] singleSelectMenuText;
    private TimePickerDialog startTime;
    private String valueType;
    /**
     * Index of the last highlighted guest menu entry. It is kept between menu openings and reused
     * as the initial selection. Confirming without touching an entry reads the default 0, which
     * gives 1 guest.
     */
    private int selectMenuIndex;
    /**
     * Replaced in onResume by the list read from the database each time the screen returns to the
     * foreground. upload builds the mention string from it, and onDestroy deletes its rows.
     */
    private List<MentionUser> allMentionUsers = new ArrayList<>();
    private MentionExhibitAdapter mentionExhibitAdapter = new MentionExhibitAdapter(0);
    private ColumnIdAp columnIdAp = new ColumnIdAp(0);
    private int mEditMode = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    private static final int MYLIVE_MODE_CHECK = 0;
    /**
     * Replaced in onResume by the rows read from the column database. upload joins its ids, and
     * onDestroy deletes its rows.
     */
    private List<ColumnId> columnIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills the @InjectView fields, and registration lets the @Subscribe methods
        // below receive events. onDestroy unregisters to match.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_online_des;
    }


    @Override
    protected void initView() {
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);

        card_column = (CardView) findViewById(R.id.card_column);
        tv_column_content = (TextView) findViewById(R.id.tv_column_content);
        ry_column = (RecyclerView) findViewById(R.id.ry_column);


        imgCancel.setOnClickListener(this);
        cardTitle.setOnClickListener(this);
        cardTopic.setOnClickListener(this);
        cardCover.setOnClickListener(this);
        cardCate.setOnClickListener(this);
        cardTime.setOnClickListener(this);
        cardDesc.setOnClickListener(this);
        cardGift.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);
        cardPersonNum.setOnClickListener(this);
        tvMentionDc.setOnClickListener(this);
        cardMention.setOnClickListener(this);
        card_column.setOnClickListener(this);

        // The picker only offers times from the moment the screen is built onward. The 10L makes
        // the ten-year span a long product of 315,360,000,000 ms, which an int multiplication
        // would overflow.
        startTime = new TimePickerDialog.Builder()

                .setType(Type.ALL
                )
                .setCallBack(this)
                .setTitleStringId(getString(R.string.change_time))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                // selectable range: ten years from now
                .setMaxMillseconds(System.currentTimeMillis() + (10L * 365 * 24 * 60 * 60 * 1000))
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setWheelItemTextSize(12)
                .build();


        // Passed unchanged as the first argument of addMeet; a missing extra leaves it null.
        valueType = getIntent().getStringExtra("valueType");


        // Only the label shows the current time. start_time stays empty until onDateSet runs, so
        // upload still asks for a time if the user never opens the picker.
        tvMeetTime.setText(DateUtils.dateToString(new Date()));
        // Menu labels in index order. The confirm handler maps indexes 0 to 3 to guest counts 1,
        // 2, 4 and 6 and shows the same label in tvPerNum.
        singleSelectMenuText = new String[]{getString(R.string.one_person), getString(R.string.two_person), getString(R.string.four_person), getString(R.string.six_person)};

        ChipsLayoutManager chipsLayoutManager1 = ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL).build();
        ryMention.setLayoutManager(chipsLayoutManager1);
        ryMention.setAdapter(mentionExhibitAdapter);
        // A child click on a mention chip either deletes it or opens that user's profile, passing
        // the uid and type extras.
        mentionExhibitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MentionUser mentionUser = mentionExhibitAdapter.getItem(position);
                int id = view.getId();
                if (id == R.id.iv_label_delete) {
                    mentionExhibitAdapter.remove(position);
                    // The chip is removed from the adapter at once on the main thread. The
                    // database row is removed on a separate thread, using a new MentionUser that
                    // carries the chip's name, id and type.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            MentionUser user = new MentionUser();
                            user.setUserName(mentionUser.getUserName());
                            user.setUserId(mentionUser.getUserId());
                            user.setUserType(mentionUser.getUserType());
                            MentionDatabase.getInstance(CreateOnlineDesActivity.this, "").mentionUserDao().delete(user);
                        }
                    }).start();

                    // Shows the empty-list hint again when no mentions remain after the removal.
                    if (allMentionUsers.size() == 0) {
                        tvMentionDc.setVisibility(View.VISIBLE);
                    }
                } else if (id == R.id.ll_user_label) {
                    Intent intentMy = new Intent(CreateOnlineDesActivity.this, OtherNewUserActivity.class);
                    intentMy.putExtra("uid", mentionUser.getUserId());
                    intentMy.putExtra("type", mentionUser.getUserType());
                    startActivity(intentMy);

                }
            }
        });

        ChipsLayoutManager chipsLayoutManager2 = ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL).build();
        ry_column.setLayoutManager(chipsLayoutManager2);
        ry_column.setAdapter(columnIdAp);
        // Column chips only support deletion. The adapter entry is removed first, then the row is
        // removed on a separate thread with a new ColumnId that carries the column name and id.
        columnIdAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ColumnId columnId = columnIdAp.getItem(position);
                int id = view.getId();
                if (id == R.id.iv_label_delete) {
                    columnIdAp.remove(position);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ColumnId columnId1 = new ColumnId();
                            columnId1.setColumnname(columnId.getColumnname());
                            columnId1.setColumnid(columnId.columnid);
                            ColumnIdDatabase.getInstance(CreateOnlineDesActivity.this, "").columnIdDao().delete(columnId1);
                        }
                    }).start();

                    if (columnIdList.size() == 0) {
                        tv_column_content.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        mainPresenter = new MainPresenter();
        cloudMeetModel = new CloudMeetModel();
    }


    @Override
    public void onLogin() {

    }

    @Override
    public void onNo() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each database clear runs on its own thread as the activity is torn down. It deletes the
        // entries currently held in allMentionUsers and columnIdList, so rows loaded into this
        // screen do not remain in the databases.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MentionDatabase.getInstance(CreateOnlineDesActivity.this, "").mentionUserDao().deleteAll(allMentionUsers);
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                ColumnIdDatabase.getInstance(CreateOnlineDesActivity.this, "").columnIdDao().deleteAll(columnIdList);
            }
        }).start();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.card_title:
                // The edit code tells the shared text dialog which field it is editing. getContent
                // uses the same codes "3", "4" and "5" to route the result to the title, the
                // description or the present word.
                edfg("3", nameTi);
                break;
            case R.id.card_topic:
                Intent intent = new Intent(CreateOnlineDesActivity.this, MeetAddTopicsActivity.class);
                intent.putExtra("historyTopic", tvTopicContent.getText());
                startActivity(intent);
                break;
            case R.id.card_cover:
                // The token request is issued as the album opens, so qiuniuSuc can store the token
                // while the user chooses. onActivityResult uploads with whatever qiniuToken holds
                // when the photo returns. The album allows one photo and returns under request
                // code 101.
                cloudMeetModel.qiniuyutoken(this);
                EasyPhotos.createAlbum(CreateOnlineDesActivity.this, true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据，图片加载引擎
                        .setFileProviderAuthority("cn.elleRo.fileprovider")
                        .setCount(1)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);//请求码
                break;
            case R.id.card_cate:
                MeetCateListFg meetCateListFg = new MeetCateListFg();
                meetCateListFg.show(getSupportFragmentManager(), "");
                break;
            case R.id.card_time:
                startTime.show(getSupportFragmentManager(), "all");
                break;
            case R.id.card_desc:
                edfg("4", desc);
                break;
            case R.id.card_gift:
                edfg("5", present_word);
                break;
            case R.id.img_right_fore:
                upload();
                break;
            case R.id.card_person_num:
                // Selecting an entry only records its index. The guest count and its label change
                // when the confirm button is pressed.
                BottomMenu.show(singleSelectMenuText)
                        .setMessage(getString(R.string.meet_join_pep))
                        .setTitle(getString(R.string.change_guest))
                        .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                            @Override
                            public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isChecked) {
                                selectMenuIndex = index;

                            }
                        })
                        .setCancelButton(getString(R.string.confirm_meet), new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                switch (selectMenuIndex) {
                                    case 0:
                                        guestNum = 1;
                                        tvPerNum.setText(singleSelectMenuText[0]);
                                        break;
                                    case 1:
                                        guestNum = 2;
                                        tvPerNum.setText(singleSelectMenuText[1]);
                                        break;
                                    case 2:
                                        guestNum = 4;
                                        tvPerNum.setText(singleSelectMenuText[2]);
                                        break;
                                    case 3:
                                        guestNum = 6;
                                        tvPerNum.setText(singleSelectMenuText[3]);
                                        break;
                                }


                                return false;
                            }
                        })
                        .setSelection(selectMenuIndex);
                break;
            case R.id.card_mention:
                // A meeting holds at most 12 mentions. The picker opens only while fewer are
                // listed; otherwise a toast is shown.
                if (allMentionUsers.size() < 12) {
                    Intent intentMention = new Intent(CreateOnlineDesActivity.this, MentionAllActivity.class);
                    intentMention.putExtra("guanliantiji", 1);
                    startActivity(intentMention);
                } else {
                    showToast("所提及已满请删除重新添加");
                }
                break;
            case R.id.card_column:
                CreateOnlineDesActivity.this.startActivity(new Intent(CreateOnlineDesActivity.this, ColumnAllActivity.class));
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first missing one with its own toast, so
     * only one message appears per tap. Mentions and columns are optional and may produce empty
     * strings.
     */
    private void upload() {
        if (nameTi.length() == 0) {
            showToast(getString(R.string.meet_t_no));
            return;
        }

        if (topic_names.length() == 0) {
            showToast(getString(R.string.meet_topic_no));
            return;
        }

        if (cover_img.length() == 0) {
            showToast(getString(R.string.meet_cover_no));
            return;
        }

        if (cate_id.length() == 0) {
            showToast(getString(R.string.meet_label_no));
            return;
        }

        if (start_time.length() == 0) {
            showToast(getString(R.string.meet_time_no));
            return;
        }
        if (desc.length() == 0) {
            showToast(getString(R.string.meet_contant_no));
            return;
        }

        if (present_word.length() == 0) {
            showToast(getString(R.string.meet_zy_no));
            return;
        }

        if (guestNum == -1) {
            showToast(getString(R.string.meet_no_guest_num));
            return;
        }


        // Each mention becomes userId-type, joined by commas with no trailing comma. For user 7 of
        // type a and user 9 of type b, the result is 7-a,9-b.
        StringBuilder mention = new StringBuilder();
        for (int i = 0; i < allMentionUsers.size(); i++) {
            String type = "";
            type = allMentionUsers.get(i).getUserType();
            mention.append(allMentionUsers.get(i).getUserId() + "-" + type);
            if (i < allMentionUsers.size() - 1) {
                mention.append(",");
            }
        }

        // Column ids are joined the same way: ids 3 and 5 give 3,5, and an empty list gives an
        // empty string.
        StringBuilder columnid = new StringBuilder();
        for (int i = 0; i < columnIdList.size(); i++) {
            columnid.append(columnIdList.get(i).getColumnid());
            if (i < columnIdList.size() - 1) {
                columnid.append(",");
            }
        }

        cloudMeetModel.addMeet(valueType, nameTi, topic_names, cover_img, cate_id, start_time, desc, present_word, guestNum, mention.toString(), columnid.toString(), this);
    }

    /**
     * Posts ReleaseMeetEvent to other subscribers, then opens the success screen with the new
     * meeting id and closes this form. Closing leads to onDestroy, which clears the stored
     * mentions and columns.
     */
    @Override
    public void onSucAddMeet(AddMeetResult addMeetResult) {
        showToast(getString(R.string.meet_suc));
        EventBus.getDefault().post(new ReleaseMeetEvent());
        AddMeetResult.DataBean dataBean = addMeetResult.getData();
        Intent in = new Intent(CreateOnlineDesActivity.this, MeetCreateSucActivity.class);
        in.putExtra("meetId", dataBean.getMeeting_id());
        startActivity(in);
        finish();

    }

    @Override
    public void onErrorAddMeet(String message) {
        showToast(message);
    }

    /**
     * Shows CertificationDialogFg through the platform fragment manager. The arguments carry the
     * edit code and the field's current content, so the dialog can start from the existing text.
     * The edited text comes back as a CertificEvent.
     */
    private void edfg(String edit, String content) {
        CertificationDialogFg certificationDialogFg = new CertificationDialogFg();
        certificationDialogFg.show(getFragmentManager(), "certificationDialogFg");
        Bundle bundle = new Bundle();
        bundle.putString("edit", edit);
        bundle.putString("content", content);
        certificationDialogFg.setArguments(bundle);

    }


    /**
     * Runs on the main thread because it writes to views. Edit codes other than "3", "4" and "5"
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getContent(CertificEvent data) {
        switch (data.getEdit()) {
            case "3":
                nameTi = data.getContent();
                tvMeetTitle.setText(nameTi);
                break;
            case "4":
                desc = data.getContent();
                tvDescContent.setText(desc);
                break;
            case "5":
                present_word = data.getContent();
                tvGiftMeet.setText(present_word);
                break;
        }
    }

    /**
     * An event with an empty category name is ignored, so the earlier selection is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCate(MeetCatesEvent data) {
        if (data.getCate_name().length() != 0) {
            cate_id = data.getCate_id();
            tvCateContent.setText(data.getCate_name());
        }
    }


    /**
     * Turns the topic text into the comma list sent as topic_names, while the label keeps the raw
     * text. Trace: "#a #b" becomes " a  b", then " a b", then ",a,b", and dropping the first
     * character gives "a,b". With a trailing space, "#a #b " ends as ",a,b,", and both ends are
     * cut to give "a,b" again. The emptiness check keeps substring away from an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTopicName(EventCloudTopicName eventCloudTopicName) {

        if (!TextUtils.isEmpty(eventCloudTopicName.getContent_name())) {
            tvTopicContent.setText(eventCloudTopicName.getContent_name());

            String topic = eventCloudTopicName.getContent_name();
            topic = topic.replaceAll("#", " ");
            // The pattern needs at least two whitespace characters in a row. Only such runs
            // collapse to one space; a single space is left as it is.
            topic = topic.replaceAll("\\s+ ", " ");
            topic = topic.replaceAll(" ", ",");
            if (topic.substring(topic.length() - 1).equals(",")) {

                topic = topic.substring(1);

                topic_names = topic.substring(0, topic.length() - 1);

                LogUtils.log888(topic_names + "  PPPPPP");
            } else {
                topic_names = topic.substring(1);
                LogUtils.log888(topic_names + "  PPPPPP");
            }
        }

    }


    /**
     * Acts only on a successful return with request code 101 from the album.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 相册图片回调处理
        if (resultCode == RESULT_OK && requestCode == 101) {
            //返回的photos是一个ArrayList<Photo>对象，也是选中的图片集合
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // The album was opened with setCount(1), so only the first entry is used. Its path
            // feeds the upload, and its uri feeds the preview.
            final Photo photo = photos.get(0);
            String pic_url = photo.path;
            WaitDialog.show(getString(R.string.pic_uplode));
            Configuration config = UpZone.of(new Configuration.Builder())
                    .connectTimeout(10) // 链接超时
                    .responseTimeout(60) // 服务器响应超时
                    .build();
            // The UploadManager is built on the first photo and reused for later uploads, keeping
            // the configuration it was built with.
            if (uploadManager == null) {
                uploadManager = new UploadManager(config, 3);
            }
            UploadOptions uploadOptions = new UploadOptions(new HashMap<String, String>(), null, true,
                    new UpProgressHandler() {
                        public void progress(String key, double percent) {

                            Log.i("qiniutest", "percent:" + percent);
                        }
                    }, null);

            File file = new File(pic_url);

            long size = file.length();

            // The storage key is this folder prefix plus the local file name, so picking /x/p.jpg
            // uploads under theme_img/p.jpg.
            String name = "theme_img/";

            keyname = name + file.getName();


            // The completion handler dismisses the wait dialog on both paths. Only a successful
            // response whose key can be read replaces cover_img and shows the photo with rounded
            // corners. After a failed upload, any previous cover stays.
            uploadManager.put(file, keyname, qiniuToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            long endTime = System.currentTimeMillis();
                            if (info.isOK()) {
                                WaitDialog.dismiss();
                                try {
                                    Log.e("zw", response.toString() + info.toString());
                                    String keys = response.getString("key");
                                    String hash = response.getString("hash");
                                    cover_img = keys;
                                    DrawableUtil.toRidius(20, photo.uri, ivCover, R.drawable.one_icon);

                                } catch (JSONException e) {
                                    if (response != null) {
                                        LogUtils.log888(response.toString());
                                    }
                                    showToast(getString(R.string.uplod_error));
                                }
                            } else {
                                WaitDialog.dismiss();
                                if (response != null) {
                                    LogUtils.log888(response.toString());
                                }
                                showToast(getString(R.string.uplod_error));
                            }
                        }
                    }, uploadOptions
            );


        }

    }

    @Override

    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

        // Stores and shows the same formatted string, so the label matches what upload will send.
        String text = getDateToString(millseconds);

        start_time = text;

        tvMeetTime.setText(text);
    }


    /**
     * Formats epoch milliseconds with sf, in the device's default time zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }


    /**
     * Upload state read by onActivityResult. qiniuToken is set by qiuniuSuc, and keyname is
     * overwritten on each upload.
     */
    private UploadManager uploadManager;
    private String qiniuToken = "";
    private String keyname;


    /**
     * Stores the token from the response for the next upload; no upload starts here.
     */
    @Override
    public void qiuniuSuc(QiniuTokenResult qiniuTokenResult) {
        qiniuToken = qiniuTokenResult.getData().getToken();

    }

    @Override
    public void qiniuError(String str) {
        showToast(str);
    }


    @Override
    public void albumCallback(String clickPath, String strJson) {


    }


    /**
     * Reloads both selection lists from their databases each time the screen comes to the
     * foreground, so rows present there on return are shown. The reads run on worker threads; the
     * fields and adapters are updated on the UI thread.
     */
    @Override
    protected void onResume() {
        super.onResume();

        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<MentionUser> users = MentionDatabase.getInstance(CreateOnlineDesActivity.this, "").mentionUserDao().getAllMentionUsers();
                LogUtils.log888(users.size() + " 数组数量");
                Gson gson = new Gson();
                for (int i = 0; i < users.size(); i++) {
                    LogUtils.log888(gson.toJson(users.get(i)) + "  jjjjj");
                }
                // The UI update is posted once the read has finished, and the field is replaced
                // on the main thread together with the adapter data.
                CreateOnlineDesActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        allMentionUsers = users;
                        LogUtils.log888(allMentionUsers.size() + " 是多少  运行到了");
                        mentionExhibitAdapter.setNewData(allMentionUsers);
                        // An empty list shows the hint text, and a non-empty list hides it.
                        if (allMentionUsers.size() > 0) {
                            tvMentionDc.setVisibility(View.GONE);
                        } else {
                            tvMentionDc.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The column read follows the same pattern as the mention read above, with its own
                // hint toggled by list size.
                final List<ColumnId> columns = ColumnIdDatabase.getInstance(CreateOnlineDesActivity.this, "").columnIdDao().getAllColumnId();
                Gson gson = new Gson();
                for (int i = 0; i < columns.size(); i++) {
                    LogUtils.log888(gson.toJson(columns.get(i)) + "  jjjjj");
                }
                CreateOnlineDesActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        columnIdList = columns;
                        LogUtils.log888(columnIdList.size() + " 是多少  运行到了");
                        columnIdAp.setNewData(columnIdList);
                        if (columnIdList.size() > 0) {
                            tv_column_content.setVisibility(View.GONE);
                        } else {
                            tv_column_content.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).start();

    }
}
