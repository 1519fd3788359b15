package cn.elleRo.airport.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.GetCoorPerResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

/**
 * The people on one collaboration. coorStates is the screen's status: "0" sign-ups and "1"
 * members (the owner may remove them with tv_ti_zou), "2" reward setting (tv_jine takes the amount
 * for each member and writes it into the bean), "4" winners (tv_jine shows the amount).
 */
public class AllCoorUserAdapter extends BaseQuickAdapter<GetCoorPerResult.DataBean, BaseViewHolder> {

    private String coorStates = "";
    private boolean ismy;

    public AllCoorUserAdapter(int layoutResId) {
        super(R.layout.item_all_coor_user);
    }

    public void setCoorStates(String coorStates) {
        this.coorStates = coorStates;
    }

    /**
     * Whether the viewer owns the collaboration; the host learns it after the list has arrived, so
     * the rows are redrawn.
     */
    public void setIsmy(boolean ismy) {
        this.ismy = ismy;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoorPerResult.DataBean item) {
        ImageView head = helper.getView(R.id.head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), head);
        helper.setText(R.id.tv_name, item.getNickname());

        boolean canRemove = ismy && ("0".equals(coorStates) || "1".equals(coorStates));
        helper.getView(R.id.tv_ti_zou).setVisibility(canRemove ? View.VISIBLE : View.GONE);

        EditText tv_jine = helper.getView(R.id.tv_jine);
        // The watcher of the bean this row showed before is taken off before the text is set.
        TextWatcher old = (TextWatcher) tv_jine.getTag();
        if (old != null) {
            tv_jine.removeTextChangedListener(old);
        }
        tv_jine.setTag(null);
        if ("2".equals(coorStates)) {
            tv_jine.setVisibility(View.VISIBLE);
            tv_jine.setEnabled(true);
            tv_jine.setText(item.getMoney() == 0 ? "" : money(item.getMoney()));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty or unreadable input counts as 0, which the confirm step leaves out.
                    double value;
                    try {
                        value = s.length() == 0 ? 0 : Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                    item.setMoney(value);
                }
            };
            tv_jine.addTextChangedListener(watcher);
            tv_jine.setTag(watcher);
        } else if ("4".equals(coorStates)) {
            tv_jine.setVisibility(View.VISIBLE);
            tv_jine.setEnabled(false);
            tv_jine.setText("￥" + money(item.getMoney()));
        } else {
            tv_jine.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.head);
        helper.addOnClickListener(R.id.tv_ti_zou);
        helper.addOnClickListener(R.id.tv_jine);
    }

    private static String money(double money) {
        return String.format(Locale.US, "%.2f", money);
    }
}
