package moudle.cj.common.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moudle.cj.common.function.ForumImageSpan;
import moudle.cj.common.helper.MoneyInputFilter;

/**
 * Text helpers: input filters for fields, and plain text from the forum's HTML.
 */
public class WordUtils {

    private static final Pattern IFRAME_PATTERN = Pattern.compile("<iframe[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>(.*?)</iframe>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * A filter that drops emoji (and other characters outside the basic multilingual plane and the
     * symbol blocks emoji live in).
     */
    public static InputFilter getFilterEmojiCharacter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                int i = start;
                while (i < end) {
                    int codePoint = Character.codePointAt(source, i);
                    int count = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        changed = true;
                    } else {
                        kept.append(source, i, i + count);
                    }
                    i += count;
                }
                return changed ? kept.toString() : null;
            }
        };
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0xFE0F || codePoint == 0x200D
                || (codePoint >= 0xD800 && codePoint <= 0xDFFF);
    }

    /**
     * Adds the emoji filter to the view's filters, sets them and returns them.
     */
    public static InputFilter[] setEmojiFilterToTextView(TextView textView) {
        return addFilter(textView, getFilterEmojiCharacter());
    }

    /**
     * Adds filter to the view's filters, in place of one of the same class, sets them and returns
     * them.
     */
    public static InputFilter[] addFilter(TextView textView, InputFilter filter) {
        List<InputFilter> filters = new ArrayList<>();
        if (textView.getFilters() != null) {
            for (InputFilter old : textView.getFilters()) {
                if (old != null && old.getClass() != filter.getClass()) {
                    filters.add(old);
                }
            }
        }
        filters.add(filter);
        InputFilter[] result = filters.toArray(new InputFilter[0]);
        textView.setFilters(result);
        return result;
    }

    /**
     * With bLimit, the field takes amounts with at most two decimals; sets and returns its filters.
     */
    public static InputFilter[] setLimit2DotByMoney(boolean bLimit, EditText editText) {
        if (!bLimit) {
            return editText.getFilters();
        }
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        return addFilter(editText, moneyInputFilter);
    }

    /**
     * The field takes no spaces.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                if (input.contains(" ")) {
                    return input.replace(" ", "");
                }
                return null;
            }
        });
    }

    /**
     * "shopify" gives "Shopify"; null and "" come back as they are.
     */
    public static String upperFirstLetter(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Replaces each iframe (an embedded video) by its link, so the text still names it.
     */
    public static String transformIframeToHttp(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        Matcher matcher = IFRAME_PATTERN.matcher(html);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(" " + matcher.group(1) + " "));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * The text of the HTML on one line, without tags; "" for null.
     */
    public static String extractAllWordFromHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return Jsoup.parse(html).text();
    }

    /**
     * The text of the HTML without tags, keeping its line breaks (br, p, div, li); "" for null.
     */
    public static String extractAllWordFromHtml3(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        Document document = Jsoup.parse(html);
        for (Element br : document.select("br")) {
            br.after("\\n");
        }
        for (Element block : document.select("p, div, li")) {
            block.prepend("\\n");
        }
        String text = document.text().replace("\\n", "\n");
        return text.replaceAll("[ \\t]*\\n[ \\t]*", "\n").replaceAll("\\n{3,}", "\n\n").trim();
    }

    /**
     * The forum's HTML as editable text: the words as they are, each image as an image span
     * loaded into editText.
     */
    public static Spanned doHtmlToSpannable(final Context context, String html, final EditText editText) {
        if (html == null) {
            html = "";
        }
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        // Html gives each img a placeholder span holding its src; each becomes a loading span.
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        ImageSpan[] placeholders = builder.getSpans(0, builder.length(), ImageSpan.class);
        for (ImageSpan placeholder : placeholders) {
            String source = placeholder.getSource();
            int spanStart = builder.getSpanStart(placeholder);
            int spanEnd = builder.getSpanEnd(placeholder);
            builder.removeSpan(placeholder);
            if (!TextUtils.isEmpty(source)) {
                builder.setSpan(new ForumImageSpan(context, source, editText), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
