/*
 * Lets the user hand in a submission for a work item. When tags_id is "6" the submission is a note
 * naming a dream company; otherwise it is picked photos plus an optional note. Photos flow from
 * the picker through onActivityResult into photoUrls, are uploaded by MainPresenter.postHeads, and
 * reach onSuccessed, which joins the returned file paths into pics and submits them through
 * CoorModel. The note-only path calls CoorModel directly from up(), and both paths end in
 * onSumibCoorSucc. photoUrls is shared with PhotoAdapter, which shows it plus a trailing add tile.
 */
package cn.elleRo.airport.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.adapter.CommonRecyclerAdapter;
import cn.commonlibrary.adapter.ViewHolder;
import cn.commonlibrary.image.Img;
import cn.commonlibrary.utils.PhotosSelectorUtils;
import cn.elleRo.R;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.SubmissionCoorResult;
import cn.elleRo.airport.view.SubimssionCoorView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.UpLoadResult;
import cn.elleRo.my.result.UpFourpicBean;
import cn.elleRo.my.view.AddPhotoView;
import cn.elleRo.pay.activity.PayActivity;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.FileSwitchUtils;
import cn.elleRo.utils.GlideEngine;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 提交稿件
 */
public class CoorSubmitActivity extends BaseActivity implements View.OnClickListener, AddPhotoView, SubimssionCoorView {
    /**
     * View fields assigned by the view injector; they must be set before initView uses them.
     */
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    TextView tvEmail;
    RecyclerView submitRecy;
    TextView tvSubmit;
    EditText editBz;
    TextView tvJt;
    TextView tvMxgszy;

    private MainPresenter mainPresenter;
    /**
     * Uris of picked photos in pick order; PhotoAdapter reads this same list, so a change only
     * shows after a notify or setDatas call.
     */
    private ArrayList<Uri> photoUrls;
    private PhotoAdapter photoAdapter;
    /**
     * Multipart bodies keyed by part name, rebuilt on each photo submit.
     */
    private HashMap<String, RequestBody> hashMap = new HashMap<>();
    String filec;
    private CoorModel coorModel;
    private String work_id, email, pics;
    private ContentResolver mContentResolver;
    /**
     * Overwritten from the intent in initView; the value "6" switches the screen to the note-only
     * flow.
     */
    private String tags_id = "-1";
    /**
     * Amount handed to PayActivity in the note-only flow; 0.00 when the intent lacks it.
     */
    private Double amount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coor_submit;
    }


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        tvSubmit.setOnClickListener(this);
        mContentResolver = getContentResolver();
        photoUrls = new ArrayList<>();
        // Three columns, matching the three-item cap in PhotoAdapter.getItemCount.
        submitRecy.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, R.layout.item_add_photo, photoUrls);
        submitRecy.setAdapter(photoAdapter);
        work_id = getIntent().getStringExtra("work_id");
        email = getIntent().getStringExtra("email");
        tags_id = getIntent().getStringExtra("tags_id");
        amount = getIntent().getDoubleExtra("amount", 0.00);
        // The note-only flow hides the email line, tvJt and the photo grid, and uses editBz as the
        // required dream-company field. In the other flow the note stays optional.
        if (tags_id.equals("6")) {
            tvMxgszy.setText("请填写您的梦想公司志愿");
            tvEmail.setVisibility(View.GONE);
            tvJt.setVisibility(View.GONE);
            submitRecy.setVisibility(View.GONE);
            editBz.setHint("请填写您的梦想公司志愿");
        } else {
            tvMxgszy.setText("可以输入您的备注");
            tvEmail.setVisibility(View.VISIBLE);
            tvJt.setVisibility(View.VISIBLE);
            submitRecy.setVisibility(View.VISIBLE);
            editBz.setHint("可以输入您的备注（选填120字）");
        }

        tvEmail.setText("电子邮箱地址：" + email);
        tvTitle.setText("填写志愿");
        tvSubmit.setText("提交");
        editBz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns past 120 characters; the text is not cut, so a longer note still
                // reaches submission.
                if (s.length() > 120) {
                    showToast("不要超过120个字哦");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    protected void initData() {
        coorModel = new CoorModel();
        mainPresenter = new MainPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel://取消
                finish();
                break;
            case R.id.tv_submit://提交
                up();
                break;
        }
    }

    /**
     * Validates and sends the submission for the current mode. In note-only mode an empty note
     * stops with a toast; otherwise the note goes straight to SubmissionsCoorfw. In photo mode an
     * empty list stops early. Each photo is decoded to a bitmap, written to a file named file0,
     * file1 and so on, and wrapped as a multipart body, and all bodies are posted together under
     * "collaboration".
     */
    private void up() {
        if (tags_id.equals("6")) {
            String trim = editBz.getText().toString();
            if (TextUtils.isEmpty(trim)){
                showToast("您好，您还没有填写梦想公司志愿");
            }else {
                coorModel.SubmissionsCoorfw(work_id, trim, this);
            }

        } else {
            if (photoUrls == null || photoUrls.size() == 0) {
                showToast("还没有选择图片");
                return;
            }

            // Cleared so bodies from an earlier attempt are not sent again.
            hashMap.clear();
            for (int i = 0; i < photoUrls.size(); i++) {
                Bitmap bitmap = PhotosSelectorUtils.readBitmapFromFileDescriptor(mContentResolver, photoUrls.get(i));
                filec = "file" + i;
                // A photo whose bitmap cannot be read is skipped, leaving a gap in the part names
                // (for example file0 and file2). A null file aborts the whole submit.
                if (bitmap != null) {
                    File file = FileSwitchUtils.getFile(bitmap, filec);      //将bitmap转换成file
                    if (file == null) {
                        showToast(getString(R.string.uplod_error));
                        return;
                    }
                    RequestBody requestFile = MultipartBody.create(MediaType.parse("multipart/form-data"), file);  //生成
                    hashMap.put(filec + "\"; filename=\"" + file, requestFile);
                }
            }
            // The upload result comes back through onSuccessed or onError.
            mainPresenter.postHeads("collaboration", hashMap, this);
        }

    }

    @Override
    public void onSuccessed(UpFourpicBean upFourpicBean) {
        Map<String, UpLoadResult.DataBean.UploadfilesBean> downloadFileMap = upFourpicBean.getData();
        ArrayList<String> strings = new ArrayList<>(downloadFileMap.keySet());
        Observable.from(strings)
                .toSortedList()
                .flatMap(new Func1<List<String>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<String> strings){
                        return Observable.from(strings);
                    }
                })
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        UpLoadResult.DataBean.UploadfilesBean uploadfilesBean = downloadFileMap.get(s);
                        return uploadfilesBean.getFilepath();
                    }
                }).reduce(new Func2<String, String, String>() {
            @Override
            public String call( String path1,  String path2) {
                return path1 + "," + path2;
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                pics = s;
            }
        });
        String trim = editBz.getText().toString();
        // An empty note is sent as the string "0".
        if (TextUtils.isEmpty(trim)) {
            coorModel.SubmissionsCoor(work_id, pics, "0", this);
        } else {
            coorModel.SubmissionsCoor(work_id, pics, trim, this);
        }

    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onSumibCoorSucc(SubmissionCoorResult submissionCoorResult) {
        if (tags_id.equals("6")) {
            if (!TextUtils.isEmpty(submissionCoorResult.getData().getPay_sn())) {
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("money", amount);
                intent.putExtra("pay_sn", submissionCoorResult.getData().getPay_sn());
                intent.putExtra("paytype", "10");
                intent.putExtra("typename", "2020梦想营报名押金");
                startActivity(intent);
                finish();
            }else {
                showToast("您好您已开通相关服务，本次填报志愿免费");
                finish();
            }
        } else {
            showToast("交稿成功");
            finish();
        }

    }

    @Override
    public void onSumibCoorError(String err) {
        showToast(err);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code set in changImag. Only the first returned photo is taken, which
        // matches the picker's count of one.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            List<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Photo photo = resultPhotos.get(0);
            photoUrls.add(photo.uri);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the EasyPhotos album limited to one photo, with the puzzle and clear menus off. The
     * result arrives in onActivityResult under request code 101.
     */
    public void changImag() {
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("cn.elleRo.fileprovider")
                .setCount(1)
                .setPuzzleMenu(false)  //拼图
                .setCleanMenu(false)   //清除减
                .start(101);
    }

    /**
     * 适配器
     */
    private class PhotoAdapter extends CommonRecyclerAdapter<Uri> {


        public PhotoAdapter(Context context, int layoutId, List<Uri> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, Uri photo) {

        }

        @Override
        public void convert(ViewHolder holder, Uri photo, int position) {
            if (position == photoUrls.size()) {
                holder.setVisible(R.id.iv_add, true);
                holder.getView(R.id.iv_add).setOnClickListener(v -> {
                    changImag();
                });
            } else {
                holder.setVisible(R.id.iv_add, false);
                Img.setUri(CoorSubmitActivity.this, photo, (ImageView) holder.getView(R.id.iv_cover));
                holder.getView(R.id.iv_delete).setOnClickListener(v -> {
                    // remove(Object) drops the first equal Uri, then setDatas hands the same list
                    // back to the adapter to refresh it.
                    photoUrls.remove(photo);
                    photoAdapter.setDatas(photoUrls);
                });
            }
        }

        @Override
        public int getItemCount() {
            if (photoUrls.size() == 3) {
                return photoUrls.size();
            } else if (photoUrls.size() > 3) {
                return 3;
            } else {
                return photoUrls.size() + 1;
            }
        }
    }


}
