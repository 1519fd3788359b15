/*
 * Lets the user pick one meeting column (album) from a paged, dimmed bottom sheet and hands the
 * choice back to the host activity. onViewCreated requests page 1 from CloudMeetModel, builds the
 * list with load-more and an empty view, and reads any album already chosen from the arguments.
 * The model replies through the MeetColumnView callbacks, which use the shared page counter to
 * decide whether to replace, append or end the list. A tap on a row marks it selected and stores
 * it in item, and the confirm button passes item, or empty strings, to VideoCallBack. A
 * MeetColumnEvent on the bus reloads from page 1.
 */
package cn.elleRo.cloudmeet.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.MeetColumnEvent;
import cn.elleRo.cloudmeet.activity.MeetColumnActivity;
import cn.elleRo.cloudmeet.adapter.MeetColumnAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.MeetColumnResult;
import cn.elleRo.cloudmeet.view.MeetColumnView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetColumnFg extends BottomSheetDialogFragment implements MeetColumnView {
    private MeetColumnAdapter meetColumnAdapter;
    /**
     * Row last tapped; it is null until the user taps a row, and the confirm button reads it.
     */
    private MeetColumnResult.DataBean item;//选择的数据类
    private TextView tv_albumname, de_cancel;/*专辑名*/
    private TextView textView;/*空数据提示*/
    /**
     * Page last requested. It is raised before each load-more request and stepped back when a
     * later page fails, so a retry asks for the same page.
     */
    private int page = 1;/*页码,默认为1*/
    /**
     * Holds only the list from the latest response, not every page loaded.
     */
    private List<MeetColumnResult.DataBean> data;
    private VideoCallBack callBack;
    private String albumId;
    private String albumName;
    private CloudMeetModel cloudMeetModel;

    @Override
    public void onSucMeetColumn(MeetColumnResult meetColumnResult) {
        // Page 1 replaces the list, and a first page of fewer than 10 items counts as the whole
        // set, so 7 items end paging at once. Later pages are appended and the load-more footer is
        // reset.
        data = meetColumnResult.getData();
        if (page == 1) {
            meetColumnAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                meetColumnAdapter.loadMoreEnd();
            }
        } else {
            meetColumnAdapter.addData(data);
            meetColumnAdapter.loadMoreComplete();
        }
    }


    @Override
    public void onErrorMeetColumn(String s) {
        setNoComment();
        // This undoes the increment made in onLoadMoreRequested: a failed page 3 sets page back to
        // 2, and the next load-more asks for 3 again.
        if (page > 1) {
            page--;
            meetColumnAdapter.loadMoreFail();
        }
        ToastUtils.showToast(SampleApplicationLike.mInstance, s);

    }

    @Override
    public void onNoMeetColumn() {
        // An empty first page clears the list so the empty view and its image show. An empty later
        // page just ends paging with a no-more toast.
        if (page == 1) {
            meetColumnAdapter.setNewData(null);
            setNoComment();
        } else {
            ToastUtils.showToast(SampleApplicationLike.mInstance, "没有更多了");
            meetColumnAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //用于专辑数据返回选择
        callBack = (VideoCallBack) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        backgroundAlpha(0.5f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_meet_column, container, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) * 2 / 3));
        // Registration lasts until onDestroy, so getonRefresh receives MeetColumnEvent while the
        // fragment exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.album_recy);
        RelativeLayout rel_creat = (RelativeLayout) view.findViewById(R.id.create_album);
        rel_creat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到创建专辑界面
                Intent intent = new Intent(SampleApplicationLike.mInstance, MeetColumnActivity.class);
                startActivity(intent);
            }
        });
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.getMeetColumn(page, "1", this);

        initAdapter(recyclerView);

        tv_albumname = (TextView) view.findViewById(R.id.tv_albumname);
        de_cancel = (TextView) view.findViewById(R.id.de_cancel);
        Bundle arguments = getArguments();
        // An albumName in the arguments marks an album as already chosen. It sets the header text
        // and turns the button into a cancel that clears the choice.
        if (arguments != null) {
            albumId = arguments.getString("album_id");
            albumName = arguments.getString("albumName");
        }
        if (!TextUtils.isEmpty(albumName)) {
            tv_albumname.setText("您现在选择的专辑是：" + albumName);
            de_cancel.setText("取消");
        } else {
            tv_albumname.setText("");
            de_cancel.setText("确定");
        }

        de_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If an album was passed in, the button reports an empty id and name to clear it.
                // Otherwise it reports the tapped row, or closes without a callback when none was
                // tapped. Each branch resets the alpha before dismissing.
                if (!TextUtils.isEmpty(albumName)) {
                    callBack.albumCallback("", "");
                    backgroundAlpha(1f);
                    dismiss();
                } else {
                    if (item != null) {
                        callBack.albumCallback(item.getColumn_id(), item.getName());
                        backgroundAlpha(1f);
                        dismiss();
                    } else {
                        backgroundAlpha(1f);
                        dismiss();
                    }
                }

            }
        });


    }

    /**
     * Builds a white, full-size layout with a centred grey TextView as the adapter's empty view;
     * setNoComment later puts the no-data image on that TextView.
     */
    private void initAdapter(RecyclerView recyclerView) {

        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(rparams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout layout = new RelativeLayout(getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(textView);

        meetColumnAdapter = new MeetColumnAdapter(0);

        //这里不要忘记设置true
        meetColumnAdapter.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        meetColumnAdapter.setEmptyView(layout);
        meetColumnAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // The page is raised before the request; onSucMeetColumn then appends and
                // onErrorMeetColumn steps back.
                page++;

                //预约专栏
                cloudMeetModel.getMeetColumn(page, "1", MeetColumnFg.this);
            }
        });
        meetColumnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                item = meetColumnAdapter.getItem(position);
                if (view.getId() == R.id.ll_all) {
                    // Clearing every flag and setting only the tapped row keeps at most one row
                    // selected, and notifyDataSetChanged redraws all rows to show it. The header
                    // then shows the bare name, without the prefix used for an album from the
                    // arguments.
                    for (MeetColumnResult.DataBean dataBean : meetColumnAdapter.getData()) {
                        dataBean.setIs_select(false);
                    }
                    item.setIs_select(true);
                    meetColumnAdapter.notifyDataSetChanged();
                    //专辑名
                    tv_albumname.setText(item.getName());


                }
            }
        });
    }

    //设置背景透明度
    public void backgroundAlpha(float bgAlpha) {


        // Dims or restores the host activity's window, not the sheet itself; getActivity must be
        // non-null here.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);

    }

    //弹出框
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    //获取手机的高度
    public static int getScreenHeight(Context context) {
        return ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getHeight();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        backgroundAlpha(1f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //暂无数据 提示
    private void setNoComment() {
        // Puts the no-data drawable above an empty text in the empty view, using the textView
        // built by initAdapter.
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getonRefresh(MeetColumnEvent event) {
        //刷新
        page = 1;
        cloudMeetModel.getMeetColumn(page, "1", this);
    }

    //选择专辑的回调
    public interface VideoCallBack {
        //选择专辑返回回调
        void albumCallback(String isId, String isName);
    }
}
