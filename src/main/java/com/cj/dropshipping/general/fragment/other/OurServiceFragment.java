/*
 * Shows a vertical list of service entries taken from the OurServiceBean given to the constructor,
 * opens a full-size preview when a row's child view with an image is tapped, and reports how far
 * the list has scrolled to a CallbackListener. initEventAndData calls initRecyclerView only once
 * an activity is attached. initRecyclerView sets padding, layout manager, adapter and a scroll
 * listener. That listener keeps a running scroll total and pauses Glide image loads while the list
 * moves. onViewResume sends an offset worked out from the layout instead, and onDestroyView
 * removes the listener again.
 */
package com.cj.dropshipping.general.fragment.other;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OurServiceFragmentAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.usual.OurServiceBean;
import com.cj.dropshipping.general.dialog.SingleImagePreviewDialog;

import moudle.cj.common.base.fragment.BaseCenterFragment;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;

public class OurServiceFragment extends BaseCenterFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private OurServiceFragmentAdapter mAdapter;
    private OurServiceBean mOurServiceBean;

    /**
     * Kept in a field so onDestroyView can remove the same instance that was added; it stays null
     * when mOurServiceBean is null, because initRecyclerView returns before creating it.
     */
    private RecyclerView.OnScrollListener onScrollListener;


    public OurServiceFragment() {

    }

    /**
     * initRecyclerView fills the list from mOurServiceBean.getValues(). The no-arg constructor
     * leaves it null, and the list then gets no adapter.
     */
    public OurServiceFragment(@NonNull OurServiceBean mOurServiceBean,CallbackListener callbackListener) {
        this.mOurServiceBean = mOurServiceBean;
        this.callbackListener = callbackListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_our_services;
    }

    @Override
    protected void initEventAndData() {
        if (getActivity() == null) {
            return;
        }

        initRecyclerView();
    }

    protected void initRecyclerView() {
        // With clipping off, the 12dp top and bottom padding leaves a gap above the first row and
        // below the last, and rows still scroll through the padded area instead of being cut off
        // at its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, DpPxUtils.dip2px(_mActivity, 12), 0, DpPxUtils.dip2px(_mActivity, 12));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Change animations are turned off so a row updated in place is redrawn without the
        // cross-fade SimpleItemAnimator would otherwise play.
        if (recyclerView.getItemAnimator() != null) {
            if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }

        if (mOurServiceBean == null) {
            return;
        }
        mAdapter = new OurServiceFragmentAdapter(mOurServiceBean.getValues());
        // Paging in both directions is off, since every row comes from the bean's values in one
        // go.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setUpFetchEnable(false);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);

        onScrollListener =new RecyclerView.OnScrollListener() {
            // Running sum of negated dy since the listener was added; scrolling down 30px and then
            // up 10px gives -20, which onScrolled reports as 20.
            private int totalScrollDy = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When ImageLoader's activity check fails, this returns before Glide.with is
                // called on _mActivity.
                if (!ImageLoader.checkActivityStatusOk(_mActivity)) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Image requests stay paused while the list is dragged or settling, and resume
                // once it comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(_mActivity).resumeRequests();
                } else {
                    Glide.with(_mActivity).pauseRequests();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalScrollDy -= dy;


                // Only a fragment that is not hidden reports, so the host hears from the visible
                // list alone.
                if(callbackListener != null && !isHidden()){
                    callbackListener.onScrollDyByVisible(Math.abs(totalScrollDy));
                }

            }
        };

        recyclerView.addOnScrollListener(onScrollListener);
    }




    /**
     * A preview opens only when the tapped row has an item with a non-empty image URL; the dialog
     * is shown first and then given that URL.
     */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mAdapter.getItem(position) != null) {
            if (!TextUtils.isEmpty(mAdapter.getItem(position).getImageURL())) {
                SingleImagePreviewDialog.newInstance(_mActivity).showDialog()
                        .setImageUrl(mAdapter.getItem(position).getImageURL());
            }
        }
    }


    @Override
    protected void onViewResume() {
        super.onViewResume();
        // The offset sent here comes from getScollYDistance, not from totalScrollDy, so it
        // reflects where the list sits when the view resumes.
        if(callbackListener != null && !isHidden()){
            callbackListener.onScrollDyByVisible(Math.abs(getScollYDistance()));
        }
    }

    public void gotoTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Estimates the offset as if every row had the height of the first visible one: position 3,
     * height 200 and top -50 give 3*200 - (-50) = 650. It returns 0 when there is no layout
     * manager, or when the first visible view can't be found at position 0.
     */
    public int getScollYDistance() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            int position = linearLayoutManager.findFirstVisibleItemPosition();
            View firstVisibleChildView = linearLayoutManager.findViewByPosition(position);
            int itemHeight =  firstVisibleChildView!=null?firstVisibleChildView.getHeight():0;
            return (position) * itemHeight - (firstVisibleChildView!=null?firstVisibleChildView.getTop():0);
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both null checks matter, because onScrollListener is never created when the list got no
        // adapter.
        if(recyclerView!=null && onScrollListener!= null){
            recyclerView.removeOnScrollListener(onScrollListener);
        }

    }


    /**
     * Receives the scroll offset in pixels after Math.abs has been applied.
     */
    public interface CallbackListener {
        void onScrollDyByVisible(int dy);
    }

    /**
     * Set by the two-argument constructor or by setCallbackListener; while it is null, no offsets
     * are reported.
     */
    private CallbackListener callbackListener;

    public void setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

}
