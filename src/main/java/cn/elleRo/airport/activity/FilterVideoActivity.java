package cn.elleRo.airport.activity;

import cn.elleRo.airport.event.VideoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Video filter of the old works tab (page 视频): an order, posted as a VideoEvent with its name.
 */
public class FilterVideoActivity extends FilterActivity {

    @Override
    protected String filterTitle() {
        return "视频筛选";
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
        return layoutKey("SP_AIR_VIDEO");
    }

    @Override
    protected void post(String cateId, String selectType, String name) {
        EventBus.getDefault().post(new VideoEvent(name));
    }
}
