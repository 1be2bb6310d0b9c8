/*
 * Shows a tabbed, refreshable list of after-sales records, filtered by the selected tab, a date
 * window and a search box that starts filled with the "id" extra. Each refresh or load-more reads
 * the selected tab, getDate() and the search text and passes them to the presenter, which answers
 * through showRefreshData and showData. showData rebuilds the tab titles with counts. Changing the
 * tab, changing the date option or submitting a search forces a refresh. An
 * OrderASServiceStateEvent from EventBus marks the list stale and refreshes it at once if the
 * screen is resumed; registration at the end of setup is paired with unregistering in onDestroy.
 */
package com.cj.dropshipping.general.activity.order.as;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderASServiceAdapt;
import com.cj.dropshipping.dataCore.bean.events.OrderASServiceStateEvent;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;
import com.cj.dropshipping.general.activity.order.impt.OrderBlockActivity;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.order.as.OrderASServiceContract;
import com.cj.dropshipping.general.mvp.presenter.order.as.OrderASServiceAppPresenter;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后進度列表
 */
public class OrderASServiceActivity extends BaseRefreshActivity<OrderASServiceAppPresenter> implements OrderASServiceContract.View {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_day_select)
    Button btn_day_select;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private OrderASServiceAdapt mAdapter;
    private TabViewHelper tabViewHelper;
    /**
     * Index of the tab the list was last switched to; the tab listener compares against it so that
     * reselecting the current tab does nothing.
     */
    private int typePosition = 0;
    /**
     * Index into days and the case chosen in getDate(); it starts at 0, the 14-day window.
     */
    private int selectedDay= 0;
    private String[] tabStrs;
    private String[] days;
    private OptionsPickerView dayPickerView;
    /**
     * Set by onEvent and cleared by onResume when it performs the deferred refresh.
     */
    private boolean needRefresh = false;
    /**
     * True between onResume and onPause, so onEvent refreshes immediately only while the screen is
     * in front.
     */
    private boolean resumed = false;
    /**
     * Order id from the launching Intent, used as the initial search text.
     */
    private String id;
    private ToDoDispute response;


    @Override
    protected boolean getIsNeedStatusBarShade() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent as a side step of supplying the layout id.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_order_as_service;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        id = getIntent().getStringExtra("id");
        setNormalTitle(getString(R.string.title_as_service_center));
        days = getResources().getStringArray(R.array.orderDateFilter);
        // days must be loaded first; the button starts on days[0] because selectedDay starts at 0.
        btn_day_select.setText(days[selectedDay]);
        tabStrs = LocalDataUtils.getOrderASServiceArray();
        et_search.setText(id);
        // The tabs must be built before autoRefresh, because the refresh reads the TabLayout's
        // selected position.
        initTabView();
        initListView();
        setUpBlockView();
        autoRefresh();
        // The subscriber is sticky, so any sticky OrderASServiceStateEvent already held by
        // EventBus is delivered here at registration.
        EventBus.getDefault().register(this);
    }



    @Override
    protected void setNormalTitle(String s) {
        TextView titleView = findViewById(R.id.titleView);
        // Guards against layouts without a titleView and against a null title.
        if (titleView != null && s != null) {
            titleView.setText(s);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Clearing the flag before refreshing means each pending event leads to a single refresh
        // here.
        if (needRefresh) {
            needRefresh = false;
            autoRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering prevents EventBus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void initTabView() {
        tabViewHelper = TabViewHelper.getInstance(tabLayout);
        tabViewHelper.setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
            @Override
            public void onSelectItem(int position) {
                if (typePosition == position)
                    return;

                // Switching tabs clears the search text, gives the adapter the new type and
                // empties its rows before forcing a refresh, so rows of the previous tab are not
                // shown in the meantime.
                et_search.setText("");
                typePosition = position;
                mAdapter.setType(typePosition);
                mAdapter.setNewData(new ArrayList<>(0));
                mAdapter.notifyDataSetChanged();
                autoEnforceRefresh();

            }
        })
                .setTabString(tabStrs)
                .setSelectTextSize(16)
                .setLabelSelectColor(R.color.text_label_orange)
                .setUnSelectTextSize(14)
                .setLabelUnSelectColor(R.color.text_label_gray2)
                .build();

        // Selects the tab at typePosition, which is 0 on first setup, once the tabs are built.
        tabLayout.getTabAt(typePosition).select();
    }

    private void initListView() {

    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Created on first request and reused afterwards; the tab listener uses mAdapter directly,
        // so it relies on this having run first.
        if (mAdapter == null) {
            mAdapter = new OrderASServiceAdapt(new ArrayList<>());
        }
        return mAdapter;
    }

    @Override
    public void getReFreshData() {
        // Uses the TabLayout's selected position rather than typePosition, together with the date
        // from getDate() and the current search text.
        mPresenter.getRefreshData(tabLayout.getSelectedTabPosition(), getDate(), et_search.getText().toString());
    }

    @Override
    public void getLoadMoreData() {
        // Uses the same three filters as a refresh, so each later page matches the first one.
        mPresenter.getLoadMoreData(tabLayout.getSelectedTabPosition(), getDate(), et_search.getText().toString());
    }

    @Override
    public void showRefreshData(List list) {
        super.showRefreshData(list);
    }

    @OnClick(R.id.backView)
    public void onbackp() {
        onBackPressed();
    }

    @OnClick(R.id.btn_day_select)
    public void onBtnDaySelectChanged(){
        // The picker is built once and kept; later clicks only reselect the current option and
        // show the picker.
        if (dayPickerView == null) {
            dayPickerView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Picking the option that is already selected does nothing. A new option
                    // updates the button label and forces a refresh.
                    if (options1 == selectedDay) {
                        return;
                    } else {
                        selectedDay = options1;
                        btn_day_select.setText(days[selectedDay]);
                        autoEnforceRefresh();
                    }
                }
            });

            // The options are the days labels in order, so the chosen index matches the cases in
            // getDate().
            dayPickerView.setPicker(Arrays.asList(days));
        }
        dayPickerView.setSelectOptions(selectedDay);
        dayPickerView.show();
    }

    @OnEditorAction(R.id.et_search)
    public boolean onSearch() {
        // Returning true marks the editor action as handled.
        autoEnforceRefresh();
        return true;
    }

    /**
     * Gives the filter's start date as formatted by DateUtils. Option 0 moves back 14 days, option
     * 1 moves back 30, option 2 keeps the current moment, and option 3 returns an empty string.
     * Any other index also formats the current moment. For example, option 0 yields the moment 14
     * days before now.
     */
    public String getDate() {
        Calendar calendar= Calendar.getInstance();
        switch (selectedDay) {
            case 0: calendar.add(Calendar.DAY_OF_YEAR,-14); break;
            case 1: calendar.add(Calendar.DAY_OF_YEAR,-30); break;
            case 2:
                break;
            case 3: return "";
        }
        return DateUtils.getDateToString(calendar.getTimeInMillis());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showData(ToDoDispute response) {
        this.response = response;
        if (response != null) {
            // Titles are reloaded from LocalDataUtils before labels are appended, instead of
            // appending to the current tabStrs.
            tabStrs = LocalDataUtils.getOrderASServiceArray();

            String label = "";
            // Tab 0 gets a "(getSi()/getYi())" suffix only when getYi() is nonzero; for example,
            // getSi() 2 and getYi() 5 give "(2/5)".
            if(response.getYi() != 0){
               label = "(" + response.getSi() + "/" + response.getYi() + ")";
            }
            tabStrs[0] = tabStrs[0] + label;

            // Tabs 1 and 2 take count labels built by LocalDataUtils.getTabTitleCountLabel from
            // getEr() and getSan().
            tabStrs[1] = tabStrs[1] + LocalDataUtils.getTabTitleCountLabel(response.getEr());
            tabStrs[2] = tabStrs[2] + LocalDataUtils.getTabTitleCountLabel(response.getSan());
            tabViewHelper.updateTabString(tabStrs);
        }
    }

    @Override
    public void refresh() {
        // A presenter-requested refresh always reloads, even without a filter change.
        autoEnforceRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(OrderASServiceStateEvent event){
        // Runs on the main thread. The flag stays set even when the refresh happens at once, so
        // the next onResume refreshes one more time.
        needRefresh = true;
        if (resumed) autoRefresh();
    }

    /**
     * Opens this screen with orderId as the "id" extra, which becomes the initial search text.
     */
    public static void startInstance(Activity activity, String orderId){
        activity.startActivity(new Intent(activity,OrderASServiceActivity.class)
        .putExtra("id", orderId));
    }

    View blockView;
    /**
     * 初始化Block View对象
     */
    private void setUpBlockView() {
        // Inflates block_view into the parent of normalContentView and keeps its block_group
        // hidden. It throws if normalContentView is missing or its parent is not a ViewGroup.
        ViewGroup normalView = findViewById(R.id.normalContentView);
        if (normalView == null) {
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'mNormalView'.");
        }
        if (!(normalView.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("mNormalView's ParentView should be a ViewGroup.");
        }

        ViewGroup rootView = (ViewGroup) normalView.getParent();
        View.inflate(this, R.layout.block_view, rootView);

        blockView = rootView.findViewById(R.id.block_group);
        TextView block = mErrorView.findViewById(R.id.tv_block);
        blockView.setVisibility(View.GONE);

        // The empty click listener makes the block view take taps, so they do not reach the views
        // beneath it while it is shown.
        blockView.setOnClickListener(v -> {});

    }

    @Override
    public void showBlockView(Boolean isReademption) {
        // Only true opens OrderBlockActivity and closes this screen; false leaves the screen as it
        // is.
        if (isReademption) {
            OrderBlockActivity.startInstance(this);
            finish();
        }
    }
}
