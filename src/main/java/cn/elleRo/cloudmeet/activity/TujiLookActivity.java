/*
 * Shows a theme's images in a three-column grid and opens a full-screen preview on tap. initData
 * asks CloudMeetModel for the images of the theme_id passed in the intent. sucThemeImg fills the
 * adapter and builds a parallel ImageInfo list from the same rows, with anything after the last
 * dash removed. Tapping an image starts ImagePreview at that position in the list. onCreate binds
 * the views through the generated injector.
 */
package cn.elleRo.cloudmeet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.adapter.ThemeImgAdapterS;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.GetThemeImgResult;
import cn.elleRo.cloudmeet.view.GetThemeView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TujiLookActivity extends BaseActivity implements GetThemeView {

    /**
     * Package-private so the generated TujiLookActivity$$ViewInjector in the same package can
     * assign them.
     */
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    RecyclerView ry;
    private String theme_id;
    private CloudMeetModel cloudMeetModel;
    private ThemeImgAdapterS themeImgAdapter;
    List<GetThemeImgResult.DataBean> data;
    ImageInfo imageInfo;
    /**
     * One ImageInfo per returned row, in adapter order, so the tapped position can be passed
     * straight to setIndex.
     */
    final List<ImageInfo> imageInfoList = new ArrayList<>();
    List<String> imgs=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuji_look;
    }

    @Override
    protected void initView() {
        // Null when the intent has no "theme_id" extra.
        theme_id = getIntent().getStringExtra("theme_id");
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ry.setLayoutManager(new GridLayoutManager(this,3));
        themeImgAdapter = new ThemeImgAdapterS(0);
        ry.setAdapter(themeImgAdapter);

        themeImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the image child opens the preview; other child clicks are ignored.
                if (view.getId()==R.id.iv_theme){
                    ImagePreview.getInstance()
                            // 上下文，必须是activity
                            .setContext(TujiLookActivity.this)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(position)
                            // 保存图片的文件夹名称
                            .setFolderName("recruitImg")
                            //显示关闭按钮
                            .setShowCloseButton(true)
                            // 有多少图片就设置多少
                            .setImageInfoList(imageInfoList)
                            // 启动预览
                            .start();
                }
            }
        });
    }

    @Override
    protected void initData() {
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.getThemeImg(theme_id, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields after super.onCreate by way of TujiLookActivity$$ViewInjector.
        ButterKnife.inject(this);
    }

    @Override
    public void sucThemeImg(GetThemeImgResult result) {
        data = result.getData();
        themeImgAdapter.setNewData(data);
        //查看大图
        for (int i = 0; i < data.size(); i++) {
            // Text after the last dash is cut off, e.g. "a-b-c" becomes "a-b", and paths without a
            // dash are kept whole.
            if (data.get(i).getImg().contains("-")){
                String s = data.get(i).getImg().substring(0, data.get(i).getImg().lastIndexOf("-"));
                imgs.add(s);
            }else {
                imgs.add(data.get(i).getImg());
            }
        }
        // Each path serves as both the full-size and the thumbnail URL in the preview.
        for (String img : imgs) {
            imageInfo= new ImageInfo();
            imageInfo.setOriginUrl(img);
            imageInfo.setThumbnailUrl(img);
            imageInfoList.add(imageInfo);
        }
    }

    @Override
    public void erThemeImg(String error) {

    }

    @Override
    public void No() {

    }
}
