/*
 * Lets the user pick packaging entries from a paged list and bind them, together with entries
 * already linked, to a shop's product variant, up to maxSelect in total. Each list entry has a
 * select status: 0 free, 1 selected, 2 blocked because the total has reached the limit. Loading
 * pages marks entries whose ID matches a linked packVid as selected, and each tap toggles between
 * 0 and 1 and recomputes the total. Confirming asks for auto or manual matching, then the
 * presenter sends one bind request. On success the screen posts events and closes.
 */
package com.cj.dropshipping.general.activity.main.connect;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.PackMethodListAdapter;
import com.cj.dropshipping.dataCore.bean.ConnectCheckedListResponse;
import com.cj.dropshipping.dataCore.bean.ConnectionBindRequest;
import com.cj.dropshipping.dataCore.bean.events.ProductConnectEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.PackMethodListBean;
import com.cj.dropshipping.general.dialog.ConnectMatchingTypeDialog;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.PackMethodListContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.connect.PackMethodListAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class PackMethodListActivity extends BaseRefreshActivity<PackMethodListAppPresenter> implements PackMethodListContract.View {

    private PackMethodListAdapter packMethodListAdapter;
    /**
     * Entries already linked, matched to list entries by packVid. Deselecting a matching list
     * entry removes it from here, so this list can shrink while the screen is open.
     */
    private ArrayList<ConnectCheckedListResponse.ResultBean.CheckedListBean> variant;
    /**
     * Upper bound on linked plus selected entries. It defaults to 6 when the extra is absent.
     */
    private int maxSelect;
    private String shopId;
    private String pid;
    private String vid;
    /**
     * Created on the first confirm and reused afterwards.
     */
    private ConnectMatchingTypeDialog connectMatchingTypeDialog;
    private TextView addPackageView;

    public static void startActivityInstance(Activity activity, ArrayList<ConnectCheckedListResponse.ResultBean.CheckedListBean> variant, int maxSelect, String shopId, String pid, String vid) {
        // The linked list travels as a parcelable list extra, and the other values as plain extras
        // under the keys read in initEventAndData.
        activity.startActivity(new Intent(activity, PackMethodListActivity.class)
                .putParcelableArrayListExtra(START_ACTIVITY_INTENT, variant)
                .putExtra("maxSelect", maxSelect)
                .putExtra("shopId", shopId)
                .putExtra("pid", pid)
                .putExtra("vid", vid));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_method_list;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(getString(R.string.title_add_packaging));
        variant = getIntent().getParcelableArrayListExtra(START_ACTIVITY_INTENT);
        maxSelect = getIntent().getIntExtra("maxSelect", 6);
        pid = getIntent().getStringExtra("pid");
        vid = getIntent().getStringExtra("vid");
        shopId = getIntent().getStringExtra("shopId");
        // A missing list closes the screen before any loading starts. An empty list is accepted.
        if (null == variant) {
            finish();
            return;
        }

        autoRefresh();

        addPackageView = findViewById(R.id.addPackageView);
        // Shows the count of linked entries against the limit. The light background marks a count
        // of zero.
        addPackageView.setText(String.format(getString(R.string.label_confirm_page), String.valueOf(variant.size()), String.valueOf(maxSelect)));
        if(0 == variant.size()){
            addPackageView.setBackgroundResource(R.drawable.bg_rectangle_solid_light_orange_corners_x45);
        }

        // packMethodListAdapter is assigned only in getAdapt, so that must have run by this point
        // for the listener to attach.
        packMethodListAdapter.setOnClickListener(position -> {
            if (null != packMethodListAdapter) {
                List<PackMethodListBean.ResultBean.ListBean> data = packMethodListAdapter.getData();
                if (CommonUtils.listIsEmpty(data)) {
                    return;
                }

                // Only statuses 0 and 1 are toggled. A tap on a blocked entry (2) changes nothing,
                // but the recount below still runs.
                if (data.get(position).getSelectStatus() == 0) {
                    data.get(position).setSelectStatus(1);
                } else if (1 == data.get(position).getSelectStatus()) {
                    data.get(position).setSelectStatus(0);
                    // Deselecting also drops the matching linked entries, so an unticked entry is
                    // not sent again on confirm.
                    if (!CommonUtils.listIsEmpty(variant)) {
                        for (int i = 0; i < variant.size(); i++) {
                            if (TextUtils.equals(data.get(position).getID(), variant.get(i).getPackVid())) {
                                variant.remove(i);
                            }
                        }
                    }
                }

                int selectNumber = 0;
                for (PackMethodListBean.ResultBean.ListBean listBean : data) {
                    if (listBean.getSelectStatus() == 1) {
                        selectNumber += 1;
                    }
                }

                // sameNumber counts list entries that are also in variant, which would otherwise
                // be counted twice.
                int sameNumber = 0;
                for (PackMethodListBean.ResultBean.ListBean listBean : data) {
                    for (ConnectCheckedListResponse.ResultBean.CheckedListBean checkedListBean : variant) {
                        if (TextUtils.equals(listBean.getID(), checkedListBean.getPackVid())) {
                            sameNumber += 1;
                        }
                    }
                }

                // Total = linked + selected - overlap. For example, 3 linked, two of them shown
                // selected, plus one new pick gives 3 + 3 - 2 = 4.
                addPackageView.setText(String.format(getString(R.string.label_confirm_page),
                        String.valueOf(variant.size() + selectNumber - sameNumber), String.valueOf(maxSelect)));

                if(variant.size() + selectNumber - sameNumber > 0){
                    addPackageView.setBackgroundResource(R.drawable.bg_rectangle_gradient_orange_corners_x45);
                }else{
                    addPackageView.setBackgroundResource(R.drawable.bg_rectangle_solid_light_orange_corners_x45);
                }

                // At the limit every free entry becomes blocked, and below it every blocked entry
                // is freed again, so blocking follows the total in both directions.
                if ((variant.size() + selectNumber - sameNumber) >= maxSelect) {
                    for (PackMethodListBean.ResultBean.ListBean listBean : data) {
                        if (listBean.getSelectStatus() == 0) {
                            listBean.setSelectStatus(2);
                        }
                    }
                } else {
                    for (PackMethodListBean.ResultBean.ListBean selectBean : data) {
                        if (selectBean.getSelectStatus() == 2) {
                            selectBean.setSelectStatus(0);
                        }
                    }
                }

                // Redraws every row, since the blocking pass can change any of them.
                packMethodListAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.addPackageView)
    public void addConnection() {
        List<PackMethodListBean.ResultBean.ListBean> data = packMethodListAdapter.getData();
        if (!CommonUtils.listIsEmpty(data)) {
            int selectNumber = 0;
            for (PackMethodListBean.ResultBean.ListBean listBean : data) {
                if (listBean.getSelectStatus() == 1) {
                    selectNumber += 1;
                }
            }

            // The warning appears only when the loaded list is non-empty, nothing is ticked and
            // nothing is linked. With an empty loaded list, the dialog opens anyway.
            if (selectNumber == 0 && CommonUtils.listIsEmpty(variant)){
                ToastHelper.warningWithicon(getString(R.string.toast_you_have_not_selected_any_packages));
                return;
            }
        }

        if (null == connectMatchingTypeDialog) {
            connectMatchingTypeDialog = new ConnectMatchingTypeDialog(this).initDialog();
        }
        // The listener is replaced on every confirm, so it works on the list fetched in this call.
        connectMatchingTypeDialog.setClickListener(isAuto -> {
            ConnectionBindRequest requestBean = new ConnectionBindRequest();
            List<ConnectionBindRequest.PackListBean> packList = new ArrayList<>();

            // hasChecked holds the ticked IDs, and currentAddList holds every ID already put in
            // the request. Together they stop duplicates from entering the pack list.
            List<String> hasChecked = new ArrayList<>();
            List<String> currentAddList = new ArrayList<>();

            for (PackMethodListBean.ResultBean.ListBean bean : data) {
                if (bean.getSelectStatus() != 1) {
                    continue;
                }

                if(currentAddList.contains(bean.getID())){
                    continue;
                }

                hasChecked.add(bean.getID());
                currentAddList.add(bean.getID());

                ConnectionBindRequest.PackListBean bean1 = new ConnectionBindRequest.PackListBean();
                // 1 means auto matching and 0 manual. The same choice applies to every entry of
                // the request.
                bean1.setMatchingType(isAuto ? 1 : 0);
                bean1.setPackVid(bean.getID());
                packList.add(bean1);
            }

            // Linked entries that are not ticked in the loaded pages are added too. For example,
            // ticked A and B with linked B and C gives the pack list A, B, C.
            if(!CommonUtils.listIsEmpty(variant)){
                for (ConnectCheckedListResponse.ResultBean.CheckedListBean bean : variant) {
                    if (hasChecked.contains(bean.getPackVid())) {
                        continue;
                    }

                    if(currentAddList.contains(bean.getPackVid())){
                        continue;
                    }
                    currentAddList.add(bean.getPackVid());

                    ConnectionBindRequest.PackListBean bean1 = new ConnectionBindRequest.PackListBean();
                    bean1.setMatchingType(isAuto ? 1 : 0);
                    bean1.setPackVid(bean.getPackVid());
                    packList.add(bean1);
                }
            }

            // pid, vid and shopId are passed on unchanged from the intent.
            requestBean.setPid(pid);
            requestBean.setVid(vid);
            requestBean.setShopId(shopId);
            requestBean.setPackList(packList);
            mPresenter.connectBindPacket(requestBean);
        });
        connectMatchingTypeDialog.show();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        packMethodListAdapter = new PackMethodListAdapter(new ArrayList<>());
        return packMethodListAdapter;
    }

    @Override
    public void getReFreshData() {
        mPresenter.getReFreshData("", "", "");
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData("", "", "");
    }

    @Override
    public void showRefreshData(List entities) {
        super.showRefreshData(entities);

        // The confirm bar stays hidden until the first page arrives.
        View addPackLayout = findViewById(R.id.addPackLayout);
        addPackLayout.setVisibility(View.VISIBLE);

        // With nothing linked, no entry is preselected or blocked here.
        if (CommonUtils.listIsEmpty(variant)) {
            return;
        }

        if (null != packMethodListAdapter) {
            List<PackMethodListBean.ResultBean.ListBean> data = packMethodListAdapter.getData();
            if (CommonUtils.listIsEmpty(data)) {
                return;
            }

            int sameNumber = 0;
            for (PackMethodListBean.ResultBean.ListBean listBean : data) {
                for (ConnectCheckedListResponse.ResultBean.CheckedListBean checkedListBean : variant) {
                    if (TextUtils.equals(listBean.getID(), checkedListBean.getPackVid())) {
                        // Marks each loaded entry that is already linked as selected.
                        listBean.setSelectStatus(1);
                        sameNumber += 1;
                    }
                }
            }

            // Blocks free entries when the linked list alone, or its matches among the loaded
            // entries, reaches the limit.
            if ((sameNumber >= maxSelect) || variant.size() >= maxSelect) {
                for (PackMethodListBean.ResultBean.ListBean listBean : data) {
                    if (listBean.getSelectStatus() == 0) {
                        listBean.setSelectStatus(2);
                    }
                }
            }

            packMethodListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadMoreData(List entities) {
        super.showLoadMoreData(entities);

        // The cast requires the presenter to deliver an ArrayList of list entries.
        ArrayList<PackMethodListBean.ResultBean.ListBean> loadMoreData = (ArrayList<PackMethodListBean.ResultBean.ListBean>) entities;

        if (null != packMethodListAdapter) {
            List<PackMethodListBean.ResultBean.ListBean> data = packMethodListAdapter.getData();
            // selectSize counts ticked entries already in the adapter, and linkedSelected counts
            // those that are also linked.
            int selectSize = 0;
            int linkedSelected = 0;
            for (PackMethodListBean.ResultBean.ListBean listBean : data) {
                if (listBean.getSelectStatus() == 1) {
                    selectSize += 1;
                    for (ConnectCheckedListResponse.ResultBean.CheckedListBean checkedListBean : variant) {
                        if (TextUtils.equals(listBean.getID(), checkedListBean.getPackVid())) {
                            linkedSelected += 1;
                        }
                    }
                }
            }

            // When ticks alone fill the limit, free entries are blocked and the new page gets no
            // preselection.
            if (selectSize >= maxSelect) {
                for (PackMethodListBean.ResultBean.ListBean listBean : data) {
                    if (listBean.getSelectStatus() == 0) {
                        listBean.setSelectStatus(2);
                    }
                }
                return;
            }

            if (CommonUtils.listIsEmpty(variant)) {
                return;
            }

            int sameNumber = 0;
            // Preselects entries of the new page that are already linked.
            for (PackMethodListBean.ResultBean.ListBean listBean : loadMoreData) {
                for (ConnectCheckedListResponse.ResultBean.CheckedListBean checkedListBean : variant) {
                    if (TextUtils.equals(listBean.getID(), checkedListBean.getPackVid())) {
                        listBean.setSelectStatus(1);
                        sameNumber += 1;
                    }
                }
            }

            // Linked entries count toward the limit whether or not their page is loaded.
            if (((selectSize + sameNumber) >= maxSelect) || (variant.size() + selectSize - linkedSelected) >= maxSelect) {
                // For example, with 4 linked, 3 ticked of which 2 are linked, and a limit of 5: 4
                // + 3 - 2 = 5, so free entries are blocked.
                for (PackMethodListBean.ResultBean.ListBean listBean : data) {
                    if (listBean.getSelectStatus() == 0) {
                        listBean.setSelectStatus(2);
                    }
                }
            }

            packMethodListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showConnectPacketSucceedView() {
        // Posted sticky, so a subscriber that registers later still receives the success event.
        EventBus.getDefault().postSticky(new NormalSingleEvent("EVENT_NAME_CONNECT_PACKET_SUCCEED"));
        if (CommonUtils.listIsEmpty(variant)) {
            // Posted only when the linked list is empty at this point, either because none was
            // passed in or because all were removed by deselecting.
            ProductConnectEvent connectEvent = new ProductConnectEvent("PRODUCT_CONNECT_EVENT_CONNECT_CHANGED");
            EventBus.getDefault().post(connectEvent);
        }
        finish();
    }
}
