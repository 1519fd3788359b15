package cn.elleRo.airport.activity;

import cn.elleRo.airport.event.DesignEvent;
import cn.elleRo.airport.model.AirportModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Article filter of the old works tab (page 文章): one category, posted as a DesignEvent that
 * DesignViewFragment reloads with.
 */
public class FilterDesignActivity extends FilterActivity {

    @Override
    protected String filterTitle() {
        return "文章筛选";
    }

    @Override
    protected void loadCates() {
        new AirportModel().getAllTage("2", this);
    }

    @Override
    protected String labelKey() {
        return layoutKey("SP_AIR_DES");
    }

    @Override
    protected void post(String cateId, String selectType, String name) {
        EventBus.getDefault().post(new DesignEvent(cateId, selectType, name));
    }
}
