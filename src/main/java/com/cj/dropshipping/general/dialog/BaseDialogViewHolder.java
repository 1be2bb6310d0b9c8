/*
 * Inflates a dialog layout once and hands out its child views by id, caching each lookup in a
 * SparseArray so repeated requests skip findViewById. Every setter returns the holder, so text,
 * visibility and click handlers can be chained in one expression.
 */
package com.cj.dropshipping.general.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

public class BaseDialogViewHolder {
    private View mDialogView;

    private final SparseArray<View> mViews;

    private BaseDialogViewHolder(Context context, int layoutRsID) {
        this.mViews = new SparseArray<>();
        this.mDialogView = View.inflate(context, layoutRsID, null);
    }

    public static BaseDialogViewHolder get(Context context, int layoutRsID) {
        return new BaseDialogViewHolder(context, layoutRsID);
    }

    public View getConvertView() {
        return this.mDialogView;
    }

    /**
     * The cast is unchecked, so the caller's target type has to match the real view. An id that is
     * not in the layout yields null, and a setter using it would then throw.
     */
    public <T extends View> T getView(int viewId) {
        View view = this.mViews.get(viewId);
        if (view == null) {
            view = this.mDialogView.findViewById(viewId);
            this.mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseDialogViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseDialogViewHolder setText(int viewId, @StringRes int strRes) {
        TextView view = getView(viewId);
        view.setText(strRes);
        return this;
    }

    /**
     * INVISIBLE keeps the view's space in the layout, while setViewGone frees it.
     */
    public BaseDialogViewHolder setViewInViSible(int viewId) {
        getView(viewId).setVisibility(View.INVISIBLE);
        return this;
    }

    public BaseDialogViewHolder setViewViSible(int viewId) {
        getView(viewId).setVisibility(View.VISIBLE);
        return this;
    }

    public BaseDialogViewHolder setViewGone(int viewId) {
        getView(viewId).setVisibility(View.GONE);
        return this;
    }

    public BaseDialogViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
