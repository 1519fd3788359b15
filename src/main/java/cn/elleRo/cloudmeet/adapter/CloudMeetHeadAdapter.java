/*
 * Binds one category block per item: the category name after "# ", a count followed by a localized
 * suffix, and a nested vertical list of that category's meetings, capped at three rows.
 */
package cn.elleRo.cloudmeet.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.result.HeadMeetResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CloudMeetHeadAdapter extends BaseQuickAdapter<HeadMeetResult.DataBean.CatesBean, BaseViewHolder> {
    public CloudMeetHeadAdapter(int label_type) {
        super(R.layout.cloud_head_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadMeetResult.DataBean.CatesBean item) {
        helper.setText(R.id.tv_title,"# "+item.getCate_name());
        helper.setText(R.id.tv_pp_num,item.getNum()+ SampleApplicationLike.mInstance.getString(R.string.sequence));
        RecyclerView ry_pep=helper.getView(R.id.ry_pep);
        List<HeadMeetResult.DataBean.CatesBean.MeetingBean> meeting = item.getMeeting();
        CloudHeadHeadAdapter appAdapter=new CloudHeadHeadAdapter(0);
        ry_pep.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance));
        ry_pep.setAdapter(appAdapter);
        // subList(0,3) is a view of the first three meetings, not a copy. A category with five
        // meetings shows three rows, and one with two shows both.
        if (meeting.size()>3){
            appAdapter.setNewData(meeting.subList(0,3));
        }else {
            appAdapter.setNewData(meeting);
        }
        // Taps on the block go to the host's item-child-click listener.
        helper.addOnClickListener(R.id.ll_all);
    }
}
