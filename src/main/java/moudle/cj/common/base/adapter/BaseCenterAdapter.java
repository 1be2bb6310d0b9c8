/*
 * Base adapter that routes every item bind through setMultiLanguage, so subclasses fill rows in
 * that one method. Each constructor also fetches a MultiLanguageHelper instance for subclasses to
 * use.
 */
package moudle.cj.common.base.adapter;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import moudle.cj.common.helper.MultiLanguageHelper;

public abstract class BaseCenterAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected MultiLanguageHelper mMLHelper;

    public BaseCenterAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        init();
    }

    public BaseCenterAdapter(@Nullable List<T> data) {
        super(data);
        init();
    }

    public BaseCenterAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    private void init() {
        // Runs at the end of each constructor, so mMLHelper is set before any row is bound.
        mMLHelper = MultiLanguageHelper.getInstance(null);
    }

    @Override
    protected void convert(K helper, T item) {
        setMultiLanguage(helper, item);
    }

    protected abstract void setMultiLanguage(K helper, T item);

    public String getString(@StringRes int redId) {
        // Reads the string through the adapter's mContext inherited from BaseQuickAdapter.
        return mContext.getString(redId);
    }
}
