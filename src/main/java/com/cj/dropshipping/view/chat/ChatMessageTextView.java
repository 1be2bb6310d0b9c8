/*
 * Shows one chat message as a bubble whose width fits its longest line, capped at 62% of the
 * screen. init splits the text on newlines, measures each line and fixes the width; setBuilder
 * copies the left/right style from the builder, then reruns init and requests layout. onDraw
 * paints a rounded background path under the text: white with a light gray outline for left style,
 * an orange gradient for right. onTouchEvent marks the link under a finger with a gray background
 * span from press to release. setBuilder has to be called before measuring, because onMeasure
 * reads the builder.
 */
package com.cj.dropshipping.view.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cj.dropshipping.R;
import com.cj.dropshipping.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moudle.cj.common.custom.view.Point;
import moudle.cj.common.utils.DpPxUtils;

/**
 * 聊天内容显示控件
 */
public class ChatMessageTextView extends AppCompatTextView {
	private Paint bgPaint; // 背景画笔
	private BackgroundColorSpan backgroundColorSpan;
	/**
	 * Set by init and passed to setWidth; both background paths also use it as their right edge.
	 */
	private int messageWidth = 500; // 控件宽度
	private boolean bLeftStyle = true; // 是否是左边样式
	/**
	 * True while backgroundColorSpan is attached to the text, so onTouchEvent removes it once and
	 * adds it only when absent.
	 */
	private boolean hasSpan; // 是否有spanable
	/**
	 * 62% of the screen width minus paddingLeftRight on both sides; getWriteStringList breaks
	 * lines at this width.
	 */
	private int maxMessageTextWidth; // 文字的最大宽度 - 不包含padding
	private List<String> textList; // 显示的文字
	private float textPadding = 0; // 文字的padding 加大首尾宽度
	private TextPaint mTextPaint; // 显示文字的画笔
	private int textSize = 15; // 显示文字的大小
	private float textDistance = 0; // 文字距离顶部和底部的距离
	private int paddingTopBottom; // 控件内容顶部和底部的间距
	private int paddingLeftRight; // 控件内容左边和右边的间距
	private ChatMessageTextBuilder builder;

	public ChatMessageTextView(Context context) {
		super(context);
		init();
	}

	public ChatMessageTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ChatMessageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Left-style messages with bCanAccess get 35dp more height below the text, except when the
		// text already ends in two newlines.
		if (bLeftStyle && builder.isbCanAccess() && !getText().toString().endsWith("\n\n")) {
			setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + DpPxUtils.dip2px(getContext(), 35));
		}
	}

	// 初始化
	private void init() {
		// Constructors run this before setBuilder, so bLeftStyle still has its default true here;
		// refresh runs it again after the builder sets the style.
		textList = Arrays.asList(getText().toString().split("\\n"));
		mTextPaint = new TextPaint();
		mTextPaint.setAntiAlias(true); // 抗锯齿
		bgPaint = new Paint();
		bgPaint.setAntiAlias(true); // 抗锯齿
		bgPaint.setStyle(Paint.Style.FILL);
		textSize = getContext().getResources().getDimensionPixelSize(R.dimen.text_size_x14sp);
		mTextPaint.setTextSize(textSize);
		if (bLeftStyle) { // 左边过来的消息
			mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_label_black));
		} else { // 右边发出的消息
			mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_white));
		}
		paddingTopBottom = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen14dp);
		paddingLeftRight = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen18dp);
		// 计算出对话长度
		int cal = (int)(DpPxUtils.getWidth(getContext()) * 0.62);
		int maxWidth = 0;
		maxMessageTextWidth = cal - paddingLeftRight * 2;
		for (String s : textList) {
			int width = ViewUtils.getTextWidth(mTextPaint, s);
			// Example with cal 600 and padding 40: a 300px line becomes 380; a 560px line gives
			// 640, which is not below 600, so it is capped to 600.
			if (cal > width + paddingLeftRight * 2) { // 没有占满
				width = width + paddingLeftRight * 2;
			} else {
				width = cal;
			}
			if (width > maxWidth) {
				maxWidth = width;
			}
		}
		messageWidth = maxWidth + DpPxUtils.dip2px(getContext(), 0);
		// 20% of the text size, e.g. 40px gives 8.0.
		textPadding = textSize * 0.2f;
		Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
		// Half the font's full height minus its bottom, the offset from a vertical centre to the
		// baseline; with top -40 and bottom 10 this is 25 - 10 = 15.
		textDistance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
		setWidth(messageWidth);
		// Makes ClickableSpans in the text respond to taps.
		setMovementMethod(LinkMovementMethod.getInstance());
		// Reused by onTouchEvent as the press highlight for links.
		backgroundColorSpan = new BackgroundColorSpan(getContext().getResources().getColor(R.color.text_label_gray7));
	}

	public void setBuilder(ChatMessageTextBuilder builder) {
		this.builder = builder;
		initBuilder();
		refresh();
	}

	/**
	 * The text colour is set here, while mTextPaint's colour is picked in init from the same
	 * bLeftStyle.
	 */
	private void initBuilder() {
		if (builder == null) {
			return;
		}
		bLeftStyle = builder.isbLeftStyle();
		if (bLeftStyle) {
			setTextColor(ContextCompat.getColor(getContext(), R.color.text_label_black));
		} else {
			setTextColor(ContextCompat.getColor(getContext(), R.color.text_label_white));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The background goes first so super.onDraw paints the text on top of it.
		if (bLeftStyle) {
			drawLeftBg(canvas);
		} else {
			drawRightBg(canvas);
		}
		super.onDraw(canvas);
	}

	private void drawRightBg(Canvas canvas) {
		int height = getMeasuredHeight();
		// Integer arithmetic before the float store: textSize 40 and paddingTopBottom 28 give 96 /
		// 2 = 48, and an odd sum drops its half.
		float r = (textSize + paddingTopBottom * 2) / 2;
		Point p0 = Point.createPoint(r, 0);
		Point p1 = Point.createPoint(0, r);
		Point p2 = Point.createPoint(0, height - r);
		Point p3 = Point.createPoint(r, height);
		Point p4 = Point.createPoint(messageWidth - r, height);
		Point p5 = Point.createPoint(messageWidth, height - r);
		Point p6 = Point.createPoint(messageWidth, 0);
		// Top-left, bottom-left and bottom-right corners are rounded with quadratic curves whose
		// control points sit on the corners; the top-right corner p6 stays square.
		Path path = new Path();
		path.moveTo(p0.getxAxis(), p0.getyAxis());
		path.quadTo(0, 0, p1.getxAxis(), p1.getyAxis());
		path.lineTo(p2.getxAxis(), p2.getyAxis());
		path.quadTo(0, height, p3.getxAxis(), p3.getyAxis());
		path.lineTo(p4.getxAxis(), p4.getyAxis());
		path.quadTo(messageWidth, height, p5.getxAxis(), p5.getyAxis());
		path.lineTo(p6.getxAxis(), p6.getyAxis());
		path.lineTo(p0.getxAxis(), p0.getyAxis());
		// The gradient runs horizontally over exactly messageWidth, so MIRROR only matters outside
		// the bubble.
		Shader mShader = new LinearGradient(0, 0, messageWidth, 0, Color.parseColor("#FFB519"),
				Color.parseColor("#FF7A01"), Shader.TileMode.MIRROR);
		bgPaint.setShader(mShader);
		bgPaint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, bgPaint);
	}

	private void drawLeftBg(Canvas canvas) {
		// Mirror of the right bubble: the top-left corner p0 is square and the other three are
		// rounded.
		int height = getHeight();
		float r = (textSize + paddingTopBottom * 2) / 2;
		Point p0 = Point.createPoint(0, 0);
		Point p1 = Point.createPoint(0, height - r);
		Point p2 = Point.createPoint(r, height);
		Point p3 = Point.createPoint(messageWidth - r, height);
		Point p4 = Point.createPoint(messageWidth, height - r);
		Point p5 = Point.createPoint(messageWidth, r);
		Point p6 = Point.createPoint(messageWidth - r, 0);
		Path path = new Path();
		path.moveTo(p0.getxAxis(), p0.getyAxis());
		path.lineTo(p1.getxAxis(), p1.getyAxis());
		path.quadTo(0, height, p2.getxAxis(), p2.getyAxis());
		path.lineTo(p3.getxAxis(), p3.getyAxis());
		path.quadTo(messageWidth, height, p4.getxAxis(), p4.getyAxis());
		path.lineTo(p5.getxAxis(), p5.getyAxis());
		path.quadTo(messageWidth, 0, p6.getxAxis(), p6.getyAxis());
		path.lineTo(p0.getxAxis(), p0.getyAxis());
		bgPaint.setStyle(Paint.Style.FILL);
		bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_white));
		canvas.drawPath(path, bgPaint);
		// The same path is stroked 1dp after the white fill to give the bubble its outline.
		bgPaint.setStyle(Paint.Style.STROKE);
		bgPaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.dimen1dp));
		bgPaint.setColor(Color.parseColor("#eeeeee"));
		canvas.drawPath(path, bgPaint);
	}

	// 获取显示的字符串集合
	private List<String> getWriteStringList() {
		// Adds characters one at a time and emits a chunk once its width exceeds
		// maxMessageTextWidth or the line's last character is reached, so a chunk can end one
		// character past the limit; empty lines stay as empty entries.
		List<String> list = new ArrayList<>();
		for (String content : textList) {
			if (content.equals("")) {
				list.add("");
			} else {
				char itemChar[] = content.toCharArray();
				String tip = "";
				for (int i = 0; i < itemChar.length; i++) {
					tip = tip + itemChar[i];
					if (ViewUtils.getTextWidth(mTextPaint, tip) > maxMessageTextWidth || i == itemChar.length - 1) {
						list.add(tip);
						tip = "";
					}
				}
			}
		}
		return list;
	}

	private void refresh() {
		init();
		requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// super runs first so LinkMovementMethod still handles the click itself; the code below
		// only manages the highlight.
		boolean ret = super.onTouchEvent(event);
		int action = event.getAction();
		if (!(getText() instanceof Spannable)) {
			return ret;
		}
		Spannable spannable = (Spannable)getText();
		if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_DOWN)) {
			// touch event
			int x = (int)event.getX();
			int y = (int)event.getY();

			// Turns view coordinates into layout coordinates by removing padding and adding
			// scroll.
			x -= getTotalPaddingLeft();
			y -= getTotalPaddingTop();

			x += getScrollX();
			y += getScrollY();

			Layout layout = getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			// if touch end line but x greater than the offset, we can not
			// return true
			if (off >= getText().length()) {
				// Measures again one text size to the left; an unchanged offset means the finger
				// is past the last character, not on it.
				int xOff = layout.getOffsetForHorizontal(line, x - getTextSize());
				if (off == xOff) {
					return ret;
				}
			}

			ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);

			if (link.length > 0) {
				ClickableSpan span = link[0];
				int start = spannable.getSpanStart(span);
				int end = spannable.getSpanEnd(span);
				// A press attaches the highlight over the whole link range; the following release,
				// or any press while highlighted, removes it.
				if ((action == MotionEvent.ACTION_DOWN) && !hasSpan) {
					spannable.setSpan(backgroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					hasSpan = true;
				} else if (hasSpan) {
					spannable.removeSpan(backgroundColorSpan);
					hasSpan = false;
				}
			}
			// A touch off any link clears a leftover highlight and returns false, leaving the
			// event unconsumed.
			if (link.length == 0) {
				if (hasSpan) {
					spannable.removeSpan(backgroundColorSpan);
					hasSpan = false;
				}
				return false;
			}
			return true;
		} else if (hasSpan && (action != MotionEvent.ACTION_MOVE)) {
			spannable.removeSpan(backgroundColorSpan);
			hasSpan = false;
		}
		return ret;
	}
}
