/*
 * Shows a half-screen bottom sheet for picking a single city from the two-level area list in
 * area.json, with provinces in a vertical list and their cities in a three-column grid. A city tap
 * stores its name and son_id plus the son_id of its parent entry, and nothing is sent until
 * confirm. Confirm publishes the pick on the global EventBus, while the default button publishes
 * an "all" choice with empty codes. The hosting activity's window is dimmed to half alpha while
 * the sheet is open and set back to full alpha whenever it closes.
 */
package cn.elleRo.airport.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.airport.adapter.AddressAirCityAdapter;
import cn.elleRo.airport.adapter.AddressAirCounAdapter;
import cn.elleRo.airport.event.AirAddressEvent;
import cn.elleRo.airport.event.pcEvent;
import cn.elleRo.main.result.AreaBean;
import cn.elleRo.utils.OnItemFun2;
import cn.elleRo.widget.GetJsonDataUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class AirAddressFg  extends BottomSheetDialogFragment implements View.OnClickListener{
    private RecyclerView country,city;
    private TextView tvConfirm;
    private TextView tvCancel,tv_default;
    private AddressAirCounAdapter addressAirCounAdapter;
    private AddressAirCityAdapter addressAirCityAdapter;
    /**
     * Parsed area.json entries; the city handler reads names and codes from here by countryInt and
     * position.
     */
    private List<AreaBean> areaBeans = new ArrayList<>();
    /**
     * Index of the province currently shown in the grid, starting at 0 to match clickFirst(0) and
     * the initial setCity call.
     */
    private int countryInt;
    private List<AreaBean> data;
    /**
     * Both start empty, so confirm shows a toast until a city has been tapped; provicecode is set
     * together with them and is therefore filled whenever confirm passes.
     */
    private String tvname="", tvcode="";
    private String provicecode;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                if (tvname.isEmpty()||tvcode.isEmpty()){
                    ToastUtils.showToast(getContext(),"您好，你还没有选择分类");
                }else{
                    // Posts two events for one confirm. provicecode is the province of the picked
                    // city.
                    EventBus.getDefault().post(new AirAddressEvent(tvname,tvcode,provicecode));
                    EventBus.getDefault().post(new pcEvent(provicecode,tvname));
                    dismiss();
                    backgroundAlpha(1f);
                }
                break;
            case R.id.tv_cancel: dismiss();
                backgroundAlpha(1f);
                break;
            // The default choice needs no prior selection and posts only an AirAddressEvent with
            // "全部" and empty codes; no pcEvent is sent on this path.
            case R.id.tv_default:     EventBus.getDefault().post(new AirAddressEvent("全部","",""));
                dismiss();
                backgroundAlpha(1f);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        // Dims the activity as soon as the fragment is created, before its view exists.
        backgroundAlpha(0.5f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.address_fragment, container, false);
        // Half the display height in integer arithmetic, for example 2340 gives 1170.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity())*1/2));
        return inflate;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        country = ((RecyclerView)view.findViewById(R.id.country_recy));
        city = ((RecyclerView)view.findViewById(R.id.city_recy));
        tvConfirm = ((TextView)view.findViewById(R.id.tv_confirm));
        tvCancel = view.findViewById(R.id.tv_cancel);
        tv_default = view.findViewById(R.id.tv_default);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tv_default.setOnClickListener(this);

        GetJsonDataUtil getJsonDataUtil=new GetJsonDataUtil();
        String json = getJsonDataUtil.getJson(getContext(), "area.json");
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                AreaBean areaBean = gson.fromJson(jsonObject.toString(), AreaBean.class);
                areaBeans.add(areaBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        addressAirCounAdapter = new AddressAirCounAdapter();
        country.setLayoutManager(new LinearLayoutManager(getContext()));
        country.setAdapter(addressAirCounAdapter);
        addressAirCounAdapter.setAreaBeans(areaBeans);
        addressAirCounAdapter.clickFirst(0);
        addressAirCityAdapter = new AddressAirCityAdapter();
        city.setLayoutManager(new GridLayoutManager(getContext(), 3));
        city.setAdapter(addressAirCityAdapter);
        // Requires area.json to yield at least one entry, because index 0 is read directly.
        addressAirCityAdapter.setCity(areaBeans.get(0).getData());
        addressAirCounAdapter.setOnItemFun2((data, position) -> {
            this.data = data.getData();
            countryInt=position;
            addressAirCityAdapter.setCity(this.data);
            addressAirCityAdapter.notifyDataSetChanged();
        });
        addressAirCityAdapter.setOnItemFun2(new OnItemFun2<AreaBean, Integer>() {
            @Override
            public void click(AreaBean areaBean, Integer pisition) {
                // Values are read from areaBeans through countryInt and the clicked position, so
                // they always describe a city of the province last chosen in the left list.
                tvname=areaBeans.get(countryInt).getData().get(pisition).getName();
                tvcode=areaBeans.get(countryInt).getData().get(pisition).getSon_id();
                // The parent entry's son_id is kept as the province code that confirm sends with
                // both events.
                provicecode=areaBeans.get(countryInt).getSon_id();
                // Both lists are redrawn after each pick; a later pick simply overwrites the
                // previous name and codes.
                addressAirCounAdapter.notifyDataSetChanged();
                addressAirCityAdapter.notifyDataSetChanged();

            }
        });
    }




    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside closes the sheet without onClick, so onDestroyView is the path that
        // restores the alpha in that case.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }
    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Sets the alpha of the hosting activity's window; requireNonNull throws if the fragment
        // is detached.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Restores full alpha on every teardown, covering dismissals that bypass the buttons.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        backgroundAlpha(1f);

    }
}
