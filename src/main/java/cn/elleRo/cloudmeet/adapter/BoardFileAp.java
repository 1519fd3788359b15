/*
 * Binds meeting file entries into list rows, showing each file's name and an icon chosen from the
 * extension of the file's path. The extension is first turned into a numeric code, and that code
 * then picks one of four drawables or none.
 */
package cn.elleRo.cloudmeet.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.GetMeetingFileResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BoardFileAp extends BaseQuickAdapter<GetMeetingFileResult.DataBean, BaseViewHolder> {
    /**
     * The argument is not stored, and every instance inflates the same row layout.
     */
    public BoardFileAp(int type) {
        super(R.layout.iteem_board_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMeetingFileResult.DataBean item) {
        helper.setText(R.id.tv_name_pdf,item.getFile_name());
        ImageView iv_pdf=helper.getView(R.id.iv_pdf);
        // The extension is everything after the last dot, so "a.b.pdf" yields "pdf".
        // With no dot, lastIndexOf gives -1 and the whole name is used.
        String substring = item.getFile().substring(item.getFile().lastIndexOf(".") + 1);
        // Stays -1 when no case matches; the second switch then clears the icon.
        int fileType=-1;
        switch (substring) {
            case "pdf":
                fileType = 5;
                break;
            case"ppt":
                fileType=4;
                break;
            case "pptx":
                fileType=3;
                break;
            case "mp4":
                fileType=2;
                break;
            case "jpg":
                fileType=1;
                break;
            case "png":
                fileType=0;
                break;
        }
        // Codes 0 and 1 (png, jpg) share the image icon, and 3 and 4 (pptx, ppt) share the slides
        // icon. String matching is case-sensitive, so "REPORT.PDF" gives "PDF", the code stays -1
        // and the icon is cleared. Clearing it also removes any icon left in a recycled row.
        switch (fileType){
            case 0:
            case 1:
                iv_pdf.setImageResource(R.drawable.ic_cloud_storage_image);
                break;
            case 2:
                iv_pdf.setImageResource(R.drawable.ic_cloud_storage_video);
                break;
            case 3:
            case 4:
                iv_pdf.setImageResource(R.drawable.ic_cloud_storage_ppt);
                break;
            case 5:
                iv_pdf.setImageResource(R.drawable.ic_cloud_storage_pdf);
                break;
            default:
                iv_pdf.setImageDrawable(null);
                break;
        }
    }
}
