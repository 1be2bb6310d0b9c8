/*
 * Glide target for chat images: it shows the bitmap, then resizes the ImageView to fit a square
 * bound from the dimen140dp resource. It keeps the aspect ratio and never enlarges images that are
 * already smaller.
 */
package com.cj.dropshipping.general.helper;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.cj.dropshipping.R;

public class GlideChatImageTransformation extends ImageViewTarget<Bitmap> {

    private int maxWidth;
    private int maxHeight;
    private ImageView target;


    public GlideChatImageTransformation(ImageView target) {
        super(target);
        this.target = target;
        // Both bounds come from the same resource, so the box is square.
        maxHeight = target.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen140dp);
        maxWidth = target.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen140dp);
    }

    @Override
    protected void setResource(Bitmap resource) {
        // view is the base target's ImageView, the same object as target.
        view.setImageBitmap(resource);
        float imageWidth = resource.getWidth();
        float imageHeight = resource.getHeight();
        // Each ratio tells how many times the image exceeds its bound, and the larger ratio
        // decides the scaling.
        float scaleW = imageWidth / maxWidth;
        float scaleH = imageHeight / maxHeight;
        // Example with a 280 px bound: 600x300 gives scaleW 2.14 and scaleH 1.07, so the size
        // becomes 280x140.
        if (scaleW >= scaleH && imageWidth > maxWidth) {
            imageWidth = imageWidth / scaleW;
            imageHeight = imageHeight / scaleW;
        }
        // Example: 100x400 gives scaleH 1.43, so the size becomes 70x280. An image within both
        // bounds matches neither branch and keeps its size.
        if (scaleW < scaleH && imageHeight > maxHeight) {
            imageWidth = imageWidth / scaleH;
            imageHeight = imageHeight / scaleH;
        }
        //then setting imageView
        ViewGroup.LayoutParams ivLayoutParams = target.getLayoutParams();
        // The cast truncates, so the result can be up to a pixel smaller than the exact value.
        ivLayoutParams.height = (int) imageHeight;
        ivLayoutParams.width = (int) imageWidth;
        target.setLayoutParams(ivLayoutParams);
    }
}
