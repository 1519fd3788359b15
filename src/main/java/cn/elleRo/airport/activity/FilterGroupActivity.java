package cn.elleRo.airport.activity;

import cn.elleRo.airport.event.FilterEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Group filter of the old works tab (page 机组): an order, posted as a "group" FilterEvent.
 */
public class FilterGroupActivity extends FilterActivity {

    @Override
    protected String filterTitle() {
        return "机组筛选";
    }

    @Override
    protected String[][] sortOptions() {
        return new String[][]{{ALL, "全部"}, {"4", "最新"}, {"6", "最热"}};
    }

    @Override
    protected boolean withCates() {
        return false;
    }

    @Override
    protected String labelKey() {
        return layoutKey("SP_AIR_GROUP");
    }

    @Override
    protected void post(String cateId, String selectType, String name) {
        EventBus.getDefault().post(new FilterEvent(FilterEvent.GROUP, cateId, selectType, selectType, "", "", name));
    }
}
