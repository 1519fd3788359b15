/*
 * A bottom sheet that lets the user pick at most three job categories and hands the choice back to
 * its host activity. onViewCreated asks AirportModel for the categories, and onAirJobsucc builds
 * the list once they arrive. Each click flips an item's select flag, and selectdata is then
 * rebuilt from those flags. Confirm joins the chosen names and ids with commas and passes them to
 * the host through JobTitleFgClick. The activity window is dimmed to alpha 0.5 in onCreate and set
 * back to 1 on confirm, cancel and onDestroyView.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.airport.adapter.JobTitleMultiAdapter;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.AirGetJobResult;
import cn.elleRo.airport.view.AirJobTitleView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JobTitleFragment extends BottomSheetDialogFragment implements View.OnClickListener, AirJobTitleView {
    private RecyclerView recyclerView;
    private JobTitleFgClick jobTitleFgClick;
    private TextView tvConfirm, tvCancel;
    private JobTitleMultiAdapter jobTitleMultiAdapter;
    private List<AirGetJobResult.DataBean> Jobdata;
    private String cate_id = "";
    private String cate_name;
    private List<AirGetJobResult.DataBean> selectdata = new ArrayList<>();
    private AirportModel airportModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement JobTitleFgClick, or this cast throws ClassCastException while
        // attaching.
        jobTitleFgClick = (JobTitleFgClick) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        // Dims the host activity's window while the sheet is open; requireNonNull throws if no
        // activity is attached yet.
        backgroundAlpha(0.5f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.job_title_fragment, container, false);
        // The sheet is half the screen height, using integer division: a 1920-pixel display gives
        // 960.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) * 1 / 2));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.works_recy_match);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        airportModel = new AirportModel();
        // The reply arrives in onAirJobsucc or onError; until then the recycler has no adapter.
        airportModel.getAirJobtitle("132", this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside cancels the sheet; onDestroyView then restores the window alpha, since
        // onClick does not run.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    //设置屏幕背景透明效果
    public void backgroundAlpha(float f) {
        // Changes the activity window's own attributes, so the dimming covers the whole host
        // screen, not just the sheet.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // With nothing selected, a toast is shown and the sheet stays open.
                if (selectdata.size() != 0) {
                    // Ids and names follow list order, not click order: selected ids 4 and 9 give
                    // "4,9", with no trailing comma.
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < selectdata.size(); i++) {
                        ids.append(selectdata.get(i).getCate_id());
                        if (i < (selectdata.size() - 1)) {
                            ids.append(",");
                        }
                    }
                    StringBuilder names = new StringBuilder();
                    for (int j = 0; j < selectdata.size(); j++) {
                        names.append(selectdata.get(j).getName());
                        if (j < (selectdata.size() - 1)) {
                            names.append(",");
                        }
                    }
                    // The host gets the joined names, the joined ids and the count, which is
                    // between 1 and 3.
                    jobTitleFgClick.jobtitlePro(names.toString(), ids.toString(), selectdata.size());
                    dismiss();
                    backgroundAlpha(1f);
                } else {
                    ToastUtils.showToast(getContext(), "您好，你还没有选择分类");
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                backgroundAlpha(1f);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the host reference once the view is gone, and restores the alpha on every way the
        // sheet closes.
        jobTitleFgClick = null;
        backgroundAlpha(1f);
    }

    @Override
    public void onAirJobsucc(AirGetJobResult airGetJobResult) {
        // The fetched list is kept in Jobdata, and each item's select flag is the single record of
        // whether it is chosen.
        Jobdata = airGetJobResult.getData();
        jobTitleMultiAdapter = new JobTitleMultiAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(jobTitleMultiAdapter);
        jobTitleMultiAdapter.setDataBeanList(Jobdata);
        jobTitleMultiAdapter.setOnItemClickListener(new JobTitleMultiAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int viewType, View view, int position) {

                // Only items whose view type is 11 can be toggled; clicks on other view types do
                // nothing.
                if (viewType == 11) {
                    if (Jobdata.get(position).isSelect()) {
                        Jobdata.get(position).setSelect(false);
                    } else {
                        Jobdata.get(position).setSelect(true);
                    }
                    // selectdata is rebuilt from scratch after each toggle by scanning the flags
                    // in list order.
                    selectdata.clear();
                    for (int b = 0; b < Jobdata.size(); b++) {
                        if (Jobdata.get(b).isSelect()) {
                            selectdata.add(Jobdata.get(b));
                            // A fourth selection is refused: the item just clicked is unselected
                            // and dropped. The scan then stops, so at most three remain.
                            if (selectdata.size() > 3) {
                                Jobdata.get(position).setSelect(false);
                                selectdata.remove(Jobdata.get(position));
                                ToastUtils.showToast(getContext(), "最多只能选三项");
                                break;
                            }
                        }
                    }
                    // Redraws every row so the flipped flag, and any refused fourth pick, shows
                    // up.
                    jobTitleMultiAdapter.notifyDataSetChanged();
                }


            }
        });

    }

    @Override
    public void onError(String string) {
        ToastUtils.showToast(getContext(), "暂无数据");
    }

    /**
     * The host activity implements this interface to receive the confirmed selection.
     */
    public interface JobTitleFgClick {
        void jobtitlePro(String names, String ids, int size);
    }

}
