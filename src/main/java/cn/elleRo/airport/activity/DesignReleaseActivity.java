/*
 * Collects an article's title, cover URL and category before the rich-text editor, holding the
 * cover only as the URL the server returns. Picking a picture starts an upload in onActivityResult
 * through mainPresenter, which initData creates, and onSuccess stores the answer in bgimg, which
 * next() requires. Categories arrive in getAllTagSuccess and fill a single-choice chip grid, whose
 * selection next() reads back.
 */
package cn.elleRo.airport.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.AllTagResult;
import cn.elleRo.airport.view.AllTagsView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.UpLoadResult;
import cn.elleRo.main.view.UpLoadView;
import cn.elleRo.my.result.MyDesignViewResult;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GlideEngine;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * First step of writing an article ("见解"): title, cover picture (uploaded at once) and category.
 * "下一步" hands them to the rich-text editor for the content: RichtextEdActivity for a new article;
 * for a draft ("item", a MyDesignViewResult.DataBean, shown filled in) RichtextEdModifysActivity.
 */
public class DesignReleaseActivity extends BaseActivity implements UpLoadView, AllTagsView {
    /**
     * Request code that ties the album result in onActivityResult back to the cover picker;
     * results with any other code are ignored there.
     */
    private static final int PICK_COVER = 101;
    private TextView imgCancel;
    private TextView tvTitle;
    private TextView imgRightFore;
    private EditText etDesignTitle;
    private ImageView ivDesignCover;
    private RecyclerView designCateRy;
    /**
     * Borrowed from the filter screens, so a tap selects one category and clears the rest; nothing
     * is selected until the user taps, even for a draft.
     */
    private FilterActivity.FilterAdapter cateAdapter;
    private MainPresenter mainPresenter;
    /**
     * The draft being edited, read from the "item" extra; null for a new article, and it decides
     * which editor next() opens.
     */
    private MyDesignViewResult.DataBean item;
    /** URL of the uploaded cover; empty until an upload succeeds. */
    private String bgimg = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_design_release;
    }

    @Override
    protected void initView() {
        imgCancel = (TextView) findViewById(R.id.img_cancel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgRightFore = (TextView) findViewById(R.id.img_right_fore);
        etDesignTitle = (EditText) findViewById(R.id.et_design_title);
        ivDesignCover = (ImageView) findViewById(R.id.iv_design_cover);
        designCateRy = (RecyclerView) findViewById(R.id.design_cate_ry);
        tvTitle.setText("发起个见解");
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(v -> finish());
        imgRightFore.setText("下一步");
        imgRightFore.setOnClickListener(v -> next());
        // The album allows one picture; its result comes back to onActivityResult under
        // PICK_COVER.
        ivDesignCover.setOnClickListener(v -> EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("cn.elleRo.fileprovider")
                .setCount(1)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(PICK_COVER));
        cateAdapter = new FilterActivity.FilterAdapter();
        designCateRy.setLayoutManager(new GridLayoutManager(this, 4));
        designCateRy.setAdapter(cateAdapter);
        item = (MyDesignViewResult.DataBean) getIntent().getSerializableExtra("item");
        if (item != null) {
            etDesignTitle.setText(item.getTitle());
            // A draft without a cover leaves bgimg empty, so next() asks for a cover before going
            // on.
            bgimg = item.getCover_img_url() == null ? "" : item.getCover_img_url();
            DrawableUtil.toRidius(0, bgimg, ivDesignCover, R.drawable.two_icon);
        }
    }

    @Override
    protected void initData() {
        mainPresenter = new MainPresenter();
        // Same category set ("2") the article filter asks for; the answer fills cateAdapter
        // through getAllTagSuccess.
        new AirportModel().getAllTage("2", this);
    }

    private void next() {
        // Trimmed, so a title of only spaces counts as empty and is refused.
        String title = etDesignTitle.getText().toString().trim();
        // The title is checked before the cover, so with both missing only the title toast shows.
        if (TextUtils.isEmpty(title)) {
            showToast("请填写标题");
        } else if (TextUtils.isEmpty(bgimg)) {
            showToast("请添加封面图");
        } else {
            // Null when no chip was tapped or no categories arrived; cate_id is then sent as an
            // empty string.
            AllTagResult.DataBean cate = cateAdapter.selected();
            Intent intent = new Intent(this, item == null ? RichtextEdActivity.class : RichtextEdModifysActivity.class);
            intent.putExtra("odtype", "1");
            intent.putExtra("title", title);
            intent.putExtra("bgimg", bgimg);
            intent.putExtra("cate_id", cate == null ? "" : cate.getCate_id());
            if (item != null) {
                // Passed on so the modify editor works on the same draft.
                intent.putExtra("item", item);
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes change nothing, leaving the previous cover in
        // place.
        if (requestCode == PICK_COVER && resultCode == Activity.RESULT_OK && data != null) {
            List<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (photos == null || photos.isEmpty()) {
                return;
            }
            // Only the first photo is used; setCount(1) keeps the pick to one anyway.
            File file = new File(photos.get(0).path);
            Map<String, RequestBody> params = new HashMap<>();
            // As in the editors: the file name rides in the part name, so the part is sent as a
            // file named like the picture.
            params.put("uploadfiles\";filename=\"" + file.getName(),
                    MultipartBody.create(MediaType.parse("multipart/form-data"), file));
            // The answer comes back to onSuccess or onError; until then bgimg keeps its previous
            // value, so next() still uses the old cover.
            mainPresenter.postHead("default", params, this);
        }
    }

    @Override
    public void onSuccess(UpLoadResult result) {
        // Replaces any draft cover with the new upload's URL, which is what next() passes on.
        bgimg = result.getData().getUploadfiles().getUrl();
        DrawableUtil.toRidius(0, bgimg, ivDesignCover, R.drawable.two_icon);
    }

    @Override
    public void onError(String errorMeg) {
        // A failed upload leaves bgimg and the shown cover as they were.
        showToast(errorMeg);
    }

    @Override
    public void getAllTagsNot() {
    }

    @Override
    public void getAllTagSuccess(AllTagResult allTagResult) {
        cateAdapter.setNewData(allTagResult.getData());
    }

    @Override
    public void getAllTagError(String msg) {
        showToast(msg);
    }
}
