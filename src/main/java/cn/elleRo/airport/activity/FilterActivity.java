package cn.elleRo.airport.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.event.FilterEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.AllTagResult;
import cn.elleRo.airport.view.AllTagsView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Job filter of the old works tab (RevisionAirportFragment, page 职位): one category from the
 * category tags. "确定" stores the chosen name under the key the tab reads back into its filter
 * label, posts the choice and closes. The other filter screens differ only in their sort options,
 * their categories, that key and what they post, and extend this one.
 */
public class FilterActivity extends BaseActivity implements AllTagsView {
    /** The category (and sort) meaning "no filter". */
    protected static final String ALL = "0";
    protected TextView imgCancel;
    protected TextView tvTitle;
    protected TextView imgRightFore;
    protected TextView tvFilterSort;
    protected RecyclerView filterSortRy;
    protected TextView tvFilterCate;
    protected RecyclerView filterCateRy;
    protected FilterAdapter sortAdapter;
    protected FilterAdapter cateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    protected void initView() {
        imgCancel = (TextView) findViewById(R.id.img_cancel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgRightFore = (TextView) findViewById(R.id.img_right_fore);
        tvFilterSort = (TextView) findViewById(R.id.tv_filter_sort);
        filterSortRy = (RecyclerView) findViewById(R.id.filter_sort_ry);
        tvFilterCate = (TextView) findViewById(R.id.tv_filter_cate);
        filterCateRy = (RecyclerView) findViewById(R.id.filter_cate_ry);
        tvTitle.setText(filterTitle());
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(v -> finish());
        imgRightFore.setText("确定");
        imgRightFore.setOnClickListener(v -> confirm());

        sortAdapter = new FilterAdapter();
        filterSortRy.setLayoutManager(new GridLayoutManager(this, 4));
        filterSortRy.setAdapter(sortAdapter);
        List<AllTagResult.DataBean> sorts = new ArrayList<>();
        for (String[] sort : sortOptions()) {
            sorts.add(option(sort[0], sort[1]));
        }
        if (sorts.isEmpty()) {
            tvFilterSort.setVisibility(View.GONE);
            filterSortRy.setVisibility(View.GONE);
        } else {
            sorts.get(0).setSelect(true);
            sortAdapter.setNewData(sorts);
        }

        cateAdapter = new FilterAdapter();
        filterCateRy.setLayoutManager(new GridLayoutManager(this, 4));
        filterCateRy.setAdapter(cateAdapter);
        if (!withCates()) {
            tvFilterCate.setVisibility(View.GONE);
            filterCateRy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        if (withCates()) {
            loadCates();
        }
    }

    protected String filterTitle() {
        return "职位筛选";
    }

    /** Sort choices as {select_type, name}, the first one chosen at the start; none here. */
    protected String[][] sortOptions() {
        return new String[0][];
    }

    protected boolean withCates() {
        return true;
    }

    /** Asks for the categories; the answer comes to getAllTag*. */
    protected void loadCates() {
        new AirportModel().getAllTage("4", this);
    }

    /** The preference key the works tab reads the filter label from. */
    protected String labelKey() {
        return "SP_AIR_JOB";
    }

    protected void post(String cateId, String selectType, String name) {
        EventBus.getDefault().post(new FilterEvent(FilterEvent.JOB, cateId, selectType, selectType, "", "", name));
    }

    /** The key the works tab reads for its current layout: type "1" reads key, others key + "B". */
    protected String layoutKey(String key) {
        return "1".equals(SPUtils.getInstance(this).getValue("type", "")) ? key : key + "B";
    }

    protected static AllTagResult.DataBean option(String id, String name) {
        AllTagResult.DataBean bean = new AllTagResult.DataBean();
        bean.setCate_id(id);
        bean.setName(name);
        return bean;
    }

    /** Shows "全部" followed by the categories, "全部" chosen. */
    protected void showCates(List<AllTagResult.DataBean> cates) {
        List<AllTagResult.DataBean> list = new ArrayList<>();
        AllTagResult.DataBean all = option(ALL, "全部");
        all.setSelect(true);
        list.add(all);
        if (cates != null) {
            list.addAll(cates);
        }
        cateAdapter.setNewData(list);
    }

    /**
     * The label shows the chosen category, else the chosen sort when it is not the first, else
     * "全部".
     */
    protected void confirm() {
        AllTagResult.DataBean cate = cateAdapter.selected();
        AllTagResult.DataBean sort = sortAdapter.selected();
        String cateId = cate == null ? ALL : cate.getCate_id();
        String selectType = sort == null ? ALL : sort.getCate_id();
        String name = "全部";
        if (!ALL.equals(cateId)) {
            name = cate.getName();
        } else if (sort != null && sortAdapter.getData().indexOf(sort) > 0) {
            name = sort.getName();
        }
        SPUtils.getInstance(this).putValue(labelKey(), name);
        post(cateId, selectType, name);
        finish();
    }

    @Override
    public void getAllTagsNot() {
        showCates(null);
    }

    @Override
    public void getAllTagSuccess(AllTagResult allTagResult) {
        showCates(allTagResult.getData());
    }

    @Override
    public void getAllTagError(String msg) {
        showToast(msg);
        showCates(null);
    }

    /** Options as chips; a tap chooses one and clears the others. */
    protected static class FilterAdapter extends BaseQuickAdapter<AllTagResult.DataBean, BaseViewHolder> {

        FilterAdapter() {
            super(R.layout.item_tags_desorg);
            setOnItemClickListener((adapter, view, position) -> {
                for (AllTagResult.DataBean bean : getData()) {
                    bean.setSelect(false);
                }
                getItem(position).setSelect(true);
                notifyDataSetChanged();
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, AllTagResult.DataBean item) {
            helper.setText(R.id.all_tags, item.getName());
            if (item.isSelect()) {
                helper.setBackgroundRes(R.id.all_tags, R.drawable.desorg_tag_on);
                helper.setTextColor(R.id.all_tags, 0xff262626);
            } else {
                helper.setBackgroundRes(R.id.all_tags, R.drawable.desorg_tag_off);
                helper.setTextColor(R.id.all_tags, 0xff737373);
            }
        }

        AllTagResult.DataBean selected() {
            for (AllTagResult.DataBean bean : getData()) {
                if (bean.isSelect()) {
                    return bean;
                }
            }
            return null;
        }
    }
}
