/*
 * BaseQuickAdapter for column rows of SpecialIndexResult data. Each row shows the column name in
 * its text_color, or black when that is empty. A row without a cover image shows a nested,
 * non-scrolling grid of its special_matchs on a card tinted with bg_color. A row with a cover
 * image shows the image and hides that grid. Taps on card_view and go_view are reported through
 * the adapter's child click handling.
 */
package cn.elleRo.airport.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.elleRo.R;
import cn.elleRo.airport.result.SpecialIndexResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AirColumnAdapter extends BaseQuickAdapter<SpecialIndexResult.DataBean, BaseViewHolder> {


    public AirColumnAdapter(int count) {
        super(R.layout.air_column_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialIndexResult.DataBean item) {
        String cover_img = item.getCover_img();
        ImageView ivgCover = helper.getView(R.id.ivg_cover);
        // Three spans in a horizontal grid give three rows, and items fill the columns; horizontal
        // scrolling is turned off, so every item must fit in view.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

        };
        helper.setText(R.id.tv_column_name, item.getName());
        CardView card_view = helper.getView(R.id.card_view);
        RecyclerView recyclerView = helper.getView(R.id.recy);
        // The inner list neither scrolls nor takes focus, so gestures and focus stay with the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);


        TextView tv_column_name = helper.getView(R.id.tv_column_name);
        // text_color must be empty or a string Color.parseColor accepts, such as "#FF8711";
        // otherwise parseColor throws.
        if (item.getText_color().isEmpty()) {
            tv_column_name.setTextColor(Color.parseColor("#000000"));
        } else {
            tv_column_name.setTextColor(Color.parseColor(item.getText_color()));
        }

        if (cover_img.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            ivgCover.setVisibility(View.GONE);
            // bg_color must also be a color string parseColor accepts whenever the cover image is
            // empty.
            card_view.setCardBackgroundColor(Color.parseColor(item.getBg_color()));
        } else {
            recyclerView.setVisibility(View.GONE);
            ivgCover.setVisibility(View.VISIBLE);
            DrawableUtil.toRidius(30, item.getCover_img(), ivgCover, R.drawable.one_icon);
        }

        // A new inner adapter and layout manager are made on each bind, even when the grid is
        // hidden behind the cover image.
        ColumnCoverAdapter coverAdapter = new ColumnCoverAdapter(0);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(coverAdapter);
        coverAdapter.setNewData(item.getSpecial_matchs());
        // Registers both views for the adapter's child click listener; the row itself is not
        // registered here.
        helper.addOnClickListener(R.id.card_view);
        helper.addOnClickListener(R.id.go_view);

    }
}
