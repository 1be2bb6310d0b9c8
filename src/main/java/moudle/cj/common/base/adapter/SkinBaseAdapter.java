/*
 * Adds one method to BaseCenterAdapter: the item layout id that BaseRefreshActivity hands to the
 * skeleton screen as the placeholder row while a refresh loads.
 */
package moudle.cj.common.base.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class SkinBaseAdapter<T, K extends BaseViewHolder> extends BaseCenterAdapter<T, K> {

    public SkinBaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public SkinBaseAdapter(@Nullable List<T> data) {
        super(data);
    }

    public SkinBaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 获取主页面的item布局
     */
    public abstract int getSkinItemLayoutId();

}
