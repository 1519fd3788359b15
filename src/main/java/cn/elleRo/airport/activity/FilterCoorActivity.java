/*
 * Loads project labels page by page from CoorModel and turns each into a category chip, so the
 * inherited single-choice grid and confirm() work unchanged. page is shared between the load-more
 * listener, which raises it before each request, and the three callbacks, which read it to tell
 * the first page from later ones.
 */
package cn.elleRo.airport.activity;

import cn.elleRo.airport.event.CoorEvent;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.AllTagResult;
import cn.elleRo.airport.result.GetCoorLabelResult;
import cn.elleRo.airport.view.GetCoorLabelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Project filter of the old works tab (page 项目): one project label, paged in as the list is
 * scrolled, posted as a CoorEvent whose cate_id InitiateFragment takes as its label_id.
 */
public class FilterCoorActivity extends FilterActivity implements GetCoorLabelView {
    private CoorModel coorModel;
    /**
     * Page of labels last asked for; starts at 1 and moves back by one when a later page fails.
     */
    private int page = 1;

    @Override
    protected String filterTitle() {
        return "项目筛选";
    }

    @Override
    protected void loadCates() {
        coorModel = new CoorModel();
        // Load-more is wired before the first request so that scrolling to the end of the first
        // page can ask for page 2.
        cateAdapter.setEnableLoadMore(true);
        cateAdapter.setOnLoadMoreListener(() -> {
            page++;
            coorModel.getCoorLabel("2", "", page, ALL, this);
        });
        coorModel.getCoorLabel("2", "", page, ALL, this);
    }

    @Override
    protected String labelKey() {
        return layoutKey("SP_AIR_COOR");
    }

    @Override
    protected void post(String cateId, String selectType, String name) {
        EventBus.getDefault().post(new CoorEvent(cateId, selectType, name));
    }

    @Override
    public void onSucCoorLabel(GetCoorLabelResult result) {
        List<AllTagResult.DataBean> list = new ArrayList<>();
        if (result.getData() != null) {
            for (GetCoorLabelResult.DataBean label : result.getData()) {
                list.add(option(label.getLabel_id(), label.getLabel_name()));
            }
        }
        // The first page goes through showCates, which puts "全部" in front and selects it; later
        // pages are appended without it.
        if (page == 1) {
            showCates(list);
            // A first page with fewer than 10 labels is taken as the whole list, so no scroll asks
            // for more.
            if (list.size() < 10) {
                cateAdapter.loadMoreEnd();
            }
        } else {
            cateAdapter.addData(list);
            cateAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onNoCoorLabel() {
        // On a later page the labels already shown stay; either way loading stops here.
        if (page == 1) {
            showCates(null);
        }
        cateAdapter.loadMoreEnd();
    }

    @Override
    public void onErCoorLabel(String msg) {
        showToast(msg);
        if (page > 1) {
            // Stepping back makes the next scroll ask for the failed page again: if page 3 fails,
            // page becomes 2 and the next load-more raises it to 3.
            page--;
            cateAdapter.loadMoreComplete();
        } else {
            showCates(null);
            cateAdapter.loadMoreEnd();
        }
    }
}
