/*
 * Lists stations decoded from intent JSON and lets the user tick one station (the default) or
 * several, then posts the ticked stations in a NativeStationEvent and closes. Ticks are tracked by
 * English name in selectNameSet, not by position, so stations that share a name are ticked
 * together. The adapter draws each checkbox from that set, so every change is followed by a notify
 * call. The starting ticks come from a second JSON extra whose shape depends on the mode. The
 * result keeps the order of the full station list.
 */
package com.cj.dropshipping.general.activity.product.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.NativeStationEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class ProductListNativeStationSelectActivity extends BaseCenterActivity {

    /**
     * Extra holding the JSON array of every station that can be shown.
     */
    public static final String START_INTENT_STATION_LIST = "START_INTENT_STATION_LIST";
    /**
     * Extra holding the starting ticks: a JSON object in single mode, a JSON array otherwise.
     */
    public static final String START_INTENT_SELECT_STATION_LIST = "START_INTENT_SELECT_STATION_LIST";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.enterView)
    TextView enterView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the intent, which also defaults to true when the extra is missing.
     */
    private boolean bSingleSelector = true;
    private List<ProductReceiverCountryListBean.DataBean> stationList;
    /**
     * English names of the ticked stations, read by the adapter on each bind.
     */
    private Set<String> selectNameSet = new HashSet<>();
    private ProductListNativeStationSelectActivity.MineAdapt mineAdapt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list_native_station_select;
    }

    @Override
    protected void initEventAndData() {
        // Refresh and load-more are both off, so the layout only hosts the list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        setTitle(getString(R.string.label_listing_site));
        bSingleSelector = getIntent().getBooleanExtra(START_ACTIVITY_INTENT, true);
        String sTationStr = getIntent().getStringExtra(START_INTENT_STATION_LIST);
        String sSelectStr = getIntent().getStringExtra(START_INTENT_SELECT_STATION_LIST);
        // A missing extra or a JSON null gives null, and the screen then closes.
        stationList = new Gson().fromJson(sTationStr, new TypeToken<List<ProductReceiverCountryListBean.DataBean>>() {
        }.getType());
        if (stationList == null) {
            finish();
            return;
        }
        List<ProductReceiverCountryListBean.DataBean> selectList = new ArrayList<>();
        // Single mode decodes one object and multi mode an array; Gson throws if the JSON has the
        // other shape.
        if (bSingleSelector) {
            ProductReceiverCountryListBean.DataBean selectBean = new Gson().fromJson(sSelectStr, ProductReceiverCountryListBean.DataBean.class);
            if (selectBean != null) {
                selectList.add(selectBean);
            }
        } else {
            selectList = new Gson().fromJson(sSelectStr, new TypeToken<List<ProductReceiverCountryListBean.DataBean>>() {
            }.getType());
            // A missing selection in multi mode becomes an empty list rather than null.
            if (selectList == null) selectList = new ArrayList<>();
        }
        // Only names are kept; a ticked name that matches no station in stationList stays in the
        // set but is dropped on enter.
        for (ProductReceiverCountryListBean.DataBean bean : selectList) {
            selectNameSet.add(bean.getNameEn());
        }
        initViews();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mineAdapt = new ProductListNativeStationSelectActivity.MineAdapt(stationList);
        mineAdapt.bindToRecyclerView(recyclerView);
        mineAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mineAdapt == null || position < 0 || position >= mineAdapt.getData().size()) {
                    return;
                }

                // A tap toggles the name. In single mode with A ticked, tapping B clears the set
                // and adds B, giving {B}; tapping B again removes it, giving {}.
                if (selectNameSet.contains(mineAdapt.getItem(position).getNameEn())) {
                    selectNameSet.remove(mineAdapt.getItem(position).getNameEn());
                } else {
                    if (bSingleSelector) {
                        selectNameSet.clear();
                    }
                    selectNameSet.add(mineAdapt.getItem(position).getNameEn());
                }
                // In multi mode only the tapped row changes, but in single mode clearing the set
                // can untick another row, so all rows are redrawn.
                if (!bSingleSelector) {
                    mineAdapt.notifyItemChanged(position);
                } else {
                    mineAdapt.notifyDataSetChanged();
                }
            }
        });
        enterView.setVisibility(View.VISIBLE);
        enterView.setOnClickListener(v -> {
            List<ProductReceiverCountryListBean.DataBean> selectList = new ArrayList<>();
            // The result is built from stationList, so it follows list order and holds full
            // station objects.
            for (ProductReceiverCountryListBean.DataBean bean : stationList) {
                if (selectNameSet.contains(bean.getNameEn())) {
                    selectList.add(bean);
                }
            }
            // An empty result is refused only in single mode; multi mode may post an empty list.
            if (selectList.size() == 0 && bSingleSelector) {
                ToastHelper.warningWithicon("Select at most one country");
                return;
            }
            // A plain post reaches only the subscribers registered at this moment.
            EventBus.getDefault().post(new NativeStationEvent(selectList));
            finish();
        });
    }

    /**
     * An inner class, so convert can read the activity's selectNameSet.
     */
    class MineAdapt extends BaseQuickAdapter<ProductReceiverCountryListBean.DataBean, BaseViewHolder> {
        public MineAdapt(@Nullable List<ProductReceiverCountryListBean.DataBean> data) {
            super(R.layout.recycler_item_product_select_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductReceiverCountryListBean.DataBean item) {
            helper.setText(R.id.nameView, item.getNameEn());
            boolean bChecked = selectNameSet.contains(item.getNameEn());
            helper.setGone(R.id.selectStoreImageView, true);
            // The checkbox icon is picked from the name set each time the row binds.
            helper.setImageResource(R.id.selectStoreImageView, bChecked ? R.mipmap.ic_check_box_orange_normal : R.mipmap.ic_check_box_gray_normal);
        }
    }

    /**
     * Both list arguments are JSON strings. selectedStationList must be an object when
     * bSingleSelector is true and an array otherwise.
     */
    public static void startActivity(Activity context, boolean bSingleSelector, String allStationList, String selectedStationList) {
        // The mode flag is stored under the inherited START_ACTIVITY_INTENT key, and initViews
        // reads it back with a default of true.
        context.startActivity(new Intent(context, ProductListNativeStationSelectActivity.class)
                .putExtra(START_ACTIVITY_INTENT, bSingleSelector)
                .putExtra(START_INTENT_STATION_LIST, allStationList)
                .putExtra(START_INTENT_SELECT_STATION_LIST, selectedStationList)
        );
    }
}
