/*
 * Shows a paged, pull-to-refresh list of works from AirportModel.getOtherWorks for the uid, type
 * and get_type passed in the fragment arguments, and handles the actions on each row. initView
 * reads the arguments and creates the model, initAdapter wires the adapter and its child-click
 * switch, and initData requests the page held in page, which refresh resets to 1 and load-more
 * increments. Replies come back through the view callbacks (onSuccess, onNoData, onError,
 * onFollowSucc and others), which update the adapter. Callbacks that finish later rely on fields
 * set at click time: item, workid, pos, share_pos and attentionPosition. EventBus events for
 * comments, shares and works patch counts in place or reload the list while the view exists.
 */
package cn.elleRo.airport.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.adapter.OtherWorkAdapter;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.event.ShareEvent;
import cn.elleRo.airport.event.WorksEvent;
import cn.elleRo.airport.fragment.CommentBottomSheetDialogFragment;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.airport.view.AirportWorkView;
import cn.elleRo.airport.view.DeleteView;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.main.result.ShareResult;
import cn.elleRo.main.view.ShareView;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.SelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own listener for refresh, popup clicks and the model and presenter replies,
 * so each request passes this and its result lands in the methods below.
 */
public class OtehrWorksListFragment extends BaseFragment implements AirportWorkView, FollowView, SwipeRefreshLayout.OnRefreshListener, EmptyView, View.OnClickListener, ShareView,DeleteView {

    /**
     * Assigned from the layout by the view injector and nulled by its reset.
     */
    RecyclerView airJobWorkRecy;
    SwipeRefreshLayout airJobSwip;

    /**
     * type, uid and get_type are sent unchanged with each list request; get_type is also tested in
     * the result handlers.
     */
    private String type = "0";
    private String uid;
    private OtherWorkAdapter otherWorkAdapter;
    AirportModel airportModel;
    private String get_type = "0";
    /**
     * Row whose comment dialog was opened last; onrefresh bumps this row's comment count.
     */
    private int pos;


    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_otehr_works_list;
    }


    @Override
    public void initView() {
        // Arguments, when present, replace the "0" defaults of type and get_type.
        Bundle arguments = getArguments();
        if (arguments != null) {
            uid = arguments.getString("uid");
            type = arguments.getString("type");
            get_type = arguments.getString("get_type");
        }
        airJobSwip.setOnRefreshListener(this);
        // The spinner is shown before any data arrives; onSuccess, onError and onNoData turn it
        // off.
        airJobSwip.setRefreshing(true);
        airportModel = new AirportModel();
        initAdapter();
    }


    /**
     * Text view inside the adapter's empty view; setNoContent puts the no-works image on it.
     */
    private TextView textView;
    /**
     * Row most recently clicked; the follow and delete callbacks act on it.
     */
    WorksResult.DataBean item;
    /**
     * Created once by addmorepop and reused for every later more-icon tap.
     */
    private PopupWindow mMorePopupWindow;
    private int collectnum;
    /**
     * Anchor of the more popup, taken from the clicked row.
     */
    View viewById;

    private void initAdapter() {
        //无数据界面
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        // The layout manager is built from the application instance rather than the fragment
        // context.
        airJobWorkRecy.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance));
        otherWorkAdapter = new OtherWorkAdapter(0);
        otherWorkAdapter.setEnableLoadMore(true);
        otherWorkAdapter.setEmptyView(relativeLayout);
        airJobWorkRecy.setAdapter(otherWorkAdapter);
        // Load-more advances page before fetching; if the request fails, onError steps it back so
        // the next scroll asks for the same page again.
        otherWorkAdapter.setOnLoadMoreListener(() -> {
            page++;
            initData();
        });

        otherWorkAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            // Each child click first records the row in item and workid, which the later callbacks
            // and the more-popup actions read.
            item = otherWorkAdapter.getItem(position);
            List<String> imgs = item.getImgs();
            List<String> imgs1 = new ArrayList<>(imgs);
            String title = item.getTitle();
            workid = item.getWorks_id();
            final List<String> cloneImgList = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                // for these hosts, drop the suffix after the last '-'
                if (imgs.get(i).startsWith("http://jc")) {
                    if (imgs.get(i).contains("-")) {
                        String substring = imgs.get(i).substring(0, imgs.get(i).lastIndexOf("-"));
                        cloneImgList.add(substring);
                    } else {
                        cloneImgList.add(imgs.get(i));
                    }
                } else {
                    cloneImgList.add(imgs.get(i));
                }
            }

            // Each cleaned URL serves as both original and thumbnail for the previewer.
            final List<ImageInfo> recruits = new ArrayList<>();
            for (String recruit : cloneImgList) {
                ImageInfo info = new ImageInfo();
                info.setOriginUrl(recruit);
                info.setThumbnailUrl(recruit);
                recruits.add(info);
            }
            String new_collect_num = item.getNew_collect_num();

            // Counts that are not all digits are treated as 999, and a count of 999 or more is
            // shown unchanged: "12" parses to 12, while "1.2k" keeps its text.
            if (isNumeric(new_collect_num)) {
                collectnum = Integer.parseInt(new_collect_num);
            } else {
                collectnum = 999;
            }

            switch (view.getId()) {
                case R.id.keep_img://收藏
                    // The request goes out and the row is changed at once without waiting for the
                    // reply: is_collect false with count "12" becomes true with "13", and a second
                    // tap returns it to false and "12".
                    airportModel.postWorksCollect(workid, "1", OtehrWorksListFragment.this);
                    if (item.isIs_collect()) {
                        item.setIs_collect(false);
                        if (collectnum < 999) {
                            item.setNew_collect_num((collectnum - 1) + "");
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                        showToast(getString(R.string.collect_cancel));
                    } else {
                        item.setIs_collect(true);
                        if (collectnum < 999) {
                            item.setNew_collect_num((collectnum + 1) + "");
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                        showToast(getString(R.string.collect_suc));
                    }

                    otherWorkAdapter.notifyItemChanged(position);
                    break;
                case R.id.one_img_cus:
                    // The preview opens at the first image of the row.
                    ImagePreview.getInstance()
                            // 上下文，必须是activity
                            .setContext(getActivity())
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(0)
                            // 设置图片加载文件夹名称
                            .setFolderName("recruitImg")
                            .setShowCloseButton(true)
                            .setImageInfoList(recruits)
                            .start();
                    break;
                case R.id.attention://关注
                    // The follow reply arrives in onFollowSucc, which needs this position to
                    // redraw the row.
                    attentionPosition = position;
                    myPostFollowPre.postFollow(item.getUid(), item.getType(), this);
                    break;
                case R.id.airport_work_img_head://用户头像
                    Intent intent = new Intent(getContext(), OtherNewUserActivity.class);
                    intent.putExtra("uid", item.getUid());
                    intent.putExtra("type", item.getType());
                    startActivity(intent);
                    break;
                case R.id.work_tv_img://评论
                    // Remembered so a later successful CommentEvent can bump this row's comment
                    // count.
                    pos = position;
                    CommentBottomSheetDialogFragment dialog = new CommentBottomSheetDialogFragment();
                    dialog.show(getChildFragmentManager(), "");
                    Bundle bundle = new Bundle();
                    bundle.putString("work_id", item.getWorks_id());
                    bundle.putString("evalu_num", item.getEvalu_num());
                    dialog.setArguments(bundle);
                    break;
                case R.id.img_share_tv://分享
                    // Remembered so a ShareEvent of type "1" can bump this row's share count; the
                    // share screen gets the row's first image and its work id.
                    share_pos = position;
                    Intent intent2 = new Intent(getContext(), AllShareActivity.class);
                    intent2.putExtra("sharetype", "1");
                    intent2.putExtra("work_img", item.getImgs().get(0));
                    intent2.putExtra("work_id", item.getWorks_id());
                    startActivity(intent2);
                    break;
                case R.id.ll_topic:
                    Intent intent3 = new Intent(getContext(), TopicHNActivity.class);
                    intent3.putExtra("flagType", "1");
                    intent3.putExtra("topic_id", item.getTopic_id());
                    intent3.putExtra("topic_name", item.getTopic_name());
                    startActivity(intent3);
                    break;
                case R.id.delete:
                    SelectDialog dialog2 = new SelectDialog(getContext());
                    // Confirm sends the delete request for the clicked work and closes the dialog;
                    // cancel only closes it.
                    dialog2.setMessage("").setTitle(getString(R.string.are_you_delete_work))
                            .setPositive(getString(R.string.confirm_meet)).setSingle(false)
                            .setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    // On success, onSuccessDel reloads from the first page.
                                    airportModel.deleteWork(item.getWorks_id(), OtehrWorksListFragment.this);
                                    dialog2.dismiss();
                                }

                                @Override
                                public void onNegtiveClick() {
                                    dialog2.dismiss();
                                }
                            }).show();
                    break;
                case R.id.iv_more://更多
                    // The more icon toggles the popup: the first tap builds and shows it, a tap
                    // while it is showing closes it, and the next tap shows it again at the
                    // current anchor.
                    viewById = view.findViewById(R.id.iv_more);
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
                default:
                    showToast(getString(R.string.hold_on_again));
                    break;
            }
        }));
    }

    /**
     * Builds the popup on first use and wires its two entries to onClick; later calls only place
     * it again. Its top-left goes to the anchor's right edge and top, so an anchor at screen (300,
     * 800) with width 40 shows the popup at (340, 800).
     */
    private void addmorepop(View view) {
        if (mMorePopupWindow == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View menuView = null;
            if (mLayoutInflater != null) {
                menuView = mLayoutInflater.inflate(R.layout.pop_more_layout, null, false);
            }
            mMorePopupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable is set alongside outside-touchable so touches outside the
            // popup can close it.
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
            menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            View contentView = mMorePopupWindow.getContentView();
            share = contentView.findViewById(R.id.share);
            reporttv = contentView.findViewById(R.id.report);

            share.setOnClickListener(OtehrWorksListFragment.this);
            reporttv.setOnClickListener(OtehrWorksListFragment.this);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mMorePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] + view.getWidth(), location[1]);


    }

    private int like;
    String workid;
    /**
     * Scratch counter shared by the comment and share event handlers.
     */
    int evalu;
    private int share_pos;
    /**
     * Rebuilt on every report() call.
     */
    private PopupWindow reportpop;
    /**
     * Entries of the report sheet, bound in report() and routed to onClick.
     */
    TextView tv_rotic;
    TextView tv_adv;
    TextView tv_sen;
    TextView tv_infrin;
    TextView tv_other;
    TextView recancel;
    TextView share;
    TextView reporttv;
    /**
     * Row whose follow button was tapped; onFollowSucc redraws it.
     */
    private int attentionPosition;


    /**
     * Requests the page held in page; replies are handled by onSuccess, onNoData and onError.
     */
    @Override
    public void initData() {
        airportModel.getOtherWorks(page, type, uid, get_type, this);
    }


    /**
     * Starts at 1; onRefresh resets it to 1 and load-more raises it by one.
     */
    private int page = 1;

    @Override
    public void onRefresh() {
        // Also reached after a delete succeeds and on any WorksEvent, so the list is always
        // rebuilt from the first page.
        page = 1;
        initData();
    }

    private List<WorksResult.DataBean> data;

    /**
     * Page 1 replaces the list and, when it holds fewer than 10 items, ends load-more at once, so
     * a first page of 7 means no further page is requested; later pages are appended and the
     * footer is reset for the next scroll. Both get_type branches make the same calls.
     */
    @Override
    public void onSuccess(WorksResult t) {
        data = t.getData();
        // The check skips the spinner when the bound view has been nulled by reset.
        if (airJobSwip != null) {
            airJobSwip.setRefreshing(false);
        }
        if (page == 1) {
            if (get_type.equals("8")) {
                otherWorkAdapter.setNewData(data);
                if (data != null && data.size() < 10) {
                    otherWorkAdapter.loadMoreEnd();
                }
            } else {
                otherWorkAdapter.setNewData(data);
                if (data != null && data.size() < 10) {
                    otherWorkAdapter.loadMoreEnd();
                }
            }
        } else {
            if (get_type.equals("8")) {
                otherWorkAdapter.addData(data);
                otherWorkAdapter.loadMoreComplete();
            } else {
                otherWorkAdapter.addData(data);
                otherWorkAdapter.loadMoreComplete();
            }

        }
    }

    /**
     * Shows the integral_desc text from the share reply only when it is non-empty.
     */
    @Override
    public void onShaeSuccess(ShareResult result) {
        String integral_desc = result.getData().getIntegral_desc();
        if (!TextUtils.isEmpty(integral_desc)) {
            showToast(integral_desc + "");
        }
    }

    @Override
    public void onSuccess(String s) {

    }

    /**
     * Shows the server message, then replaces the whole list from page 1 so the deleted work is
     * gone.
     */
    @Override
    public void onSuccessDel(String s) {
        showToast(s);
        onRefresh();
    }

    /**
     * Shows the no-content image and, for a failed later page, steps page back by one: page 3
     * failing returns page to 2, so the next scroll asks for 3 again. The footer is marked failed
     * only if it was loading.
     */
    @Override
    public void onError(String msg) {
        setNoContent();
        if (page > 1) {
            page--;
            if (otherWorkAdapter.isLoading()) otherWorkAdapter.loadMoreFail();
        }
        if (airJobSwip != null) {
            airJobSwip.setRefreshing(false);
        }
        showToast(msg);
    }

    /**
     * On page 1 shows the no-content image; on later pages stops load-more and tells the user no
     * more data exists.
     */
    @Override
    public void onNoData(String msg) {
        if (airJobSwip != null) {
            airJobSwip.setRefreshing(false);
        }

        if (page == 1) {
            setNoContent();
        } else {
            if (get_type.equals("8")) {
                otherWorkAdapter.loadMoreEnd();
            } else {
                otherWorkAdapter.loadMoreEnd();
            }
            showToast(getString(R.string.no_more_data));
        }
    }


    /**
     * 设置没有内容
     */
    private void setNoContent() {

        // The image sits above the emptied text in the adapter's empty view.
        Drawable nothing = getResources().getDrawable(R.drawable.no_works);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, nothing, null, null);

        textView.setText("");
    }


    /**
     * Dims the activity window to half opacity, shows a new full-width report sheet at the bottom
     * of the screen and restores full opacity when the sheet is dismissed; each entry is handled
     * in onClick.
     */
    private void report() {
        backgroundAlpha(0.5f);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menuView = null;
        if (mLayoutInflater != null) {
            menuView = mLayoutInflater.inflate(R.layout.report_pop, null);
        }
        reportpop = new PopupWindow(menuView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        reportpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportpop.setFocusable(true);
        reportpop.setOutsideTouchable(true);
        reportpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        reportpop.setOnDismissListener(() -> backgroundAlpha(1f));

        tv_rotic = menuView.findViewById(R.id.tv_rotic);
        tv_adv = menuView.findViewById(R.id.tv_adv);
        tv_sen = menuView.findViewById(R.id.tv_sen);
        tv_infrin = menuView.findViewById(R.id.tv_infrin);
        tv_other = menuView.findViewById(R.id.tv_other);
        recancel = menuView.findViewById(R.id.recancel);
        tv_rotic.setOnClickListener(this);
        tv_adv.setOnClickListener(this);
        tv_sen.setOnClickListener(this);
        tv_infrin.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        recancel.setOnClickListener(this);
    }

    /**
     * Sets the alpha of the whole activity window, so 0.5 dims everything behind the popup and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;

        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Handles both the more-popup entries and the report sheet entries. Each report choice sends
     * type "3", the workid of the last clicked row and a localized reason, then closes the sheet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The entry with id share (text 举报) opens the report sheet; the entry with id report
            // (text 推广) opens the promotion screen, as in WorksListFragment.
            case R.id.share:
                report();
                mMorePopupWindow.dismiss();
                break;
            case R.id.report:
                Intent intent = new Intent(getContext(), PromotionActivity.class);
                intent.putExtra("pro_type", "3");
                intent.putExtra("proid", workid);
                intent.putExtra("type", "3");
                startActivity(intent);
                mMorePopupWindow.dismiss();
                break;
            case R.id.tv_rotic:
                airportModel.report("3", workid, getString(R.string.report_sex), OtehrWorksListFragment.this);
                reportpop.dismiss();
                break;
            case R.id.tv_adv:
                airportModel.report("3", workid, getString(R.string.report_advertise), OtehrWorksListFragment.this);
                reportpop.dismiss();
                break;
            case R.id.tv_sen:
                airportModel.report("3", workid, getString(R.string.report_politics), OtehrWorksListFragment.this);
                reportpop.dismiss();
                break;
            case R.id.tv_infrin:
                airportModel.report("3", workid, getString(R.string.report_infringement), OtehrWorksListFragment.this);
                reportpop.dismiss();
                break;
            case R.id.tv_other:
                airportModel.report("3", workid, getString(R.string.report_other), OtehrWorksListFragment.this);
                reportpop.dismiss();
                break;
            case R.id.recancel:
                reportpop.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Returns false for null and true when the whole string is ASCII digits: "12" passes, "1.2k"
     * and "-3" do not.
     */
    public boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * Runs on the main thread for each CommentEvent; only a "success" message bumps the comment
     * count of the row at pos, for example "5" becomes "6", while counts that are not digits or
     * are 999 or more stay as they are. Returns early if no row exists at pos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent commentEvent) {
        if ("success".equals(commentEvent.getMsg())) {
            WorksResult.DataBean dataBean = otherWorkAdapter.getItem(pos);
            if (dataBean == null) {
                return;
            }
            String evalu_num = null;
            if (dataBean != null) {
                evalu_num = dataBean.getEvalu_num();
            }

            if (isNumeric(evalu_num)) {
                evalu = Integer.parseInt(evalu_num);
            } else {
                evalu = 999;
            }

            if (evalu < 999) {
                dataBean.setEvalu_num((evalu + 1) + "");
            } else {
                dataBean.setEvalu_num(dataBean.getEvalu_num());
            }
            otherWorkAdapter.notifyItemChanged(pos);
        }
    }

    /**
     * Only share_type "1", matching the sharetype extra passed to the share screen, bumps the
     * share count of the row at share_pos, with the same 999 rule as comments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEt(ShareEvent shareEvent) {
        if (shareEvent.getShare_type().equals("1")) {
            WorksResult.DataBean dataBean = otherWorkAdapter.getItem(share_pos);
            String share_num = null;
            if (dataBean != null) {
                share_num = dataBean.getShare_num();
            }

            if (isNumeric(share_num)) {
                evalu = Integer.parseInt(share_num);
            } else {
                evalu = 999;
            }

            if (evalu < 999) {
                dataBean.setShare_num((evalu + 1) + "");
            } else {
                dataBean.setShare_num(dataBean.getShare_num());
            }
            otherWorkAdapter.notifyItemChanged(share_pos);
        }

    }

    /**
     * Any WorksEvent reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void re(WorksEvent worksEvent) {
        onRefresh();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers as the view is created, guarded so a recreated view does not register twice;
        // onDestroyView unregisters, so the event handlers only run while a view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Follow presenter created with the fragment; its replies arrive in onFollowSucc and
     * onFollowError.
     */
    private MyPostFollowPre myPostFollowPre = new MyPostFollowPre();

    /**
     * Flips is_follow on item, the row last clicked, and redraws the row at attentionPosition: a
     * followed row becomes unfollowed and shows the unsubscribe toast, and the reverse shows the
     * followed toast.
     */
    @Override
    public void onFollowSucc(String s) {
        if (item.isIs_follow()) {
            item.setIs_follow(false);
            showToast(getString(R.string.unsubscribe));
        } else {
            item.setIs_follow(true);
            showToast(getString(R.string.Followed));
        }
        otherWorkAdapter.notifyItemChanged(attentionPosition);
    }
    @Override
    public void onFollowError(String msg) {
        showToast(msg);
    }

}
