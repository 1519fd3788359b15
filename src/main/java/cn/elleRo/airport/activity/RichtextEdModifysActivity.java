/*
 * Edits an existing rich-text item in a RichEditor and sends it back to the server in one of three
 * modes, chosen by the odtype intent extra. Mode 1 preloads a MyDesignViewResult item, mode 2
 * copies event timing and address extras, and any other value preloads a CoorDetailResult item.
 * initView reads the extras for the mode and initData asks the server whether the site-sync
 * service is open. The header buttons then lead to save, publish, image insert or preview. Picked
 * photos are compressed with Luban and uploaded through MainPresenter, and the returned URL is
 * inserted into the editor. The shared fields status and dgToast record which action started the
 * latest request, so the callbacks can react to it.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.fragment.RevisionAirportFragment;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.CoorDetailResult;
import cn.elleRo.airport.result.IsOpenWebSiteResult;
import cn.elleRo.airport.result.ModifyCoorResult;
import cn.elleRo.airport.result.PointSyncResult;
import cn.elleRo.airport.result.PostDesignResult;
import cn.elleRo.airport.view.AddDesignView;
import cn.elleRo.airport.view.IsOpenWebSiteView;
import cn.elleRo.airport.view.ModifyCoorView;
import cn.elleRo.airport.view.PointSyncWebView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.UpLoadResult;
import cn.elleRo.main.view.UpLoadView;
import cn.elleRo.my.result.MyDesignViewResult;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GlideEngine;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.RichEditor;
import cn.elleRo.utils.SelectDialog;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RichtextEdModifysActivity extends BaseActivity implements View.OnClickListener, UpLoadView, AddDesignView, ModifyCoorView, IsOpenWebSiteView, PointSyncWebView {
    /**
     * These are assigned by RichtextEdModifysActivity$$ViewInjector.inject, which sets them
     * directly from the same package, so they cannot be private.
     */
    RichEditor reMainEditor;
    TextView buttonImage;
    TextView tvMainPreview;
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    boolean isClickBold = false;
    boolean isAnimating = false;
    private int mFoldedViewMeasureHeight;
    boolean isListOl = false;
    boolean isListUL = false;
    boolean isTextLean = false;
    boolean isItalic = false;
    boolean isAlignLeft = false;
    boolean isAlignRight = false;
    boolean isAlignCenter = false;
    boolean isIndent = false;
    boolean isOutdent = false;
    boolean isBlockquote = false;
    boolean isStrikethrough = false;
    boolean isSuperscript = false;
    boolean isSubscript = false;
    private MainPresenter mainPresenter;
    private String title;
    private String tagscode;
    private String bgimg;
    private String cate_id;
    /**
     * This is sent as the status argument: modifySave sets it to "-1" before a save, and realse
     * clears it to "" before a publish.
     */
    private String status = "";
    private String odtype;
    private String activity_id;
    private String begin_time;
    private String end_time;
    private String area_code;
    private String address;
    private AirportModel airportModel;
    private MyDesignViewResult.DataBean dataBean;
    private String point_id;
    private RevisionAirportFragment revisionAirportFragment;
    private CommonDialog designDialog;
    private String coorname;
    private String people_num;
    private String singTime;
    private String projectTime;
    private String budgetMoney;
    private String email;
    private String coorCate;
    private String coorTags;
    private CoorModel coorModel;
    private CoorDetailResult.DataBean coormodify;
    private IsOpenWebSiteResult.DataBean isopemWebSiteData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Marks which path started the current request: "0" before any action, "1" after realse and
     * "2" after modifySave. onAddSuccess switches on it.
     */
    private String dgToast = "0";

    @Override
    protected void initView() {
        // Created here only so onAddSuccess can give it a chooseTab argument bundle.
        revisionAirportFragment = new RevisionAirportFragment();
        imgCancel.setOnClickListener(this);
        tvMainPreview.setOnClickListener(this);
        buttonImage.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgRightFore.setText("发布");
        mainPresenter = new MainPresenter();
        initEditor();
        // odtype must be present in the intent, because equals is called on it directly. onClick,
        // modifySave and realse branch on the same value later.
        odtype = getIntent().getStringExtra("odtype");
        if (odtype.equals("1")) {
            tvTitle.setText("发起个见解");
            title = getIntent().getStringExtra("title");
            tagscode = getIntent().getStringExtra("tagscode");
            bgimg = getIntent().getStringExtra("bgimg");
            cate_id = getIntent().getStringExtra("cate_id");
            // Mode 1 needs a serializable MyDesignViewResult.DataBean under "item". Its point_id
            // is kept for viewEditpost in realse, and its content becomes the starting editor
            // HTML.
            dataBean = (MyDesignViewResult.DataBean) getIntent().getSerializableExtra("item");
            point_id = dataBean.getPoint_id();
            reMainEditor.setHtml(dataBean.getContent());

        } else if (odtype.equals("2")) {
            tvTitle.setText("发起个事");
            activity_id = getIntent().getStringExtra("activity_id");
            title = getIntent().getStringExtra("title");
            tagscode = getIntent().getStringExtra("tagscode");
            bgimg = getIntent().getStringExtra("bgimg");
            cate_id = getIntent().getStringExtra("cate_id");
            begin_time = getIntent().getStringExtra("begin_time");
            end_time = getIntent().getStringExtra("end_time");
            area_code = getIntent().getStringExtra("area_code");
            address = getIntent().getStringExtra("address");
        } else {
            tvTitle.setText("发布项目");
            coorname = getIntent().getStringExtra("coor_name");
            people_num = getIntent().getStringExtra("pep_num");
            singTime = getIntent().getStringExtra("sing_time");
            projectTime = getIntent().getStringExtra("pro_time");
            budgetMoney = getIntent().getStringExtra("budget_money");
            email = getIntent().getStringExtra("email");
            coorTags = getIntent().getStringExtra("tags_id");
            coormodify = (CoorDetailResult.DataBean) getIntent().getSerializableExtra("item");
            reMainEditor.setHtml(coormodify.getContent());
        }
    }

    /**
     * Sets the editor's font, colours, padding and placeholder, and logs every HTML change.
     * initView calls it before any preloaded HTML is set.
     */
    private void initEditor() {
        //设置编辑器字体大小
        reMainEditor.setEditorFontSize(15);
        //设置编辑器字体颜色
        reMainEditor.setEditorFontColor(Color.BLACK);
        //设置编辑器背景
        reMainEditor.setEditorBackgroundColor(Color.WHITE);
        //设置编辑器内边距
        reMainEditor.setPadding(10, 10, 10, 10);
        //设置编辑器提示语
        reMainEditor.setPlaceholder("请输入编辑内容");
        //得到编辑器当前输入的内容的HTML文本
        reMainEditor.setOnTextChangeListener(text -> Log.d("mEditor", "html文本：" + text));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_richtext_ed;
    }

    @Override
    protected void initData() {
        // Both models serve the save and publish dialogs. isOpenWebSite answers through
        // onSucIsOpenWebSite or onErrorIsOpenWebSite, and that answer later picks the sync dialog
        // title in onDesigenSuc.
        airportModel = new AirportModel();
        coorModel = new CoorModel();
        airportModel.isOpenWebSite(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                // In the project mode the close button just finishes. In every other mode it first
                // opens the save-or-discard dialog in modifySave.
                if (odtype.equals("3")) {
                    finish();
                } else {
                    modifySave();
                }
                break;
            case R.id.button_image:
                // Limits the pick to one photo. The result comes back to onActivityResult under
                // request code 101, which must match the check there.
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("cn.elleRo.fileprovider")
                        .setCount(1)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
                break;
            case R.id.img_right_fore:
                realse();
                break;
            case R.id.tv_main_preview:
                // The preview receives the HTML as it is at the moment of the tap, under the
                // "diarys" key.
                Intent intent = new Intent(this, WebDataActivity.class);
                intent.putExtra("diarys", reMainEditor.getHtml());
                startActivity(intent);
                break;
            default:

                break;
        }
    }

    /**
     * Cancel in this dialog finishes without saving. Confirm sends the HTML with status "-1", but
     * only in mode 1; in other modes confirm sends nothing. The dialog is also stored in
     * designDialog so onAddSuccess can dismiss it.
     */
    private void modifySave() {
        status = "-1";
        dgToast = "2";
        CommonDialog saveDialog = designDialog = new CommonDialog(this);
        saveDialog.setOnCancelListener((View.OnClickListener) view -> {
            finish();
        });
        saveDialog.setOnConfirmListener(view -> {
            // A null HTML shows a toast and no request is sent.
            if (reMainEditor.getHtml() == null) {
                showToast("编辑器内没有内容，不可以保存空白页面哦");
            } else {
                switch (odtype) {
                    case "1":
                        airportModel.addDesignView(title, bgimg, cate_id, status, reMainEditor.getHtml(), this);
                        break;
                    case "2":
                        break;
                    default:
                        break;
                }
            }
        });
        saveDialog.saveH5();
    }

    /**
     * Clears status and sets dgToast to "1", then asks for confirmation before publishing. The
     * activity itself is passed as the callback view for every request.
     */
    private void realse() {
        status = "";
        dgToast = "1";
        if (reMainEditor.getHtml() == null) {
            showToast("您没有编辑任何内容不可以发布哦");
        } else {
            designDialog = new CommonDialog(this);
            designDialog.setOnConfirmListener(view -> {
                switch (odtype) {
                    case "1":
                        // The HTML is read when confirm is pressed, not when the dialog opens, so
                        // edits made in between are included.
                        airportModel.viewEditpost(point_id, title, bgimg, tagscode, cate_id, reMainEditor.getHtml(), status, this);
                        break;
                    case "2":
                        break;
                    case "3":
                        // The project mode sends the item's work_id together with the fields read
                        // from the intent in initView.
                        coorModel.modifyCoor(coormodify.getWork_id(), coorname, people_num, coorCate, singTime, projectTime, budgetMoney, email, coorTags, reMainEditor.getHtml(), this);

                        break;
                    default:
                        break;
                }
            });
            designDialog.submit();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album request (101) with RESULT_OK is handled. Of the returned list, only the
        // first photo is used, which matches setCount(1).
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Photo photo = resultPhotos.get(0);
            Luban.with(this)
                    .load(photo.path)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs are excluded from compression; for example,
                            // "a.GIF" is lowercased to "a.gif" and matches the suffix check.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }

                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                            LogUtils.log888(" Tg 开始");
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            Map<String, RequestBody> body = new HashMap<>();
                            RequestBody drawableBody =null;
                            if (file!=null){
                                drawableBody = MultipartBody.create(MediaType.parse("multipart/form-data"), file);
                            }
                            // The file name is spliced into the part key. For a file "a.jpg" the
                            // key becomes uploadfiles";filename="a.jpg, so a form-data header
                            // built from it reads name="uploadfiles";filename="a.jpg".
                            body.put("uploadfiles\";filename=\"" + file.getName(), drawableBody);
                            // The reply comes back through onSuccess(UpLoadResult) or onError on
                            // this activity.
                            mainPresenter.postHead("h5_img", body, RichtextEdModifysActivity.this);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            LogUtils.log888("Tg  失败 ");
                            // If compression fails, nothing is uploaded and the user only sees the
                            // error toast.
                            showToast(getString(R.string.uplod_error));
                        }
                    }).launch();
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccess(UpLoadResult result) {
        String url = result.getData().getUploadfiles().getUrl();
        // The inline style adds 10px above the image and caps its width at 100% of its container.
        reMainEditor.insertImage(url, "dachshund", "margin-top:10px;max-width:100%;");
    }


    /**
     * After the switch, the dialog is dismissed, the fragment gets chooseTab 4 and the activity
     * finishes, whatever dgToast holds. For example, after modifySave sets "2", the saved toast
     * shows and the activity closes whatever DES_VIEW holds.
     */
    @Override
    public void onAddSuccess(String msg) {
        switch (dgToast) {
            case "0":
                showToast("提交成功");
                designDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("chooseTab", 4);
                revisionAirportFragment.setArguments(bundle);
                // The activity finishes inside the branch only when the DES_VIEW preference holds
                // "1". A missing value reads as "" and skips this.
                if (SPUtils.getInstance(RichtextEdModifysActivity.this).getValue("DES_VIEW", "").equals("1")) {
                    finish();
                }
                break;
            case "1":
                break;
            case "2":
                showToast("保存成功");
                designDialog.dismiss();
                Bundle b = new Bundle();
                b.putInt("chooseTab", 4);
                revisionAirportFragment.setArguments(b);
                if (SPUtils.getInstance(RichtextEdModifysActivity.this).getValue("DES_VIEW", "").equals("1")) {
                    finish();
                }
                break;
            default:
                break;
        }
        designDialog.dismiss();
        Bundle b = new Bundle();
        b.putInt("chooseTab", 4);
        revisionAirportFragment.setArguments(b);
        finish();
    }

    @Override
    public void onAddError(String msg) {
        showToast(msg);
    }

    /**
     * Runs after a publish succeeds. It dismisses the publish dialog and offers to sync. The title
     * depends on whether isOpenWebSite reported open_type 1; a null result from a failed check
     * gives the other title.
     */
    @Override
    public void onDesigenSuc(PostDesignResult result) {
        designDialog.dismiss();
        // This local point_id comes from the server reply and shadows the field. The sync request
        // uses this new id, not the one read from the intent.
        String point_id = result.getData().getPoint_id();
        showToast("提交成功");
        SelectDialog dialog = new SelectDialog(this);
        dialog.setMessage("发布详情可在“消息-时机云”中查看").setTitle(isopemWebSiteData != null && isopemWebSiteData.getOpen_type() == 1 ? "您已开通时机云服务，此文章是否需要同步至网云网站" : "文章同步到时机云，100+网站同时发布").setPositive("去同步").setNegtive("不需要").setSingle(false).setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                // Choosing sync stores DES_VIEW "2" first. The sync request goes out only when
                // open_type is 1; otherwise the dialog just closes.
                SPUtils.getInstance(BaseApplication.getInstance()).putValue("DES_VIEW", "2");
                if (isopemWebSiteData != null && isopemWebSiteData.getOpen_type() == 1) {
                    airportModel.pointSyncWebSite(point_id, RichtextEdModifysActivity.this);
                }
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void moifySuc(ModifyCoorResult result) {
        showToast("提交成功");
        designDialog.dismiss();
        Intent intent = new Intent(this, CoorSuccessActivity.class);
        startActivity(intent);
    }

    @Override
    public void modifyerror(String msg) {
        showToast(msg);
    }

    @Override
    public void onErrorIsOpenWebSite(String msg) {

    }

    @Override
    public void onSucIsOpenWebSite(IsOpenWebSiteResult result) {
        isopemWebSiteData = result.getData();
    }


    @Override
    public void onErrorPointSyncWeb(String msg) {

    }

    @Override
    public void onSucPointSyncWeb(PointSyncResult result) {
        showToast("同步成功");
        if (SPUtils.getInstance(RichtextEdModifysActivity.this).getValue("DES_VIEW", "").equals("1")) {
            finish();
        }
    }
}
