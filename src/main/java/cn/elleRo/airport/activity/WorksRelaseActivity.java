/*
 * Screen for composing and publishing a post with photos, a statement of at most 200 characters, a
 * topic and mentioned users. Photos picked in the album appear in a grid at once and are uploaded
 * to Qiniu storage with the token fetched in initData. The storage key returned for each upload is
 * collected in themePath. Typing in the topic box queries matching topic names page by page into a
 * list. Mentioned users live in a local database that onResume reads and onDestroy clears. up
 * checks the form, joins the keys and mentions into comma-separated strings and posts them through
 * AirportModel, whose callbacks close the screen.
 */
package cn.elleRo.airport.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.commonlibrary.adapter.CommonRecyclerAdapter;
import cn.commonlibrary.adapter.ViewHolder;
import cn.commonlibrary.image.Img;
import cn.commonlibrary.view.MyRecyclerView;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.adapter.MentionExhibitAdapter;
import cn.elleRo.airport.adapter.TopicNameAdapter;
import cn.elleRo.airport.event.WorksEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.AirAddIntegerResult;
import cn.elleRo.airport.result.DailyLimitResult;
import cn.elleRo.airport.result.TopiceNameResult;
import cn.elleRo.airport.view.AirAddintegralView;
import cn.elleRo.airport.view.TopicNameView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.model.UpZone;
import cn.elleRo.cloudmeet.result.QiniuTokenResult;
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
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WorksRelaseActivity extends BaseActivity implements View.OnClickListener, AirAddintegralView, TopicNameView, QinuiView {

    /**
     * Value of mEditMode for the default mode; the delete_cancel button toggles between this value
     * and 1.
     */
    private static final int MYLIVE_MODE_CHECK = 0;

    private MainPresenter mainPresenter;

    TextView imgCancel;

    TextView tvTitle;

    TextView imgRightThree;

    TextView imgRightOne;

    TextView imgRightTwo;

    RelativeLayout vTitle;

    LinearLayout llTop;

    TextView tvJin;

    EditText etTopic;

    TextView topicCancel;

    RelativeLayout rlTopic;

    EditText etInput;

    MyRecyclerView rvPhoto;

    ImageView workSwitchOriginal;

    LinearLayout llOriginal;

    ImageView workSwitchImg;

    LinearLayout llWork;

    RecyclerView recyTopic;

    LinearLayout llTopic;

    private PhotoAdapter photoAdapter;

    /**
     * Photos chosen in the album, in pick order; PhotoAdapter shows them followed by an add cell
     * while fewer than four are present.
     */
    private ArrayList<Photo> photoUrls;

    private HashMap<String, RequestBody> hashMap = new HashMap<>();
    private boolean is_portfolio = true;
    private String portfolio = "1";
    private String worktype = "1";
    private boolean is_worktype = false;
    private TopicNameAdapter topicNameAdapter;
    private String topic_name = "";
    /**
     * Current page of topic results: reset to 1 on every new search and stepped back in onErName
     * when a later page fails.
     */
    private int page = 1;
    private TextView textView;
    private String is_original = "1";    //1为原创默认为原创
    /**
     * Kept in step with is_original, true pairing with "1" and false with "0". up uses the boolean
     * to choose which fields are required and sends the string.
     */
    private boolean isIsOriginal = true;
    private CloudMeetModel cloudMeetModel = new CloudMeetModel();
    private UploadManager uploadManager;
    /**
     * Stays empty until qiuniuSuc stores the token requested in initData; the uploads in
     * onActivityResult read whatever value is held here at that moment.
     */
    private String qiniuToken = "";
    private String keyname;
    private MutualConcernModel mutualConcernModel;
    String qiuniupath;
    String filec;
    private String pics;
    private String work;
    private TextView tv_ts;
    private DailyLimitResult.DataBean datadaily;
    private String usertype;
    private ImageView work_switch_original;
    private AirportModel airportModel;
    TextView deleteCancel;
    RecyclerView ryMention;
    TextView tvGo;
    /**
     * Mention list last read from the local database in onResume; up encodes it and onDestroy
     * deletes its rows.
     */
    private List<MentionUser> allMentionUsers = new ArrayList<>();
    private MentionExhibitAdapter mentionExhibitAdapter = new MentionExhibitAdapter(0);
    private int mEditMode = MYLIVE_MODE_CHECK;
    private ContentResolver mContentResolver;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_works_relase;
    }

    @Override
    public void initView() {
        imgCancel.setText(getString(R.string.search_cancel));
        imgRightTwo.setText("发布");
        tvTitle.setText("作品发布");
        usertype = getIntent().getStringExtra("usertype");
        // The starting intent must carry a DailyLimitResult.DataBean under "daily", because its
        // two flags are dereferenced at the end of this method.
        datadaily = (DailyLimitResult.DataBean) getIntent().getSerializableExtra("daily");
        imgRightTwo.setBackgroundResource(R.drawable.quit_bg);
        initAdapter();
        airportModel = new AirportModel();
        imgCancel.setOnClickListener(this);
        imgRightTwo.setOnClickListener(this);
        topicCancel.setOnClickListener(this);
        etTopic.setOnClickListener(this);
        deleteCancel.setOnClickListener(this);
        tvGo.setOnClickListener(this);
        mContentResolver = getContentResolver();
        mainPresenter = new MainPresenter();
        mutualConcernModel = new MutualConcernModel();
        page = 1;
        // This first topic query uses an empty name, so the list holds the first page before
        // anything is typed.
        mutualConcernModel.getTopicName("", "0", page, "0", this);
        etInput.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Caps the statement at 200 characters. Pasting text that makes it 250 long resets it to
        // the first 200, moves the cursor to the end and shows a toast. setText fires this watcher
        // again, but the shorter text passes the check.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 200) {
                    etInput.setText(s.toString().substring(0, 200));
                    etInput.setSelection(200);
                    showToast("内容不要超过200个字哦");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etTopic.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        etTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty edit restarts paging at 1 and queries with the trimmed text, so
                // onSucName replaces the list. Clearing the box sends no query and leaves the last
                // results in place.
                topic_name = s.toString();
                if (!topic_name.isEmpty()) {
                    llTopic.setVisibility(View.VISIBLE);
                    topicCancel.setVisibility(View.VISIBLE);
                    page = 1;
                    mutualConcernModel.getTopicName(topic_name.trim(), "", page, "0", WorksRelaseActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        work_switch_original = findViewById(R.id.work_switch_original);
        tv_ts = findViewById(R.id.tv_ts);
        work_switch_original.setOnClickListener(this);

        // The chips layout lets mention labels run horizontally and wrap onto further rows.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        ryMention.setLayoutManager(chipsLayoutManager);
        ryMention.setAdapter(mentionExhibitAdapter);
        mentionExhibitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MentionUser item = mentionExhibitAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_user_label:
                        Intent intent = new Intent(WorksRelaseActivity.this, OtherNewUserActivity.class);
                        intent.putExtra("uid", item.getUserId());
                        intent.putExtra("type", item.getUserType());
                        startActivity(intent);
                        break;
                    // Removes the chip at once and deletes the matching database row on a worker
                    // thread, which keeps the database call off the UI thread.
                    case R.id.iv_label_delete:
                        mentionExhibitAdapter.remove(position);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                MentionUser mentionUser = new MentionUser();
                                mentionUser.setUserName(item.getUserName());
                                mentionUser.setUserId(item.getUserId());
                                mentionUser.setUserType(item.getUserType());
                                MentionDatabase.getInstance(WorksRelaseActivity.this, "").mentionUserDao()
                                        .delete(mentionUser);
                            }
                        }).start();
                        break;
                }
            }
        });
        // Daily limits: when works are used up the switch is locked off with "0", and when
        // dynamics are used up it is locked on with "1". If both flags are false the second block
        // runs last, so the switch ends locked on and shows the dynamics message.
        if (!datadaily.isIs_works()) {
            work_switch_original.setClickable(false);
            isIsOriginal = false;
            work_switch_original.setImageResource(R.drawable.switch_off);
            is_original = "0";
            tv_ts.setText("今日作品发布次数已用完");
        }
        if (!datadaily.isIs_dynamic()) {
            work_switch_original.setClickable(false);
            isIsOriginal = true;
            work_switch_original.setImageResource(R.drawable.switch_on);
            is_original = "1";
            tv_ts.setText("今日动态发布次数已用完");
        }

    }

    private void initAdapter() {
        photoUrls = new ArrayList<>();
        // A three-column grid backed by photoUrls; PhotoAdapter supplies the trailing add cell.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, R.layout.item_add_photo, photoUrls);
        rvPhoto.setAdapter(photoAdapter);
        //没有搜索到内容时
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);          //设置控件的位置居中
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        recyTopic.setLayoutManager(new LinearLayoutManager(this));
        topicNameAdapter = new TopicNameAdapter(0);
        topicNameAdapter.setEnableLoadMore(true);
        topicNameAdapter.setEmptyView(relativeLayout);
        recyTopic.setAdapter(topicNameAdapter);
        // Asks for the next page with the current trimmed name; if that request fails, onErName
        // rolls page back.
        topicNameAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page += 1;
                mutualConcernModel.getTopicName(topic_name.trim(), "0", page, "0", WorksRelaseActivity.this);
            }
        });
        topicNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TopiceNameResult.DataBean dataBean = topicNameAdapter.getItem(position);
                switch (view.getId()) {
                    // etTopic's watcher runs inside setText, showing the list again and starting a
                    // new search, so the hide calls must come after it to leave the list closed.
                    case R.id.ll_topic:
                        topic_name = dataBean.getName();
                        etTopic.setText(topic_name);
                        llTopic.setVisibility(View.GONE);
                        topicCancel.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Requests the upload token; the result arrives in qiuniuSuc or qiniuError.
        cloudMeetModel.qiniuyutoken(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated WorksRelaseActivity$$ViewInjector.
        ButterKnife.inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_right_two:
                // Returns early when DrawableUtil.isFastClick reports a repeated tap. up also
                // disables the button until a result callback enables it again.
                if (DrawableUtil.isFastClick()) {
                    return;
                }
                up();
                break;
            case R.id.et_topic:
                llTopic.setVisibility(View.VISIBLE);
                topicCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.topic_cancel:
                llTopic.setVisibility(View.GONE);
                topicCancel.setVisibility(View.GONE);
                break;
            case R.id.work_switch_original:
                // Flips the original switch, keeping the image, the boolean and the string in
                // step.
                if (isIsOriginal) {
                    isIsOriginal = false;
                    work_switch_original.setImageResource(R.drawable.switch_off);
                    is_original = "0";
                } else {
                    isIsOriginal = true;
                    work_switch_original.setImageResource(R.drawable.switch_on);
                    is_original = "1";
                }
                break;
            case R.id.delete_cancel:
                // Toggles between 0 and 1 and swaps the label: mode 1 shows the cancel text and
                // mode 0 the delete text.
                mEditMode = (mEditMode == MYLIVE_MODE_CHECK) ? 1 : MYLIVE_MODE_CHECK;
                if (mEditMode == 1) {
                    deleteCancel.setText(getString(R.string.search_cancel));
                } else {
                    deleteCancel.setText(getString(R.string.delete));
                }
                break;
            case R.id.tv_go:
                // The mention picker opens only while fewer than five users are stored; onResume
                // reloads the stored list when this screen returns to the front.
                if (allMentionUsers.size() < 5) {
                    Intent intentMen = new Intent(WorksRelaseActivity.this, MentionAllActivity.class);
                    intentMen.putExtra("guanliantiji", 1);
                    startActivity(intentMen);
                }else {
                    showToast("所提及已满请删除重新添加");
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the stored mentions off the UI thread, replaces the allMentionUsers reference with
        // the query result and posts it to the chip adapter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                allMentionUsers = MentionDatabase.getInstance(WorksRelaseActivity.this, "").mentionUserDao()
                        .getAllMentionUsers();
                LogUtils.log888(allMentionUsers.size() + " 数组数量");
                Gson gson = new Gson();
                for (int i = 0; i < allMentionUsers.size(); i++) {
                    LogUtils.log888(gson.toJson(allMentionUsers.get(i)) + "  jjjjj");
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mentionExhibitAdapter.setNewData(allMentionUsers);
                    }
                });
            }
        }).start();

        // Waits up to 20 ms on this activity's monitor, blocking the UI thread for that time. It
        // then posts a second setNewData with whatever list allMentionUsers refers to at that
        // point.
        synchronized (this) {
            try {
                this.wait(20);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.log888(allMentionUsers.size() + " 是多少  运行到了");
                        mentionExhibitAdapter.setNewData(allMentionUsers);
                    }
                });
            } catch (InterruptedException mE) {
                mE.printStackTrace();
            }

        }

    }

    private void up() {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder lableStringBuc = new StringBuilder();

        // Original posts (switch on) need photos, a statement and a topic; otherwise only the
        // statement is checked. Each failed check shows a toast and returns before the button is
        // disabled.
        if (isIsOriginal) {
            if (photoUrls == null || photoUrls.size() == 0) {
                showToast("还没有选择图片");
                return;
            }
            if (TextUtils.isEmpty(etInput.getText().toString())) {
                showToast("没有添加相关陈述内容");
                return;
            }
            if (TextUtils.isEmpty(etTopic.getText().toString())) {
                showToast("没有添加相关话题");
                return;
            }
        } else {
            if (TextUtils.isEmpty(etInput.getText().toString())) {
                showToast("没有添加相关陈述内容");
                return;
            }
        }
        // Stays disabled until onAddError or airIntegerSucc enables it again.
        imgRightTwo.setEnabled(false);
        boolean first = true;
        // Joins the uploaded storage keys with commas and no trailing separator: [theme_img/a.jpg,
        // theme_img/b.jpg] gives "theme_img/a.jpg,theme_img/b.jpg". Only keys whose upload
        // succeeded are in themePath.
        for (String x : themePath) {
            if (first) {
                first = false;
            } else {
                stringBuilder.append(",");
            }
            stringBuilder.append(x);
        }

        // Encodes mentions as id-type pairs joined by commas: user 12 of type 2 and user 30 of
        // type 1 give "12-2,30-1". An empty list yields an empty string.
        for (int i = 0; i < allMentionUsers.size(); i++) {
            String userType = allMentionUsers.get(i).getUserType();
            lableStringBuc.append(allMentionUsers.get(i).getUserId() +"-"+userType);
            if (i<allMentionUsers.size()-1){
                lableStringBuc.append(",");
            }
        }
        LogUtils.log888(lableStringBuc.toString() + "  数据提及展示");
        // The result arrives in airIntegerSucc or onAddError.
        airportModel.poseAirWork(etInput.getText().toString(), stringBuilder.toString(), "", etTopic.getText().toString(),
                is_original, "1", "1", "2",
                usertype, lableStringBuc.toString(), this);
    }

    @Override
    public void onAddError(String pMessage) {
        // Enables the publish button again and then closes the screen after the failure toast.
        imgRightTwo.setEnabled(true);
        showToast("上传失败，请重试");
        finish();
    }

    @Override
    public void airIntegerSucc(AirAddIntegerResult pPointIntegralResult) {
        showToast("作品发布到云圈成功");
        finish();
        imgRightTwo.setEnabled(true);
        // Posts WorksEvent on the default EventBus so that subscribers elsewhere can react to the
        // new post.
        EventBus.getDefault().post(new WorksEvent());//发送广播
    }

    @Override
    public void onSucName(TopiceNameResult pTopiceNameResult) {
        // Page 1 replaces the list and ends loading when fewer than 10 rows arrive, so 7 results
        // mean no further request. Later pages are appended and loading is marked complete so that
        // more can follow.
        List<TopiceNameResult.DataBean> pTopiceNameResultData = pTopiceNameResult.getData();
        if (page == 1) {
            topicNameAdapter.setNewData(pTopiceNameResultData);
            if (pTopiceNameResultData != null) {
                if (pTopiceNameResultData.size() < 10) {
                    topicNameAdapter.loadMoreEnd();
                }
            }
        } else {
            topicNameAdapter.addData(pTopiceNameResultData);
            topicNameAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErName(String pMessage) {
        setNoComment();
        // Steps page back so the next load-more retries the same page: a failure on page 3 leaves
        // page at 2, and the retry asks for page 3 again.
        if (page > 1) {
            page -= 1;
            topicNameAdapter.loadMoreFail();
        }
        showToast(pMessage);
    }

    @Override
    public void onNoData() {
        //空数据
        if (page == 1) {
            setNoComment();
            topicNameAdapter.setNewData(null);
        } else {
            showToast("没有更多了");
            topicNameAdapter.loadMoreEnd();
        }
    }

    /**
     * 加载空评论数据
     */
    private void setNoComment() {
        // Puts the no-data picture above an empty label in the empty view built by initAdapter.
        Drawable drawable = getResources().getDrawable(
                R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                drawable,
                null, null);
        textView.setText("");
    }

    @Override
    public void qiuniuSuc(QiniuTokenResult result) {
        // Stored for the uploads in onActivityResult; a pick made before this arrives uses the
        // value held earlier.
        qiniuToken = result.getData().getToken();
    }

    @Override
    public void qiniuError(String e) {

    }

    /**
     * Grid adapter over photoUrls. The cell at index photoUrls.size() is the add button, and the
     * cells before it show a photo with a delete control.
     */
    private class PhotoAdapter extends CommonRecyclerAdapter<Photo> {

        public PhotoAdapter(Context context, int layoutResId, List<Photo> data) {
            super(context, layoutResId, data);
        }

        @Override
        public void convert(ViewHolder helper, Photo item) {

        }

        @Override
        public void convert(ViewHolder holder, Photo photo, int position) {
            // This branch is the extra cell that getItemCount adds while fewer than four photos
            // exist; it shows only the add button, which opens the album.
            if (position == photoUrls.size()) {
                holder.setVisible(R.id.iv_add, true);
                holder.getView(R.id.iv_add).setOnClickListener(view -> {
                    changeImag();
                });
            } else {
                holder.setVisible(R.id.iv_add, false);
                Img.setUri(WorksRelaseActivity.this, photo.uri, (ImageView) holder.getView(R.id.iv_cover));
                holder.getView(R.id.iv_delete).setOnClickListener(v -> {
                    // Removes the local entry and the storage key collected in themePath for it.
                    photoUrls.remove(photo);
                    themePath.remove("theme_img/" + new File(photo.path).getName());
                    photoAdapter.setDatas(photoUrls);
                });
            }

        }

        @Override
        public int getItemCount() {
            // Two photos give 3 cells, the last being the add cell. Four photos give 4 cells with
            // no add cell, and more than four are capped at 4.
            if (photoUrls.size() == 4) {
                return photoUrls.size();
            } else if (photoUrls.size() > 4) {
                return 4;
            } else {
                return photoUrls.size() + 1;
            }
        }
    }

    /**
     * Photos from the most recent pick; each upload callback clears it.
     */
    private List<Photo> lists = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    // The picked photos are shown in the grid at once, before their uploads
                    // finish.
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    lists.addAll(resultPhotos);
                    photoUrls.addAll(resultPhotos);
                    photoAdapter.notifyDataSetChanged();
                    WaitDialog.show("图片上传中请稍等...");
                    // Sets connect and response timeouts of 10 and 60 seconds on the Qiniu
                    // configuration builder.
                    Configuration config = UpZone.of(new Configuration.Builder()).connectTimeout(10)
                            .responseTimeout(60).build();
                    // The manager is created on the first pick and reused for later picks.
                    if (uploadManager == null) {
                        uploadManager = new UploadManager(config, 3);
                    }
                    UploadOptions options = new UploadOptions(null, null, true, new UpProgressHandler() {
                        public void progress(String key, double percent) {
                            Log.i("qiniutest", "percent:" + percent);
                        }
                    }, null);
                    for (int i = 0; i < resultPhotos.size(); i++) {
                        String PATH = resultPhotos.get(i).path;
                        final File file = new File(PATH);
                        final long fileSize = file.length();
                        // The storage key is the local file name under theme_img/, the same form
                        // the delete control in PhotoAdapter removes from themePath.
                        keyname = "theme_img/" + file.getName();
                        uploadManager.put(file, keyname, qiniuToken, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                                        final long lastTime = System.currentTimeMillis();
                                        // Every completed upload dismisses the wait dialog. On
                                        // success the key from the response is appended to
                                        // themePath, which up later joins.
                                        if (info.isOK()) {
                                            WaitDialog.dismiss();
                                            try {
                                                Log.e("zw", res.toString() + info.toString());
                                                String keyName = res.getString("key");
                                                String hashName = res.getString("hash");
                                                qiuniupath = keyName;
                                                themePath.add(qiuniupath);
                                                lists.clear();
                                            } catch (JSONException jsonException) {
                                                if (res != null) {
                                                    LogUtils.log888(res.toString());
                                                }
                                                showToast("上传失败");
                                                lists.clear();
                                            }
                                        } else {
                                            WaitDialog.dismiss();
                                            if (res != null) {
                                                LogUtils.log888(res.toString());
                                            }
                                            showToast("上传失败");
                                            lists.clear();
                                        }
                                    }
                                }, options
                        );
                    }
                }
                break;
        }
    }

    /**
     * The album limit is 4 minus the photos already chosen, so with 1 photo the picker allows 3
     * more.
     */
    private void changeImag() {
        // Up to 4 photos in total. The request code 101 is handled in onActivityResult.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("cn.elleRo.fileprovider")
                .setCount(4 - photoUrls.size())
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(101);

    }

    /**
     * Storage keys of uploaded photos, in completion order. Upload callbacks fill it, the photo
     * delete control removes from it, and up joins it.
     */
    private List<String> themePath = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the stored mention rows held in allMentionUsers on a worker thread, so they do
        // not reappear the next time the screen resumes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MentionDatabase.getInstance(WorksRelaseActivity.this, "").mentionUserDao()
                        .deleteAll(allMentionUsers);
            }
        }).start();
    }

}
