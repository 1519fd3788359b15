package cn.elleRo.airport.activity;

import cn.elleRo.airport.event.FilterEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Talent filter of the old works tab for company users (page 人才): one category, posted as a
 * "ghost" FilterEvent; the label is kept under SP_AIR_GHOSTB, the key the tab reads back.
 */
public class FilterOneActivity extends FilterActivity {

    @Override
    protected String filterTitle() {
        return "人才筛选";
    }

    @Override
    protected String labelKey() {
        return "SP_AIR_GHOSTB";
    }

    @Override
    protected void post(String cateId, String selectType, String name) {
        EventBus.getDefault().post(new FilterEvent(FilterEvent.GHOST, cateId, selectType, selectType, "", "", name));
    }
}
