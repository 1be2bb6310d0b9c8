package com.cj.dropshipping.view.chat;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;

/**
 * Turns the web addresses in a text into clickable spans that report the address to an
 * OnUrlClickListener. Links already present as URLSpans (from HTML) report through it too.
 * Each getInstance() call gives a new helper with its own listener.
 */
public class LinkClickHelper {

    public interface OnUrlClickListener {
        void onClick(String url);
    }

    private OnUrlClickListener onUrlClickListener;

    public static LinkClickHelper getInstance() {
        return new LinkClickHelper();
    }

    private LinkClickHelper() {
    }

    public LinkClickHelper setOnUrlClickListener(OnUrlClickListener onUrlClickListener) {
        this.onUrlClickListener = onUrlClickListener;
        return this;
    }

    /**
     * Returns the text with each address made clickable. A null text gives an empty text. The
     * TextView showing it needs a LinkMovementMethod for the taps to arrive.
     */
    public CharSequence identifyUrl(CharSequence text) {
        if (text == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Links from HTML keep their place but go through the listener.
        for (URLSpan urlSpan : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            builder.removeSpan(urlSpan);
            builder.setSpan(new UrlClickSpan(urlSpan.getURL()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher matcher = Patterns.WEB_URL.matcher(builder);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (builder.getSpans(start, end, UrlClickSpan.class).length > 0) {
                continue;
            }
            String url = matcher.group();
            if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")) {
                url = "http://" + url;
            }
            builder.setSpan(new UrlClickSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private class UrlClickSpan extends ClickableSpan {
        private final String url;

        UrlClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (onUrlClickListener != null) {
                onUrlClickListener.onClick(url);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }
}
