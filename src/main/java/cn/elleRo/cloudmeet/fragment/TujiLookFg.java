/*
 * Bottom sheet that shows one theme's images in a horizontal strip and opens a full-screen preview
 * of the tapped image. While the sheet exists, the host activity's window is dimmed to half
 * opacity, and onDestroyView restores it. onViewCreated reads the theme id from the arguments and
 * asks the model for its images. sucThemeImg fills the adapter and builds the preview list from
 * the same data in the same order, so an adapter position indexes the matching preview entry.
 */
package cn.elleRo.cloudmeet.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.adapter.ThemeImgAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.GetThemeImgResult;
import cn.elleRo.cloudmeet.view.GetThemeView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TujiLookFg extends BottomSheetDialogFragment implements GetThemeView{

    private CloudMeetModel cloudMeetModel;
    private String theme_id;
    RecyclerView ry;
    private ThemeImgAdapter themeImgAdapter;
    RelativeLayout v_title;

    /**
     * Changes the whole host window's opacity; requireNonNull throws if the fragment has no
     * activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp =Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置主题样式
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        backgroundAlpha(0.5f);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局文件 R.layout.activity_tuji_look
        View view = inflater.inflate(R.layout.activity_tuji_look, container, false);
        // 设置视图的高度为屏幕高度的 1/2
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) * 1 / 2);
        // Half the screen in pixels, e.g. a 1920-pixel-high display gives a 960-pixel sheet, with
        // integer division dropping any remainder.
        view.setLayoutParams(layoutParams);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields are set by findViewById on the inflated view.
        ry = view.findViewById(R.id.ry);
        v_title = view.findViewById(R.id.v_title);
        v_title.setVisibility(View.GONE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, theme_id stays null and is still passed to the request.
            theme_id = arguments.getString("theme_id");
        }
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.getThemeImg(theme_id, this);
        ry.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        themeImgAdapter = new ThemeImgAdapter(0);
        ry.setAdapter(themeImgAdapter);
        themeImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_theme:
                        // Opens the preview at the tapped position over the whole imageInfoList,
                        // which sucThemeImg fills in adapter order.
                        ImagePreview
                                .getInstance()
                                .setContext(getActivity())
                                .setIndex(position)
                                .setFolderName("recruitImg")
                                .setShowCloseButton(true)
                                .setImageInfoList(imageInfoList)
                                .start();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Returns the default display's height in pixels.
        return windowManager.getDefaultDisplay().getHeight();
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // 创建 Dialog 并设置属性
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 设置点击外部可取消
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 设置弹出动画
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases injected views before the host window's opacity is set back to fully opaque.
        ButterKnife.reset(this);
        backgroundAlpha( 1);
    }

    @Override
    public void sucThemeImg(GetThemeImgResult themeImgResult) {
         // Keeps the list in a field and hands the same list to the adapter.
         data = themeImgResult.getData();
        themeImgAdapter.setNewData(data);
        for (int i = 0; i < data.size(); i++) {
            // Cuts each image URL at its last "-", e.g. "pic.jpg-small" becomes "pic.jpg"; URLs
            // without "-" are kept whole.
            if (data.get(i).getImg().contains("-")) {
                String img = data.get(i).getImg().substring(0, data.get(i).getImg().lastIndexOf("-"));
                imgs.add(img);
            } else {
                imgs.add(data.get(i).getImg());
            }
        }

        for (String imgPath: imgs) {
            // Each trimmed URL serves as both the original and the thumbnail of its preview entry.
            imageInfo = new ImageInfo ();
            imageInfo.setOriginUrl(imgPath);
            imageInfo.setThumbnailUrl(imgPath);
            imageInfoList.add(imageInfo);
        }


    }

    @Override
    public void erThemeImg(String msg) {

    }
    ImageInfo imageInfo;
    /**
     * Preview entries in the same order as the adapter's items; read by the child-click listener.
     */
    final List<ImageInfo> imageInfoList = new ArrayList<>();
    /**
     * Image URLs after the suffix cut, used only to build imageInfoList.
     */
    List<String> imgs = new ArrayList<>();
    List<GetThemeImgResult.DataBean> data;
    @Override
    public void No() {

    }
}
