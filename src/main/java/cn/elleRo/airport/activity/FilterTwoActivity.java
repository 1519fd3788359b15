package cn.elleRo.airport.activity;

import cn.elleRo.airport.event.FilterEvent;
import cn.elleRo.airport.model.AirportModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Works filter of the old works tab (page 设圈): an order (the works feed's select_type: all,
 * newest, hottest) and a category, posted as a "work" FilterEvent that WorksListFragment reloads
 * with.
 */
public class FilterTwoActivity extends FilterActivity {

    @Override
    protected String filterTitle() {
        return "设圈筛选";
    }

    @Override
    protected String[][] sortOptions() {
        return new String[][]{{ALL, "全部"}, {"4", "最新"}, {"6", "最热"}};
    }

    @Override
    protected void loadCates() {
        new AirportModel().getAllTage("1", this);
    }

    @Override
    protected String labelKey() {
        return layoutKey("SP_AIR_RING");
    }

    @Override
    protected void post(String cateId, String selectType, String name) {
        EventBus.getDefault().post(new FilterEvent(FilterEvent.WORK, cateId, selectType, selectType, "", "", name));
    }
}
