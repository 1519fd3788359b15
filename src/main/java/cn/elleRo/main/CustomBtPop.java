/*
 * Shows a bubble popup with three release choices and opens the matching screen when one is
 * tapped. onCreate looks up views in the layout from getImplLayoutId and makes the popup the click
 * listener for three of them. onClick starts an activity and then closes the popup. The two
 * AllReleaseActivity choices differ only in the itType extra, "1" or "2", which that activity
 * reads to choose its heading.
 */
package cn.elleRo.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.activity.CreateOnlineMeetActivity;
import cn.elleRo.main.activity.AllReleaseActivity;

import com.lxj.xpopup.core.BubbleAttachPopupView;

public class CustomBtPop extends BubbleAttachPopupView implements View.OnClickListener {
    private TextView circle, coor, video, tv_url;

    public CustomBtPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These ids must exist in the layout returned by getImplLayoutId; otherwise findViewById
        // returns null and setting the listener fails.
        circle = findViewById(R.id.release_circle);
        coor = findViewById(R.id.release_coor);
        video = findViewById(R.id.release_video);
        tv_url = findViewById(R.id.tv_url);
        circle.setOnClickListener(this);
        coor.setOnClickListener(this);
        video.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.release_circle:
                intent = new Intent(getContext(), AllReleaseActivity.class);
                intent.putExtra("itType", "1");
                // The start goes through the application-wide SampleApplicationLike.mInstance
                // instead of the popup's own context. Android requires FLAG_ACTIVITY_NEW_TASK when
                // an activity is started from outside an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);
                dismiss();
                break;
            case R.id.release_coor:
                intent = new Intent(getContext(), AllReleaseActivity.class);
                intent.putExtra("itType", "2");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);
                dismiss();
                break;
            case R.id.release_video:
                // No itType extra is added here; the online-meeting screen is started without
                // extras.
                intent = new Intent(getContext(), CreateOnlineMeetActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);
                dismiss();
                break;

        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.add_pop_all;
    }
}
