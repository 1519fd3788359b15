/*
 * Shows one of several lists on a single screen, chosen by the "code" intent extra. initView wires
 * the search box, clear and back buttons; initData then picks the model request and adapter for
 * the current code and attaches paging and item-click listeners. Model responses come back through
 * the implemented view-interface callbacks, which replace the list for page 1 and append for later
 * pages. The page and keyWord fields are shared by all of these: search and clear reset page to 1
 * and call initData again, and each load-more listener increments page before requesting. Code 15
 * shows a two-column grid that has no paging and takes no keyword.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.adapter.CityTitleAdapter;
import cn.elleRo.airport.adapter.GetProCessAdapter;
import cn.elleRo.airport.adapter.HumanityAdapter;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.GetCityResult;
import cn.elleRo.airport.result.GetLabelUserIndexResult;
import cn.elleRo.airport.result.GetProCessResult;
import cn.elleRo.airport.view.GetCityLabelsView;
import cn.elleRo.airport.view.GetLabelUserIndexView;
import cn.elleRo.airport.view.GetProCessView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.search.adapter.NatureComAdapter;
import cn.elleRo.search.adapter.NatureNetWorkAdapter;
import cn.elleRo.search.model.SearchModel;
import cn.elleRo.search.result.NatureComBandResult;
import cn.elleRo.search.result.NatureNetWorkResult;
import cn.elleRo.search.view.NatureComBandView;
import cn.elleRo.search.view.NatureNetWorkView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HumanityActivity extends BaseActivity implements GetLabelUserIndexView, GetCityLabelsView, NatureComBandView, NatureNetWorkView, GetProCessView {


    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    EditText etInput;
    ImageButton ibClear;
    LinearLayout llTitle;
    RecyclerView humRy;
    private HumanityAdapter humanityAdapter;
    private CityTitleAdapter cityTitleAdapter;
    private InputMethodManager imm;
    private RelativeLayout relativeLayout;
    /**
     * Number of the page being requested, shared by every load-more listener and result callback.
     * It starts at 1, search and clear reset it to 1, and it is incremented before each load-more
     * request.
     */
    private int page = 1;
    private NatureComAdapter natureComAdapter;
    private NatureNetWorkAdapter natureNetWorkAdapter;
    private GetProCessAdapter getProCessAdapter;
    private SearchModel searchModel;
    private TextView textView;
    private CoorModel coorModel;
    /**
     * Selects which list is shown. initView overwrites it with the "code" extra, and initData,
     * onNo and the load-more listeners all branch on it.
     */
    private String code = "1";
    private String icon_name = "";
    private int IdentityPos;
    private String IdentityType;
    /**
     * Keyword sent with the paged requests. It stays "0" until a search replaces it with the typed
     * text or the clear button sets it to an empty string.
     */
    private String keyWord = "0";
    List<GetProCessResult.DataBean> prodata;

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        icon_name = intent.getStringExtra("icon_name");
        humRy.setLayoutManager(new LinearLayoutManager(this));
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action triggers a reload, and only when the trimmed input is
                // non-empty; blank input leaves keyWord, page and the keyboard unchanged.
                if (i == EditorInfo.IME_ACTION_SEARCH)//判断是否是搜索键
                {
                    String input = etInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(input)){
                        keyWord = input;
                        page = 1;
                        // page is reset before initData so the new query starts at the first page
                        // and its results replace the list instead of being appended to it.
                        initData();
                        //  隐藏软键盘
                        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                    }
                }
                // Returning true consumes every editor action, including the ones that are not
                // search.
                return true;
            }
        });
            // Code 15's request takes no keyword, and llTitle is hidden only for that code.
            if (code.equals("15")){
                llTitle.setVisibility(View.GONE);
            }else {
                llTitle.setVisibility(View.VISIBLE);
            }



        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets keyWord and reloads the list from the first page.
                etInput.setText("");
                keyWord = "";
                page = 1;
                initData();
            }
        });
        tvTitle.setText(icon_name);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Each call builds fresh models and, inside the chosen case, a fresh adapter that replaces
        // the RecyclerView's previous one. A search or clear therefore discards the old list
        // together with its listeners. A code that matches no case sends no request and sets no
        // adapter.
        coorModel = new CoorModel();
        searchModel = new SearchModel();
        switch (code) {
            case "14"://人文
                coorModel.getLabelUserIndex(page, keyWord, HumanityActivity.this);
                humanityAdapter = new HumanityAdapter(0);
                humanityAdapter.setEnableLoadMore(true);
                humRy.setAdapter(humanityAdapter);

                //上拉加载更多
                humanityAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // page is incremented before the request, so a failure must undo it.
                        // OnErIndex does this: if page 2 fails, the counter returns to 1 and the
                        // next load-more asks for page 2 again.
                        page++;
                        coorModel.getLabelUserIndex(page, keyWord, HumanityActivity.this);

                    }
                });

                humanityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetLabelUserIndexResult.DataBean dataBean = humanityAdapter.getItem(position);
                        int i = view.getId();
                        // Only taps on the card child open CoorLabelActivity, keyed by the item's
                        // label id as topic_id; clicks on other children are ignored.
                        if (i == R.id.card) {
                            Intent intent = new Intent(BaseApplication.getInstance(), CoorLabelActivity.class);
                            intent.putExtra("topic_id", dataBean.getLabel_id());
                            startActivity(intent);
                        }
                    }
                });
                break;

            case "15":
                coorModel.getProCess(HumanityActivity.this);
                getProCessAdapter = new GetProCessAdapter(0);
                // The grid layout manager replaces the linear one set in initView. This case has
                // no load-more listener, because getProCess takes no page.
                humRy.addItemDecoration(new GridSpacingItemDecoration(2,15, true));
                humRy.setLayoutManager(new GridLayoutManager(this,2));
                humRy.setAdapter(getProCessAdapter);
                getProCessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetProCessResult.DataBean getcoor = getProCessAdapter.getItem(position);
                        int i = view.getId();
                        if (i == R.id.ll_design_view) {
                            Intent intent = new Intent(HumanityActivity.this, GetproCessInfoActivity.class);
                            intent.putExtra("agreementId", getcoor.getAgreement_id());
                            startActivity(intent);
                        }
                    }
                });
                break;

            case "12"://城市
                // City labels follow the same paging and click rules as case 14, with onSucCity
                // and onErCity handling the responses.
                coorModel.getCityLabels(page, keyWord, HumanityActivity.this);
                cityTitleAdapter = new CityTitleAdapter(0);
                cityTitleAdapter.setEnableLoadMore(true);
                humRy.setAdapter(cityTitleAdapter);

                cityTitleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        coorModel.getCityLabels(page, keyWord, HumanityActivity.this);

                    }
                });

                cityTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetCityResult.DataBean dataBean = cityTitleAdapter.getItem(position);
                        int i = view.getId();
                        if (i == R.id.card) {
                            Intent intent = new Intent(BaseApplication.getInstance(), CoorLabelActivity.class);
                            intent.putExtra("topic_id", dataBean.getLabel_id());
                            startActivity(intent);
                        }
                    }
                });
                break;

            case "2":
                // Code 2 requests type "11" with keyWord and page, and its results arrive in
                // sucNatureNetWork.
                searchModel.natureNetWorkType("11", keyWord, page, this);
                natureNetWorkAdapter = new NatureNetWorkAdapter(0);
                humRy.setLayoutManager(new LinearLayoutManager(this));
                humRy.setAdapter(natureNetWorkAdapter);
                natureNetWorkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        searchModel.natureNetWorkType("11", keyWord, page, HumanityActivity.this);
                    }
                });
                break;
            case "1":
                // Code 1 requests type "12" the same way, and its results arrive in sucNatureCom.
                searchModel.natureCompanyBand("12", keyWord, page, this);
                natureComAdapter = new NatureComAdapter(0);
                humRy.setLayoutManager(new LinearLayoutManager(this));
                humRy.setAdapter(natureComAdapter);
                natureComAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        searchModel.natureCompanyBand("12", keyWord, page, HumanityActivity.this);
                    }
                });
                break;


        }

    }

    //获取标签索引
    @Override
    public void OnSucIndex(GetLabelUserIndexResult getLabelUserIndexResult) {
        List<GetLabelUserIndexResult.DataBean> data = getLabelUserIndexResult.getData();
        // The first page replaces the list. Fewer than 10 items means there is no further page, so
        // load-more ends at once: 7 items end paging, while exactly 10 leave it enabled. Null data
        // on page 1 clears the list without ending load-more.
        if (page == 1) {
            humanityAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                humanityAdapter.loadMoreEnd();
            }
        } else {
            // Later pages append and re-arm load-more. Here they are never ended by their size;
            // only onNo ends them.
            humanityAdapter.addData(data);
            humanityAdapter.loadMoreComplete();
        }
    }

    //获取标签索引失败
    @Override
    public void OnErIndex(String message) {
        // Rolling page back keeps the counter on the last page that loaded, so retrying load-more
        // requests the failed page again. A failure on the first page only shows the message.
        if (page > 1) {
            page--;
            humanityAdapter.loadMoreFail();
        }
        showToast(message);
    }

    @Override
    public void onSucCity(GetCityResult getCityResult) {
        List<GetCityResult.DataBean> data = getCityResult.getData();
        if (page == 1) {
            cityTitleAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                cityTitleAdapter.loadMoreEnd();
            }
        } else {
            cityTitleAdapter.addData(data);
            cityTitleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErCity(String message) {
        // Same rollback as OnErIndex, applied to the city list.
        if (page > 1) {
            page--;
            cityTitleAdapter.loadMoreFail();
        }
        showToast(message);
    }

    @Override
    public void onNo() {
        // A no-data signal on the first page does nothing. On later pages it shows a message and
        // ends load-more for the current code's adapter. page keeps the empty page's number, and
        // code 15 has no branch because it never pages.
        if (page != 1) {
            showToast(getString(R.string.no_more_data));
            switch (code) {
                case "2":
                    natureNetWorkAdapter.loadMoreEnd();
                    break;
                case "1":
                    natureComAdapter.loadMoreEnd();
                    break;
                case "14":
                    humanityAdapter.loadMoreEnd();
                    break;
                case "12":
                    cityTitleAdapter.loadMoreEnd();
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through HumanityActivity$$ViewInjector; they stay null until this
        // line runs.
        ButterKnife.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_humanity;
    }

    @Override
    public void sucNatureCom(NatureComBandResult result) {
        // The list sits one level deeper, in DataBeanX.getData(). Paging follows the same 10-item
        // rule as OnSucIndex.
        NatureComBandResult.DataBeanX data = result.getData();
        if (page == 1) {
            natureComAdapter.setNewData(data.getData());
            if (data.getData() != null && data.getData().size() < 10) {
                natureComAdapter.loadMoreEnd();
            }
        } else {
            natureComAdapter.addData(data.getData());
            natureComAdapter.loadMoreComplete();
        }

    }

    /**
     * Rolls back the page and marks load-more failed; this type shows no error message.
     */
    @Override
    public void errorNatureCom(String message) {
        if (page > 1) {
            page--;
            natureComAdapter.loadMoreFail();
        }
    }

    @Override
    public void sucNatureNetWork(NatureNetWorkResult result) {
        NatureNetWorkResult.DataBeanX data = result.getData();
        if (page == 1) {
            natureNetWorkAdapter.setNewData(data.getData());
            if (data.getData() != null && data.getData().size() < 10) {
                natureNetWorkAdapter.loadMoreEnd();
            }
        } else {
            natureNetWorkAdapter.addData(data.getData());
            natureNetWorkAdapter.loadMoreComplete();
        }
    }

    @Override
    public void errorNaturNetWork(String message) {
        // As in errorNatureCom, page rolls back so a retry fetches the same page again, and no
        // message is shown.
        if (page > 1) {
            page--;
            natureNetWorkAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSucGetProCess(GetProCessResult result) {
        // The whole list arrives at once and always replaces the adapter's data, whatever page
        // holds.
        prodata = result.getData();
        getProCessAdapter.setNewData(prodata);
    }

    @Override
    public void onErGetProCess(String message) {
        // Only a message is shown; the grid keeps what it had.
        showToast(message);
    }
}
