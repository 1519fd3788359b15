package cn.elleRo.airport.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.result.GetTopicUserResult;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GetUserTopicAdapter extends BaseQuickAdapter<GetTopicUserResult.DataBean, BaseViewHolder> {
    public GetUserTopicAdapter(int layoutResId) {
        super(R.layout.item_user_network);
    }
    /**
     * Scratch field reused on every bind to build the label text.
     */
    private String state;
    /**
     * Context handed to the image preview; the library comment below requires an activity.
     */
    private Context context;

    public void setContext(Context context){
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTopicUserResult.DataBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView img_sex = helper.getView(R.id.img_sex);
        TextView iv_content = helper.getView(R.id.labe);
        DrawableUtil.loadCircleWrite(item.getHead_img(),iv_head);
        // A null label would throw here, and an empty label hides the label view.
        if(!item.getLabel().isEmpty()){
            state  = item.getLabel();
            // Cuts labels longer than eight characters, so "abcdefghij" becomes "abcdefgh...".
            // Line breaks are stripped after the cut, so the shown text can be shorter than eight
            // characters plus the dots.
            if (state.length()>8){
                state = state.substring(0,8)+"...";

            }
            iv_content.setVisibility(View.VISIBLE);
            state = state.replaceAll("\r|\n","");
            helper.setText(R.id.labe,state);

        }else{
            iv_content.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_contant,item.getDesc());
        helper.setText(R.id.name,item.getNickname());
        // For user type "1", sex "1" shows the man icon and any other non-null value shows the
        // woman icon. A null sex leaves the view untouched, so a recycled row keeps its previous
        // icon. Every other user type shows the company icon.
        if(item.getUser_type().equals("1")){
            if(item.getSex()!=null){
                if(item.getSex().equals("1")){
                    img_sex.setImageResource(R.drawable.mutu_man);
                }else{
                    img_sex.setImageResource(R.drawable.mutu_wom);
                }
            }

        }else{
            img_sex.setImageResource(R.drawable.mutu_company);
        }
        List<String> works_img = item.getWorks_img();
        if(works_img.size()!=0){
            RecyclerView works_img_all = helper.getView(R.id.works_img);
            // Adds the spacing decoration only once per recycled RecyclerView; adding it on every
            // bind would stack the spacing.
            if (works_img_all.getItemDecorationCount()==0){
                works_img_all.addItemDecoration(new GridSpacingItemDecoration(3,15,true));
            }
            // A new layout manager and adapter on each bind replace whatever the recycled row
            // held.
            works_img_all.setLayoutManager(new GridLayoutManager(SampleApplicationLike.mInstance, 3));
            CoorImgsAdapter coorImgsAdapter = new CoorImgsAdapter();
            works_img_all.setAdapter(coorImgsAdapter);
            coorImgsAdapter.setDatas(works_img);
            List<String> strings = new ArrayList<>();
            String url;
            for(int i=0;i<works_img.size();i++){
                    if(works_img.get(i).startsWith("http://jc")) {
                        if(works_img.get(i).contains("-")){
                            url = works_img.get(i).substring(0, works_img.get(i).lastIndexOf("-"));
                            strings.add(url);

                        }else{
                            strings.add(works_img.get(i));
                        }
                    }else{
                        strings.add(works_img.get(i));
                    }

            }
            // Each entry uses the same URL as origin and thumbnail. The list order matches the
            // grid, so tapping cell index 2 opens the preview at the third image. The grid shows
            // at most three images, but the preview holds every image.
            List<ImageInfo> imageInfoList = new ArrayList<>();
            for (String item1 : strings) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(item1);
                imageInfo.setThumbnailUrl(item1);
                imageInfoList.add(imageInfo);
            }

            coorImgsAdapter.setOnItemClickListener(new CoorImgsAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int type, View view, int position) {
                    switch (type) {
                        case -11:
                            // The preview opens at the tapped image.
                            ImagePreview.getInstance()
                                    // 上下文，必须是activity，不需要担心内存泄漏，本框架已经处理好;
                                    .setContext(context)

                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)

                                    // 自定义路径，默认"ImagePreview"
                                    .setFolderName("recruitImg")
                                    .setShowCloseButton(true)
                                    .setImageInfoList(imageInfoList)
                                    // 开启预览
                                    .start();

                            break;
                    }
                }

            });

        }else{
            // An empty list clears a recycled row's nested grid, so it shows no thumbnails from a
            // previous user.
            List<String> datas = new ArrayList<>();
            RecyclerView works_img_all = helper.getView(R.id.works_img);
            if (works_img_all.getItemDecorationCount()==0){
                works_img_all.addItemDecoration(new GridSpacingItemDecoration(3,15,true));
            }
            works_img_all.setLayoutManager(new GridLayoutManager(SampleApplicationLike.mInstance, 3));
            CoorImgsAdapter coorImgsAdapter = new CoorImgsAdapter();
            works_img_all.setAdapter(coorImgsAdapter);
            coorImgsAdapter.setDatas(datas);
        }
        helper.addOnClickListener(R.id.iv_head);
    }
}
