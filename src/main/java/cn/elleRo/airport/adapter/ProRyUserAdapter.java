/*
 * Lists attribute groups, each with a title, a count and a nested list of at most three users
 * drawn by ProRyRyUserAdapter. A row tap on a nested user opens CoorUserCardActivity for the
 * group. A follow tap flips that user's is_select flag and sends the follow request with this
 * adapter as the FollowView. The reply arrives in onFollowSucc or onFollowError, which read the
 * pos and followAdapter fields saved at tap time, so only the most recent follow tap is tracked.
 */
package cn.elleRo.airport.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.CoorUserCardActivity;
import cn.elleRo.airport.result.CoorGetIndexInfoData;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProRyUserAdapter extends BaseQuickAdapter<CoorGetIndexInfoData.DataBean.AttrUsersBean, BaseViewHolder> implements FollowView {

    ProRyRyUserAdapter proRyRyUserAdapter;
    /**
     * Position inside followAdapter of the last follow tap; two taps made before a reply share
     * this single value.
     */
    int pos;
    /**
     * Inner adapter of the last follow tap. It is read in onFollowSucc and onFollowError.
     */
    private ProRyRyUserAdapter followAdapter;

    public ProRyUserAdapter(int gridView) {
        super(R.layout.item_pro_ry_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoorGetIndexInfoData.DataBean.AttrUsersBean item) {
        helper.setText(R.id.tv_title, "# " + item.getName());
        helper.setText(R.id.tv_pp_num, item.getNum() + "智库");

        RecyclerView ry_pep = helper.getView(R.id.ry_pep);

        List<CoorGetIndexInfoData.DataBean.AttrUsersBean.UsersBean> users = item.getUsers();

        // A new inner adapter is made on every bind, so the field holds the one bound most
        // recently.
        proRyRyUserAdapter = new ProRyRyUserAdapter(0);
        ry_pep.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        ry_pep.setAdapter(proRyRyUserAdapter);
        // Shows at most three users: with five users, subList(0, 3) yields entries 0 to 2 as a
        // view backed by the original list.
        if (users.size() > 3) {
            proRyRyUserAdapter.setNewData(users.subList(0, 3));
        } else {
            proRyRyUserAdapter.setNewData(users);
        }

        proRyRyUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CoorGetIndexInfoData.DataBean.AttrUsersBean.UsersBean user =
                        (CoorGetIndexInfoData.DataBean.AttrUsersBean.UsersBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_all:
                        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is
                        // required; the extras carry the group's attribute id and name rather than
                        // the tapped user's.
                        Intent intent = new Intent(BaseApplication.getInstance(), CoorUserCardActivity.class);
                        intent.putExtra("Attribute_id",item.getAttribute_id());
                        intent.putExtra("name",item.getName());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance().startActivity(intent);
                        break;
                    case R.id.tv_attention:
                        pos = position;
                        // remember which inner list to refresh once the follow request succeeds
                        followAdapter = (ProRyRyUserAdapter) adapter;
                        // The flag is flipped before the request goes out, so the bean already
                        // holds the new state while the reply is pending.
                        if(user.isIs_select()){
                            user.setIs_select(false);
                        }else {
                            user.setIs_select(true);
                        }
                        MyPostFollowPre followPre = new MyPostFollowPre();
                        followPre.postFollow(user.getUid(),user.getUser_type(), ProRyUserAdapter.this);
                        break;
                }
            }
        });
    }

    @Override
    public void onFollowSucc(String message) {
        // Redraws only the tapped row, so its button text now matches the flipped flag.
        followAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onFollowError(String msg) {
        // Inverts the flag again, returning the bean to its state before the tap.
        CoorGetIndexInfoData.DataBean.AttrUsersBean.UsersBean user = followAdapter.getItem(pos);
        if (user != null) {
            user.setIs_select(!user.isIs_select());
        }
    }
}
