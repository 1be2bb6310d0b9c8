/*
 * Keeps a span's text without an underline by turning the underline flag off on the paint each
 * time the span updates the draw state.
 */
package com.cj.dropshipping.view.text;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

//去掉超链接的下划线
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setUnderlineText(false);
    }

}
