/*
 * Fragment that shows a paged, pull-to-refresh list of works and handles the actions on each row.
 * initView reads flagType and select_type from the arguments, and initData creates the models and,
 * only when flagType is "1", wires the adapter and requests page 1; the AirportModel then answers
 * through onSuccess, onNoData or onError, which fill the adapter and adjust the shared page
 * counter. A row tap records the tapped item and its position in fields such as item, pos,
 * followPos and share_pos, so that later network callbacks and EventBus events update the right
 * row. A more popup opens a report popup whose choices report the last tapped work.
 */
package cn.elleRo.airport.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.AllShareActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.adapter.AirportWorkAdapter;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.event.ShareEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.DesignViewResult;
import cn.elleRo.airport.result.IsOpenWebSiteResult;
import cn.elleRo.airport.result.PointSyncResult;
import cn.elleRo.airport.result.ViewCollectResult;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.airport.view.AirportWorkView;
import cn.elleRo.airport.view.DeleteView;
import cn.elleRo.airport.view.DesignView;
import cn.elleRo.airport.view.IsOpenWebSiteView;
import cn.elleRo.airport.view.PointSyncWebView;
import cn.elleRo.airport.view.ViewCollectView;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.SelectDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorksNewFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, DeleteView, AirportWorkView, DesignView, ViewCollectView, View.OnClickListener, EmptyView, FollowView, IsOpenWebSiteView, PointSyncWebView {

    private int like;
    protected int mCurPos = -1;
    protected int mLastPos = -1;
    RecyclerView recy;
    SwipeRefreshLayout swip;
    private List<DesignViewResult.DataBean> desdata;
    private List<WorksResult.DataBean> workdata;
    /**
     * One-based page last requested. Load-more raises it before the request and error callbacks
     * step it back, so callbacks compare it with 1 to tell a refresh from an append.
     */
    private int page = 1;
    AirportModel airportModel;
    /**
     * Id of the work last tapped; both the collect request and every report option in onClick send
     * it.
     */
    private String workid;
    /**
     * Collect count of the tapped row, parsed from its string, or 999 when that string is not all
     * digits.
     */
    private int collectnum;
    int evalu;
    /**
     * Data position of the row whose comment sheet was opened; workCom updates that row when a
     * CommentEvent arrives.
     */
    private int pos;
    private AirportWorkAdapter airportWorkAdapter;
    /**
     * Row last tapped. onFollowSucc flips its follow flag, so it has to still be the followed row
     * when that callback arrives.
     */
    WorksResult.DataBean item;
    private String topic_id;
    private MyPostFollowPre myPostFollowPre;
    /**
     * Data position of the row whose follow request is in flight; onFollowSucc adds the header
     * count to it before redrawing.
     */
    int followPos;
    private int plpos;
    /**
     * Data position of the row last shared; shareEt redraws it.
     */
    private int share_pos;
    private int collectpos;
    private int vdpos;
    private IsOpenWebSiteResult.DataBean isopemWebSiteData;
    /**
     * Argument that picks the list setup in initData and the report type code in onClick.
     */
    private String flagType;
    protected LinearLayoutManager mLinearLayoutManager;
    TextView share;
    TextView reporttv;
    /**
     * Created lazily by the first addmorepop call and reused after that.
     */
    private PopupWindow mMorePopupWindow;
    View viewById;  //点击部位控件
    /**
     * Replaced with a new window on every report() call, so the dismiss calls in onClick act on
     * the newest one.
     */
    private PopupWindow reportpop;
    TextView tv_rotic;
    TextView tv_adv;
    TextView tv_sen;
    TextView tv_infrin;
    TextView tv_other;
    TextView recancel;
    int sharepostion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // ButterKnife binds from the view returned here. Registering with EventBus is paired with
        // the unregister in onDestroyView, so events only reach a fragment whose view is alive.
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void initView() {
        swip.setOnRefreshListener(this);
        // The spinner stays on until the first list callback turns it off.
        swip.setRefreshing(true);
        // Arguments are required: a missing bundle throws here, and a null flagType makes the
        // string switches elsewhere throw.
        Bundle bundle = getArguments();
        flagType = bundle.getString("flagType");
        topic_id = bundle.getString("select_type");
    }

    @Override
    public void initData() {
        airportModel = new AirportModel();
        myPostFollowPre = new MyPostFollowPre();
        // The answer only fills isopemWebSiteData.
        airportModel.isOpenWebSite(this);
        switch (flagType) {
            case "1":
                // First-page request. onRefresh repeats it with the same arguments.
                airportModel.getAirportWorks(page, "0", "", "", "4", topic_id, "", this);
                recy.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance));
                airportWorkAdapter = new AirportWorkAdapter(0);
                airportWorkAdapter.setEnableLoadMore(true);
                recy.setAdapter(airportWorkAdapter);
                // Each load-more advances page before asking for it. This request sends "0" where
                // the first-page request sends an empty string.
                airportWorkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page += 1;
                        airportModel.getAirportWorks(page, "0", "0", "", "4", topic_id, "", WorksNewFrag.this);
                    }
                });
                airportWorkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // position is a data position. The notifyItemChanged calls below add
                        // getHeaderLayoutCount to turn it into an adapter position.
                        item = airportWorkAdapter.getItem(position);
                        List<String> img = item.getImgs();
                        workid = item.getWorks_id();
                        List<String> imgslist = new ArrayList<>();
                        // Image URLs that start with the checked prefix and contain a '-' are cut
                        // at the last '-'. For example ".../pic.jpg-thumb" becomes ".../pic.jpg".
                        // All other URLs pass through unchanged.
                        for (int i = 0; i < img.size(); i++) {
                            if (img.get(i).startsWith("http://jc")) {
                                if (img.get(i).contains("-")) {
                                    imgslist.add(img.get(i).substring(0, img.get(i).lastIndexOf("-")));
                                } else {
                                    imgslist.add(img.get(i));
                                }
                            } else {
                                imgslist.add(img.get(i));
                            }
                        }
                        // The preview gets the same URL as both original and thumbnail.
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (String img_item : imgslist) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(img_item);
                            imageInfo.setThumbnailUrl(img_item);
                            imageInfoList.add(imageInfo);
                        }
                        String collectnum0 = item.getNew_collect_num();
                        // A count such as "1k" is not all digits, so collectnum becomes 999 and
                        // the collect branch below keeps the string as received.
                        if (isNumeric(collectnum0)) {
                            collectnum = Integer.parseInt(collectnum0);
                        } else {
                            collectnum = 999;
                        }
                        // Each case is picked by the id of the child view that was tapped.
                        switch (view.getId()) {
                            case R.id.img_share_tv:
                                share_pos = position;
                                Intent intent1 = new Intent(getContext(), AllShareActivity.class);
                                intent1.putExtra("sharetype", "1");
                                // The first image is the share picture, so a row with an empty
                                // image list would throw here.
                                intent1.putExtra("work_img", item.getImgs().get(0));
                                intent1.putExtra("work_id", item.getWorks_id());
                                startActivity(intent1);

                                break;
                            case R.id.one_img_cus:
                                ImagePreview.getInstance()
                                        .setContext(getActivity())
                                        //指定要显示的图片
                                        .setIndex(0)
                                        .setFolderName("recruitImg")
                                        .setShowCloseButton(true)
                                        .setImageInfoList(imageInfoList)
                                        //开启预览
                                        .start();
                                break;

                            case R.id.ll_topic:
                                Intent intent = new Intent(getContext(), TopicHNActivity.class);
                                intent.putExtra("flagType", "1");
                                intent.putExtra("topic_id", item.getTopic_id());
                                intent.putExtra("topic_name", item.getTopic_name());
                                startActivity(intent);
                                break;
                            case R.id.keep_img:
                                // The request is sent and the row is toggled locally without
                                // waiting for a reply. With a count of "12", collecting shows "13"
                                // and uncollecting shows "11"; a count of 999 or more, or a
                                // non-numeric one, keeps its original string.
                                airportModel.postWorksCollect(workid,"1",WorksNewFrag.this);
                                if (item.isIs_collect() == true) {
                                    item.setIs_collect(false);
                                    if (collectnum < 999) {
                                        item.setNew_collect_num((collectnum - 1) + "");
                                    } else {
                                        item.setNew_collect_num(collectnum0);
                                    }
                                    showToast(getString(R.string.collect_cancel));
                                } else {
                                    item.setIs_collect(true);
                                    if (collectnum < 999) {
                                        item.setNew_collect_num((collectnum + 1) + "");
                                    } else {
                                        item.setNew_collect_num(collectnum0);
                                    }
                                    showToast(getString(R.string.collect_suc));
                                }
                                // The header count is added to the data position so the right
                                // adapter row is redrawn.
                                airportWorkAdapter.notifyItemChanged(position + airportWorkAdapter.getHeaderLayoutCount());
                                break;
                            case R.id.delete:
                                final SelectDialog dialog = new SelectDialog(getContext());
                                dialog.setMessage("").setTitle(getString(R.string.are_you_delete_work))
                                        .setPositive(getString(R.string.confirm_meet)).setSingle(false).setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        // Deletes the work of the current item field. onSuccessDel
                                        // then reloads the list from page 1.
                                        airportModel.deleteWork(item.getWorks_id(), WorksNewFrag.this);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNegtiveClick() {
                                        dialog.dismiss();
                                    }
                                }).show();
                                break;
                            case R.id.work_tv_img:
                                // Saved so the CommentEvent sent after the comment sheet closes
                                // can update this row's count.
                                pos = position;
                                CommentBottomSheetDialogFragment commentBottomSheetDialogFragment = new CommentBottomSheetDialogFragment();
                                commentBottomSheetDialogFragment.show(getChildFragmentManager(), "");
                                Bundle args = new Bundle();
                                args.putString("work_id", item.getWorks_id());
                                args.putString("evalu_num", item.getEvalu_num());
                                args.putString("type", "work");
                                commentBottomSheetDialogFragment.setArguments(args);
                                break;
                            case R.id.airport_work_img_head:
                                Intent userIntent = new Intent(getContext(), OtherNewUserActivity.class);
                                userIntent.putExtra("uid", item.getUid());
                                userIntent.putExtra("type", item.getType());
                                startActivity(userIntent);
                                break;
                            case R.id.attention:
                                // onFollowSucc reads followPos together with item once the server
                                // confirms the follow.
                                followPos = position;
                                myPostFollowPre.postFollow(item.getUid(), item.getType(), WorksNewFrag.this);
                                break;
                            case R.id.iv_more:
                                viewById = view.findViewById(R.id.iv_more);
                                // The first tap creates and shows the popup, a tap while it is
                                // showing dismisses it, and any other tap shows it again at the
                                // new anchor.
                                if (mMorePopupWindow == null) {
                                    addmorepop(viewById);
                                } else if (mMorePopupWindow.isShowing()) {
                                    mMorePopupWindow.dismiss();
                                } else {
                                    addmorepop(viewById);
                                }
                                break;

                            default:
                                // Child views without a case here only show a retry toast.
                                showToast("请稍后重试");
                                break;
                        }

                    }
                });
                break;

        }

    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes onSuccess replace the adapter data instead of appending to it.
        page = 1;
        switch (flagType) {
            case "1":
                airportModel.getAirportWorks(page, "0", "", "", "4", topic_id, "", this);
                break;
        }
    }

    @Override
    public void designSuccess(DesignViewResult desworksbean) {
        swip.setRefreshing(false);
        // Stores the returned list; nothing else in this fragment reads desdata.
        desdata = desworksbean.getData();
    }

    @Override
    public void designError(String msg) {

        swip.setRefreshing(false);
        // A failed page after the first is stepped back so the next request asks for it again.
        if (page > 1) page--;
        showToast(msg);

    }

    @Override
    public void designNoData() {
        swip.setRefreshing(false);
    }

    @Override
    public void onSuccess(WorksResult airportWorkBean) {
        // The null check covers a callback that arrives after onDestroyView, where
        // ButterKnife.reset has cleared swip.
        if (swip != null) {
            swip.setRefreshing(false);
        }
        workdata = airportWorkBean.getData();
        // Page 1 replaces the data, and fewer than 15 rows ends load-more: 10 rows stop further
        // paging, while 15 leave it on. Later pages append and re-arm load-more.
        if (page == 1) {
            airportWorkAdapter.setNewData(workdata);
            if (workdata != null && workdata.size() < 15) {
                airportWorkAdapter.loadMoreEnd();
            }
        } else {
            airportWorkAdapter.addData(workdata);
            airportWorkAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onSuccessDel(String msg) {
        showToast(msg);
        // The whole list is reloaded from page 1 after a delete.
        onRefresh();
    }

    @Override
    public void onError(String msg) {
        if (swip != null) {
            swip.setRefreshing(false);
        }
        // Only a failed load-more rolls back. If page 3 fails, page drops to 2, and the next
        // load-more asks for 3 again; a failed refresh keeps page at 1.
        if (page > 1) {
            page--;
            airportWorkAdapter.loadMoreFail();
        }
        showToast(msg);

    }

    @Override
    public void onNoData(String msg) {
        if (swip != null) {
            swip.setRefreshing(false);
        }
        // An empty first page clears the list. An empty later page shows a toast and ends
        // load-more, with page left at the empty page's number.
        if (page == 1)
            airportWorkAdapter.setNewData(null);
        else {
            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.no_more_data));
            airportWorkAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onViewCollectSuc(ViewCollectResult viewCollectResult) {

    }

    @Override
    public void onViewCollectError(String msg) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLastPos == -1)
            return;
    }

    @Override
    public void onClick(View v) {
        // The view with id share opens the report popup and closes the more popup. Each report
        // option sends workid with a type code picked by flagType, where "1", "2" and "3" each map
        // to their own code; any other flagType sends nothing and leaves the popup open.
        switch (v.getId()) {
            case R.id.share:
                report();
                mMorePopupWindow.dismiss();
                break;
            case R.id.tv_rotic:
                switch (flagType) {
                    case "1":
                        airportModel.report("3", workid, getString(R.string.report_sex), this);
                        reportpop.dismiss();
                        break;
                    case "2":
                        airportModel.report("7", workid, getString(R.string.report_sex), this);
                        reportpop.dismiss();
                        break;
                    case "3":
                        airportModel.report("6", workid, getString(R.string.report_sex), this);
                        reportpop.dismiss();
                        break;
                }
                break;
            case R.id.tv_adv:
                switch (flagType) {
                    case "1":
                        airportModel.report("3", workid, getString(R.string.report_advertise), this);
                        reportpop.dismiss();
                        break;
                    case "2":
                        airportModel.report("7", workid, getString(R.string.report_advertise), this);
                        reportpop.dismiss();
                        break;
                    case "3":
                        airportModel.report("6", workid, getString(R.string.report_advertise), this);
                        reportpop.dismiss();
                        break;
                }
                break;
            case R.id.tv_sen:
                switch (flagType) {
                    case "1":
                        airportModel.report("3", workid, getString(R.string.report_politics), this);
                        reportpop.dismiss();
                        break;
                    case "2":
                        airportModel.report("7", workid, getString(R.string.report_politics), this);
                        reportpop.dismiss();
                        break;
                    case "3":
                        airportModel.report("6", workid, getString(R.string.report_politics), this);
                        reportpop.dismiss();
                        break;
                }
                break;
            case R.id.tv_infrin:
                switch (flagType) {
                    case "1":
                        airportModel.report("3", workid, getString(R.string.report_infringement), this);
                        reportpop.dismiss();
                        break;
                    case "2":
                        airportModel.report("7", workid, getString(R.string.report_infringement), this);
                        reportpop.dismiss();
                        break;
                    case "3":
                        airportModel.report("6", workid, getString(R.string.report_infringement), this);
                        reportpop.dismiss();
                        break;
                }
                break;
            case R.id.tv_other:
                switch (flagType) {
                    case "1":
                        airportModel.report("3", workid, getString(R.string.report_other), this);
                        reportpop.dismiss();
                        break;
                    case "2":
                        airportModel.report("7", workid, getString(R.string.report_other), this);
                        reportpop.dismiss();
                        break;
                    case "3":
                        airportModel.report("6", workid, getString(R.string.report_other), this);
                        reportpop.dismiss();
                        break;
                }
                break;
            case R.id.recancel:
                // Closing the popup also runs its dismiss listener, which restores the window
                // alpha.
                reportpop.dismiss();
                break;
        }
    }

    public  boolean isNumeric(String str) {
        // The whole string must consist of ASCII digits: "123" matches and "1.2" does not. A null
        // string throws. The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset, swip and recy are null, which is why the list callbacks check swip first.
        ButterKnife.reset(this);
        // Unregistering here stops CommentEvent and ShareEvent from reaching a fragment that has
        // no view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent eventBusEvent) {
        // Comment counts are only updated for flagType "1", the only setup that creates the
        // adapter.
        switch (flagType) {
            case "1":
                workCom(eventBusEvent);
                break;

        }
    }

    private void workCom(CommentEvent eventBusEvent) {
        // A "success" message adds one to the stored comment count of the row at pos, and any
        // other message removes one. With "5" the row shows "6" or "4"; counts of 999 or more, or
        // non-numeric ones, keep their string.
        if ("success".equals(eventBusEvent.getMsg())) {
            WorksResult.DataBean item = airportWorkAdapter.getItem(pos);
            String evaluate_num = item.getEvalu_num();
            if (isNumeric(evaluate_num)) {
                evalu = Integer.parseInt(evaluate_num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                item.setEvalu_num((evalu + 1) + "");
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            // The header count is added because pos holds a data position.
            airportWorkAdapter.notifyItemChanged(pos + airportWorkAdapter.getHeaderLayoutCount());
        } else {
            WorksResult.DataBean item = airportWorkAdapter.getItem(pos + airportWorkAdapter.getHeaderLayoutCount());
            String evaluate_num = item.getEvalu_num();
            if (isNumeric(evaluate_num)) {
                evalu = Integer.parseInt(evaluate_num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                item.setEvalu_num((evalu - 1) + "");
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            airportWorkAdapter.notifyItemChanged(pos + airportWorkAdapter.getHeaderLayoutCount());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEt(ShareEvent shareEvent) {
        // Only share type "1" redraws a row, the one at share_pos; types "2" and "3" do nothing.
        if (shareEvent.getShare_type().equals("3")) {

        } else if (shareEvent.getShare_type().equals("1")) {
            airportWorkAdapter.notifyItemChanged(share_pos);
        } else if (shareEvent.getShare_type().equals("2")) {

        }
    }

    @Override
    public void onFollowSucc(String msg) {
        showToast("操作成功");

        // Unlike collect, the follow flag flips only after the server confirms, and it flips on
        // the item field, which is the row last tapped.
        if (item.isIs_follow()==true) {
            item.setIs_follow(false);
            showToast(getString(R.string.unsubscribe));
        } else {
            item.setIs_follow(true);
            showToast(getString(R.string.Followed));
        }
        airportWorkAdapter.notifyItemChanged(followPos+airportWorkAdapter.getHeaderLayoutCount());
        if (flagType.equals("3")) {
        }
    }

    @Override
    public void onFollowError(String msg) {
        showToast(msg);
    }

    @Override
    public void onErrorIsOpenWebSite(String msg) {

    }

    @Override
    public void onSucIsOpenWebSite(IsOpenWebSiteResult result) {
        // Stored for later use; this fragment never reads it.
        isopemWebSiteData = result.getData();
    }

    @Override
    public void onErrorPointSyncWeb(String msg) {

    }

    @Override
    public void onSucPointSyncWeb(PointSyncResult result) {
        showToast("同步成功，请去消息中查看");
    }
    //显示更多的菜单
    private void addmorepop(View view) {
        // The window is built only on the first call; later calls reuse it and only move it to the
        // new anchor.
        if (mMorePopupWindow == null) {
            View popView = null;
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater != null) {
                // If the inflater were null, popView would stay null and the measure call below
                // would throw.
                popView = layoutInflater.inflate(R.layout.pop_more_layout, null, false);
            }
            mMorePopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 点击其他地方消失
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
            popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            View rootviwe = mMorePopupWindow.getContentView();
            // The two entries call back into onClick, where the share id opens the report popup.
            share = rootviwe.findViewById(R.id.share);
            reporttv = rootviwe.findViewById(R.id.report);
            share.setOnClickListener(this);
            reporttv.setOnClickListener(this);

        }
        int[] location = new int[2];
        // Screen coordinates put the popup's left edge at the anchor's right edge, level with its
        // top. An anchor at (100, 400) that is 48 px wide puts the popup at (148, 400).
        view.getLocationOnScreen(location);
        // 紧邻该视图右边显示
        mMorePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,location[0]+view.getWidth(), location[1]);

    }
  //举报菜单
    private void report() {
        // Dims the activity window while the report choices are showing; the dismiss listener
        // below sets the alpha back to 1.
        backgroundAlpha(0.5f);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = null;
        if (layoutInflater != null) {
            popView = layoutInflater.inflate(R.layout.report_pop, null);
        }
        // A new focusable, full-width window is built each time and anchored to the bottom of the
        // decor view, so the last one shown is the one reportpop points to.
        reportpop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        reportpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportpop.setFocusable(true);
        reportpop.setOutsideTouchable(true);
        reportpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        reportpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Every choice and the cancel entry route to onClick, which sends the report for workid
        // and dismisses reportpop.
        tv_rotic = popView.findViewById(R.id.tv_rotic);
        tv_adv = popView.findViewById(R.id.tv_adv);
        tv_sen = popView.findViewById(R.id.tv_sen);
        tv_infrin = popView.findViewById(R.id.tv_infrin);
        tv_other = popView.findViewById(R.id.tv_other);
        recancel = popView.findViewById(R.id.recancel);
        tv_rotic.setOnClickListener(this);
        tv_adv.setOnClickListener(this);
        tv_sen.setOnClickListener(this);
        tv_infrin.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        recancel.setOnClickListener(this);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha in the activity window's layout attributes and applies them, so the
        // whole window is dimmed, not just this fragment.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
}
