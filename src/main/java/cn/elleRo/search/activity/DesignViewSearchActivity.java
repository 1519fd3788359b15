/*
 * Search screen for design-view articles: a keyword is sent through AirportModel for paged
 * results, and this activity is the callback view for several request types, feeding rows into a
 * DesignAdapter list. The keyword and page counter are shared by the IME search action, the first
 * load in initData and the load-more listener, and designSuccess, designError and designNoData
 * read page to choose between replacing, appending or ending the list. Row taps open details,
 * comments or profiles, toggle collection, start website sync, or show a more-popup that leads to
 * reporting. The row indexes saved in pos and biupos let later events and sync callbacks update
 * the right row. airportModel is created in initView, so initData and the callbacks need initView
 * to have run first.
 */
package cn.elleRo.search.activity;

import android.content.Context;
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.DesignViewDetilActivity;
import cn.elleRo.airport.activity.HuaTiActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.PromotionActivity;
import cn.elleRo.airport.adapter.DesignAdapter;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.fragment.DesignCommentDialogFragment;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.DesignViewResult;
import cn.elleRo.airport.result.IsOpenWebSiteResult;
import cn.elleRo.airport.result.PointSyncResult;
import cn.elleRo.airport.result.ViewCollectResult;
import cn.elleRo.airport.result.ViewPointLikeResult;
import cn.elleRo.airport.view.DesignView;
import cn.elleRo.airport.view.IsOpenWebSiteView;
import cn.elleRo.airport.view.PointSyncWebView;
import cn.elleRo.airport.view.ViewCollectView;
import cn.elleRo.airport.view.ViewLikeview;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.SelectDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DesignViewSearchActivity extends BaseActivity implements View.OnClickListener, DesignView, ViewLikeview, ViewCollectView, EmptyView, IsOpenWebSiteView, PointSyncWebView {
    /**
     * etInput, ibClear, tvCancel, llTitle, rvJobtitles and huati are assigned by the view injector
     * and stay null until it runs.
     */
    EditText etInput;
    ImageButton ibClear;
    TextView tvCancel;
    LinearLayout llTitle;
    RecyclerView rvJobtitles;
    /**
     * Looked up in the more-popup's content view when that popup is first built, not by the
     * injector.
     */
    TextView share;
    TextView reporttv;
    TextView huati;
    /**
     * 1-based results page. It is incremented before a load-more request and rolled back by
     * designError, so it holds the page most recently requested.
     */
    private int page = 1;
    /**
     * Built lazily by addmorepop and reused for every row. Its buttons act on whatever workid the
     * last tapped row set.
     */
    private PopupWindow mMorePopupWindow;
    private DesignAdapter designAdapter;
    AirportModel airportModel;
    /**
     * Holds a row's parsed comment count inside onrefresh.
     */
    int evalu;
    /**
     * Parsed collect count of the last tapped row, or 999 when its text is not all digits. At 999
     * or more, the count text is left unchanged.
     */
    private int collectnum;
    private PopupWindow reportpop;
    TextView tv_rotic, tv_adv, tv_sen, recancel, tv_infrin, tv_other;
    /**
     * Point id of the last tapped row, used by the report and promotion actions that run later
     * from the popups.
     */
    private String workid;
    /**
     * Current search term, sent with every list request. initView replaces it with the launch
     * extra.
     */
    private String keyword = "";
    private int like;
    /**
     * Index of the row whose comment dialog was opened last; onrefresh updates that row.
     */
    private int pos;
    /**
     * Index of the row of the last sync tap, which the sync success and failure callbacks refresh.
     */
    private int biupos;
    /**
     * Null until onSucIsOpenWebSite stores the isOpenWebSite result. While it is null, the sync
     * dialog is not offered.
     */
    IsOpenWebSiteResult.DataBean isopemWebSiteData;
    private InputMethodManager imm;
    /**
     * The addmore button of the last tapped row, used as the popup's anchor.
     */
    View viewById;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Created before anything else because the search action, initData and the row handlers
        // all send requests through it.
        airportModel = new AirportModel();
        setStatusTextColor();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returning true marks every editor action as handled, non-search ones included, so the
        // editor's default handling is skipped for all of them.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String input = etInput.getText().toString().trim();
                // Blank input is ignored, and the previous keyword and list stay.
                if (!TextUtils.isEmpty(input)) {
                    keyword = input;
                    // A new keyword restarts at page 1, so designSuccess replaces the list instead
                    // of appending to it.
                    page = 1;
                    airportModel.getAllDesignView(page, "", keyword, "", "", "", "", "", this);
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                }
            }
            return true;
        });
        tvCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);
        huati.setOnClickListener(this);
        etInput.setHint("搜索文章");
        initAdapter();
        Intent intent1 = getIntent();
        // The launch extra "sw" becomes the keyword for initData's first request and is shown as
        // the hint, while the input text itself stays empty.
        keyword = intent1.getStringExtra("sw");
        if (!keyword.isEmpty()) {
            etInput.setHint(keyword);
        }
    }

    private void initAdapter() {
        rvJobtitles.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        designAdapter = new DesignAdapter(0);
        designAdapter.setEnableLoadMore(true);
        rvJobtitles.setAdapter(designAdapter);
        // ++page advances before the request is sent. designError steps it back on failure, so a
        // retry asks for the same page again.
        designAdapter.setOnLoadMoreListener(() -> airportModel.getAllDesignView(++page, "0", keyword, "1", "1", "", "", "", this));
        designAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DesignViewResult.DataBean item = designAdapter.getItem(position);
            String new_collect_num = item.getNew_collect_num();
            // Example: "12" gives collectnum 12, while "1k" fails the digit test and gives 999,
            // which later keeps the shown text as it is.
            if (isNumeric(new_collect_num)) {
                collectnum = Integer.parseInt(new_collect_num);
            } else {
                collectnum = 999;
            }
            workid = item.getPoint_id();
            switch (view.getId()) {
                case R.id.addmore:
                    viewById = view.findViewById(R.id.addmore);
                    // The first tap builds and shows the popup. Later taps toggle it, dismissing
                    // it when it is already visible.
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
                case R.id.work_tv_img:
                    // Stored so the CommentEvent handled in onrefresh can update this row.
                    pos = position;
                    DesignCommentDialogFragment mCommentDialog = new DesignCommentDialogFragment();
                    mCommentDialog.show(getSupportFragmentManager(), "");
                    // 传递参词条和评论total
                    Bundle bundle = new Bundle();
                    bundle.putString("work_id", item.getPoint_id());
                    bundle.putString("evalu_num", item.getEvalu_num());
                    bundle.putString("type", "designView");
                    mCommentDialog.setArguments(bundle);
                    break;
                case R.id.ll_design_view: {
                    Intent intent = new Intent(this, DesignViewDetilActivity.class);
                    intent.putExtra("designid", item.getPoint_id());
                    startActivity(intent);
                    break;
                }
                case R.id.keep_img:
                    // The collect request is sent and the row is updated at once without waiting
                    // for the reply: the flag flips and the count moves by one. Example:
                    // collectnum 5 on a collected row gives "4", and at 999 the original text is
                    // kept.
                    airportModel.viewCollect(item.getPoint_id(), this);
                    if (item.isIs_collect()) {
                        item.setIs_collect(false);
                        if (collectnum < 999) {
                            item.setNew_collect_num("" + (collectnum - 1));
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                        showToast("取消收藏");
                    } else {
                        item.setIs_collect(true);
                        if (collectnum < 999) {
                            item.setNew_collect_num("" + (collectnum + 1));
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                        showToast("收藏成功");
                    }
                    designAdapter.notifyItemChanged(position);
                    break;

                case R.id.design_view_head: {
                    Intent intent = new Intent(this, OtherNewUserActivity.class);
                    intent.putExtra("uid", item.getUid());
                    intent.putExtra("type", item.getUser_type());
                    startActivity(intent);
                    break;
                }
                case R.id.iv_biu:
                    biupos = position;
                    // Reads isopemWebSiteData, which is set by onSucIsOpenWebSite; until then a tap
                    // only requests it again. The break inside this branch keeps the "already
                    // synced" toast from also showing.
                    if (isopemWebSiteData == null) {
                        airportModel.isOpenWebSite(DesignViewSearchActivity.this);
                        break;
                    }
                    // "1" is what a started sync writes and what the already-synced toast checks,
                    // so "0" gets the dialog, with the title chosen by open_type.
                    if (item.getIs_website().equals("0")) {
                        SelectDialog dialog = new SelectDialog(this);
                        String title = isopemWebSiteData.getOpen_type() == 1
                                ? "您已开通时机云服务，此文章是否需要同步至网云网站"
                                : "文章同步到时机云，100+网站同时发布";
                        dialog.setMessage("发布详情可在“消息-时机云”中查看").setTitle(title).setPositive("去同步")
                                .setNegtive("不需要").setSingle(false).setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                // The sync runs only when open_type is 1; otherwise the dialog
                                // just closes. The row is marked "1" before the reply, and
                                // onErrorPointSyncWeb sets it back to "0".
                                if (isopemWebSiteData.getOpen_type() == 1) {
                                    airportModel.pointSyncWebSite(item.getPoint_id(), DesignViewSearchActivity.this);
                                    item.setIs_website("1");
                                }
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
                        // Leaving here skips the already-synced check below.
                        break;
                    }
                    if (item.getIs_website().equals("1")) {
                        showToast("已经同步过啦");
                    }

                    break;
                default:
                    break;
            }
        });
    }

    private void addmorepop(View view) {
        // The content view is inflated and the share and report listeners attached once. Later
        // calls only show the same window at the new anchor.
        if (mMorePopupWindow == null) { // 用于PopupWindow的View
            View contentView = null;
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                contentView = inflater.inflate(R.layout.pop_more_layout, null, false);
            }
            // 创建PopupWindow对象，其中：
            // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
            // 第三个参数是PopupWindow的高度
            mMorePopupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // A background drawable is set together with setOutsideTouchable so that a touch
            // outside the popup closes it.
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
            View v = mMorePopupWindow.getContentView();
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            share = (TextView) v.findViewById(R.id.share);
            reporttv = (TextView) v.findViewById(R.id.report);
            share.setOnClickListener(this);
            reporttv.setOnClickListener(this);
        }
        // Places the popup's top-left at the anchor's right edge and top, in screen coordinates.
        // Example: an anchor at (600, 300) with width 48 shows it at (648, 300).
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mMorePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth(), location[1]);

    }

    @Override
    protected void initData() {
        // Runs the first query with the launch keyword and also asks whether the website service
        // is open, which the sync button needs.
        page = 1;
        airportModel.getAllDesignView(page, "", keyword, "", "", "", "", "", this);
        airportModel.isOpenWebSite(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_design_view_search;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ib_clear:
                etInput.setText("");
                break;
            // The share button opens the report sheet rather than a share action, and the
            // more-popup is closed afterwards.
            case R.id.share:
                report();
                mMorePopupWindow.dismiss();
                break;
            case R.id.report:
                // Opens the promotion screen for the last tapped row's workid.
                Intent proit = new Intent(this, PromotionActivity.class);
                proit.putExtra("pro_type", "3");
                proit.putExtra("proid", workid);
                proit.putExtra("type", "5");
                startActivity(proit);
                mMorePopupWindow.dismiss();
                break;
            // Each reason sends a report of type "7" for workid with its label as the reason text,
            // then closes the sheet.
            case R.id.tv_rotic:
                airportModel.report("7", workid, "色情低俗", this);
                reportpop.dismiss();
                break;
            case R.id.tv_adv:
                airportModel.report("7", workid, "广告骚扰", this);
                reportpop.dismiss();
                break;
            case R.id.tv_sen:
                airportModel.report("7", workid, "政治敏感", this);
                reportpop.dismiss();
                break;
            case R.id.tv_infrin:
                airportModel.report("7", workid, "作品侵权", this);
                reportpop.dismiss();
                break;
            case R.id.tv_other:
                airportModel.report("7", workid, "其他", this);
                reportpop.dismiss();
                break;
            case R.id.recancel:
                reportpop.dismiss();
                break;
            case R.id.huati:
                Intent huatiit = new Intent(this, HuaTiActivity.class);
                huatiit.putExtra("type", "3");
                startActivity(huatiit);
                break;

        }
    }

    private void report() {
        // Dims the window to half while the sheet is up. The dismiss listener restores full
        // opacity, so every way of closing the sheet undoes the dim.
        backgroundAlpha(0.5f);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popView = null;
        if (inflater != null) {
            popView = inflater.inflate(R.layout.report_pop, null);
        }
        // A new sheet and new text views are made on each call, replacing the previous reportpop.
        // The last argument makes it focusable so that back presses and outside taps reach it.
        reportpop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        reportpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportpop.setFocusable(true);
        reportpop.setOutsideTouchable(true);
        reportpop.showAtLocation(getWindow()
                .getDecorView(), Gravity.BOTTOM, 0, 0);
        reportpop.setOnDismissListener(() -> backgroundAlpha(1.0f));
        tv_rotic = (TextView) popView.findViewById(R.id.tv_rotic);
        tv_adv = (TextView) popView.findViewById(R.id.tv_adv);
        tv_sen = (TextView) popView.findViewById(R.id.tv_sen);
        tv_infrin = (TextView) popView.findViewById(R.id.tv_infrin);
        tv_other = (TextView) popView.findViewById(R.id.tv_other);
        recancel = (TextView) popView.findViewById(R.id.recancel);
        tv_rotic.setOnClickListener(this);
        tv_adv.setOnClickListener(this);
        tv_sen.setOnClickListener(this);
        tv_infrin.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        recancel.setOnClickListener(this);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha is written into the activity window's attributes, so the whole screen under the
        // popup fades, not just one view.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void designSuccess(DesignViewResult designViewResult) {
        List<DesignViewResult.DataBean> data = designViewResult.getData();
        // Page 1 replaces the list. A first page with fewer than 10 rows is taken as the whole
        // result, so load-more is turned off. Example: 7 results show with no load-more, while 10
        // leave it enabled.
        if (page == 1) {
            designAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                designAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended and load-more is reopened for the next page.
            designAdapter.addData(data);
            designAdapter.loadMoreComplete();
        }
    }

    @Override
    public void designError(String msgError) {
        // Only a failed load-more rolls page back. A failed first load keeps page 1 and the
        // current list.
        if (page > 1) {
            page = page - 1;
            designAdapter.loadMoreFail();
        }
        showToast(msgError);
    }

    @Override
    public void designNoData() {

        // An empty first page clears the list, and an empty later page ends loading with a toast.
        if (page == 1) {
            designAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            designAdapter.loadMoreEnd();
        }
    }

    /**
     * Accepts only strings made entirely of the digits 0-9, so "-3" and "3.5" are not numeric.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent event) {
        // The event always applies to pos, the row whose comment button was tapped last.
        if (designAdapter.getItem(pos) == null) {
            return;
        }
        // A "success" message adds one to the row's comment count, and any other message subtracts
        // one. Counts that are not plain digits, or are 999 or more, stay as they are. Example:
        // "41" becomes "42" on success and "40" otherwise.
        if ("success".equals(event.getMsg())) {
            String evalu_num = null;
            DesignViewResult.DataBean item = designAdapter.getItem(pos);
            if (item != null) {
                evalu_num = item.getEvalu_num();
            }
            if (isNumeric(evalu_num)) {
                evalu = Integer.parseInt(evalu_num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                item.setEvalu_num("" + (evalu + 1));
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            designAdapter.notifyItemChanged(pos);
        } else {

            String evalu_num = null;
            DesignViewResult.DataBean item = designAdapter.getItem(pos);
            if (item != null) {
                evalu_num = item.getEvalu_num();
            }
            if (isNumeric(evalu_num)) {
                evalu = Integer.parseInt(evalu_num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                item.setEvalu_num("" + (evalu - 1));
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            designAdapter.notifyItemChanged(pos);
        }

    }

    /**
     * Nothing on this screen reacts to like results.
     */
    @Override
    public void onLikeSuccess(ViewPointLikeResult viewPointLikeResult) {

    }

    @Override
    public void onLikeError(String msgError) {

    }

    /**
     * Shows the report confirmation toast and changes no other state.
     */
    @Override
    public void onSuccess(String successMsg) {
        showToast("举报成功");
    }

    @Override
    public void onError(String errorMsg) {

    }

    /**
     * Collect results are ignored because the row was already updated when it was tapped.
     */
    @Override
    public void onViewCollectSuc(ViewCollectResult doCollectResult) {

    }

    @Override
    public void onViewCollectError(String msgError) {

    }

    @Override
    public void onSucIsOpenWebSite(IsOpenWebSiteResult isOpenWebSiteResult) {
        // Stored for the iv_biu handler. A failed check leaves the field null, so the next sync
        // tap asks again.
        isopemWebSiteData = isOpenWebSiteResult.getData();

    }

    @Override
    public void onErrorIsOpenWebSite(String errorMsg) {

    }

    @Override
    public void onSucPointSyncWeb(PointSyncResult pointSyncResult) {
        // The row already holds "1" from the tap, so refreshing biupos shows it as synced.
        showToast("同步成功，请去消息中查看");
        designAdapter.notifyItemChanged(biupos);
    }

    @Override
    public void onErrorPointSyncWeb(String errorMsg) {
        // Undoes the early "1" flag on the row at biupos, refreshes that row, then shows the
        // server's message.
        DesignViewResult.DataBean item = designAdapter.getItem(biupos);
        if (item != null) {
            item.setIs_website("0");
        }
        designAdapter.notifyItemChanged(biupos);
        showToast(errorMsg);
    }
}
