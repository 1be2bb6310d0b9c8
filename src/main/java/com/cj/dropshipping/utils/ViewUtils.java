/*
 * Static helpers for Android views, with no state shared between calls. They cover window and view
 * transparency, timed hiding, colour and fade animations, text measuring, collapsing long TextView
 * text behind a clickable icon and suffix, widening tab items through reflection, building styled
 * option and time pickers, fixing scheme-less HTML links, a wrapping flexbox layout manager and
 * strike-through text. The collapsing helpers need the view's measured width, so each one
 * registers a one-shot global-layout listener and does its work on the next layout pass. The
 * listener removes itself after running once.
 */
package com.cj.dropshipping.utils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cj.dropshipping.R;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * Holds only static methods and one nested no-op TextWatcher; nothing is kept between calls.
 */
public class ViewUtils {

    /**
     * The context must be an Activity, or the cast throws ClassCastException. bgAlpha becomes the
     * whole window's alpha, so 0.5f makes it half transparent and 1f restores it. FLAG_DIM_BEHIND
     * is added on every call and never cleared here.
     */
    public static void backgroundAlpha(float bgAlpha, Context context) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }


    /**
     * Unlike the Context overload, this changes only this view's alpha and sets no window flags.
     */
    public static void backgroundAlpha(float bgAlpha, View view) {
        view.setAlpha(bgAlpha);
    }


    /**
     * view延迟隐藏
     */
    public static void hideView(View view, int millisec) {
        // The runnable goes onto the view's message queue and hides the view after millisec. It
        // still runs if the view was shown again in the meantime.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, millisec);
    }

    /**
     * Both colours are resolved once, when the listener is installed, and the two touch branches
     * reuse them.
     */
    public static void addOnTouchViewColorAnimation(View view, Context context) {
        int startColor = ContextCompat.getColor(context, R.color.white);
        int endColor = ContextCompat.getColor(context, R.color.text_label_gray);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN fades the background from white to gray, and UP or CANCEL fades it back.
                // MOVE and other actions start nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startViewColorAnimation(startColor, endColor, v);

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    startViewColorAnimation(endColor, startColor, v);
                }

                // Returning false leaves the event unconsumed, so the view's own click and press
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * The ArgbEvaluator blends each colour channel separately. On every frame the background is
     * cast to GradientDrawable, so a background of another Drawable type throws, while a null
     * background only skips that frame.
     */
    private static void startViewColorAnimation(final int startColor, final int endColor, final View view) {

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        // 以动画的持续时间，执行对象的动画
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                GradientDrawable drawable = (GradientDrawable) view.getBackground();
                if (drawable == null) {
                    return;
                }

                drawable.setColor((Integer) animator.getAnimatedValue());

            }
        });
        // Each fade lasts 300 ms. A new animator starts on every touch and does not cancel the one
        // started before it.
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * Only fully transparent (below 0.001) or fully opaque (above 0.999) views are toggled. At a
     * mid value such as 0.5, reached during a running fade, nothing happens, so repeated calls
     * while fading are ignored.
     */
    public static void showOrHiddenViewByAlpha(final View lookLayout, int animDuration) {
        if (lookLayout.getAlpha() < 0.001f) { //透明度为0.
            ObjectAnimator animator = ObjectAnimator.ofFloat(lookLayout, "alpha", 0f, 1f);
            animator.setDuration(animDuration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            // With a delay of 0 the view turns VISIBLE on a later pass of the message loop, after
            // the fade-in has started.
            lookLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lookLayout.setVisibility(View.VISIBLE);
                }
            }, 0);

        } else if (lookLayout.getAlpha() > 0.999f) { //透明度为1
            ObjectAnimator animator = ObjectAnimator.ofFloat(lookLayout, "alpha", 1f, 0f);
            animator.setDuration(animDuration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            // GONE is applied only after animDuration, so the view leaves the layout once the
            // fade-out has finished rather than vanishing at its start.
            lookLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lookLayout.setVisibility(View.GONE);
                }
            }, animDuration);
        }
    }

    /**
     * Works like showOrHiddenViewByAlpha, but it hides with INVISIBLE, so the view keeps its
     * layout space. Clickability is switched on and off together with visibility.
     */
    public static void showOrInvisibleViewByAlpha(final View lookLayout, int animDuration) {
        if (lookLayout.getAlpha() < 0.001f) { //透明度为0.
            ObjectAnimator animator = ObjectAnimator.ofFloat(lookLayout, "alpha", 0f, 1f);
            animator.setDuration(animDuration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            lookLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lookLayout.setVisibility(View.VISIBLE);
                    lookLayout.setClickable(true);
                }
            }, 0);

        } else if (lookLayout.getAlpha() > 0.999f) { //透明度为1
            ObjectAnimator animator = ObjectAnimator.ofFloat(lookLayout, "alpha", 1f, 0f);
            animator.setDuration(animDuration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            lookLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lookLayout.setVisibility(View.INVISIBLE);
                    lookLayout.setClickable(false);
                }
            }, animDuration);
        }
    }

    /**
     * 计算文字宽度
     *
     * @param p      Paint画笔
     * @param string 文字内容
     * @return 宽度
     */
    public static int getTextWidth(Paint p, String string) {
        // Null or empty text measures 0.
        if (string == null || string.length() <= 0) {
            return 0;
        }
        int length = string.length();
        float[] widths = new float[length];
        p.getTextWidths(string, widths);

        int textWidth = 0;
        for (int j = 0; j < length; j++) {
            // Each glyph width is rounded up before summing, so the total is at least the exact
            // width. For example, widths 3.2 and 4.1 give 4 + 5 = 9, not 7.3.
            textWidth += (int) Math.ceil(widths[j]);
        }

        return textWidth;
    }

    /**
     * 计算一行可显示多少个文字
     *
     * @param strTxt  文字内容
     * @param ptText  textview 画笔
     * @param width   textview宽度
     * @return 可显示的文字个数
     */
    public static int getLineMaxNumber2(String strTxt, TextPaint ptText, int width) {
        if (strTxt != null && !"".equals(strTxt)) {
            // Estimates a whole-pixel average width per character with integer division. For
            // example, 95 px over 10 characters gives 9, and a width of 300 then allows 300 / 9 =
            // 33 characters. Mixed-width text can fit more or fewer characters than this.
            int size = ((int) ptText.measureText(strTxt)) / (strTxt.length());
            return width / size;
        }
        return 0;
    }

    /**
     * 计算一行可显示多少个文字
     *
     * @param strTxt  文字内容
     * @param ptText  textview 画笔
     * @param width   textview宽度
     * @return 可显示的文字个数
     */
    public static int getLineMaxNumber(String strTxt, TextPaint ptText, int width) {
        // Returns 0 whenever CommonUtils.strIsEmpty accepts the text.
        if (CommonUtils.strIsEmpty(strTxt)) {
            return 0;
        }
        // A single unpadded layout at the given width. Because getLineEnd counts through the
        // character where the line broke, the count can include a trailing space or newline.
        StaticLayout staticLayout = new StaticLayout(strTxt, ptText, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // Uses real line breaking: the end of the first line is how many characters fit in
        // width.
        return staticLayout.getLineEnd(0);
    }


    /**
     * 设置textview指定的行数，如果字节数超过的话，就用...结束，并添加点击事件展开
     *
     * @param context    上下文
     * @param view       TextView控件
     * @param maxLine    体现最大行数
     * @param text       要显示的文字
     * @param endString  超过多少行的后缀（比如...查看更多）
     * @param endColor   查看全文颜色
     * @param isExpanded 是否展开
     */
    public static void toggleEllipsize(final Context context, final TextView view, final int maxLine, final String text, final String endString, final int endColor, final boolean isExpanded) {
        // Empty text returns before the listener is added, so the view keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // The width is 0 until the view has been laid out, so the measuring is deferred to the
        // next global layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isExpanded) {
                    view.setText(text);
                } else {
                    int paddingLeft = view.getPaddingLeft();
                    int paddingRight = view.getPaddingRight();
                    TextPaint textPaint = view.getPaint();
                    ImageSpan imageSpan = new ImageSpan(context, R.mipmap.icon_zk);
                    // Estimates the suffix width as one text-size square per character, plus one
                    // square for the icon. At textSize 40 px and a two-character endString, this
                    // gives 40 × 3 = 120 px.
                    float endStrWidth = view.getTextSize() * (endString.length() + 1);
                    // Treats maxLine lines as one continuous strip. For example, 500 px of content
                    // width × 3 lines − 120 = 1380 px. Space lost at real line breaks is not
                    // counted.
                    float availableLineWidth = (view.getWidth() - paddingLeft - paddingRight) * maxLine - endStrWidth;

                    String shortString =
                            TextUtils.ellipsize(text, textPaint, availableLineWidth, TextUtils.TruncateAt.END).toString();
                    //shortString 是被换行处截取的字符串，当原字符串的行末正好填满一行或空出一行，
                    //通过TextUtils.ellipsize截取的字符串就会和原字符串相等
                    if (shortString.length() < text.length()) {
                        // The "x" is a placeholder character that the ImageSpan below draws as the
                        // expand icon.
                        shortString = shortString + "x" + endString;

                        // For example, an ellipsized "abc…" (4 chars) + "x" + a two-character
                        // endString gives length 7. The colour span covers 5..7, the icon covers
                        // 4..5, and the click span covers 4..7.
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(shortString);
                        spannableStringBuilder.setSpan(
                                new ForegroundColorSpan(context.getResources().getColor(endColor)),
                                shortString.length() - endString.length(),
                                shortString.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        spannableStringBuilder.setSpan(imageSpan, shortString.length() - endString.length() - 1, shortString.length() - endString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        // The click span covers both the icon and the suffix. Clicking restores
                        // the full text, and since this listener is already gone, nothing
                        // collapses it again.
                        spannableStringBuilder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                view.setText(text);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(context.getResources().getColor(endColor));
                                ds.setUnderlineText(false);
                                ds.clearShadowLayer();
                            }
                        }, shortString.length() - endString.length() - 1, shortString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        view.setText(spannableStringBuilder);
                        // Without LinkMovementMethod the TextView never passes taps to
                        // ClickableSpan.
                        view.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        view.setText(text);
                    }
                }
                // Removing the listener here makes it run once. Otherwise the relayout caused by
                // setText would trigger it again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 获取第n行的结束位置
     *
     * @param paint 画笔
     * @param text  文字
     * @param index 第几行
     * @param width 每行的宽度
     * @return 第n行的结束下标，行数不超过n时返回-1
     */
    public static int ellipsize(TextPaint paint, final CharSequence text, final int index, int width) {
        // index counts lines from 1. The text must need more than index lines, or the method
        // returns -1. includepad is true here, unlike getLineMaxNumber.
        StaticLayout staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        if (staticLayout.getLineCount() > index) {
            //本行数据过多
            int line1_start = staticLayout.getLineStart(index - 1);
            // A one-element array lets the anonymous callback hand a value back, because captured
            // locals must be effectively final.
            int[] ellipsizeEnd = {0};
            //数据超过最大行数，计算末尾值
            CharSequence remain;
            remain = text.subSequence(line1_start, text.length());
            // Ellipsizes everything from the start of the index-th line as if it were one line of
            // width. The callback reports where the ellipsis would begin within that remainder.
            TextUtils.ellipsize(remain, paint, width, TextUtils.TruncateAt.END, false, new TextUtils.EllipsizeCallback() {
                @Override
                public void ellipsized(int i, int i1) {
                    ellipsizeEnd[0] = i;
                }
            });
            // Converts back to an offset in the whole text. For example, if the third line starts
            // at offset 60 and the ellipsis begins 18 characters into the remainder, the result is
            // 78.
            return line1_start + ellipsizeEnd[0];
        }
        return -1;
    }


    /**
     * 设置textview指定的行数，如果字节数超过的话，就用...结束，并添加点击事件展开
     * 经过优化后，结束语和“查看详情”会自动留在最后一行中
     *
     * @param context      上下文
     * @param view         TextView控件
     * @param maxLine      体现最大行数
     * @param text         要显示的文字
     * @param strAdditional 结束语
     * @param endColor     查看全文等字段的颜色
     * @param isExpanded   未使用
     */
    public static void toggleEllipsize2(final Context context, final TextView view, final int maxLine,
                                        final CharSequence text, final String strAdditional, final int endColor,
                                        final boolean isExpanded) {

        if (TextUtils.isEmpty(text)) return;

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int paddingLeft = view.getPaddingLeft();
                int paddingRight = view.getPaddingRight();
                int width = view.getWidth() - paddingLeft - paddingRight;
                // Lays out the text at the content width just to count lines. Text that fits in
                // maxLine lines is shown unchanged.
                StaticLayout staticLayout = new StaticLayout(text, view.getPaint(),
                        width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                if (staticLayout.getLineCount() <= maxLine) {
                    view.setText(text);
                } else {

                    String strImageSpan = "x" + strAdditional;

                    ImageSpan imageSpan = new ImageSpan(context, R.mipmap.icon_zk);

                    // Start offset of the last allowed line, since getLineStart is zero-based.
                    int line_start = staticLayout.getLineStart(maxLine - 1);
                    int availableLineWidth = view.getWidth() - paddingLeft - paddingRight;
                    int[] ellipsizeEndOne = {0};

                    CharSequence charSequenceTemp = text.subSequence(line_start, text.length());
                    // The ellipsis position inside the remainder marks how much of the last line
                    // fits at full width.
                    TextUtils.ellipsize(charSequenceTemp, view.getPaint(), availableLineWidth,
                            TextUtils.TruncateAt.END, false, new TextUtils.EllipsizeCallback() {
                                @Override
                                public void ellipsized(int i, int i1) {
                                    ellipsizeEndOne[0] = i;
                                }
                            });

                    // Backs off by the character counts of "..." and the suffix so they end up on
                    // the last line; it counts characters, not pixels. For example, line_start 80,
                    // ellipsis at 25 and a three-character strImageSpan give 80 + 25 − 3 − 3 = 99.
                    int ellipsizeEnd = line_start + ellipsizeEndOne[0] - "...".length() - strImageSpan.length();

                    // String concatenation turns the kept prefix into plain text, so spans carried
                    // by text appear only after expanding. Continuing the example, the result is
                    // 99 + 3 + 3 = 105 characters long.
                    String strOriginal = text.subSequence(0, ellipsizeEnd) + "..." + strImageSpan;

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strOriginal);
                    // The colour covers the icon and the suffix (102..105 in the example) but not
                    // "...".
                    spannableStringBuilder.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(endColor)),
                            spannableStringBuilder.length() - strImageSpan.length(),
                            spannableStringBuilder.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The icon replaces only the single "x" at the start of strImageSpan
                    // (102..103).
                    spannableStringBuilder.setSpan(imageSpan, spannableStringBuilder.length() - strImageSpan.length(),
                            spannableStringBuilder.length() - strImageSpan.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    // Clicking the icon or the suffix shows the original text with its spans.
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            view.setText(text);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(context.getResources().getColor(endColor));
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    }, spannableStringBuilder.length() - strImageSpan.length(),
                            spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    view.setText(spannableStringBuilder);
                    view.setMovementMethod(LinkMovementMethod.getInstance());

                }
                // Runs once; the setText calls above would otherwise re-trigger it.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * 设置textview指定的行数，如果字节数超过的话，就用...结束，并添加点击事件展开
     *
     * @param context      上下文
     * @param view         TextView控件
     * @param maxLine      体现最大行数
     * @param text         要显示的文字
     * @param endString_txt 结束语
     * @param endColor     查看全文等字段的颜色
     * @param isExpanded   未使用
     */
    public static void toggleEllipsize4(final Context context, final TextView view, final int maxLine,
                                        final String text, final String endString_txt, final int endColor,
                                        final boolean isExpanded) {

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int paddingLeft = view.getPaddingLeft();
                int paddingRight = view.getPaddingRight();
                int width = view.getWidth() - paddingLeft - paddingRight;
                StaticLayout staticLayout = new StaticLayout(text, view.getPaint(),
                        width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                // When the text fits there is no else branch, so the view keeps whatever text it
                // already had.
                if (staticLayout.getLineCount() > maxLine) {
                    // One character before the start of line maxLine + 1 (zero-based maxLine). For
                    // example, with maxLine 2 and the third line starting at 50, end is 49, which
                    // drops the break character.
                    int end = staticLayout.getLineStart(maxLine) - 1;
                    //截取第maxLine行之前的字符串
                    String strStart = text.substring(0, end);
                    //拼接要显示的尾部
                    String strEnd = "...x" + endString_txt;
                    // Cuts as many characters as the tail has and then appends the tail, keeping
                    // the character count. With a two-character endString_txt the tail "...x" +
                    // suffix is 6 long, so 43 kept characters + 6 = 49. Wider glyphs in the tail
                    // are not allowed for.
                    String tempOriginalStr = strStart.substring(0, strStart.length() - strEnd.length()) + strEnd;

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tempOriginalStr);

                    ImageSpan imageSpan = new ImageSpan(context, R.mipmap.icon_zk);

                    // The colour starts at the "x", so "..." keeps the normal text colour. On 49
                    // characters with a two-character suffix, it covers 46..49 and the icon covers
                    // 46..47.
                    spannableStringBuilder.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(endColor)),
                            spannableStringBuilder.length() - endString_txt.length() - 1,
                            spannableStringBuilder.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(imageSpan, spannableStringBuilder.length() - endString_txt.length() - 1, spannableStringBuilder.length() - endString_txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Clicking shows the full text and leaves the movement method in
                            // place.
                            view.setText(text);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(context.getResources().getColor(endColor));
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    }, spannableStringBuilder.length() - endString_txt.length() - 1,
                            spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    view.setText(spannableStringBuilder);
                    view.setMovementMethod(LinkMovementMethod.getInstance());

                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * 修改tablayout下划线宽度
     */
    public static void changeTabViewUnderLineWidth(TabLayout tabLayout, int marginLeftDp, int marginRightDp) {
        // getDeclaredField searches only the exact runtime class. A TabLayout subclass therefore
        // fails the lookup, the stack trace is printed, and the method returns unchanged.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            //tablayout 源码 中有声明， 此处就直接拿来用了   这是个容器
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip == null) return;
        // The field is private, so access checks must be turned off before reading it.
        tabStrip.setAccessible(true);
        //反射 拿到值 slidingTabIndicator
        LinearLayout layout = null;
        try {
            // The field holds the LinearLayout that contains one child view per tab.
            layout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (layout == null) return;

        //把dp转px
        int marginLP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginLeftDp, Resources.getSystem().getDisplayMetrics());
        int marginRP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginRightDp, Resources.getSystem().getDisplayMetrics());

        //遍历 修改值
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Every tab loses its padding and gets fresh params: width 0 with weight 1, so all
            // tabs split the strip equally. The margins then narrow each tab inside its share, and
            // any earlier layout params are replaced.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = marginLP;
            params.rightMargin = marginRP;
            child.setLayoutParams(params);
            child.invalidate();
        }

    }

    /**
     * 获得自定义风格的选择器
     */
    public static OptionsPickerView getCustomPickerView(Context context, ViewGroup viewGroup, OnOptionsSelectListener onOptionsSelectListener) {

        // The title is empty and the content text size is 21. setDecorView makes the picker attach
        // to the given viewGroup.
        OptionsPickerView view = new OptionsPickerBuilder(context, onOptionsSelectListener).setTitleText("")
                .setDividerColor(ContextCompat.getColor(context, R.color.lineColorLight))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.text_label_black))
                .setCancelText(context.getResources().getString(R.string.label_cancel))
                .setSubmitText(context.getResources().getString(R.string.label_confirm))
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_white))
                .setSubmitColor(ContextCompat.getColor(context, R.color.text_label_orange7))
                .setCancelColor(ContextCompat.getColor(context, R.color.text_label_gray))
                .setContentTextSize(21)
                .setTypeface(Typeface.DEFAULT)
                .setBgColor(ContextCompat.getColor(context, R.color.color_white))
                .setDecorView(viewGroup)
                .build();

        // After build, the picker's own cancel and submit buttons are looked up by id and switched
        // off all-caps, so the localized labels keep their casing. A missing button is skipped.
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnSumit = (Button) view.findViewById(R.id.btnSubmit);

        if (btnCancel != null) btnCancel.setAllCaps(false);
        if (btnSumit != null) btnSumit.setAllCaps(false);

        return view;
    }

    /**
     * 获取自定义风格的时间选择器
     */
    public static TimePickerView getTimerPickerView(Context context, ViewGroup decorView, OnTimeSelectListener timeSelectListener) {
        // Same styling as getCustomPickerView, except that no typeface is set.
        TimePickerView view = new TimePickerBuilder(context, timeSelectListener)
                .setTitleText("")
                .setDividerColor(ContextCompat.getColor(context, R.color.lineColorLight))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.text_label_black))
                .setCancelText(context.getResources().getString(R.string.label_cancel))
                .setSubmitText(context.getResources().getString(R.string.label_confirm))
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_white))
                .setSubmitColor(ContextCompat.getColor(context, R.color.text_label_orange7))
                .setCancelColor(ContextCompat.getColor(context, R.color.text_label_gray))
                .setContentTextSize(21)
                .setBgColor(ContextCompat.getColor(context, R.color.color_white))
                .setDecorView(decorView)
                .build();

        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnSumit = (Button) view.findViewById(R.id.btnSubmit);

        if (btnCancel != null) btnCancel.setAllCaps(false);
        if (btnSumit != null) btnSumit.setAllCaps(false);

        return view;
    }

    /**
     * EditText和scrollView无法滑动问题
     *
     * @param et EditText
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setEditTextAndScrollViewCompatibility(EditText et) {
        // A null EditText is ignored.
        if (et == null) return;
        et.setOnTouchListener((v, event) -> {
            // Checked on every touch. While the content has more lines than maxLines, the parent
            // is asked not to intercept, so the EditText scrolls its own text. UP releases that
            // request.
            boolean textOverflows = et.getLineCount() > et.getMaxLines();
            if (v.getId() == et.getId() && textOverflows) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false lets the EditText still handle the touch for cursor and focus.
            return false;
        });

    }

    /**
     * 支持给TextView设置超链接
     */
    public static void textviewSetHtml(TextView tv, String resRawContent) {
        // The one-argument Html.fromHtml turns anchors into URLSpans in the displayed text.
        tv.setText(Html.fromHtml(resRawContent));

        if (tv.getText() instanceof Spanned) {
            try {
                Spanned text = (Spanned) tv.getText();
                int end = tv.getText().length();
                URLSpan[] spans = text.getSpans(0, end, URLSpan.class);

                for (URLSpan span : spans) {
                    Uri mUri = Uri.parse(span.getURL());
                    if (TextUtils.isEmpty(mUri.getScheme())) {
                        Field field = URLSpan.class.getDeclaredField("mURL");
                        field.setAccessible(true);
                        field.set(span, "http://" + span.getURL());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 响应点击事件的话必须设置以下代码
        tv.setClickable(true);
        // LinkMovementMethod routes taps to the URLSpans so links open.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 新建一个多行显示的流式布局的LayoutManager
     */
    public static FlexboxLayoutManager newFlexboxLayoutManager(Context context) {

        // Items are laid out in rows from the start edge and wrap onto new rows when a row is
        // full.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        return manager;
    }

    /**
     * TextView设置中间划线
     */
    public static void setTextViewCenterLine(TextView mTextView, String text) {
        if (mTextView == null) return;
        if(TextUtils.isEmpty(text)) return;
        // The strike-through flag is OR'd into the paint's existing flags, so other flags are
        // kept. It stays on this view's paint for any text set later. Null views and empty text
        // return before the paint is touched.
        mTextView.getPaint().setAntiAlias(true);
        mTextView.getPaint().setFlags(mTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTextView.setText(text);
    }

    /**
     * A TextWatcher whose three callbacks do nothing, so a subclass overrides only the one it
     * needs.
     */
    public static class SimpleTextChangedListener implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
