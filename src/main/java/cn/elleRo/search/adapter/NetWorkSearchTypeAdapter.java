package cn.elleRo.search.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.search.result.NetWorkSearchResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One person found by NetWorkSearchActivity: avatar, name, and company and position. Taps on the
 * row (R.id.ll) go to the item-child click listener.
 */
public class NetWorkSearchTypeAdapter extends BaseQuickAdapter<NetWorkSearchResult.DataBean, BaseViewHolder> {
    /**
     * The layoutResId argument is not read; rows always inflate R.layout.item_net_work_search.
     */
    public NetWorkSearchTypeAdapter(int layoutResId) {
        super(R.layout.item_net_work_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, NetWorkSearchResult.DataBean item) {
        ImageView head = helper.getView(R.id.head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), head);
        helper.setText(R.id.name, item.getNickname());
        String company = TextUtils.isEmpty(item.getCompany_name()) ? "" : item.getCompany_name();
        if (!TextUtils.isEmpty(item.getPosition_name())) {
            company = company.isEmpty() ? item.getPosition_name() : company + " · " + item.getPosition_name();
        }
        helper.setText(R.id.tv_company, company);
        helper.addOnClickListener(R.id.ll);
    }
}
