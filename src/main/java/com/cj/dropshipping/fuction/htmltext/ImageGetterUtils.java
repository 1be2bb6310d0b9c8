package com.cj.dropshipping.fuction.htmltext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.xml.sax.XMLReader;

/**
 * Helpers for showing HTML messages in a TextView: images of &lt;img&gt; tags load in the
 * background and appear when ready, and list items get a line and a bullet each.
 */
public class ImageGetterUtils {

    /**
     * Each &lt;img&gt; first takes no space; once Glide has the picture it is scaled to at most the
     * TextView's width and the text is laid out again.
     */
    public static Html.ImageGetter getImageGetter(final Context context, final TextView textView) {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final UrlDrawable urlDrawable = new UrlDrawable();
                if (TextUtils.isEmpty(source)) {
                    return urlDrawable;
                }
                Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (maxWidth > 0 && width > maxWidth) {
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        resource.setBounds(0, 0, width, height);
                        urlDrawable.setBounds(0, 0, width, height);
                        urlDrawable.drawable = resource;
                        // Setting the same text again makes the TextView measure the new size.
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                return urlDrawable;
            }
        };
    }

    /**
     * Puts each &lt;li&gt; on its own line, starting with a bullet.
     */
    public static Html.TagHandler getDetailTagHandler(Context context) {
        return new Html.TagHandler() {
            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                if ("li".equalsIgnoreCase(tag)) {
                    if (opening) {
                        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                            output.append("\n");
                        }
                        output.append("\u2022 ");
                    } else {
                        output.append("\n");
                    }
                } else if (("ul".equalsIgnoreCase(tag) || "ol".equalsIgnoreCase(tag)) && !opening) {
                    if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                        output.append("\n");
                    }
                }
            }
        };
    }

    /**
     * Stands in for the picture until it has loaded, then draws it.
     */
    private static class UrlDrawable extends Drawable {
        private Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
