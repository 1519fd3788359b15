/*
 * Shows a half-screen bottom sheet for picking several entries from a two-level area list read
 * from the asset file area.json. Top-level entries fill a vertical list and the children of the
 * chosen entry fill a three-column grid. Tapping a child toggles its select flag, and the
 * selection is then rebuilt from the current top-level entry only. Confirm joins the selected
 * son_id values with commas and hands name, ids and count to the hosting context through
 * AddressClick. The hosting activity's window is dimmed to half alpha while the sheet lives and
 * restored to full alpha on every close path.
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
import cn.elleRo.airport.adapter.AddressCityAdapter;
import cn.elleRo.airport.adapter.AddressCounAdapter;
import cn.elleRo.main.result.AreaBean;
import cn.elleRo.widget.GetJsonDataUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private RecyclerView country,city;
    private TextView tvConfirm;
    private TextView tvCancel;
    private AddressCounAdapter addressCounAdapter;
    private AddressCityAdapter addressCityAdapter;
    /**
     * Parsed area.json entries; each entry's getData() holds its children, whose select flags are
     * the persistent selection state.
     */
    private List<AreaBean> areaBeans = new ArrayList<>();
    private int selectProvince=0;
    private int selectCity=0;
    /**
     * Index of the top-level entry whose children are shown; it starts at 0 to match clickFirst(0)
     * and setCity(areaBeans.get(0).getData()).
     */
    private int countryInt;
    private List<AreaBean> data;
    /**
     * Selected children of entry countryInt only, rebuilt from scratch after every toggle, so
     * flags set under another entry are not included.
     */
    private List<AreaBean> selectdata=new ArrayList<>();
    private String cityname;
    private AddressClick addressClick;
    /**
     * Must be implemented by the context the fragment attaches to; the cast in onAttach throws
     * ClassCastException otherwise.
     */
    public interface AddressClick{
        void addressPro(String name,String citess,int size);
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        addressClick = (AddressClick) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                // Confirm requires at least one selected child; an empty selection only shows a
                // toast and keeps the sheet open.
                if (selectdata.size()!=0){
                    StringBuilder ids=new StringBuilder();
                    for (int i = 0; i <selectdata.size() ; i++) {
                        ids.append(selectdata.get(i).getSon_id());
                        // A comma goes only between items: son_ids "11" and "12" give "11,12", and
                        // a single "11" gives "11".
                        if (i < selectdata.size()-1) {
                            ids.append(",") ;
                        }
                    }
                    // Only the first selected child's name is passed, together with the full id
                    // string and the count, for example 2 for "11,12".
                    addressClick.addressPro(selectdata.get(0).getName(),ids.toString() ,selectdata.size());
                    dismiss();
                    backgroundAlpha(1f);
                }else{
                    ToastUtils.showToast(getContext(),"您好，你还没有选择分类");
                }

                break;
            case R.id.tv_cancel: dismiss();
            backgroundAlpha(1f);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        backgroundAlpha(0.5f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.address_fragment, container, false);
        // Height is half the display height in integer arithmetic, for example 1920 gives 960 and
        // 1921 gives 960.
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
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        GetJsonDataUtil getJsonDataUtil=new GetJsonDataUtil();
        String json = getJsonDataUtil.getJson(getContext(), "area.json");
        // A parse failure is only logged, leaving areaBeans with the entries read before the
        // failure.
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
        addressCounAdapter = new AddressCounAdapter();
        country.setLayoutManager(new LinearLayoutManager(getContext()));
        country.setAdapter(addressCounAdapter);
        addressCounAdapter.setAreaBeans(areaBeans);
        addressCounAdapter.clickFirst(0);
        addressCityAdapter = new AddressCityAdapter();
        city.setLayoutManager(new GridLayoutManager(getContext(), 3));
        city.setAdapter(addressCityAdapter);
        // Requires area.json to yield at least one entry, because index 0 is read directly here.
        addressCityAdapter.setCity(areaBeans.get(0).getData());
        // Switching the top-level entry swaps the grid to that entry's children and records its
        // index for the toggle handler below.
        addressCounAdapter.setOnItemFun2((data, position) -> {
            this.data = data.getData();
            countryInt=position;
            addressCityAdapter.setCity(this.data);
            addressCityAdapter.notifyDataSetChanged();
        });
        addressCityAdapter.setOnItemClickListener((clickType,view1, position) -> {
            switch (clickType){
                // Click type 11 is the only case handled; any other click type from the grid is
                // ignored.
                case 11:
                    if (areaBeans.get(countryInt).getData().get(position).isSelect()){
                        areaBeans.get(countryInt).getData().get(position).setSelect(false);
                    }else{
                        areaBeans.get(countryInt).getData().get(position).setSelect(true);
                    }
                    selectdata.clear();
                    for (int i = 0; i < areaBeans.get(countryInt).getData().size(); i++) {
                        if (areaBeans.get(countryInt).getData().get(i).isSelect()){
                            selectdata.add(areaBeans.get(countryInt).getData().get(i));
                        }
                    }
                    // Passes the new selection count for the current entry to the list adapter
                    // before both lists redraw.
                    addressCounAdapter.serSize(countryInt,selectdata.size());
                    addressCounAdapter.notifyDataSetChanged();
                    addressCityAdapter.notifyDataSetChanged();
                    break;
            }

        });
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside dismisses the dialog without passing through onClick, which is why
        // onDestroyView also restores the alpha.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }
    /**
     * Reads the default display's height in pixels through the window manager service.
     */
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
        // Changes the alpha of the hosting activity's window, so the whole activity behind the
        // sheet dims; requireNonNull throws if the fragment is no longer attached.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the host reference and restores full alpha on every teardown, including dismissal
        // by touching outside.
        addressClick=null;
        backgroundAlpha(1f);

    }
}
