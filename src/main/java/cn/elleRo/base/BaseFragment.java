/*
 * Abstract fragment base that inflates the layout a subclass names, binds its views with
 * ButterKnife and moves any v_title bar below the status bar. It then runs initView and initData.
 * Visibility is tracked in isVisible across setUserVisibleHint, onResume, onPause and
 * onHiddenChanged, and changes are reported to the onVisible and onHidden hooks. selected() runs
 * onSelected at once if the view exists, or once after onViewCreated.
 */
package cn.elleRo.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.elleRo.R;

public abstract class BaseFragment extends Fragment {

    public View mRootView;
    private boolean onViewCreated = false;
    /**
     * Records a selected() call made before the view existed; any number of such calls yields a
     * single onSelected.
     */
    private boolean mNeedDoSelected = false;
    /**
     * Last state passed to the hooks; setUserVisibleHint fires only on a change, but onResume and
     * onHiddenChanged call the hooks without checking it.
     */
    protected boolean isVisible = false;//记录可见状态
    /**
     * True from onCreateView until onDestroyView; visibility hints that arrive while it is false
     * are ignored.
     */
    protected boolean mIsViewCreated = false; //记录视图加载状态

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("lyjlog", "onCreateView: "+getClass().getSimpleName());
        mRootView = inflater.inflate(getLayoutResourceId(), container, false);
        ButterKnife.inject(this, mRootView);
        mIsViewCreated = true;
        // Push the title bar below the status bar
        RelativeLayout titleView = mRootView.findViewById(R.id.v_title);
        if (titleView != null) {
            // The margin lives in the parent's LayoutParams type, so each branch casts to its own
            // and at most one matches; other parents keep their margin, and a 72 px status bar
            // sets topMargin to 72, replacing the XML value.
            if (titleView.getParent() instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                layoutParams.topMargin = getStatusBarHeight();
                titleView.setLayoutParams(layoutParams);
            }
            if (titleView.getParent() instanceof LinearLayout) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                layoutParams.topMargin = getStatusBarHeight();
                titleView.setLayoutParams(layoutParams);
            }
            if (titleView.getParent() instanceof ConstraintLayout) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
                layoutParams.topMargin = getStatusBarHeight();
                titleView.setLayoutParams(layoutParams);
            }
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        // Set only after init, so a selected() made during initView or initData is queued and run
        // just below.
        onViewCreated = true;
        if (mNeedDoSelected) {
            mNeedDoSelected = false;
            onSelected();
        }
    }

    public void selected() {
        if (!onViewCreated) {
            mNeedDoSelected = true;
        } else {
            onSelected();
        }
    }

    protected void onSelected() {

    }

    public boolean onBackPressed() {
        return false;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Reads the platform status_bar_height dimension by name; when it is not found the id is 0
        // and the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public abstract int getLayoutResourceId();

    public abstract void initView();

    public abstract void initData();

    public void showToast(String msg) {
        // Null or empty messages, and fragments without a context, show nothing.
        if (!TextUtils.isEmpty(msg) && getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsViewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are cleared only here, so between onDestroyView and onDestroy the bound fields
        // still refer to the old views.
        ButterKnife.reset(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!mIsViewCreated) return;
        // getUserVisibleHint returns the value just set; two true hints in a row give one
        // onVisible, since the second finds isVisible already true.
        if (getUserVisibleHint()) {
            if (!isVisible) {
                isVisible = true;
                onVisibleFromLifecycle();
            }
        } else {
            if (isVisible) {
                isVisible = false;
                onHidden();
            }
        }
    }

    private void onVisibleFromLifecycle() {
        onVisible();
    }

    protected void onVisible() {
    }

    protected void onHidden() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Detached or hidden fragments report nothing; otherwise onVisible runs on every resume,
        // even when isVisible was already true.
        if (!isAdded() || isHidden()) {
            return;
        }
        onVisibleFromLifecycle();
        isVisible = true;
    }

    @Override
    public void onPause() {
        // Uses both the framework's isVisible() and the field, so onHidden runs if either reports
        // visible.
        if (isVisible() || isVisible) {
            // 可见 -> 不可见
            onHidden();
            isVisible = false;
        }
        super.onPause();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires a hook on every show or hide without comparing against isVisible.
        if (!hidden) {
            // 不可见 -> 可见
            onVisibleFromLifecycle();
            isVisible = true;
        } else {
            // 可见 -> 不可见
            onHidden();
            isVisible = false;
        }
    }
}
