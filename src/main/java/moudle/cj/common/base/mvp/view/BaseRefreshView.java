package moudle.cj.common.base.mvp.view;

import java.util.List;

/**
 * A view with a refreshable, pageable list.
 */
public interface BaseRefreshView extends BaseView {

    void showEmptyView();

    void showNoMoreData();

    /**
     * Ends the running refresh or load-more.
     */
    void getDataFinish();

    void showRefreshData(List list);

    void showLoadMoreData(List list);
}
