/*
 * Builds the notifications screen as one list: category summary rows made from the stored info
 * response and system notice, then a separator row, then one chat row per supplier. Presenter
 * callbacks store the latest responses in fields. showFromCJMap stores the system notice and then
 * calls update, which rebuilds the whole list from every stored field, so it shows whatever info
 * and message responses arrived before that call. Refresh issues the presenter's data and apex
 * queries, and load-more appends further supplier rows. Each row's numeric type picks the screen
 * opened on tap.
 */
package com.cj.dropshipping.general.fragment.notifs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.NotifsAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsMsgResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsUpperApexResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryFromCJMapResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoResponse;
import com.cj.dropshipping.general.activity.chat.ListMainChatActivity;
import com.cj.dropshipping.general.activity.chat.SmartAgentActivity;
import com.cj.dropshipping.general.activity.chat.SupportChatActivity;
import com.cj.dropshipping.general.activity.forum.mine.ForumMineMessageListActivity;
import com.cj.dropshipping.general.activity.login.ChatLoginActivity;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.subscribe.SubscribeActivity;
import com.cj.dropshipping.general.activity.notifs.CJNotificationActivity;
import com.cj.dropshipping.general.activity.notifs.ToDoListActivity;
import com.cj.dropshipping.general.activity.order.deliver.UndeliverOrderProductActivity;
import com.cj.dropshipping.general.mvp.contract.notifs.NotifsContract;
import com.cj.dropshipping.general.mvp.presenter.notifs.NotifsAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.base.fragment.BaseRefreshFragment;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.MineLogUtils;

public class NotifsFragment extends BaseRefreshFragment<NotifsAppPresenter> implements NotifsContract.View {

    /**
     * Created lazily by getAdapt and kept for the fragment's lifetime. initEventAndData checks its
     * rows to decide whether to auto-refresh, and onItemClick reads rows from it by position.
     */
    NotifsAdapter adapter;

    /**
     * Last info response, stored even when unsuccessful. parseNotifsInfoData checks
     * bResponseSuccess before reading it, but the to-do branch of onItemClick reads its counts
     * without that check.
     */
    NotifsInfoResponse notifsInfoResponse;
    /**
     * Last successful message response. showMsgData leaves it unchanged on failure, so update
     * keeps showing the previous supplier rows.
     */
    NotifsMsgResponse notifsMsgResponse;
    /**
     * System notice shown as the type 5 row, with cjCount as its count; both are set only by
     * showFromCJMap. While it is null, a placeholder row with no date or content takes its place.
     */
    private QueryFromCJMapResponse.DataBean.ResultBean fromCj;
    private int cjCount;


    @BindView(R.id.emptyImageView)
    ImageView emptyImageView;
    @BindView(R.id.emptyLabelView)
    TextView emptyLabelView;


    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.backView)
    View backView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created on first use and then reused; each showDialogUndeliveredCount call replaces its
     * title, content and click listener.
     */
    private NormalRemindDialog mUndeliveredRemindDialog;


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        CommonUtils.fixStatusBarHeight(spaceView);
        emptyImageView.setImageResource(R.mipmap.bg_no_notify);
        emptyLabelView.setText(getString(R.string.label_no_message));
        initView();
        // Auto-refresh runs only when the adapter holds no rows, so an adapter that already has
        // data keeps it until the next resume refresh.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            autoRefresh();
        }
    }




    @Override
    protected void onViewResume() {
        super.onViewResume();
        getReFreshData();
        // Clears any no-more-data state on the base class's refresh layout, so load-more can fire
        // again after this fresh reload.
        mRefreshLayout.setNoMoreData(false);
        MineLogUtils.e("刷新通知");
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        if (adapter == null) {
            adapter = new NotifsAdapter(new ArrayList<>());
        }

        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row comes from the adapter field, not the parameter. Types map to destinations: 0
        // forum message list, 1 subscriptions, 2 to-do list, 3 agent chat, 4 supplier chat, 5
        // system notifications; any other type does nothing.
        NotifsAdapter.DataBean item = this.adapter.getItem(position);
        switch (item.type) {
            case 0:
                ForumMineMessageListActivity.startActivityInstance(getActivity());
                break;
            case 1:
                startActivity(new Intent(getContext(), SubscribeActivity.class));
                break;
            case 2:
                ToDoResponse.ResultBean dataBean =new  ToDoResponse.ResultBean();
                ToDoResponse.ResultBean.FulfillFailBean fulfillFailBean=new  ToDoResponse.ResultBean.FulfillFailBean();
                ToDoResponse.ResultBean.ObserverBean observerBean=new  ToDoResponse.ResultBean.ObserverBean();
                ToDoResponse.ResultBean.DisposeBean disposeBean= new  ToDoResponse.ResultBean.DisposeBean();
                ToDoResponse.ResultBean.OrderResendBean orderResendBean= new  ToDoResponse.ResultBean.OrderResendBean();
                ToDoResponse.ResultBean.OrderShelving orderShelving=new  ToDoResponse.ResultBean.OrderShelving();
                dataBean.setFulfillFail(fulfillFailBean);
                dataBean.setObserver(observerBean);
                dataBean.setDispose(disposeBean);
                dataBean.setOrderResend(orderResendBean);
                dataBean.setOrderShelving(orderShelving);
                if (notifsInfoResponse != null && notifsInfoResponse.getResult() != null ) {
                    // Counts are copied in this order: dispose, fulfillFail, observer, then
                    // shelving and resend. A null anywhere in the chain throws and is caught here,
                    // so sections after the failing one keep their defaults. Resend is replaced as
                    // a whole object rather than only its count.
                    try { //todoInfo
                        dataBean.getDispose().setCount(notifsInfoResponse.getResult().getOrderMessageMap().getTodoInfo().getDispose().getCount());
                        dataBean.getFulfillFail().setCount(notifsInfoResponse.getResult().getOrderMessageMap().getTodoInfo().getFulfillFail().getCount());
                        dataBean.getObserver().setCount(notifsInfoResponse.getResult().getOrderMessageMap().getTodoInfo().getObserver().getCount());
                                         if (notifsInfoResponse.getResult().getOrderMessageMap().getTodoInfo().getOrderShelving() != null) dataBean.getOrderShelving().setCount(notifsInfoResponse.getResult().getOrderMessageMap().getTodoInfo().getOrderShelving().getCount());
                        if(notifsInfoResponse.getResult().getOrderMessageMap().getTodoInfo().getOrderResend()!=null){
                            dataBean.setOrderResend(notifsInfoResponse.getResult().getOrderMessageMap().getTodoInfo().getOrderResend());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                startActivity(new Intent(getContext(), ToDoListActivity.class)
                        .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT_BUNDLE, new Gson().toJson(dataBean))

                );

                break;
            case 3:
                // Logged in with smart chat on, an unread count above zero opens the chat list and
                // zero opens the smart agent. With smart chat off, the chat list opens. Logged
                // out, the tap opens chat login.
                if (UserDataManager.instance().bUserLogin()) {
                    if (APPController.getInstance().showSmartChatFunction()) {
                        if (item.count > 0) {
                            ListMainChatActivity.startActivityInstance(getActivity(), null);
                        } else {
                            SmartAgentActivity.startActivityInstance(getActivity(), null);
                        }
                    } else {
                        startActivity(new Intent(getActivity(), ListMainChatActivity.class));
                    }
                } else {
                    getActivity().startActivity(new Intent(getContext(), ChatLoginActivity.class));
                }

                break;
            case 4:
                if (UserDataManager.instance().bUserLogin()) {
                    // An empty supplierId means the row has no supplier, so it falls back to the
                    // agent or the chat list. Otherwise the supplier and shop ids open that
                    // supplier's chat.
                    if (CommonUtils.strIsEmpty(item.supplierId)) {
                        if (APPController.getInstance().showSmartChatFunction()) {
                            SmartAgentActivity.startActivityInstance(getActivity(), null);
                        } else {
                            startActivity(new Intent(getActivity(), ListMainChatActivity.class));
                        }
                    } else {
                        SupportChatActivity.startActivityInstance(getActivity(), item.supplierId, item.supplierShopId);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ChatLoginActivity.class);
                    if (!CommonUtils.strIsEmpty(item.supplierId))
                        intent.putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, item.supplierId);
                    startActivity(intent);
                }

                break;
            case 5:
                CJNotificationActivity.startActivityInstance(getActivity());
                break;
        }
    }

    @Override
    public void getReFreshData() {
        // Also called directly from onViewResume, so every resume re-queries both the info data
        // and the apex notice.
        mPresenter.getData();
        //未读消息 and "的通知读取单号如果有值,点击标志已读
        mPresenter.queryNoticeUpperApex();
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreMsg();
    }


    private void initView() {
        titleView.setText(getString(R.string.title_notifs));
        backView.setVisibility(View.GONE);
    }

    @Override
    public void showData(NotifsInfoResponse response) {
        // Only stores the response. Within this class the list is rebuilt only when showFromCJMap
        // calls update.
        notifsInfoResponse = response;
    }

    @Override
    public void showMsgData(NotifsMsgResponse response) {
        if (!response.bResponseSuccess()) return;
        notifsMsgResponse = response;
    }

    /**
     * Rebuilds the full list: sorted category rows, a separator, then supplier chat rows sorted
     * newest first. It then switches to the empty view when the adapter ends up with no rows.
     */
    void update() {
        List<NotifsAdapter.DataBean> results = new ArrayList<>();
        results.addAll(parseNotifsInfoData());
        // parseNotifsInfoData returns at least four rows, since only the long-message and order
        // sections can drop theirs on a caught exception, so the separator is always added here.
        if(results.size()>0){
            results.add(new NotifsAdapter.DataBean(true,""));
        }
        if (notifsMsgResponse != null && notifsMsgResponse.getResult() != null && notifsMsgResponse.getResult().size() != 0) {
            results.addAll(parseNotifsMsgData(notifsMsgResponse));
        }
        // Makes sure an adapter exists, because the size check below uses the field directly.
        if (adapter == null) getAdapt();
        showRefreshData(results);
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showMsgLoadMoreData(NotifsMsgResponse response) {
        // Appends the next page of supplier rows; a null or empty response appends an empty list.
        // Each page is sorted on its own, so newest-first order holds within a page but not across
        // pages.
        List<NotifsAdapter.DataBean> results = new ArrayList<>();
        if (response != null && response.getResult() != null && response.getResult().size() != 0) {
            results.addAll(parseNotifsMsgData(response));
        }
        if (adapter == null) getAdapt();
        showLoadMoreData(results);
    }

    private List<NotifsAdapter.DataBean> parseNotifsMsgData(NotifsMsgResponse notifsResponse) {
        List<NotifsAdapter.DataBean> results = new ArrayList<>();
        // Each entry becomes a type 4 row carrying its unread count, last message, shop name and
        // logo, and the supplier and store ids that the click handler uses.
        for (NotifsMsgResponse.ResultBean result : notifsResponse.getResult()) {
            NotifsAdapter.DataBean data = new NotifsAdapter.DataBean();
            data.type = 4;
            data.count = result.getUnreadCount();
            data.content = result.getMessageContent();
            data.name = result.getShopName();
            data.iv_url = result.getShopLogoUrl();
            data.supplierId = result.getSupplierAccountId();
            data.supplierShopId = result.getStoreId();
            try {
                // Missing or unparseable times become the epoch, which puts those rows last in the
                // newest-first sort. The pattern has no zone, so the text is read in the device's
                // default time zone.
                if (TextUtils.isEmpty(result.getLastChatTime())) {
                    data.date = new Date(0);
                } else {
                    data.date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(result.getLastChatTime());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                data.date = new Date(0);
            }
            results.add(data);
        }
        // Dates are always set above, so this comparator needs no null handling.
        Collections.sort(results, (o1, o2) -> o2.date.compareTo(o1.date));
        return results;
    }

    /**
     * Produces one row per category, types 0 to 5 in a fixed order, then sorts them. When a
     * category's data is missing it gets a bare row holding only its type, so the category stays
     * visible with no response. A caught parse error in the long-message or order section drops
     * that category's row instead.
     */
    private List<NotifsAdapter.DataBean> parseNotifsInfoData() {
        List<NotifsAdapter.DataBean> results = new ArrayList<>();


        //long message
        if (notifsInfoResponse != null && notifsInfoResponse.bResponseSuccess() && notifsInfoResponse.getResult().getLtMessageMap() != null
                && notifsInfoResponse.getResult().getLtMessageMap().getLtMessageList() != null && !TextUtils.isEmpty(notifsInfoResponse.getResult().getLtMessageMap().getCreateTime())) {
            try {
                NotifsAdapter.DataBean data = new NotifsAdapter.DataBean();
                data.type = 0;
                data.count = notifsInfoResponse.getResult().getLtMessageMap().getLtMessageNum();
                // Here createTime is epoch milliseconds as text. A parse failure is caught below
                // and adds no row for this category.
                data.date = new Date(Long.parseLong(notifsInfoResponse.getResult().getLtMessageMap().getCreateTime()));
                if (notifsInfoResponse.getResult().getLtMessageMap().getLtMessageList().size() > 0) {
                    data.content = notifsInfoResponse.getResult().getLtMessageMap().getLtMessageList().get(0).getContent();
                }
                results.add(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            NotifsAdapter.DataBean data = new NotifsAdapter.DataBean();
            data.type = 0;
            results.add(data);
        }
        //subscribe
        if (notifsInfoResponse != null && notifsInfoResponse.bResponseSuccess() && notifsInfoResponse.getResult().getSubscriptionMap() != null
                && notifsInfoResponse.getResult().getSubscriptionMap().getPushInfoList() != null && !TextUtils.isEmpty(notifsInfoResponse.getResult().getSubscriptionMap().getCreateTime())) {
            NotifsAdapter.DataBean data = new NotifsAdapter.DataBean();
            data.type = 1;
            // The count comes from getPushRead. This section has no try block, so a non-numeric
            // createTime throws out of parseNotifsInfoData and out of update.
            data.count = notifsInfoResponse.getResult().getSubscriptionMap().getPushRead();
            data.date = new Date(Long.parseLong(notifsInfoResponse.getResult().getSubscriptionMap().getCreateTime()));
            if (notifsInfoResponse.getResult().getSubscriptionMap().getPushInfoList().size() > 0) {
                data.content = notifsInfoResponse.getResult().getSubscriptionMap().getPushInfoList().get(0).getContent();
            }
            results.add(data);
        } else {
            NotifsAdapter.DataBean data = new NotifsAdapter.DataBean();
            data.type = 1;
            results.add(data);
        }
        //order
        if (notifsInfoResponse != null && notifsInfoResponse.bResponseSuccess() && notifsInfoResponse.getResult().getOrderMessageMap() != null
                && notifsInfoResponse.getResult().getOrderMessageMap().getTodoInfo() != null && !TextUtils.isEmpty(notifsInfoResponse.getResult().getOrderMessageMap().getCreateTime())) {
            try {
                NotifsAdapter.DataBean data = new NotifsAdapter.DataBean();
                data.type = 2;
                data.count = notifsInfoResponse.getResult().getOrderMessageMap().getNewOrderTotalNum();
                // The order time is a formatted string rather than epoch milliseconds, parsed with
                // a fractional-seconds field in the default time zone. Its content is a fixed
                // label, not server text.
                data.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(notifsInfoResponse.getResult().getOrderMessageMap().getCreateTime());
                data.content = "AS: " + getString(R.string.label_waiting_your_response);
                results.add(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            NotifsAdapter.DataBean data = new NotifsAdapter.DataBean();
            data.type = 2;
            results.add(data);
        }

        //agent
        if (notifsInfoResponse != null && notifsInfoResponse.bResponseSuccess() && notifsInfoResponse.getResult().getMessageMap() != null
                && notifsInfoResponse.getResult().getMessageMap().getMessageList() != null && !TextUtils.isEmpty(notifsInfoResponse.getResult().getMessageMap().getCreateTime())) {
            NotifsAdapter.DataBean data = new NotifsAdapter.DataBean();
            data.type = 3;
            data.count = notifsInfoResponse.getResult().getMessageMap().getMessageNum();
            data.date = new Date(Long.parseLong(notifsInfoResponse.getResult().getMessageMap().getCreateTime()));
            if (notifsInfoResponse.getResult().getMessageMap().getMessageList().size() > 0) {
                data.content = notifsInfoResponse.getResult().getMessageMap().getMessageList().get(0).getMsgContent();
                if (!TextUtils.isEmpty(data.content)) {
                    try {
                        // After URL-decoding, any literal '+' is turned into %20. For example,
                        // "a%2Bb" decodes to "a+b" and is stored as "a%20b", while a plain "+" in
                        // the input already decodes to a space.
                        data.content = URLDecoder.decode(data.content, "UTF-8").replaceAll("\\+", "%20");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                data.chatMessageType = notifsInfoResponse.getResult().getMessageMap().getMessageList().get(0).getMsgType();
            }
            results.add(data);
        } else {
            NotifsAdapter.DataBean data = new NotifsAdapter.DataBean();
            data.type = 3;
            results.add(data);
        }

        //system
        if (fromCj != null) {
            NotifsAdapter.DataBean bean = new NotifsAdapter.DataBean();
            bean.type = 5;
            bean.count = cjCount;
            bean.content = fromCj.getTitle();
            bean.date = new Date(fromCj.getSendDate());
            results.add(bean);
        } else {//如果不存在默认元素
            NotifsAdapter.DataBean bean = new NotifsAdapter.DataBean();
            bean.type = 5;
            results.add(bean);
        }

        // Rows with dates sort newest first, and placeholder rows without a date go last. For
        // example, dates 5, none, 9 give the order 9, 5, none. Collections.sort is stable, so
        // equal rows keep their order.
        Collections.sort(results, (o1, o2) -> {
            if (o1.date == null && o2.date != null) {
                return 1;
            } else if (o1.date != null && o2.date == null) {
                return -1;
            } else if (o1.date != null && o2.date != null) {
                return o2.date.compareTo(o1.date);
            } else {
                return 0;
            }
        });

        return results;
    }


    @Override
    public void showUnReadSubscribeCount(int count) {
        // Requires the host activity to be MainActivity, because the cast throws otherwise. A
        // detached fragment skips the update.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showUnReadSubscribeCount(count);
        }
    }

    @Override
    public void showDialogUndeliveredCount(NotifsUpperApexResponse.DataBean.ResultBean dataBean) {
        if (mUndeliveredRemindDialog == null) {
            mUndeliveredRemindDialog = new NormalRemindDialog(getActivity()).initDialog("").setCancelAble(false)
                    .setClickButtonLabel(getString(R.string.cancel), getString(R.string.exit_sure));
        }
        // Both buttons mark the notification read by its id; only confirm then opens the
        // undelivered-orders screen. The new listener captures this call's dataBean, so each
        // showing acts on its own notification.
        mUndeliveredRemindDialog.setTileAndContent(dataBean.getTitle(), dataBean.getCustomizeContent())
                .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        //标已读
                        mPresenter.updateNotifsRead(dataBean.getNotificationchId());
                        UndeliverOrderProductActivity.startActivityInstance(getActivity(), false);
                    }

                    @Override
                    public void onCancelClick() {
                        //标已读
                        mPresenter.updateNotifsRead(dataBean.getNotificationchId());
                    }
                }).show();
    }

    @Override
    public void showFromCJMap(QueryFromCJMapResponse.DataBean.ResultBean fromCj, int cjCount) {
        // Both fields are stored before update runs, so the rebuilt list's system row uses the new
        // values.
        this.fromCj = fromCj;
        this.cjCount = cjCount;
        update();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notifs;
    }
}
