/*
 * Shows a single image whose URL is set through bindFragment before the fragment is displayed. On
 * each resume it puts a local placeholder into the image view, then asks the image loader to fetch
 * the URL at a reduced size.
 */
package com.cj.dropshipping.general.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.fragment.index.IndexFragment;

import moudle.cj.common.base.fragment.BaseCenterFragment;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;

public class ImageFragment extends BaseCenterFragment {

    @BindView(R.id.imageView)
    ImageView imageView;
    private IndexFragment.OnProductItemClickListener onClickListener;
    private String imageUrl;

    /**
     * Returns this so it can be chained after construction; imageUrl stays null if it is never
     * called.
     */
    public ImageFragment bindFragment(String url) {
        this.imageUrl = url;
        return this;
    }

    @Override
    protected void initEventAndData() {
        if (imageView != null) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (imageView != null) {
            // The placeholder goes in first so the view is not blank while the remote image loads.
            imageView.setImageResource(R.mipmap.bg_test_invoker);
            // The requested size is a third of the screen width by a third of 350 dp in pixels;
            // for example, a 1080 px wide screen at density 3 gives about 360 by 350.
            ImageLoader.loadOssImageWithNoLoadingImage(getContext(), imageUrl, imageView, DpPxUtils.getWidth(getContext()) / 3, DpPxUtils.dip2px(getContext(), 350) / 3);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_layout;
    }
}
