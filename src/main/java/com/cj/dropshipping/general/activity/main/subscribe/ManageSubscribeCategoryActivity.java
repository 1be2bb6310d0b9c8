/*
 * Grid screen for choosing which product categories a subscription covers, with an added first
 * entry that stands for all categories. The presenter's category list is marked selected where
 * status equals 1 and given icons. A synthetic all entry is inserted at index 0, and the list goes
 * to the adapter. Item taps keep the all entry in step with the real categories. Done either
 * cancels (nothing selected) or posts the list. Success sets
 * ACTIVITY_RESULT_CODE_CHANGE_MINE_SUBSCRIBE_CATEGORY_SUCCEED, which ManageSubscribeActivity
 * checks.
 */
package com.cj.dropshipping.general.activity.main.subscribe;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.MineSubscribeCategoryAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;
import com.cj.dropshipping.general.mvp.contract.main.subscribe.SubscribeManagerCategoryContract;
import com.cj.dropshipping.general.mvp.presenter.main.subscribe.SubscribeManagerCategoryAppPresenter;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;

/**
 * 选择分类订阅
 */
public class ManageSubscribeCategoryActivity extends BaseWithErrorViewActivity<SubscribeManagerCategoryAppPresenter> implements SubscribeManagerCategoryContract.View {

    @BindView(R.id.doneView)
    TextView doneView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleView)
    TextView titleView;
    /**
     * ManageSubscribeActivity compares against this result code to decide whether to close after
     * this screen.
     */
    public static int ACTIVITY_RESULT_CODE_CHANGE_MINE_SUBSCRIBE_CATEGORY_SUCCEED = 278;
    private MineSubscribeCategoryAdapter adapter;
    private List<SubscribeMineTypeBean.ResultBean> subscribeTypeList;
    /**
     * Slot 0 is the icon for the synthetic all entry; category at list index i uses slot i + 1.
     */
    private int[] categoryImageSource = new int[]{
R.mipmap.ic_subscribe_category_all,
            R.mipmap.ic_subscribe_category_computer,
            R.mipmap.ic_subscribe_category_bag,
            R.mipmap.ic_subscribe_category_watch,
            R.mipmap.ic_subscribe_category_health,
            R.mipmap.ic_subscribe_category_women_close,
            R.mipmap.ic_subscribe_category_sports,
            R.mipmap.ic_subscribe_category_home,
            R.mipmap.ic_subscribe_category_home_im,
            R.mipmap.ic_subscribe_category_automobiles,
            R.mipmap.ic_subscribe_category_toys,
            R.mipmap.ic_subscribe_category_men_close,
            R.mipmap.ic_subscribe_category_consumer,
            R.mipmap.ic_subscribe_category_phone};

    @Override
    protected int getLayoutId() {
        // The status bar is changed here, before the layout id is returned.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_manage_subscribe_category;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initViews();

        mPresenter.getMineSubscribeStatus();
    }

    private void initViews() {
        setNoneTextLabel(titleView, getString(R.string.title_manage_subscription));

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // Two-column grid; pull-to-refresh and load-more are both turned off above.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MineSubscribeCategoryAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int index;
                if (position == 0) {
                    // the first item ("all") toggles every category at once
                    boolean bSelect = !adapter.getData().get(position).isbSelect();
                    for (index = 0; index < adapter.getData().size(); index++) {
                        adapter.getData().get(index).setbSelect(bSelect);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A single category is flipped and redrawn, then the all entry is kept in
                    // step.
                    adapter.getData().get(position).setbSelect(!adapter.getData().get(position).isbSelect());
                    adapter.notifyItemChanged(position);

                    boolean bFirstTypeSelect = adapter.getData().get(0).isbSelect();
                    // Example: four entries (all plus three categories), two selected; selecting
                    // the third makes getSelectCount 3, equal to size 4 minus 1. The all entry is
                    // then switched on; deselecting any one switches it off again.
                    boolean bAllSelect = (getSelectCount() == (adapter.getData().size() - 1));

                    if (bAllSelect != bFirstTypeSelect) {
                        adapter.getData().get(0).setbSelect(bAllSelect);
                        adapter.notifyItemChanged(0);
                    }
                }
            }
        });
    }

    /**
     * Lighter background when no real category is selected, the stronger gradient otherwise.
     */
    private void changeDoneViewStatus() {
        int selectCount = getSelectCount();
        if (selectCount == 0) {
            doneView.setBackgroundResource(R.drawable.bg_rectangle_solid_light_orange_corners_x45);
        } else {
            doneView.setBackgroundResource(R.drawable.bg_rectangle_gradient_orange_corners_x45);
        }
    }

    /**
     * Counts selected entries, then subtracts one if entry 0 is selected, so the all entry never
     * counts. Example: [all=true, A=true, B=true] counts 3 and returns 2.
     */
    private int getSelectCount() {
        int selectCount = 0;
        for (SubscribeMineTypeBean.ResultBean item : adapter.getData()) {
            if (item.isbSelect()) {
                selectCount++;
            }
        }
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            if (adapter.getData().get(0).isbSelect()) {
                selectCount--;
            }
        }
        return selectCount;
    }

    @Override
    public void reload() {
        mPresenter.getMineSubscribeStatus();
    }

    @Override
    public void showMineSubscribeCategoryView(List<SubscribeMineTypeBean.ResultBean> subscribeTypeList) {
        // The presenter's list is kept and later changed in place, since the all entry is inserted
        // into it below.
        this.subscribeTypeList = subscribeTypeList;
        int selectCount = 0;
        for (int index = 0; index < this.subscribeTypeList.size(); index++) {
            boolean bSelect = this.subscribeTypeList.get(index).getStatus() == 1;
            this.subscribeTypeList.get(index).setbSelect(bSelect);
            if (bSelect) {
                selectCount++;
            }

            // Icons are offset by one, since slot 0 belongs to the all entry. Categories whose
            // index + 1 reaches the table length get no icon here.
            int categoryImageSourceIndex = index + 1;
            if (categoryImageSourceIndex < categoryImageSource.length) {
                this.subscribeTypeList.get(index).setImageSourceId(categoryImageSource[categoryImageSourceIndex]);
            }
        }
        SubscribeMineTypeBean.ResultBean firstType = new SubscribeMineTypeBean.ResultBean();
        firstType.setCategory_name(getString(R.string.label_all));
        firstType.setImageSourceId(categoryImageSource[0]);
        // The all entry starts selected only when every category has status 1; an empty list also
        // gives true, since 0 equals size 0.
        firstType.setbSelect(selectCount == this.subscribeTypeList.size());
        this.subscribeTypeList.add(0, firstType);
        adapter.setNewData(subscribeTypeList);
    }

    @Override
    public void showChangeMineSubscribeCategorySucceedView() {
        setResult(ACTIVITY_RESULT_CODE_CHANGE_MINE_SUBSCRIBE_CATEGORY_SUCCEED);
        finish();
    }

    @OnClick({R.id.doneView})
    public void onDone() {
        // A loaded list with no category selected sends a cancel; any selection posts the list; if
        // nothing was loaded, the screen reports success and closes without a request.
        boolean bAllOff = subscribeTypeList != null && getSelectCount() == 0;
        if (bAllOff) {

            mPresenter.cancelSubscribe(subscribeTypeList);
        } else if (subscribeTypeList != null) {
            mPresenter.postMineSubscribeTypeList(subscribeTypeList);
        } else {
            setResult(ACTIVITY_RESULT_CODE_CHANGE_MINE_SUBSCRIBE_CATEGORY_SUCCEED);
            finish();
        }
    }

    @Override
    public void showCancelSubscribeSucceed() {
        // Closes without setting the success code, so ManageSubscribeActivity stays open after a
        // cancel.
        finish();
    }

    @OnClick(R.id.backView)
    public void onBack() {
        finish();
    }

    /**
     * Compares each category's current selection with its server status (1 meaning on), skipping
     * the all entry at index 0. It returns true at the first mismatch.
     */
    private boolean bSubscribeTypeListChanged() {
        boolean bSelectChanged = false;
        for (int index = 1; index < subscribeTypeList.size(); index++) {
            boolean bSelect = subscribeTypeList.get(index).isbSelect();
            boolean bStatus = subscribeTypeList.get(index).getStatus() == 1;
            if (bSelect != bStatus) {
                bSelectChanged = true;
                break;
            }
        }
        return bSelectChanged;
    }
}
