/*
 * Shows a searchable, paged list of tickets and keeps it current when the user comes back from a
 * ticket's detail or review screen. Text typed into the search input is kept trimmed in
 * searchContent and passed to the presenter on every refresh and load-more. Tapping a row or its
 * review button records that ticket's ID in lastOperateId before opening the next screen. On
 * resume, that ID decides whether one row is re-fetched through updateSingleTicketItem or the
 * whole list is reloaded.
 */
package com.cj.dropshipping.general.activity.main.ticket;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.TicketListAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.TicketListBean;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.mvp.contract.main.ticket.TicketContract;
import com.cj.dropshipping.general.mvp.presenter.main.ticket.TicketAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;

public class TicketActivity extends BaseRefreshActivity<TicketAppPresenter> implements TicketContract.View {

    /**
     * Starts empty and is changed only by the edit listener, which stores the trimmed input.
     */
    private String searchContent = "";
    private ClearEditTextHelper searchInputHelper;//编辑
    private TicketListAdapter ticketListAdapter;
    /**
     * ID of the ticket last opened from this list. It is matched by value against row IDs, so it
     * still finds the row after a reload replaces the row objects, and nothing here clears it.
     */
    private String lastOperateId;//上一操作的item详情信息

    @BindView(R.id.searchInputView)
    EditText searchInputView;
    @BindView(R.id.clearTextImageView)
    ImageView clearTextImageView;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(getString(R.string.label_ticket));
        setTitleRightIcon(R.mipmap.ic_add_white);
        initSearchLLayout();

        // Relies on getAdapt having run during super.initEventAndData, since ticketListAdapter is
        // only assigned there.
        ticketListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ticketListAdapter == null || position >= ticketListAdapter.getData().size()) {
                    return;
                }

                // The ID is recorded before navigating so onResume can find this row again when
                // the detail screen closes.
                lastOperateId = ticketListAdapter.getItem(position).getID();
                TicketDetailActivity.startActivityInstance(TicketActivity.this, ticketListAdapter.getItem(position));
            }
        });

        ticketListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ticketListAdapter == null || position < 0 || position >= ticketListAdapter.getData().size()) {
                    return;
                }

                // Only the review button is handled; clicks on any other child view the adapter
                // reports are ignored.
                switch (view.getId()){
                    case R.id.reviewView:
                        lastOperateId = ticketListAdapter.getItem(position).getID();
                        TicketReviewActivity.startActivityInstance(TicketActivity.this, ticketListAdapter.getItem(position));
                        break;
                    default:
                        break;
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no rows yet, as on first start or after an empty result, there is no row to patch,
        // so a full refresh is triggered.
        if (ticketListAdapter.getData() == null || ticketListAdapter.getData().size() == 0) {//当列表为空时 直接刷新列表页面
            autoRefresh();
            return;
        }

        // Example: rows with IDs A, B, C and lastOperateId B give position 1, so only B is
        // re-fetched by its serial. If B is gone or nothing was opened yet, the position is -1 and
        // getReFreshData reloads the list with the current search text.
        int lastOperateIdPosition = getLastOperateIdPosition(lastOperateId);
        if (lastOperateIdPosition >= 0) {
            mPresenter.getSingleTicketItem(ticketListAdapter.getItem(lastOperateIdPosition).getSERIAL());
        } else {
            getReFreshData();
        }
    }

    /**
     * 取出index的下标
     */
    private int getLastOperateIdPosition(String lastOperate) {
        // Linear scan by ID that returns the first matching position. It returns -1 for an empty
        // or null ID, a null adapter, or no match.
        if (TextUtils.isEmpty(lastOperate) || ticketListAdapter == null) {
            return -1;
        }
        for (int index = 0; index < ticketListAdapter.getData().size(); index++) {
            if (TextUtils.equals(lastOperate, ticketListAdapter.getItem(index).getID())) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void updateSingleTicketItem(TicketListBean.ResultBean.IssuesBean tickerInfo) {
        // The position is looked up again rather than reused from onResume, because the list may
        // have changed while the request was in flight.
        int lastOperateIdPosition = getLastOperateIdPosition(lastOperateId);
        if (lastOperateIdPosition >= 0) {
            TicketListBean.ResultBean.IssuesBean item = ticketListAdapter.getItem(lastOperateIdPosition);
            if (item == null) {
                return;
            }

            Log.e("xxxx", "单条数据刷新：   " + lastOperateIdPosition);

            // Only these five fields are copied onto the existing row object, so the rest of the
            // row and its position stay intact; notifyItemChanged then redraws just that row.
            item.setSTATUS(tickerInfo.getSTATUS());
            item.setcJReplyStatus(tickerInfo.getcJReplyStatus());
            item.setEstimateExplain(tickerInfo.getEstimateExplain());
            item.setEstimate(tickerInfo.getEstimate());
            item.setFIRSTISSUEDATE(tickerInfo.getFIRSTISSUEDATE());
            ticketListAdapter.notifyItemChanged(lastOperateIdPosition);
        }
    }

    @Override
    protected void onRightIconClicked() {
        super.onRightIconClicked();
        AddTicketActivity.startActivityInstance(this);
    }

    private void initSearchLLayout() {
        searchInputHelper = ClearEditTextHelper.getInstance(searchInputView, clearTextImageView)
                .init();
        searchInputHelper.setInputContent(searchContent)
                .setOnEditListener(new ClearEditTextHelper.OnEditListener() {
                    @Override
                    public void onEditing(String inputContent) {
                        // Trimmed on every edit, so input made only of spaces is sent as an empty
                        // filter.
                        searchContent = inputContent.trim();
                    }
                });
        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
    }

    @OnClick(R.id.searchView)
    public void goSearch() {
        // The keyboard is hidden and focus dropped before refreshing, so the results are not
        // covered by the input method.
        CommonUtils.hideInput(searchInputView);
        searchInputView.clearFocus();
        autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket;
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Starts empty; the instance created here is the one every listener and onResume above
        // works on.
        ticketListAdapter = new TicketListAdapter(new ArrayList<>());
        return ticketListAdapter;
    }

    /**
     * Refresh and load-more both send searchContent as it stands. Because it follows each edit,
     * editing the input and then scrolling without searching pages with the edited text.
     */
    @Override
    protected void getReFreshData() {
        mPresenter.getReFreshData(searchContent);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(searchContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
