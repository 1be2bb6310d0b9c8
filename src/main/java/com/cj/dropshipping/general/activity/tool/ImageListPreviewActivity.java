/*
 * Full-screen pager that previews a list of image paths or URLs passed in the start intent, with
 * an optional delete button. startInstanceActivity packs the list, the delete and close flags and
 * the start position. initEventAndData fills a PreviewPagerAdapter and jumps to the start page.
 * mPreviousPos remembers the last page, so onPageSelected can reset the fragment that was left. A
 * tap reported by a page fragment slides the title bar in or out unless close mode is on. Going
 * back, or deleting the last image, returns the remaining list as the activity result.
 */
package com.cj.dropshipping.general.activity.tool;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.PreviewItemFragment;
import com.cj.dropshipping.view.PreviewPagerAdapter;
import com.cj.dropshipping.view.PreviewViewPager;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseCenterActivity;

/**
 * 图片多张预览的Activity
 */
public class ImageListPreviewActivity extends BaseCenterActivity implements PreviewItemFragment.OnFragmentInteractionListener, ViewPager.OnPageChangeListener {

    /**
     * Holds -1 until initEventAndData stores the start position; it then tracks the last selected
     * page.
     */
    protected int mPreviousPos = -1;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * 查看图片的适配器
     */
    private PreviewPagerAdapter mAdapter;
    /**
     * 查看图片的父控件
     */
    @BindView(R.id.viewpager)
    PreviewViewPager viewPager;
    @BindView(R.id.layout_title)
    LinearLayout mTopLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Intent key for the page to open first.
     */
    private static final String FUNCTION_POSITION = "FUNCTION_POSITION";

    /**
     * 头布局是否显示
     */
    private boolean mIsTopHide = false;

    /**
     * Intent key for close mode, which swaps the back icon and stops the title bar from toggling.
     */
    private static final String FUNCTION_SHOW_CLOSE_VIEW = "FUNCTION_SHOW_CLOSE_VIEW";
    /**
     * 是否关闭界面
     */
    private boolean bShowClose = false;

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent before the layout is set; onClick adds the status bar
        // height to the bar's slide distance.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_image_list_preview;
    }

    @Override
    protected void initEventAndData() {
        // 获取图片列表
        ArrayList<String> images = getIntent().getStringArrayListExtra(START_ACTIVITY_INTENT);
        // 默认显示删除按钮
        boolean bShowDelete = getIntent().getBooleanExtra(START_ACTIVITY_INTENT_BUNDLE, true);
        // Defaults to the first page when the caller gives no position.
        mPreviousPos = getIntent().getIntExtra(FUNCTION_POSITION, 0);
        bShowClose = getIntent().getBooleanExtra(FUNCTION_SHOW_CLOSE_VIEW, false);
        mAdapter = new PreviewPagerAdapter(getSupportFragmentManager());
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(mAdapter);
        // Items must be in the adapter before setCurrentItem runs just below, or the requested
        // page would not exist yet.
        mAdapter.addAll(images);
        mAdapter.notifyDataSetChanged();
        ivRight.setVisibility(bShowDelete ? View.VISIBLE : View.GONE);
        // 设置当前Item项
        viewPager.setCurrentItem(mPreviousPos, false);
        // In close mode only the back icon changes; the back button still returns the result.
        if (bShowClose) {
            iv_back.setImageResource(R.mipmap.ic_search_close);

        }


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        PreviewPagerAdapter self = (PreviewPagerAdapter) viewPager.getAdapter();
        // Skips the very first selection, a reselection of the same page, and a stale index. For
        // example, after a deletion shrinks the list from 3 to 2, an old position of 2 is no
        // longer valid.
        if (mPreviousPos != -1 && mPreviousPos != position && self != null && mPreviousPos < self.getCount()) {
            // Asks the adapter for the fragment at the old position so it can be reset before the
            // user returns to it.
            PreviewItemFragment previousFragment = (PreviewItemFragment) self.instantiateItem(viewPager, mPreviousPos);
            previousFragment.resetView();
            // 恢复
        }
        mPreviousPos = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onClick() {
        if (bShowClose) {
            return;
        }
        if (mIsTopHide) { // 显示
            // translationYBy moves relative to the current spot, so alternating signs toggle the
            // bar. With a 120px bar and a 60px status bar, it moves -180 to hide and +180 to show.
            mTopLayout.animate().setInterpolator(new FastOutSlowInInterpolator()).translationYBy(mTopLayout.getMeasuredHeight() + CommonUtils.getStatusHeight(this)).start();
        } else { // 隐藏
            mTopLayout.animate().setInterpolator(new FastOutSlowInInterpolator()).translationYBy(-(mTopLayout.getMeasuredHeight() + CommonUtils.getStatusHeight(this))).start();
        }
        // Flipped after each animation so the next tap moves the bar the other way.
        mIsTopHide = !mIsTopHide;

    }

    @OnClick({ R.id.iv_back, R.id.iv_right })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressedSupport();
                break;
            case R.id.iv_right:
                int position = viewPager.getCurrentItem();
                // Removes the page on screen; when none remain, the screen closes and returns an
                // empty list.
                mAdapter.removeAtPosition(position);
                if (mAdapter.getCount() <= 0) {
                    onBackPressedSupport();// 删除完成
                }
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The result is set before the superclass handles back, so it is in place when the
        // activity finishes.
        sendBackResult();
        super.onBackPressedSupport();
    }

    // 返回参数
    public void sendBackResult() {
        // Returns the adapter's current items, so the caller can see which images were deleted.
        Intent intent = new Intent();
        intent.putStringArrayListExtra(RESULT_ACTIVITY_INTENT, mAdapter.getItems());
        setResult(RESULT_OK, intent);
    }

    /**
     * Shows the delete button by default.
     */
    public static void startInstanceActivity(Activity activity, ArrayList<String> images, int requestCode) {
        startInstanceActivity(activity, images, requestCode, true);
    }

    /**
     * 是否显示删除按钮
     */
    public static void startInstanceActivity(Activity activity, ArrayList<String> images, int requestCode, boolean bShowDelete) {
        // Close mode off, starting at the first image.
        startInstanceActivity(activity, images, requestCode, bShowDelete, false, 0);

    }

    public static void startInstanceActivity(Activity activity, ArrayList<String> images, int requestCode, boolean bShowDelete, boolean bShowClose, int nPosition) {
        // A null or empty list starts nothing, so the caller never receives a result for this
        // request code.
        if (CommonUtils.listIsEmpty(images)) {
            return;
        }

        activity.startActivityForResult(new Intent(activity, ImageListPreviewActivity.class)
                        .putStringArrayListExtra(START_ACTIVITY_INTENT, images)
                        .putExtra(START_ACTIVITY_INTENT_BUNDLE, bShowDelete)
                        .putExtra(FUNCTION_SHOW_CLOSE_VIEW, bShowClose)
                        .putExtra(FUNCTION_POSITION, nPosition),
                requestCode);
    }

}
