/*
 * Bottom-sheet dialog that lets the user rate an interview with a star bar and a grid of
 * selectable tags, then posts the score. onViewCreated reads apply_id from the arguments, picks
 * the title and tag category from the stored "type" preference, and asks InterViewTagPresenter for
 * the tags. successInter fills the grid and lets taps toggle tags. The confirm button joins the
 * selected tags' values and sends them with the current rating through PushInteviewScoreCB, which
 * answers through onSuccessCBinte or onErrorCBinte. The host activity's window is dimmed to half
 * alpha in onCreate and restored in onDestroyView.
 */
package cn.elleRo.notify.fragment;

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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.SPUtils;
import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.notify.adapter.INterViewTagAdapter;
import cn.elleRo.notify.presenter.InterViewTagPresenter;
import cn.elleRo.notify.presenter.PushInteviewScoreCB;
import cn.elleRo.notify.result.CBinteResult;
import cn.elleRo.notify.result.InterviewResult;
import cn.elleRo.notify.view.CBinteviewScoreView;
import cn.elleRo.notify.view.InterviewTagView;
import cn.elleRo.utils.RatingBar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DescriptionFragment extends BottomSheetDialogFragment implements InterviewTagView,CBinteviewScoreView {

    private INterViewTagAdapter iNterViewTagAdapter;
    private InterViewTagPresenter interViewTagPresenter;
    /**
     * Tags from the last successInter call. It stays null until the tag request succeeds, and in
     * that case confirm sends an empty tag string.
     */
    private List<InterviewResult.DataBean> data;
    /**
     * Scratch list reused on each confirm press. It is cleared first so that tags from an earlier
     * press are not left behind.
     */
    private List<InterviewResult.DataBean> ds = new ArrayList<>();
    /**
     * Null when no arguments bundle was given, and then it is sent as null.
     */
    private String apply_id;
    /**
     * Score sent on confirm. It starts at 5, so submitting without touching the bar sends 5.
     */
    private float rtbar = 5;
    private PushInteviewScoreCB pushInteviewScoreCB;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无边框样式
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        // Needs getActivity() to be non-null, which holds here because the fragment is attached
        // before onCreate runs.
        backgroundAlpha(0.5f);
    }


    //获取屏幕高度
    public static int getScreenHeight(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ratingbar_layput, container, false);
        //获取高度
        int screenHeight = getScreenHeight(getActivity()) * (1) / (2);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight));
        ButterKnife.inject(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            apply_id = arguments.getString("apply_id");
        }
        pushInteviewScoreCB = new PushInteviewScoreCB();
        //评价标签列表
        RecyclerView description_recy = view.findViewById(R.id.description_recy);
        //获取滑动RatingBar
        RatingBar rating_bar = view.findViewById(R.id.rating_bar);
        //获取标题
        TextView tv_title = view.findViewById(R.id.tv_title);
        //获取滑动显示
        TextView rating_tv = view.findViewById(R.id.rating_tv);
        rating_bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rb) {
                // The whole-star part picks the label, but the raw value is stored. So 3.5 shows
                // the label for 3 and sends 3.5. A value below 1 matches no case and leaves both
                // rtbar and the label as they were.
                switch ((int) rb) {
                    case 1:
                        rtbar = rb;
                        rating_tv.setText("不是很满意");
                        break;
                    case 2:
                        rtbar = rb;
                        rating_tv.setText("比较一般");
                        break;
                    case 3:
                        rtbar = rb;
                        rating_tv.setText("中规中矩");
                        break;
                    case 4:
                        rtbar = rb;
                        rating_tv.setText("还不错哦");
                        break;
                    case 5:
                        rtbar = rb;
                        rating_tv.setText("非常满意 ");
                        break;

                }
            }
        });
        iNterViewTagAdapter = new INterViewTagAdapter(0);
        interViewTagPresenter = new InterViewTagPresenter();
        // Four tags per grid row.
        description_recy.setLayoutManager(new GridLayoutManager(getContext(),4));
        description_recy.setAdapter(iNterViewTagAdapter);
        // Type "1" sets one title and requests tag category "2". Any other value, including the
        // empty default, sets the other title and requests category "1".
        String type = SPUtils.getInstance(getContext()).getValue("type", "");
        if (type.equals("1")){
            tv_title.setText("面试结束了，感觉这家企业如何？");
            interViewTagPresenter.getInterviewTag("2",this);
        }else{
            tv_title.setText("面试结束了，这位面试者给你的印象如何呢？");
            interViewTagPresenter.getInterviewTag("1",this);
        }
        view.findViewById(R.id.cancel).setOnClickListener(v->{
            dismiss();
        });

        view.findViewById(R.id.determine).setOnClickListener(v->{
            // Collects the selected tags by reading is_select from data, the list stored by
            // successInter.
            ds.clear();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    boolean select = data.get(i).isIs_select();
                    if (select){
                        ds.add(data.get(i));
                    }
                }
            }
            // Joins the values with commas and no trailing comma: values a, b, c give "a,b,c", and
            // no selection gives an empty string.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i<ds.size(); i++) {
                stringBuilder.append(ds.get(i).getData_value());
                if (i<ds.size()-1){
                    stringBuilder.append(",");
                }
            }
            // The type is read again here rather than taken from onViewCreated, so the endpoint
            // follows the preference's value at press time. "1" goes to the C endpoint and
            // anything else to B.
            if (SPUtils.getInstance(getContext()).getValue("type", "").equals("1")){
                pushInteviewScoreCB.postCInteViewScore(apply_id,rtbar,stringBuilder.toString(),this);
            }else{
                pushInteviewScoreCB.postBInteViewScore(apply_id,rtbar,stringBuilder.toString(),this);
            }
        });

    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //点击外部空白处会关闭整个对话框
        dialog.setCanceledOnTouchOutside(true);
        //设置弹出的动画
        Window window = dialog.getWindow();
        window.getAttributes();

        //软键盘弹出时不顶起弹窗
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    //销毁对话框时,恢复背景透明度
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the 0.5 dim set in onCreate.
        backgroundAlpha(1.0f);
    }

    //设置Activity窗口背景透明度
    public void backgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not only the area behind the sheet.
        // requireNonNull throws if the fragment is detached.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void successInter(InterviewResult result) {
        data = result.getData();
        iNterViewTagAdapter.setNewData(data);
        // Taps on the child view with id ll_description flip is_select for that row and redraw
        // only that row. Other child views are ignored.
        iNterViewTagAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            InterviewResult.DataBean item = iNterViewTagAdapter.getItem(i);
            int id = view.getId();
            if (id == R.id.ll_description) {
                if (item.isIs_select()){
                    item.setIs_select(false);
                }else{
                    item.setIs_select(true);
                }
                iNterViewTagAdapter.notifyItemChanged(i);
            }
        });
    }

    @Override
    public void errorInter(String msg) {
        // A failed tag load only shows the message. The grid gets no new data and data keeps its
        // previous value.
        ToastUtils.showToast(getContext(),msg);
    }

    @Override
    public void onSuccessCBinte(CBinteResult result) {
        // The dialog closes only on a "200" result. onErrorCBinte keeps it open, so the user can
        // press confirm again.
        ToastUtils.showToast(getContext(),"评价成功");
        dismiss();
    }

    @Override
    public void onErrorCBinte(String msg) {
        ToastUtils.showToast(getContext(),msg);
    }
}
