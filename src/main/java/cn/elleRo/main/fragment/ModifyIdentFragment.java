/*
 * Drives a search screen: a text field with a live two-column suggestion panel, shortcut entries
 * that open search pages with a search type code, a one-time promotional dialog, and a
 * profile-completeness check that may open GuideActivity. initData starts the pop, hot-word and
 * suggestion requests, and the view creation code starts the profile check. Each answer comes back
 * through one of the view interfaces this class implements (onPopSuccess, howordSuc, sucHotword,
 * succUp). These callbacks write the shared fields that the click handlers later read, such as
 * keyWord, data, img, jump_type, jump_id and dia. The text watcher calls mainModel, which is only
 * created in initData, so initData must have run before the user types.
 */
package cn.elleRo.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.DesignViewDetilActivity;
import cn.elleRo.airport.activity.WorkDetailActivity;
import cn.elleRo.base.BaseOtherFragment;
import cn.elleRo.login.activity.GuideActivity;
import cn.elleRo.login.model.GuideModel;
import cn.elleRo.login.result.RemindMsgResult;
import cn.elleRo.login.result.UserPerfect;
import cn.elleRo.login.view.UserPerfectView;
import cn.elleRo.main.activity.MycolleagueActivity;
import cn.elleRo.main.adapter.HotWordAdapter;
import cn.elleRo.main.event.HotTopicEvent;
import cn.elleRo.main.model.MainModel;
import cn.elleRo.main.presenter.PopwindowPerenter;
import cn.elleRo.main.result.HotWordSearchResult;
import cn.elleRo.main.result.PopwindowResult;
import cn.elleRo.main.view.HotWordView;
import cn.elleRo.main.view.PopwindowView;
import cn.elleRo.my.activity.MyServiceActivity;
import cn.elleRo.my.activity.MyTaskActivity;
import cn.elleRo.my.activity.MyinvitationcodeActivity;
import cn.elleRo.search.activity.AllSearchActivity;
import cn.elleRo.search.activity.MainSearchActivity;
import cn.elleRo.search.activity.PerComSearchActivity;
import cn.elleRo.search.model.SearchModel;
import cn.elleRo.search.result.SearchHotWord;
import cn.elleRo.search.view.HotSearchWordView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.KeyboardStateObserver;
import cn.elleRo.utils.UIUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener plus four result-view interfaces, so one instance is passed as the
 * callback target to every model and presenter request it makes.
 */
public class ModifyIdentFragment extends BaseOtherFragment implements View.OnClickListener, PopwindowView, HotSearchWordView, UserPerfectView, HotWordView {
    private GuideModel guideModel;
    private TextView tv_qa;
    private RecyclerView mRecyHotWord;
    private LinearLayout rootView;
    private LinearLayout mLlHotWord;
    private HotWordAdapter hotWordAdapter;
    private EditText mAllEdt;
    private ImageView mImgSearch;
    private TextView mTvNetwork;
    private TextView mTvGroup;
    private TextView mTvBrand;
    private TextView mTvProject;
    private TextView mTvInterview;
    private TextView mTvStudy;
    private TextView mTvArticle;
    private TextView mTvSetcircle;
    private TextView mTvMtyt;
    private TextView mTvXmyt;
    private ImageView mEyes;
    /**
     * img, jump_type and jump_id are filled by onPopSuccess and read by gifpop, which uses them
     * for the dialog image and its click routing.
     */
    String img;
    String jump_type;
    String jump_id;
    private PopwindowPerenter popwindowPerenter;
    /**
     * Also serves as a show-once flag: onPopSuccess builds the dialog only while this is null, and
     * nothing sets it back to null, so each fragment instance shows at most one promotional
     * dialog.
     */
    private Dialog dia;
    private PopupWindow gifpop;
    private SearchModel searchModel;
    /**
     * Last hot search word result from howordSuc; it stays null until that callback runs, and the
     * img_search branch of onClick checks for that.
     */
    private SearchHotWord.DataBean data;
    private MainModel mainModel;
    /**
     * Fallback search word used by the img_search branch. It is overwritten by a non-empty word in
     * howordSuc and by every IME search action, even an empty one.
     */
    private String keyWord = "时机";
    /**
     * Set by each category case of onClick just before gotoAllSearch or gotoNatureSearch, which
     * send it as the search_type extra.
     */
    private String type_search;
    private InputMethodManager imm;
    private KeyboardStateObserver keyboardStateObserver;
    private int keyHeight;
    private int screenHeight;
    private String versionname;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroy unregisters, not onDestroyView, so a recreated view would call this again
        // while still registered; EventBus throws on a second registration, so the check is
        // needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mEyes = view.findViewById(R.id.eyes);
        mAllEdt = view.findViewById(R.id.all_edt);
        mImgSearch = view.findViewById(R.id.img_search);
        mTvNetwork = view.findViewById(R.id.tv_network);
        mTvGroup = view.findViewById(R.id.tv_group);
        mTvBrand = view.findViewById(R.id.tv_brand);
        mTvProject = view.findViewById(R.id.tv_project);
        mTvInterview = view.findViewById(R.id.tv_interview);
        mTvStudy = view.findViewById(R.id.tv_study);
        mTvArticle = view.findViewById(R.id.tv_article);
        mTvSetcircle = view.findViewById(R.id.tv_setcircle);
        mTvMtyt = view.findViewById(R.id.tv_mtyt);
        mTvXmyt = view.findViewById(R.id.tv_xmyt);
        mLlHotWord = view.findViewById(R.id.ll_hot_word);
        rootView = view.findViewById(R.id.rootView);
        mRecyHotWord = view.findViewById(R.id.recy_hot_word);
        tv_qa = view.findViewById(R.id.tv_qa);

        // Two columns, so suggestions appear in pairs per row.
        mRecyHotWord.setLayoutManager(new GridLayoutManager(getContext(),2));

        // 获取屏幕高度
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        //阀值设置为屏幕高度的1/3
        keyHeight = screenHeight/3;

        // Loads a local drawable into mEyes through Glide. The same view is later used as the
        // anchor whose post() defers creating the dialog.
        eyesVis(R.drawable.opt_icon,mEyes);


        mImgSearch.setOnClickListener(this);
        mTvNetwork.setOnClickListener(this);
        mTvBrand.setOnClickListener(this);
        mTvProject.setOnClickListener(this);
        mTvInterview.setOnClickListener(this);
        mTvStudy.setOnClickListener(this);
        mTvArticle.setOnClickListener(this);
        mTvSetcircle.setOnClickListener(this);
        mTvGroup.setOnClickListener(this);
        mTvMtyt.setOnClickListener(this);
        mTvXmyt.setOnClickListener(this);
        tv_qa.setOnClickListener(this);

        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the IME search action starts a search, but true is returned for every action, so
        // other editor actions are consumed as well. Searching with an empty field sends "" and
        // also sets keyWord to "", which then becomes the img_search fallback.
        mAllEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = mAllEdt.getText().toString();
                mLlHotWord.setVisibility(View.GONE);
                Intent intent = new Intent(getContext(), MainSearchActivity.class);
                intent.putExtra("keywords",keyWord);
                startActivity(intent);
            }
            return true;
        });

        mAllEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit, including deleting down to an empty field, requests suggestions for
                // the full current text. The answer replaces the grid in sucHotword. This throws
                // if mainModel is still null, that is, if initData has not run yet.
                mainModel.hotWord(s.toString(),ModifyIdentFragment.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the field shows the suggestion panel. It is hidden again by hotwordisVis, by
        // launching a search from the editor or from a suggestion, and by a HotTopicEvent.
        mAllEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlHotWord.setVisibility(View.VISIBLE);
            }
        });


        guideModel = new GuideModel();
        versionname = UIUtil.getVersionCode();
        // Sends the app version code and "1". The answer arrives in succUp, which decides whether
        // to open GuideActivity.
        guideModel.userperfect(versionname,"1",this);


        hotWordAdapter = new HotWordAdapter(0);
        mRecyHotWord.setAdapter(hotWordAdapter);
        // Only clicks on the tv_hot child act. They hide the panel and search for that item's
        // keyword; other child clicks are ignored.
        hotWordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HotWordSearchResult.DataBean item = hotWordAdapter.getItem(position);
                if (view.getId() == R.id.tv_hot){
                    mLlHotWord.setVisibility(View.GONE);
                    Intent intent = new Intent(getContext(), MainSearchActivity.class);
                    intent.putExtra("keywords",item.getKeyword());
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    public void initView() {
    }



    @Override
    public void initData() {
        // Three requests start here. The pop result goes to onPopSuccess or onNopopData, the hot
        // search word goes to howordSuc, and the empty-query suggestion list goes to sucHotword.
        popwindowPerenter = new PopwindowPerenter();
        popwindowPerenter.pop(this);

        searchModel = new SearchModel();
        // 获取热词
        searchModel.hotSearchWord("8",this);

        mainModel = new MainModel();
        // An empty query fills the grid before the user has typed anything.
        mainModel.hotWord("",this);
    }

    @Override
    public void onClick(View v) {
        // Nearly every branch first hides the suggestion panel. tv_mtyt only stores DES_VIEW = "1"
        // in preferences and launches nothing, and tv_xmyt only shows a toast.
        switch (v.getId()){
            case R.id.img_search:
                hotwordisVis();
                Intent intent = new Intent(getContext(), MainSearchActivity.class);
                // If the field is empty, this falls back to the word from the last hot-word
                // result. data is assigned only in howordSuc; until then keyWord is used.
                if (!mAllEdt.getText().toString().isEmpty()){
                    intent.putExtra("keywords",mAllEdt.getText().toString());
                }else {
                    intent.putExtra("keywords",data != null ? data.getWord() : keyWord);
                }
                startActivity(intent);
                break;
            case R.id.tv_network:
                hotwordisVis();
                // Codes "11" and "12" go to PerComSearchActivity. The codes "8", "4", "5", "7",
                // "6" and "3" go to AllSearchActivity.
                type_search = "11";
                gotoNatureSearch();
                break;
            case R.id.tv_group:
                hotwordisVis();
                type_search = "8";
                gotoAllSearch();
                break;
            case R.id.tv_brand:
                hotwordisVis();
                type_search = "12";
                gotoNatureSearch();
                break;
            case R.id.tv_project:
                hotwordisVis();
                type_search = "4";
                gotoAllSearch();
                break;
            case R.id.tv_interview:
                hotwordisVis();
                type_search = "5";
                gotoAllSearch();
                break;
            case R.id.tv_study:
                hotwordisVis();
                type_search = "7";
                gotoAllSearch();
                break;
            case R.id.tv_article:
                hotwordisVis();
                type_search = "6";
                gotoAllSearch();
                break;
            case R.id.tv_setcircle:
                hotwordisVis();
                type_search = "3";
                gotoAllSearch();
                break;
            case R.id.tv_mtyt:
                SPUtils.getInstance(BaseApplication.getInstance()).putValue("DES_VIEW","1");
                hotwordisVis();
                break;
            case R.id.tv_xmyt:
                hotwordisVis();
                showToast("敬请期待");
                break;
            default:

        }
    }

    /**
     * Reads type_search at call time, so the caller must assign it first. Otherwise the value left
     * from an earlier click, or null, is sent.
     */
    private void gotoAllSearch() {
        Intent intent = new Intent(getContext(),AllSearchActivity.class);
        intent.putExtra("search_type",type_search);
        startActivity(intent);
    }

    /**
     * Same as gotoAllSearch but targets PerComSearchActivity. It likewise depends on type_search
     * being set just before the call.
     */
    private void gotoNatureSearch() {
        Intent intent = new Intent(getContext(),PerComSearchActivity.class);
        intent.putExtra("search_type",type_search);
        startActivity(intent);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (getActivity() != null) {
            List<RemindMsgResult.RemindMsgInfo> remindMsgInfos = BaseApplication.remindMsgInfos;
        }
    }

    /**
     * Options are center crop, high priority and automatic disk caching. Both listener methods
     * return false, so Glide goes on with its normal handling: it sets the drawable on the view,
     * or applies its failure handling if the load fails.
     */
    private void  eyesVis(int id,ImageView view){
        RequestOptions options = new RequestOptions().centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(this)
                .load(id)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(options)
                .into(view);

    }

    @Override
    public void onLogine() {

    }

    @Override
    public void onPopSuccess(PopwindowResult pop) {
        // Assumes the pop response carries a data object; a null here would throw before any field
        // is stored.
        PopwindowResult.DataBean data = pop.getData();
        img = data.getImg();
        jump_type = data.getJump_type();
        jump_id = data.getJump_id();
        // Posting to mEyes defers dialog creation until the view's message queue runs it, and the
        // null check inside keeps a repeated pop result from opening a second dialog.
        mEyes.post(new Runnable() {
            @Override
            public void run() {
                if(dia == null){
                    gifpop();
                }
            }
        });
    }

    private void gifpop() {
        // The dialog closes on an outside touch. Its vertical offset of 40 pixels is applied
        // through onWindowAttributesChanged, and the image comes from img at a radius of 20.
        dia = new Dialog(getContext(),R.style.SelectDialog);
        //填充对话框的布局
        dia.setContentView(R.layout.home_pop);
        dia.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dia.getWindow().getAttributes();
        params.x = 0;
        params.y = 40;
        dia.onWindowAttributesChanged(params);
        ImageView imageView = dia.findViewById(R.id.img_gif);
        DrawableUtil.toRidius(20,img,imageView,R.drawable.air_pop);
        imageView.setOnClickListener(v -> {
            int jump;
            // Step one maps the server string to a number, and any string not listed becomes -1.
            // Step two acts on that number, for example "j_airport_works_detail" becomes 5, which
            // opens WorkDetailActivity.
            switch (jump_type) {
                case "j_index":
                    jump = 0;
                    break;
                case "j_notice":
                    jump = 1;
                    break;
                case "j_airport_work":
                    jump = 2;
                    break;
                case "j_airport_person":
                    jump = 3;
                    break;
                case "j_airport_works":
                    jump = 4;
                    break;
                case "j_airport_works_detail":
                    jump = 5;
                    break;
                case "j_my_invite":
                    jump = 6;
                    break;
                case "j_airport_viewpoint":
                    jump = 7;
                    break;
                case "j_airport_group":
                    jump = 8;
                    break;
                case "j_airport_works_detail_evalu":
                    jump = 9;
                    break;
                case "j_my_viewpoint":
                    jump = 10;
                    break;
                case "j_my_colleague":
                    jump = 11;
                    break;
                case "j_viewpoint_detail":
                    jump = 12;
                    break;
                case "j_team_work_detail":
                    jump = 13;
                    break;
                case "j_course":
                    jump = 14;
                    break;
                case "j_my_course":
                    jump = 15;
                    break;
                case "j_user_update":
                    jump = 16;
                    break;
                case "j_my_service":
                    jump = 17;
                    break;
                case "j_my_task":
                    jump = 18;
                    break;
                default:
                    jump = -1;
            }

            // Only 0, 5, 6, 9, 10, 11, 12, 13, 17 and 18 do anything. Every other number,
            // including -1, leaves the dialog open with no action. Cases 12 and 13 dismiss the
            // dialog without calling backgroundAlpha.
            switch (jump) {
                case 0:
                    dia.dismiss();
                    backgroundAlpha(1f);
                    break;
                case 5:
                case 9:
                    // Cases 5 and 9 share this branch, so both send evalu "1" with jump_id. The
                    // intent variable declared here is in scope for the later cases, which
                    // reassign it.
                    Intent intent = new Intent(getContext(), WorkDetailActivity.class);
                    intent.putExtra("j_id", jump_id);
                    intent.putExtra("evalu","1");
                    startActivity(intent);
                    dia.dismiss();
                    backgroundAlpha(1f);
                    break;
                case 10:
                    intent = new Intent(getContext(), DesignViewDetilActivity.class);
                    intent.putExtra("designid",jump_id);
                    startActivity(intent);
                    dia.dismiss();
                    backgroundAlpha(1f);
                    break;
                case 12:
                    intent = new Intent(getContext(), DesignViewDetilActivity.class);
                    intent.putExtra("designid",jump_id);
                    startActivity(intent);
                    dia.dismiss();
                    break;
                case 6:
                    startActivity(new Intent(getContext(), MyinvitationcodeActivity.class));
                    dia.dismiss();
                    backgroundAlpha(1f);
                    break;
                case 11:
                    startActivity(new Intent(getContext(), MycolleagueActivity.class));
                    dia.dismiss();
                    backgroundAlpha(1f);
                    break;
                case 17:
                    startActivity(new Intent(getContext(), MyServiceActivity.class));
                    dia.dismiss();
                    backgroundAlpha(1f);
                    break;

                case 18:
                    startActivity(new Intent(getContext(), MyTaskActivity.class));
                    dia.dismiss();
                    backgroundAlpha(1f);
                    break;
                case 13:
                    dia.dismiss();
                    break;
                default:
            }

        });

        dia.show();
    }

    /**
     * Sets the hosting activity's window alpha, where 1f is fully opaque. getActivity() must be
     * non-null, so this only works while the fragment is attached.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void howordSuc(SearchHotWord searchHotWord) {

        // data is stored before the view check, so the img_search fallback sees it even if the
        // field does not exist yet. An empty word still makes data non-null, which leads
        // img_search to send "" instead of keyWord.
        data = searchHotWord.getData();
        // Guards against the result arriving before onViewCreated has bound the field. In both
        // branches the hint text is the same, and only a non-empty word replaces keyWord.
        if (mAllEdt != null){
            if (data.getWord() == null || data.getWord().isEmpty()){
                mAllEdt.setHint("当机立断，把握时机！");
            }else {
                mAllEdt.setHint("当机立断，把握时机！");
                keyWord = data.getWord();
            }
        }
    }

    @Override
    public void howordError(String s) {
        showToast(s);
    }


    @Override
    public void onEerror(String throwable) {

    }

    @Override
    public void succUp(UserPerfect userPerfect) {
        // Opens GuideActivity only when the server reports the profile as incomplete and the
        // stored "type" preference is exactly "1". The "" default means a missing value never
        // matches.
        if (!userPerfect.getData().isIs_perfect()){
            String type = SPUtils.getInstance(getContext()).getValue("type", "");
            if (type.equals("1")){
                startActivity(new Intent(getContext(), GuideActivity.class));
            }
        }
    }

    @Override
    public void errorUp(String s) {

    }

    @Override
    public void onNopopData() {

    }

    @Override
    public void sucHotword(HotWordSearchResult hotWordSearchResult) {
        // setNewData replaces the whole list, so each keystroke's answer fully replaces the
        // previous suggestions rather than adding to them.
        List<HotWordSearchResult.DataBean> data = hotWordSearchResult.getData();
        hotWordAdapter.setNewData(data);
    }

    @Override
    public void errorHotWord(String s) {
        showToast(s);
    }

    @Override
    public void NoHotWord() {

    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_modify_iden;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a showing dialog here keeps its window from outliving the activity.
        // Unregistering pairs with the guarded registration in onViewCreated.
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * A HotTopicEvent posted anywhere hides the suggestion panel, and it is delivered on the main
     * thread because it touches a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOnGone(HotTopicEvent hotTopicEvent){
        hotwordisVis();
    }

    private void hotwordisVis(){
        // Only changes a visible panel, so calling this repeatedly is harmless. It throws if
        // called before onViewCreated has bound mLlHotWord.
        if (mLlHotWord.getVisibility() == View.VISIBLE){
            mLlHotWord.setVisibility(View.GONE);
        }
    }
}
