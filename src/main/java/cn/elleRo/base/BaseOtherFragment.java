/*
 * Variant of BaseFragment whose onCreateView inflates and binds without the title-bar margin step.
 * It declares its own copies of the parent's state fields, so its overrides update those while
 * code reached through super uses the parent's. initView and initData still run through
 * super.onViewCreated. The onVisible and onHidden hooks are reached mainly through the parent's
 * onResume, onPause and onHiddenChanged.
 */
package cn.elleRo.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

public abstract class BaseOtherFragment extends BaseFragment {

    /**
     * These fields hide BaseFragment's same-named ones: methods here use these, while inherited
     * code uses the parent's copies, whose mRootView stays null because super.onCreateView is
     * never called.
     */
    public View mRootView;
    private boolean onViewCreated = false;
    private boolean mNeedDoSelected = false;
    protected boolean isVisible = false;//记录可见状态
    protected boolean mIsViewCreated = false; //记录视图加载状态

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("lyjlog", "onCreateView: "+getClass().getSimpleName());
        mRootView = inflater.inflate(getLayoutResourceId(), container, false);
        ButterKnife.inject(this, mRootView);
        mIsViewCreated = true;
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // BaseFragment.onViewCreated runs initView and initData first, before the local flag is
        // set and any queued selection is handled.
        super.onViewCreated(view, savedInstanceState);
        onViewCreated = true;
        if (mNeedDoSelected) {
            mNeedDoSelected = false;
            onSelected();
        }
    }

    @Override
    public void selected() {
        if (!onViewCreated) {
            mNeedDoSelected = true;
        } else {
            onSelected();
        }
    }

    @Override
    protected void onSelected() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }



    @Override
    public abstract int getLayoutResourceId();

    @Override
    public abstract void initView();

    @Override
    public abstract void initData();

    @Override
    public void showToast(String msg) {
        if (getContext() != null) {
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsViewCreated = false;
        // Bindings are cleared here with the view, earlier than the reset in BaseFragment's
        // onDestroy.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The parent's part always returns early, because its mIsViewCreated is never set true
        // here; only the local fields track the hint, and a false hint calls onHidden.
        super.setUserVisibleHint(isVisibleToUser);
        if (!mIsViewCreated) return;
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
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onHidden() {
    }


    @Override
    public void onResume() {
        // super.onResume already calls onVisible through BaseFragment when the fragment is added
        // and not hidden; this method then updates only the local flag.
        super.onResume();
        if (!isAdded() || isHidden()) {
            return;
        }
        onVisibleFromLifecycle();
        isVisible = true;
    }

    @Override
    public void onPause() {
        if (isVisible() || isVisible) {
            // 可见 -> 不可见
            isVisible = false;
        }
        // super.onPause runs the parent's visibility check and calls onHidden from there.
        super.onPause();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The parent's handler calls onVisible or onHidden; this one only mirrors the state in the
        // local flag.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 不可见 -> 可见
            onVisibleFromLifecycle();
            isVisible = true;
        } else {
            // 可见 -> 不可见
            isVisible = false;
        }
    }
}
