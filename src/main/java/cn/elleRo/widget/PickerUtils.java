package cn.elleRo.widget;

import android.app.Activity;

import cn.elleRo.main.result.AreaBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The app's date and area pickers, built on the bottom wheel pickers.
 */
public class PickerUtils {

    /**
     * Hears the area chosen: the top level and the level under it (null when the top level has
     * nothing under it).
     */
    public interface OnSelectAreaListener {
        void onSelectArea(AreaBean one, AreaBean two);
    }

    /**
     * Hears a reminder time and the kind of reminder it is for.
     */
    public interface OnSelectRemindListener {
        void onSelectRemindTime(String time, int type);
    }

    /**
     * Year, month and day, opened at today.
     */
    public static void showDataPicker(Activity activity, OnTimeSelectListener listener) {
        showDataPicker(activity, listener, false);
    }

    /**
     * Year, month and day, opened at today. With showNow the title reads "至今" and a tap on it
     * reaches the listener's onTitle instead of a date.
     */
    public static void showDataPicker(Activity activity, OnTimeSelectListener listener, boolean showNow) {
        new TimePickerBuilder(activity, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(showNow ? "至今" : "")
                .build()
                .show();
    }

    /**
     * Year, month and day from 1900 up to today, opened at today.
     */
    public static void showBirthdayPicker(Activity activity, OnTimeSelectListener listener) {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(1900, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        new TimePickerBuilder(activity, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(start, end)
                .setDate(end)
                .build()
                .show();
    }

    /**
     * Two wheels read from assets area.json: the provinces and the cities of the one shown.
     */
    public static void showAreaPicker(Activity activity, final OnSelectAreaListener listener) {
        final List<AreaBean> areas = readAreas(activity);
        List<String> names = new ArrayList<>();
        List<List<String>> childNames = new ArrayList<>();
        for (AreaBean area : areas) {
            names.add(area.getName());
            List<String> children = new ArrayList<>();
            if (area.getData() != null) {
                for (AreaBean child : area.getData()) {
                    children.add(child.getName());
                }
            }
            childNames.add(children);
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            AreaBean one = areas.get(options1);
            List<AreaBean> children = one.getData();
            AreaBean two = children == null || options2 >= children.size() ? null : children.get(options2);
            if (listener != null) {
                listener.onSelectArea(one, two);
            }
        }).build();
        picker.setPicker(names, childNames);
        picker.show();
    }

    private static List<AreaBean> readAreas(Activity activity) {
        List<AreaBean> areas = new ArrayList<>();
        String json = new GetJsonDataUtil().getJson(activity, "area.json");
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                areas.add(gson.fromJson(jsonObject.toString(), AreaBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;
    }
}
