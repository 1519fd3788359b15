/*
 * Hosts a rich-text editor where the user writes the body of a submission, publishes it or saves
 * it as a draft. The odtype extra picks the kind of submission: "1", "2", or any other value,
 * which is handled as a project. initView wires the clicks and reads the extras for that kind, and
 * initData requests the website-open state, which is kept for the publish dialog. Picking an image
 * runs it through EasyPhotos, Luban compression and a multipart upload, and the returned URL is
 * inserted into the editor. Publish and save each open a CommonDialog whose confirm callback calls
 * a model, and the status and dgToast values set beforehand decide how the success callbacks
 * react.
 */
package cn.elleRo.airport.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.fragment.RevisionAirportFragment;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.AddCoorResult;
import cn.elleRo.airport.result.IsOpenWebSiteResult;
import cn.elleRo.airport.result.PointSyncResult;
import cn.elleRo.airport.result.PostDesignResult;
import cn.elleRo.airport.view.AddCoorView;
import cn.elleRo.airport.view.AddDesignView;
import cn.elleRo.airport.view.IsOpenWebSiteView;
import cn.elleRo.airport.view.PointSyncWebView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.UpLoadResult;
import cn.elleRo.main.view.UpLoadView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GlideEngine;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.RichEditor;
import cn.elleRo.utils.SelectDialog;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the callback interfaces of the presenter and both models, so every network result
 * comes back to this activity through one of the on... methods below.
 */
public class RichtextEdActivity extends BaseActivity implements View.OnClickListener, UpLoadView, AddDesignView, AddCoorView, IsOpenWebSiteView, PointSyncWebView {

    @InjectView(R.id.re_main_editor)
    RichEditor reMainEditor;
    @InjectView(R.id.button_image)
    TextView buttonImage;

    @InjectView(R.id.tv_main_preview)
    TextView tvMainPreview;
    @InjectView(R.id.img_cancel)
    TextView imgCancel;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.img_right_three)
    TextView imgRightThree;
    @InjectView(R.id.img_right_one)
    TextView imgRightOne;
    @InjectView(R.id.img_right_two)
    TextView imgRightTwo;
    @InjectView(R.id.img_right_fore)
    TextView imgRightFore;
    @InjectView(R.id.v_title)
    RelativeLayout vTitle;
    /**
     * Created in initView and used only for the image upload in onActivityResult.
     */
    private MainPresenter mainPresenter;
    private int mFoldedViewMeasureHeight;
    boolean isClickBold = false;//判断bold图标是否被点击
    boolean isAnimating = false;//toggleTextColor动画执行状态标志,动画执行时不可进行点击操作
    boolean isListOl = false;//判断 isListOl 图标是否被点击
    boolean isListUL = false;//判断 isListUL 图标是否被点击
    boolean isTextLean = false;//判断 isTextLean(倾斜) 图标是否被点击
    boolean isItalic = false;//判断 isItalic(斜体) 图标是否被点击
    boolean isAlignLeft = false;//判断 isAlignLeft 图标是否被点击
    boolean isAlignRight = false;//判断 isAlignRight 图标是否被点击
    boolean isAlignCenter = false;//判断 isAlignCenter 图标是否被点击
    boolean isIndent = false;//判断 isIndent(缩进) 图标是否被点击
    boolean isOutdent = false;//判断 isOutdent(减少缩进) 图标是否被点击
    boolean isBlockquote = false;//判断 isBlockquote(引用) 图标是否被点击
    boolean isStrikethrough = false;//判断 isStrikethrough(删除线) 图标是否被点击
    boolean isSuperscript = false;//判断 isSuperscript(上标) 图标是否被点击
    boolean isSubscript = false;//判断 isSubscript(下标) 图标是否被点击
    private String status = "";//提交状态，"-1"为保存为草稿
    /**
     * relase sets this to "1" and modifySave sets it to "2", and onAddSuccess switches on it. The
     * initial "0" selects the same close-and-toast handling as a draft save.
     */
    private String dgToast = "0";//设计对话框状态
    //个见解
    private String bgimg;
    private String title;
    private String cate_id;
    //个事
    private String begin_time;
    private String end_time;
    private String area_code;
    private String address;
    //发起项目网络数据
    private String coorname;
    private String people_num;
    private String singTime;
    private String projectTime;
    private String budgetMoney;
    private String email;
    private String coorCate;//项目类型
    private String tagscode;//项目标签
    //接收传递过来的数据类型
    private String odtype;
    private AirportModel airportModel;
    private CommonDialog designDialog;
    private RevisionAirportFragment revisionAirportFragment;
    private CoorModel coorModel;
    private String coorTags;
    /**
     * Stays null until onSucIsOpenWebSite runs. onDesigenSuc null-checks it, so a publish before
     * that answer arrives is handled as if no site were open.
     */
    private IsOpenWebSiteResult.DataBean isopemWebSiteData;//是否开通网站数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // This fragment only receives arguments in onAddSuccess; nothing in this class adds it to
        // a container.
        revisionAirportFragment = new RevisionAirportFragment();
        // Only these four views use this activity as their click listener, and onClick switches on
        // their ids.
        imgCancel.setOnClickListener(this);
        tvMainPreview.setOnClickListener(this);
        buttonImage.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgRightFore.setText("发布");
        mainPresenter = new MainPresenter();
        initEditor();
        //获取第一个界面传递过来的数据类型
        odtype = getIntent().getStringExtra("odtype");
        // odtype decides both the title and which extras are read. "1" and "2" share title, bgimg
        // and cate_id, and "2" adds the time range, area code and address.
        if (odtype.equals("1")){
            tvTitle.setText("发起个见解");
        title = getIntent().getStringExtra("title");
        bgimg = getIntent().getStringExtra("bgimg");
        cate_id = getIntent().getStringExtra("cate_id");
        }else  if (odtype.equals("2")){
            tvTitle.setText("发起个事");
            title = getIntent().getStringExtra("title");
            bgimg = getIntent().getStringExtra("bgimg");
            cate_id = getIntent().getStringExtra("cate_id");
            begin_time= getIntent().getStringExtra("begin_time");
            end_time = getIntent().getStringExtra("end_time");
             area_code = getIntent().getStringExtra("area_code");
             address = getIntent().getStringExtra("address");
        }else {
            tvTitle.setText("发布项目");
            // The project extras use keys that differ from the field names, for example pep_num
            // goes into people_num and tags_id into coorTags, so a caller must send these exact
            // keys.
            coorname = getIntent().getStringExtra("coor_name");
             people_num = getIntent().getStringExtra("pep_num");
             singTime = getIntent().getStringExtra("sing_time");
             projectTime = getIntent().getStringExtra("pro_time");
             budgetMoney = getIntent().getStringExtra("budget_money");
         email = getIntent().getStringExtra("email");
         coorTags = getIntent().getStringExtra("tags_id");

        }


    }

    private void initEditor(){
        reMainEditor.setEditorFontSize(15);
        reMainEditor.setEditorFontColor(Color.BLACK);
        reMainEditor.setEditorBackgroundColor(Color.WHITE);
        reMainEditor.setPadding(10, 10, 10, 10);
        reMainEditor.setPlaceholder("请输入编辑内容");
        // The listener only logs the HTML. The content is read again with getHtml when it is
        // previewed, published or saved.
        reMainEditor.setOnTextChangeListener(text -> {
            Log.d("mEditor", "html文本：" + text);
        });
    }

    @Override
    protected void initData() {
        // Both models must exist before any dialog is confirmed, because the confirm callbacks
        // call them. The website check answers later through onSucIsOpenWebSite or
        // onErrorIsOpenWebSite.
        airportModel = new AirportModel();
        coorModel = new CoorModel();
        /*第一步*/
        airportModel.isOpenWebSite( this);//查看用户开通网站的情况
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //设计端编辑器的相关操作
            case R.id.button_image:
                // Request code 101 is what onActivityResult checks. Because the album allows only
                // one photo, only the first entry of the result is read there.
                EasyPhotos.createAlbum(RichtextEdActivity.this, true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快），Glide加载引擎
                        .setFileProviderAuthority("cn.elleRo.fileprovider")
                        .setCount(1)//最多选择1张
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);//请求码
                break;
            case R.id.img_cancel://取消并开启草稿箱
                // For any kind other than "3", cancel opens the draft dialog, and cancelling that
                // dialog also closes the activity. A project just closes without a draft.
                if(!odtype.equals("3")){
                    modifySave();
                }else {
                    finish();
                }
                break;
            case R.id.img_right_fore://发布
                relase();
                break;
            case R.id.tv_main_preview://点击了预览按钮
                // A null from getHtml is taken to mean no content. Otherwise the whole HTML is
                // handed to WebDataActivity under the diarys key.
                if (reMainEditor.getHtml()!=null){
                    Intent intent = new Intent(this, WebDataActivity.class);
                    intent.putExtra("diarys", reMainEditor.getHtml());
                    startActivity(intent);
                }else {
                    showToast("暂时没有任何内容可以预览哦");
                }

            default:
                break;
        }

    }

    private void modifySave() {
        // These values are set before the dialog so that a confirmed save reaches the draft branch
        // of onAddSuccess. The dialog is also kept in designDialog, because onAddSuccess dismisses
        // it from there. Content is checked only on confirm, so an empty editor still shows the
        // dialog but the save is refused with a toast.
        status = "-1";//保存为草稿
        dgToast = "2";//弹窗
        CommonDialog dialog = designDialog = new CommonDialog(this);
        dialog.setOnConfirmListener(v -> {
           if (reMainEditor.getHtml()!=null){
               switch (odtype){
                   case "1"://个见解
                       airportModel.addDesignView(title, bgimg, cate_id, status, reMainEditor.getHtml(), this);

                       break;
                   case  "2"://个事

                       break;
                   case  "3"://个项目
                       finish();
                       break;
                   default:
                       break;
               }
           }else {
               showToast("编辑器内没有内容，不可以保存空白页面哦");
           }


        });
        dialog.setOnCancelListener((View.OnClickListener) v -> {
            finish();
        });
        dialog.saveH5();
    }

    //点击了发布
    private void relase() {
        // Clearing status leaves the request unmarked as a draft, and dgToast "1" makes
        // onAddSuccess take no action. Unlike modifySave, emptiness is checked before the dialog
        // is built, so an empty editor never opens it.
        status = "";
        dgToast = "1";//发布
        if ( reMainEditor.getHtml()!=null){
            designDialog = new CommonDialog(RichtextEdActivity.this);
            designDialog.setOnConfirmListener(v -> {
                switch (odtype){
                    case "1"://发布个见解
                        airportModel.addDesignView(title, bgimg, cate_id, status, reMainEditor.getHtml(), this);
                        break;
                    case "2"://发布个事
                        break;
                    case "3"://个项目
                        // The project fields read in initView are sent together with the editor
                        // HTML, and this activity is passed as the view that receives
                        // onCoorSuccess or onCoorError.
                        coorModel.AddcoorPost(coorname,people_num,coorCate,singTime,projectTime,budgetMoney,email,coorTags,reMainEditor.getHtml(),RichtextEdActivity.this);
                        break;
                    default:
                        break;
                }

            });
            designDialog.submit();
        }else {
            showToast("您没有编辑任何内容不可以发布哦");
        }

    }

    /**
     * EasyPhotos 选图后压缩并上传
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 101 is handled, so a cancelled pick leaves the
        // editor unchanged. The chosen photos arrive as a parcelable list under the EasyPhotos
        // result key.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            Photo photo = (Photo) data.getParcelableArrayListExtra(
                    "keyOfEasyPhotosResult").get(0);
            // Files under 100 KB and any path the filter rejects are not compressed. The filter
            // rejects empty paths and GIFs, and it lowercases first, so "photo.GIF" becomes
            // "photo.gif" and is skipped too.
            Luban.with(this)
                    .load(photo.path)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            LogUtils.log888(" Tg 开始");
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            HashMap<String, RequestBody> params = new HashMap<>();
                            RequestBody body = null;
                            if (file != null) {
                                body = MultipartBody.create(MediaType.parse("multipart/form-data"), file);
                            }
                            // The filename is embedded in the part key. For a file named a.jpg the
                            // key becomes uploadfiles";filename="a.jpg.
                            params.put("uploadfiles" + "\";filename=\"" + file.getName(), body);
                            // The "h5_img" upload reports back to this activity as UpLoadView,
                            // through onSuccess(UpLoadResult) or onError.
                            mainPresenter.postHead("h5_img", params, RichtextEdActivity.this);

                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            LogUtils.log888("Tg " + " 失败 ");
                            showToast(getString(R.string.uplod_error));
                        }
                    }).launch();

        }
    }

    /**
     * 客户端图片上传成功，插入编辑器
     *
     * @param result
     */
    @Override
    public void onSuccess(UpLoadResult result) {
        // The URL is read through three nested getters of the upload result. The max-width:100%
        // style keeps wide images within the editor's width.
        String url = result.getData().getUploadfiles().getUrl();
        reMainEditor.insertImage(url, "dachshund", "margin-top:10px;max-width:100%;");


    }

    @Override
    public void onError(String erros) {
        showToast(erros);
    }

    /**
     * 发布/修改草稿
     *
     * @param msg
     */
    @Override
    public void onAddSuccess(String msg) {
        // "2" is the draft case. It shows a toast, dismisses the dialog, gives the fragment a
        // chooseTab of 4, and finishes only when the DES_VIEW preference is "1". "0" does the same
        // with a different toast. onDesigenSuc writes DES_VIEW as "2" when the user chooses to
        // sync.
        switch (dgToast) {
            case "0":
                showToast("提交成功");
                designDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("chooseTab", 4);
                revisionAirportFragment.setArguments(bundle);
                if (SPUtils.getInstance(RichtextEdActivity.this).getValue("DES_VIEW", "").equals("1")) {
                    finish();
                }
                break;
            case "1"://发布
                break;
            case "2"://保存为草稿
                showToast("保存成功");
                designDialog.dismiss();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("chooseTab", 4);
                revisionAirportFragment.setArguments(bundle1);
                if (SPUtils.getInstance(RichtextEdActivity.this).getValue("DES_VIEW", "").equals("1")) {
                    finish();
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onAddError(String errorString) {
        showToast(errorString);
    }

    /**
     * 发布见解成功，同步到网站
     *
     * @param result
     */
    @Override
    public void onDesigenSuc(PostDesignResult result) {
        // The title depends on isopemWebSiteData: open_type 1 gives the first text, and anything
        // else, including null before the website check answers, gives the second. The positive
        // button stores DES_VIEW "2" in either case, but it sends the sync request for this
        // result's point_id only when open_type is 1.
        designDialog.dismiss();
        String point_id = result.getData().getPoint_id();
        showToast("提交成功");
        SelectDialog dialog = new SelectDialog(this);
        dialog.setMessage("发布详情可在“消息-时机云”中查看")
                .setTitle(isopemWebSiteData!=null && isopemWebSiteData.getOpen_type()==1?"您已开通时机云服务，此文章是否需要同步至网云网站":"文章同步到时机云，100+网站同时发布")
                .setPositive("去同步")
                .setNegtive("不需要")
                .setSingle(false)
                .setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        SPUtils.getInstance(BaseApplication.getInstance()).putValue("DES_VIEW", "2");
                        if (isopemWebSiteData!=null && isopemWebSiteData.getOpen_type()==1){
                            airportModel.pointSyncWebSite(point_id, RichtextEdActivity.this);
                        }

                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onCoorError(String erroString) {
        showToast(erroString);
    }

    @Override
    public void onCoorSuccess(AddCoorResult result) {
        showToast("提交成功");
        // designDialog here is the dialog created in relase. The new project's work_id and pay_sn
        // are forwarded to CoorSuccessActivity, and this activity stays open underneath.
        designDialog.dismiss();
        AddCoorResult.DataBean data = result.getData();
        Intent intent = new Intent(RichtextEdActivity.this,CoorSuccessActivity.class);
        intent.putExtra("work_id",data.getWork_id());
        intent.putExtra("pay_sn",data.getPay_sn());
        startActivity(intent);
    }

    /*第二步*/
    @Override
    public void onErrorIsOpenWebSite(String errorString) {

    }

    @Override
    public void onSucIsOpenWebSite(IsOpenWebSiteResult result) {
         // Only a successful check fills this data. On error it stays null, and the publish dialog
         // then treats the user as having no open site.
         isopemWebSiteData = result.getData();
    }

    /**
     * 文章同步到我自己的网站
     */
    @Override
    public void onErrorPointSyncWeb(String errorString) {
        showToast(errorString);
    }

    @Override
    public void onSucPointSyncWeb(PointSyncResult result) {
        showToast("同步成功");
        // Closing depends on DES_VIEW, which the positive button in onDesigenSuc writes as "2"
        // just before it sends the sync request.
        if (SPUtils.getInstance(RichtextEdActivity.this).getValue("DES_VIEW", "").equals("1")) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        // Every id bound by the injector must exist in this layout, or injection fails for the
        // missing field.
        return R.layout.activity_richtext_ed;
    }

}
