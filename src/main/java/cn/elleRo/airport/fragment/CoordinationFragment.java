/*
 * Shows a paged, pull-to-refresh feed of coordination posts below a header that holds three filter
 * tabs and a six-column grid of authors the user can follow. Every feed request goes through
 * coorModel.getAirCoorAll using the shared page, keyword, cataId, tagsCode and SelectType fields.
 * The answer comes back through onSuccessAirCoor, onErrorAirCoor or onCoorNo, which replace the
 * list on page 1 and append on later pages. Tab clicks, pull to refresh and CoorEvent messages
 * from the EventBus all set page back to 1 before they request. A floating top button hides or
 * shows as the list scrolls, and tapping it starts a refresh.
 */
package cn.elleRo.airport.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.CoorDetailActivity;
import cn.elleRo.airport.activity.GetAutorAllActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.adapter.AirCoorAllAdapter;
import cn.elleRo.airport.adapter.GetAirAutorAdapter;
import cn.elleRo.airport.event.CoorEvent;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.AirCoorAllResult;
import cn.elleRo.airport.result.GetAutorResult;
import cn.elleRo.airport.view.AirCoorAllView;
import cn.elleRo.airport.view.GetAutorView;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.utils.GridSpacingItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoordinationFragment extends BaseFragment implements AirCoorAllView, View.OnClickListener, FollowView, GetAutorView {

    RecyclerView recyCoordin;
    private AirCoorAllAdapter airCoorAllAdapter;

    /**
     * cataId and SelectType are changed by CoorEvent and by the tabs, while keyword and tagsCode
     * stay empty in this class; all four are sent with every feed request.
     */
    private String cataId = "";
    private String SelectType = "";
    private String tagsCode = "";
    private String keyword = "";
    /**
     * Page number of the feed, starting at 1. Load more increments it before requesting, and a
     * failed later page steps it back.
     */
    private int page = 1;
    ImageView topOne;
    /**
     * Scroll amount gathered toward flipping the top button. It only grows in the direction that
     * would change the visible state.
     */
    private int distance = 0;
    private boolean visible = true;

    /**
     * Twelve background colours, indexed by Random.nextInt(12), which returns 0 to 11, so every
     * index is in range.
     */
    String[] bgColor = {"#CCB3E8","#E8B3BB","#8C9DDA","#C9A596","#B3E4E8","#6173A0","#F498DF","#8085A8","#BDF4C4","#B3CFE8","#DDE8B3","#A6BE92",};
    private TextView textView;

    private TextView dynamic_tv;
    private TextView attention_tv;
    private TextView uptodata;
    /**
     * Which header tab is selected, 1 to 3. Its matching SelectType is set in onClick.
     */
    private int tabType = 1;
    private View headView;
    SmartRefreshLayout swpCoordin;
    private TextView excellent_name;
    private RecyclerView excellent_recy;
    private GetAirAutorAdapter getAirAutorAdapter;
    private List<GetAutorResult.DataBean> datas;
    private MutualConcernModel mutualConcernModel;
    private MyPostFollowPre myPostFollowPre;
    /**
     * Position in datas of the last follow tap, so the follow callbacks know which row to redraw
     * or roll back.
     */
    private int atpos;
    private CoorModel coorModel;
    private LinearLayout ll_area;
    private ImageView iv_tuken;
    private TextView huati;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so CoorEvent delivery only happens
        // while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_tuken = view.findViewById(R.id.iv_tuken);
        iv_tuken.setOnClickListener(this);
        eyesVis(R.drawable.
                tuken,iv_tuken);
    }
    /**
     * Loads a drawable resource into the image view with centre crop and high priority. Both
     * listener methods return false, so Glide still does its own handling of a loaded image or a
     * failure.
     */
    private void eyesVis(int  Visresurse, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(this)
                .load(Visresurse)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).apply(options)
                .into(imageView);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        mutualConcernModel = new MutualConcernModel();
        myPostFollowPre = new MyPostFollowPre();
        //请求自媒体数据
        mutualConcernModel.getAutor("3",1,this);
        swpCoordin.autoRefresh();
        // initHead must run before initAdapter, because initAdapter adds headView as the adapter
        // header and headView is null until initHead inflates it.
        initHead();
        initAdapter();

        topOne.setOnClickListener(view -> swpCoordin.autoRefresh());

        recyCoordin.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check runs before this event's dy is added, so the button flips on the event
                // after the threshold is passed. For example, if the slop were 8 and the button
                // visible, downward dy steps of 4 give distance 4, 8, 12, and the fourth event
                // hides the button and resets distance to 0.
                if (distance < -ViewConfiguration.getTouchSlop() && !visible) {
                    showFABAnimation(topOne);
                    distance = 0;
                    visible = true;
                } else if (distance > ViewConfiguration.getTouchSlop() && visible) {
                    hideFABAnimation(topOne);
                    distance = 0;
                    visible = false;
                }
                // Only scrolling down while the button is shown, or up while it is hidden, counts
                // toward a flip. Scrolling the other way leaves distance unchanged.
                if ((dy > 0 && visible) || (dy < 0 && !visible)) {
                    distance += dy;
                }
            }
        });

        onRefresh();
    }

    /**
     * Sets the pull-to-refresh listener; the autoRefresh calls in initView and on the top button
     * fire this same listener. The listener reads coorModel, which initData creates.
     */
    private void onRefresh() {
        swpCoordin.setOnRefreshListener(refreshLayout -> {
            // Closes the refresh header after a 1000 ms delay instead of waiting for the network
            // answer.
            swpCoordin.finishRefresh(1000);
                page = 1;
            // All three branches make the same call, since the tab difference travels in
            // SelectType. A tabType outside 1 to 3 would send no request.
            if (tabType==1){
                coorModel.getAirCoorAll(1,keyword,cataId,tagsCode,SelectType,"","",this);
            }else if (tabType==2){
                coorModel.getAirCoorAll(1,keyword,cataId,tagsCode,SelectType,"","",this);
            }else if (tabType==3){
                coorModel.getAirCoorAll(1,keyword,cataId,tagsCode,SelectType,"","",this);
            }
                recyCoordin.scrollToPosition(0);
        });
    }

    private void initHead() {
        // Inflated with no parent, so the layout params are set by hand on the next line to make
        // the header full width.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.item_airport_headall, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        excellent_name = headView.findViewById(R.id.excellent_name);
        dynamic_tv=headView.findViewById(R.id.dynamic_tv);
        attention_tv=headView.findViewById(R.id.attention_tv);
        uptodata=headView.findViewById(R.id.uptodata);
        excellent_recy = headView.findViewById(R.id.excellent_recy);
        huati=headView.findViewById(R.id.huati);
        huati.setVisibility(View.GONE);
        //点击事件
        uptodata.setOnClickListener(this);
        excellent_name.setOnClickListener(this);
        dynamic_tv.setOnClickListener(this);
        attention_tv.setOnClickListener(this);


    }

    private void initAdapter() {
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);

        // Empty-state view: a white full-size RelativeLayout with the grey label centred.
        // setNoComment later places an image above that label.
        RelativeLayout relativeLayout = new RelativeLayout(BaseApplication.getInstance());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        recyCoordin.setLayoutManager(new LinearLayoutManager(getContext()));
        airCoorAllAdapter = new AirCoorAllAdapter(0);
        airCoorAllAdapter.setEnableLoadMore(true);
        airCoorAllAdapter.setHomepage("all");
        airCoorAllAdapter.addHeaderView(headView);
        airCoorAllAdapter.setEmptyView(relativeLayout);
        // Lets the header stay visible while the empty view is shown, so the tabs can still be
        // used on an empty list.
        airCoorAllAdapter.setHeaderAndEmpty(true);
        recyCoordin.setAdapter(airCoorAllAdapter);

        // Increments page first and then requests it. onErrorAirCoor decrements it again if that
        // page fails, so the next load more asks for the same page.
        airCoorAllAdapter.setOnLoadMoreListener(() -> {
            page++ ;
            if (tabType==1){
                coorModel.getAirCoorAll(page,keyword,cataId,tagsCode,SelectType,"","",this);
            }else if (tabType==2){
                coorModel.getAirCoorAll(page,keyword,cataId,tagsCode,SelectType,"","",this);
            }else if (tabType==3){
                coorModel.getAirCoorAll(page,keyword,cataId,tagsCode,SelectType,"","",this);
            }
        });

        airCoorAllAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AirCoorAllResult.DataBean item = airCoorAllAdapter.getItem(position);
            // Only taps on rl_all open the detail screen, which gets both the work id and the
            // whole item.
            if (view.getId() == R.id.rl_all){
                Intent intent = new Intent(getContext(), CoorDetailActivity.class);
                intent.putExtra("work_id", item.getWork_id());
                intent.putExtra("coor_item",item);
                startActivity(intent);
            }
        });
    }

    /**
     * Animates alpha and both scales from their current values to 1 over 400 ms. hideFABAnimation
     * below takes them to 0, so the hidden button takes no visible space.
     */
    public void showFABAnimation(View view) {
        ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1),
                PropertyValuesHolder.ofFloat("scaleY", 1)
        ).setDuration(400).start();
    }

    public void hideFABAnimation(View view) {
        ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 0f),
                PropertyValuesHolder.ofFloat("scaleX", 0),
                PropertyValuesHolder.ofFloat("scaleY", 0)
        ).setDuration(400).start();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.coordination_fragment;
    }


    @Override
    public void initData() {
        coorModel = new CoorModel();
        // First feed request, using page 1 and the empty default filters.
        coorModel.getAirCoorAll(page,keyword,cataId,tagsCode,SelectType,"","",this);
    }

    @Override
    public void onSuccessAirCoor(AirCoorAllResult airCoorAllResult) {
        List<AirCoorAllResult.DataBean> data = airCoorAllResult.getData();
        // Gives each post a random background colour. Two posts can therefore share a colour, and
        // a reload picks new ones.
        for (int i = 0;i<data.size();i++){
            Random r = new Random();
            final int num = r.nextInt(12);
            data.get(i).setColorBg(bgColor[num]);
        }

        for (int i = 0 ;i < data.size();i++){
            // Inserts the poster's head image at the front of that post's work_users list, so the
            // adapter can show the author first among the users.
            data.get(i).getWork_users().add(0,data.get(i).getHead_img());
        }

        if (swpCoordin!=null){
            swpCoordin.finishRefresh(1000);
        }

        // Page 1 replaces the list. When it has fewer than 10 posts, for example 7, load more is
        // ended because no further page is expected. Later pages are appended and the load-more
        // spinner is released.
        if (page==1){
            airCoorAllAdapter.setNewData(data);
            //小于10条没有更多数据
            if (data != null && data.size() < 10) {
                airCoorAllAdapter.loadMoreEnd();
            }
        }else {
            airCoorAllAdapter.addData(data);
            airCoorAllAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onErrorAirCoor(String result) {
        setNoComment();
        // Only later pages roll back. For example, page 3 failing sets page to 2, so the next load
        // more requests page 3 again.
        if (page > 1) {
            page -- ;
            airCoorAllAdapter.loadMoreFail();
        }
        if (swpCoordin!=null){
            swpCoordin.finishRefresh(1000);
        }
        showToast(result);
    }

    @Override
    public void onCoorNo() {
        if (swpCoordin!=null){
            swpCoordin.finishRefresh(1000);
        }
        // An empty first page clears the list so the empty view shows. An empty later page only
        // stops load more.
        if (page == 1) {
            setNoComment();
            //没有数据时清空列表
            airCoorAllAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            airCoorAllAdapter.loadMoreEnd();
        }
    }

    /**
     * Puts the no-data image above the empty view's label and clears its text.
     */
    private void setNoComment() {
        Drawable nothing = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null,nothing,null,null);
        textView.setText("");
    }


    /**
     * Delivered on the main thread. It takes category and select type from the event and reloads
     * page 1, but leaves tabType and the tab styling as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(CoorEvent coorEvent){
        cataId = coorEvent.getCate_id();
        SelectType = coorEvent.getSelect_type();
        page = 1;
            coorModel.getAirCoorAll(1,keyword,cataId,tagsCode,SelectType,"","",this);
        }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            // Each tab sets tabType and SelectType together: 1 with "0", 2 with "5", 3 with "4".
            // The chosen tab turns black at 18 sp, and the others turn grey at 14 sp.
            case R.id.dynamic_tv:
                tabType = 1;
                attention_tv.setTextColor(Color.parseColor("#737373"));
                attention_tv.setTextSize(14);

                uptodata.setTextColor(Color.parseColor("#737373"));
                uptodata.setTextSize(14);

                dynamic_tv.setTextColor(Color.parseColor("#000000"));
                dynamic_tv.setTextSize(18);
                SelectType = "0";
                page = 1;
                // The literal "0" equals the SelectType just stored. Later refreshes and load-more
                // calls read the field, so they keep this tab's filter.
                coorModel.getAirCoorAll(1,keyword,cataId,tagsCode,"0","","",this);
                break;
            case R.id.attention_tv:
                tabType= 2;
                attention_tv.setTextColor(Color.parseColor("#000000"));
                attention_tv.setTextSize(18);

                dynamic_tv.setTextColor(Color.parseColor("#737373"));
                dynamic_tv.setTextSize(14);

                uptodata.setTextColor(Color.parseColor("#737373"));
                uptodata.setTextSize(14);

                SelectType = "5";
                page = 1;
                coorModel.getAirCoorAll(1,keyword,cataId,tagsCode,"5","","",this);
                break;
            case R.id.uptodata:
                tabType = 3;
                uptodata.setTextColor(Color.parseColor("#000000"));
                uptodata.setTextSize(18);

                attention_tv.setTextColor(Color.parseColor("#737373"));
                attention_tv.setTextSize(14);

                dynamic_tv.setTextColor(Color.parseColor("#737373"));
                dynamic_tv.setTextSize(14);

                SelectType = "4";
                page = 1;
                coorModel.getAirCoorAll(1,keyword,cataId,tagsCode,"4","","",this);
                break;
            case R.id.excellent_name:
                Intent intent = new Intent(getContext(), GetAutorAllActivity.class);
                intent.putExtra("auto_type","3");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSucAutor(GetAutorResult getAutorResult) {
        datas = getAutorResult.getData();
        // Six columns with 30 spacing, including the outer edges. The adapter and layout manager
        // are created afresh each time this result arrives.
        excellent_recy.addItemDecoration(new GridSpacingItemDecoration(6,30,true));
        //设置固定大小
        excellent_recy.setHasFixedSize(true);
        excellent_recy.setLayoutManager(new GridLayoutManager(getContext(),6));
        getAirAutorAdapter = new GetAirAutorAdapter();
        excellent_recy.setAdapter(getAirAutorAdapter);
        getAirAutorAdapter.setList(datas);
        getAirAutorAdapter.setOnItemClickListener(new GetAirAutorAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int type, View view, int position) {
                switch (type){
                    // Type 11 opens the tapped author's profile. Type 12 toggles following that
                    // author.
                    case 11:
                        Intent intent = new Intent(BaseApplication.getInstance(), OtherNewUserActivity.class);
                        intent.putExtra("uid",datas.get(position).getUid());
                        intent.putExtra("type",datas.get(position).getUser_type());
                        startActivity(intent);
                        break;
                    case 12:
                        // Remembered so that onFollowSucc and onFollowError act on this same row.
                        atpos = position;
                        // Unfollowing waits for the dialog's confirm before flipping the local
                        // flag and posting, while following flips it and posts at once.
                        if (datas.get(position).isIs_follow()) {
                            CommonDialog dialog = new CommonDialog(getContext());
                            dialog.setOnConfirmListener(v -> {
                                datas.get(position).setIs_follow(false);
                                myPostFollowPre.postFollow(
                                        datas.get(position).getUid(),
                                        datas.get(position).getUser_type(),
                                        CoordinationFragment.this);
                                dialog.dismiss();
                            });
                            dialog.attention();
                        } else {
                            datas.get(position).setIs_follow(true);
                            myPostFollowPre.postFollow(
                                    datas.get(position).getUid(),
                                    datas.get(position).getUser_type(),
                                    CoordinationFragment.this);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * A failed or empty author request leaves the grid as it was, which is empty until onSucAutor
     * first runs.
     */
    @Override
    public void onErrorAutor(String result) {

    }

    @Override
    public void onNo() {

    }

    @Override
    public void onFollowSucc(String result) {
        showToast("操作成功");
        // The follow flag was already flipped before the request was posted, so success only needs
        // to redraw that row.
        getAirAutorAdapter.notifyItemChanged(atpos);
    }

    @Override
    public void onFollowError(String result) {
        showToast("操作失败");
        // Reverses the flip made before the post, so the row again shows the state it had before
        // the tap.
        datas.get(atpos).setIs_follow(!datas.get(atpos).isIs_follow());
        getAirAutorAdapter.notifyItemChanged(atpos);
    }
}
