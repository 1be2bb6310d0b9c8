/*
 * Stand-in for Android-PickerView (not served by any registry): the picker panel (a title bar
 * with cancel and confirm over the wheels) shown at the bottom of a dimmed overlay added to the
 * decor view (the builder's, else the activity's content). Cancel or a tap outside dismisses it;
 * confirm hands the choice to the listener and dismisses it.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    private final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    private ViewGroup shownIn;

    protected BasePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
        this.context = pickerOptions.context;

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            }
        });

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Builds the title bar and puts the wheels below it.
     */
    protected void initViews(View wheels) {
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(mPickerOptions.bgColorTitle);

        TextView btnCancel = createButton("btnCancel", mPickerOptions.textContentCancel, mPickerOptions.textColorCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvTitle = new TextView(context);
        tvTitle.setText(mPickerOptions.textContentTitle);
        tvTitle.setTextColor(mPickerOptions.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        TextView btnSubmit = createButton("btnSubmit", mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });

        int height = dp(44);
        titleBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, height, 1));
        titleBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(mPickerOptions.dividerColor);
        contentContainer.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        wheels.setBackgroundColor(mPickerOptions.bgColorWheel);
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A title-bar button with the id the library gives it (btnCancel, btnSubmit), so callers can
     * find it with findViewById and cast it to Button.
     */
    private TextView createButton(String idName, String text, int color) {
        Button button = new Button(context);
        button.setId(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
        button.setBackground(null);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setClickable(true);
        return button;
    }

    /**
     * A wheel styled with the builder's text size and centre text colour (applied where the
     * platform allows it, API 29+).
     */
    protected NumberPicker createWheel() {
        // These wheels are platform NumberPickers, so below API 29 the builder's content text size
        // and centre colour are not applied. The library draws its own wheels and styles them on
        // every version.
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
            wheel.setTextColor(mPickerOptions.textColorCenter);
        }
        return wheel;
    }

    protected int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Hands the current choice to the listener; clickView is the confirm button.
     */
    protected abstract void returnData(View clickView);

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isShowing() {
        return shownIn != null;
    }

    /**
     * The picker appears here, and leaves in dismiss, at once, without the library's slide
     * animation. With no decor view on the builder, this stub uses the activity's content view and
     * shows nothing when the context chain holds no activity.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup decorView = mPickerOptions.decorView != null ? mPickerOptions.decorView : activityContent();
        if (decorView == null) {
            return;
        }
        decorView.addView(rootView);
        shownIn = decorView;
    }

    public void dismiss() {
        if (shownIn != null) {
            shownIn.removeView(rootView);
            shownIn = null;
        }
    }

    private ViewGroup activityContent() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content);
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
