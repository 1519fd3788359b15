/*
 * Shows the user's collected works as a paged list with pull-to-refresh, load-more, per-item
 * delete and a full-screen image preview. initData asks MyCollectWorkPre for page `page` of type
 * "0". The result comes back through ongetWorkList, onNoData or onError, which stop the spinner
 * and either replace the list (page 1) or append to it. The page counter and the loadingMore flag
 * are shared by the load-more listener and these callbacks, so a failed increment can be undone.
 * Deleting goes through AirportModel, and its onSuccess reloads from page 1.
 */
package cn.elleRo.my.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.my.adapter.MyCollectWorksAdapter;
import cn.elleRo.my.presenter.MyCollectWorkPre;
import cn.elleRo.my.result.MyCollectWorkResult;
import cn.elleRo.my.view.MyCollectworkView;
import cn.elleRo.notify.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的作品
 * */


public class MyCollectWorksFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener , MyCollectworkView, EmptyView {

    private List<MyCollectWorkResult.DataBean> data;
    private MyCollectWorksAdapter myCollectWorksAdapter;
    /**
     * Package-private so the view injector in the same package can assign it.
     */
    RecyclerView collectRecyWork;
    SwipeRefreshLayout mycollectWorkSwip;
    /**
     * Text view inside the empty view; setNoComment puts the no-collection picture on it.
     */
    private TextView textView;
    /**
     * Assigned only in initData, so the delete click works only after initData has run.
     */
    private AirportModel airportModel;
    private MyCollectWorkPre myCollectWorkPre;
    /**
     * 1-based page of the latest request; refresh and a successful delete set it back to 1.
     */
    private int page = 1;

    /**
     * True while a load-more request is outstanding.
     */
    private boolean loadingMore = false;

    private String type = "0";

    @Override
    public int getLayoutResourceId() {
        return R.layout.my_collectworks_fragment;
    }

    @Override
    public void initView() {
        mycollectWorkSwip.setOnRefreshListener(this);
        // The spinner shows before any pull gesture, and every result callback turns it off.
        mycollectWorkSwip.setRefreshing(true);
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        // The centered text view is wrapped in a full-size white layout, which the adapter uses as
        // its empty view.
        RelativeLayout relativeLayout=new RelativeLayout(SampleApplicationLike.mInstance);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        collectRecyWork.setLayoutManager(new LinearLayoutManager(getContext()));
        myCollectWorksAdapter = new MyCollectWorksAdapter(0);
        myCollectWorksAdapter.setEnableLoadMore(true);
        myCollectWorksAdapter.setEmptyView(relativeLayout);
        collectRecyWork.setAdapter(myCollectWorksAdapter);
        //加载更多
        myCollectWorksAdapter.setOnLoadMoreListener(() -> {
                // The flag is set before the increment so onError can tell a failed load-more from
                // a failed refresh.
                loadingMore = true;
                page++;
                initData();
        });
        // Every image cell opens a preview of all of the item's images, starting at the first,
        // whichever cell was tapped. Delete sends the item's works id with "1", so its result
        // arrives in onSuccess or onError.
        myCollectWorksAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyCollectWorkResult.DataBean item = myCollectWorksAdapter.getItem(position);
            List<String> imgs = item.getImgs();
            switch (view.getId()){
                case R.id.delete:
                    airportModel.postWorksCollect(item.getWorks_id(),"1",MyCollectWorksFragment.this);
                    break;
                case R.id.airport_work_img41:
                    gotoImg(imgs);

                    break;
                case R.id.airport_img_one:
                    gotoImg(imgs);
                    break;
                case R.id.airport_work_img32:
                    gotoImg(imgs);
                    break;
                case R.id.airport_work_img31:
                    gotoImg(imgs);
                    break;
                case R.id.airport_work_img33:
                    gotoImg(imgs);
                    break;
                case R.id.airport_work_img42:
                    gotoImg(imgs);
                    break;
                case R.id.airport_work_img43:
                    gotoImg(imgs);
                    break;
                case R.id.airport_work_img21:
                    gotoImg(imgs);
                    break;
                case R.id.airport_work_img22:
                    gotoImg(imgs);
                    break;
                case R.id.airport_work_img44:
                    gotoImg(imgs);
                    break;
            }
        });
    }

    @Override
    public void initData() {
        // Model and presenter are rebuilt on every load, including refreshes and load-more.
        airportModel = new AirportModel();
        myCollectWorkPre = new MyCollectWorkPre();
        myCollectWorkPre.collectWork(page,type,this);
    }

    @Override
    public void onRefresh() {
        // Only page is reset here; loadingMore keeps its value until a callback clears it.
        page = 1;
        initData();
    }
    /**
     * Turns image URLs into preview entries and opens the preview at the first image.
     */
    private void gotoImg(List<String> imgs) {
        List<String> urlImgs=new ArrayList<>();
        for (int i=0;i<imgs.size();i++){
            // A URL with this prefix keeps everything before its last "-", so "a-b.jpg-s" after
            // the prefix ends as "a-b.jpg". A URL without a "-", or with any other prefix, is used
            // unchanged.
            if (imgs.get(i).startsWith("http://jc")){
                if (imgs.get(i).contains("-")){
                    urlImgs.add(imgs.get(i).substring(0,imgs.get(i).lastIndexOf("-")));
                }else {
                    urlImgs.add(imgs.get(i));
                }
            }else {
                urlImgs.add(imgs.get(i));
            }
        }
        List<ImageInfo> imageInfoList = new ArrayList<>();
        for (String imgUrl : urlImgs) {
            ImageInfo imageInfo = new ImageInfo();
            // The same URL serves as both original and thumbnail.
            imageInfo.setOriginUrl(imgUrl);
            imageInfo.setThumbnailUrl(imgUrl);
            imageInfoList.add(imageInfo);
        }

        ImagePreview.getInstance()
                .setContext(getActivity())
                .setIndex(0)
                .setFolderName("recruitImg")
                .setShowCloseButton(true)
                .setImageInfoList(imageInfoList)
                .start();
    }

    //收藏作品列表
    @Override
    public void ongetWorkList(MyCollectWorkResult myCollectWorkResult) {
        mycollectWorkSwip.setRefreshing(false);
        loadingMore = false;
        data = myCollectWorkResult.getData();
        // Page 1 replaces the list. Fewer than 10 items means there are no more pages, so 7 items
        // end load-more at once while 10 leave it on. Later pages only append; for them, load-more
        // is ended only by onNoData.
        if (page == 1) {
            myCollectWorksAdapter.setNewData(data);
            if (null!=data&&data.size()<10) {
                myCollectWorksAdapter.loadMoreEnd();
            }
        } else {
            myCollectWorksAdapter.addData(data);
            myCollectWorksAdapter.loadMoreComplete();
        }
    }
    //删除收藏成功
    @Override
    public void onSuccess(String string) {
        // The adapter is redrawn, then page 1 is fetched again, so the removed work is gone once
        // the new list arrives.
        showToast("删除成功");
        myCollectWorksAdapter.notifyDataSetChanged();
        // The list is fetched again from the first page so it is replaced, not appended.
        page = 1;
        initData();
    }

    @Override
    public void onError(String string) {
        // This runs on every error, so an empty list shows the no-collection picture even when a
        // later page failed.
        setNoComment();
        mycollectWorkSwip.setRefreshing(false);
        // Example: load-more from page 2 to 3 fails, so page goes back to 2 and the next scroll
        // asks for 3 again. A failed refresh leaves page at 1.
        if (loadingMore && page>1) {
        page-=1;
        myCollectWorksAdapter.loadMoreFail();
        }
        loadingMore = false;
        showToast(string);
    }

    @Override
    public void onNoData(String string) {
        mycollectWorkSwip.setRefreshing(false);
        loadingMore = false;
        // With nothing on page 1, the list is cleared and the empty view shows the picture. On a
        // later page, page keeps its increased value and load-more is ended.
        if (page == 1) {
            setNoComment();
            myCollectWorksAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            myCollectWorksAdapter.loadMoreEnd();
        }
    }

   private void setNoComment() {
        Drawable drawable = getResources().getDrawable(R.drawable.no_collection);
        // The picture sits above the text, and the text is cleared so only the picture shows.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
       textView.setText("");
    }
}
