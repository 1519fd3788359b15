/*
 * Loads the user's points and the audience categories for the promoted kind with promoteAll, then
 * sends one of two spread requests on submit. The mode radio group decides both which panel shows
 * and which request goes out: the aimed mode sends the tapped categories and a sex, any other
 * sends only the amount. Category choices live in the beans' select flags, which submit reads back
 * from the adapter's data.
 */
package cn.elleRo.airport.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.PromoteAllResult;
import cn.elleRo.airport.result.SpreadResult;
import cn.elleRo.airport.view.PromoteAllView;
import cn.elleRo.airport.view.SpreadView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Promotion ("推广") of one thing: "pro_type" what is promoted (1 talent, 2 job, 3 content), "proid"
 * its id, "type" its kind (3 a work, 5 an article, ...). Paid with the user's points (时机点):
 * spread to everyone, or aimed at audience categories and a sex.
 */
public class PromotionActivity extends BaseActivity implements PromoteAllView, SpreadView {
    private TextView imgCancel;
    private TextView tvTitle;
    private TextView tvProIntegral;
    private RadioGroup rgProMode;
    private LinearLayout llProAim;
    private RecyclerView proCateRy;
    private RadioGroup rgProSex;
    private EditText etProNum;
    private TextView tvProSubmit;
    private BaseQuickAdapter<PromoteAllResult.DataBean.CatesBean, BaseViewHolder> cateAdapter;
    private MutualConcernModel mutualConcernModel;
    /**
     * Read from the intent in initView and passed unchanged to both spread requests; type also
     * picks the categories promoteAll returns.
     */
    private String pro_type;
    private String proid;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void initView() {
        imgCancel = (TextView) findViewById(R.id.img_cancel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvProIntegral = (TextView) findViewById(R.id.tv_pro_integral);
        rgProMode = (RadioGroup) findViewById(R.id.rg_pro_mode);
        llProAim = (LinearLayout) findViewById(R.id.ll_pro_aim);
        proCateRy = (RecyclerView) findViewById(R.id.pro_cate_ry);
        rgProSex = (RadioGroup) findViewById(R.id.rg_pro_sex);
        etProNum = (EditText) findViewById(R.id.et_pro_num);
        tvProSubmit = (TextView) findViewById(R.id.tv_pro_submit);
        tvTitle.setText("推广");
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(v -> finish());
        pro_type = getIntent().getStringExtra("pro_type");
        proid = getIntent().getStringExtra("proid");
        type = getIntent().getStringExtra("type");
        rgProMode.setOnCheckedChangeListener((group, checkedId) ->
                llProAim.setVisibility(checkedId == R.id.rb_pro_aim ? View.VISIBLE : View.GONE));
        // The aim panel starts hidden and shows only while rb_pro_aim is checked.
        llProAim.setVisibility(View.GONE);
        cateAdapter = new BaseQuickAdapter<PromoteAllResult.DataBean.CatesBean, BaseViewHolder>(R.layout.item_tags_desorg) {
            @Override
            protected void convert(BaseViewHolder helper, PromoteAllResult.DataBean.CatesBean item) {
                helper.setText(R.id.all_tags, item.getName());
                helper.setBackgroundRes(R.id.all_tags, item.isSelect() ? R.drawable.desorg_tag_on : R.drawable.desorg_tag_off);
                helper.setTextColor(R.id.all_tags, item.isSelect() ? 0xff262626 : 0xff737373);
            }
        };
        // Several categories may be aimed at: a tap turns one on or off.
        cateAdapter.setOnItemClickListener((adapter, view, position) -> {
            PromoteAllResult.DataBean.CatesBean bean = cateAdapter.getItem(position);
            bean.setSelect(!bean.isSelect());
            // Only the tapped chip is redrawn, since no other chip's flag changes.
            cateAdapter.notifyItemChanged(position);
        });
        proCateRy.setLayoutManager(new GridLayoutManager(this, 4));
        proCateRy.setAdapter(cateAdapter);
        tvProSubmit.setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        mutualConcernModel = new MutualConcernModel();
        mutualConcernModel.promoteAll(type, this);
    }

    private void submit() {
        int num;
        try {
            // Empty text, non-digits and numbers beyond int range all throw here and end up as 0.
            num = Integer.parseInt(etProNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            num = 0;
        }
        // Zero and negative amounts are refused: "-5" parses to -5 and gets the same toast as
        // "abc".
        if (num <= 0) {
            showToast("请输入投放的时机点");
            return;
        }
        if (rgProMode.getCheckedRadioButtonId() == R.id.rb_pro_aim) {
            List<String> ids = new ArrayList<>();
            for (PromoteAllResult.DataBean.CatesBean bean : cateAdapter.getData()) {
                if (bean.isSelect()) {
                    // The ids are joined with commas below, so chosen ids "3" and "7" give "3,7";
                    // nothing chosen gives an empty string.
                    ids.add(bean.getCate_id());
                }
            }
            int sexId = rgProSex.getCheckedRadioButtonId();
            // Man maps to "1", woman to "2", and no choice or any other button to "0".
            String sex = sexId == R.id.rb_sex_man ? "1" : sexId == R.id.rb_sex_woman ? "2" : "0";
            mutualConcernModel.spreadAll(pro_type, proid, type, TextUtils.join(",", ids), sex, "", num, this);
        } else {
            // Any mode other than the aimed one, including none checked, spreads to everyone with
            // only the amount.
            mutualConcernModel.spreadJLDA(pro_type, proid, type, num, this);
        }
    }

    @Override
    public void sucePro(PromoteAllResult result) {
        PromoteAllResult.DataBean data = result.getData();
        tvProIntegral.setText("我的时机点：" + data.getIntegral());
        // New beans replace the chips, so earlier taps are dropped and the flags come from the
        // server's data.
        cateAdapter.setNewData(data.getCates());
    }

    @Override
    public void errorPro(String error) {
        showToast(error);
    }

    @Override
    public void onSuccessSpre(SpreadResult result) {
        showToast(result.getMsg());
        // Closes only on success; errors leave the screen open with the choices kept, so the user
        // can submit again.
        finish();
    }

    @Override
    public void onErrorSpre(String error) {
        showToast(error);
    }
}
