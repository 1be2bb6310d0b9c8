/*
 * Shows the details of one undelivered order taken from the start intent, or from a later
 * OrderShippingEditAddressEvent that replaces it. initViews draws everything from that bean:
 * visibility of the edit arrow and fee row depends on the order's sort type and resend type, and
 * the recipient details are joined into one multi-line block. Clicking the recipient area opens
 * OrderShippingInfoActivity only for "Pending Reshipment" orders. The edited bean comes back as a
 * sticky event whose handler swaps the bean and redraws.
 */
package com.cj.dropshipping.general.activity.order.deliver;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.OrderShippingEditAddressEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.UndeliverOrderInfoBean;
import com.cj.dropshipping.general.mvp.contract.order.deliver.UndeliverOrderDetailContract;
import com.cj.dropshipping.general.mvp.presenter.order.deliver.UndeliverOrderDetailAppPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.MathUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UndeliverOrderDetailActivity extends BaseWithErrorViewActivity<UndeliverOrderDetailAppPresenter> implements UndeliverOrderDetailContract.View {


	@BindView(R.id.deadlineView)
	TextView deadlineView;
	@BindView(R.id.freeView)
	TextView freeView;
	@BindView(R.id.orderNumberView)
	TextView orderNumberView;
	@BindView(R.id.storeOrderNumberView)
	TextView storeOrderNumberView;
	@BindView(R.id.storeLabelView)
	TextView storeLabelView;
	@BindView(R.id.trackNumberView)
	TextView trackNumberView;
	@BindView(R.id.localContactView)
	TextView localContactView;
	@BindView(R.id.noteLabelView)
	TextView noteLabelView;
	@BindView(R.id.addressDetailView)
	TextView addressDetailView;
	@BindView(R.id.enterAddressEditImageView)
	View enterAddressEditImageView;
	@BindView(R.id.freeLayoutView)
	View freeLayoutView;
	@BindView(R.id.freeBelowLineView)
	View freeBelowLineView;

	/**
	 * Order shown on screen; replaced whenever an address event brings an updated bean.
	 */
	private UndeliverOrderInfoBean.ResultBean.RowsBean orderBean;

	@Override
	protected void initEventAndData() {
		super.initEventAndData();
		setTitle(getString(R.string.title_order_details));
		orderBean = (UndeliverOrderInfoBean.ResultBean.RowsBean) getIntent().getSerializableExtra(START_ACTIVITY_INTENT);
		// A sticky address event that was already posted is delivered during register. Its handler
		// replaces the orderBean read above before calling initViews.
		EventBus.getDefault().register(this);
		// Checked after register, so an order arriving only through a pending sticky event still
		// keeps the screen open; with neither source, it closes.
		if (orderBean == null) {
			finish();
			return;
		}
		// If a sticky event was handled during register, the views have already been drawn once
		// and are drawn again here from the same bean.
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume calls reload, which only switches the base view to its normal state; no
		// data is fetched, so the screen shows whatever bean it holds.
		reload();
	}

	@Override
	protected boolean getIsNeedFixThemeBar() {
		return false;
	}

	@Override
	protected boolean getIsNeedStatusBarShade() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_undeliver_order_detail;
	}

	@Override
	public void reload() {
		showNormal();
	}

	/**
	 * Start this activity instance
	 *
	 * @param activity The parent context
	 */
	public static void startActivityInstance(Activity activity, UndeliverOrderInfoBean.ResultBean.RowsBean orderBean) {
		activity.startActivity(new Intent(activity, UndeliverOrderDetailActivity.class)
				.putExtra(START_ACTIVITY_INTENT, orderBean));
	}


	/**
	 * Needs orderBean to be non-null; the edit arrow and fee row get their visibility in both
	 * branches, so a redraw after an edit reflects the new bean.
	 */
	public void initViews() {

		// The arrow shows only for the exact type "Pending Reshipment", the same test that gates
		// onEditAddressInfo.
		if (TextUtils.equals(orderBean.getMineSortType(), "Pending Reshipment")) {
			enterAddressEditImageView.setVisibility(View.VISIBLE);
		} else {
			enterAddressEditImageView.setVisibility(View.GONE);
		}

		// Fee row and its divider are hidden when the resend type equals the literal in this
		// check, and shown for any other value, including null.
		if (TextUtils.equals(orderBean.getResendType(), "自取")) {
			freeLayoutView.setVisibility(View.GONE);
			freeBelowLineView.setVisibility(View.GONE);
		} else {
			freeLayoutView.setVisibility(View.VISIBLE);
			freeBelowLineView.setVisibility(View.VISIBLE);
		}
		setNoneTextLabel(orderNumberView, orderBean.getCjorderNo());
		setNoneTextLabel(deadlineView, DateUtils.getDateToString(orderBean.getDeadline()));
		// The fee goes through MathUtils before being placed into the money_how format string.
		setNoneTextLabel(freeView, getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(orderBean.getFee())));
		setNoneTextLabel(storeOrderNumberView, orderBean.getStoreOrderNo());
		setNoneTextLabel(storeLabelView, orderBean.getStore());
		setNoneTextLabel(trackNumberView, orderBean.getLocalTn());
		setNoneTextLabel(localContactView, orderBean.getLocalContact());
		setNoneTextLabel(noteLabelView, orderBean.getNote());
		// For "Processed" orders, the date row is relabelled and its value replaced by
		// updatedTime, overwriting the deadline written above.
		if (TextUtils.equals(orderBean.getMineSortType(), "Processed")) {
			setNoneTextLabel(R.id.dateLabelView, getString(R.string.label_processing_time));
			setNoneTextLabel(deadlineView, DateUtils.getDateToString(orderBean.getUpdatedTime()));
		}
		// 收件信息逐行拼接，城市、省份、国家合为一行
		List<String> stringList = new ArrayList<>();
		// Each part is added only when non-empty, so the block never contains blank lines.
		if (!TextUtils.isEmpty(orderBean.getNameOfTheAddressee())) {
			stringList.add(orderBean.getNameOfTheAddressee());
		}
		if (!TextUtils.isEmpty(orderBean.getAddress())) {
			stringList.add(orderBean.getAddress());
		}
		// City, province and country share one space-separated line: city "Austin", empty province
		// and country "US" give "Austin US"; if all three are empty, no region line is added.
		String regionLine = "";
		if (!TextUtils.isEmpty(orderBean.getCity())) {
			regionLine = orderBean.getCity();
		}
		if (!TextUtils.isEmpty(orderBean.getProvince())) {
			if (TextUtils.isEmpty(regionLine)) {
				regionLine = orderBean.getProvince();
			} else {
				regionLine = regionLine + " " + orderBean.getProvince();
			}
		}
		if (!TextUtils.isEmpty(orderBean.getCountry())) {
			if (TextUtils.isEmpty(regionLine)) {
				regionLine = orderBean.getCountry();
			} else {
				regionLine = regionLine + " " + orderBean.getCountry();
			}
		}
		if (!TextUtils.isEmpty(regionLine)) {
			stringList.add(regionLine);
		}
		if (!TextUtils.isEmpty(orderBean.getZipcode())) {
			stringList.add(orderBean.getZipcode());
		}
		if (!TextUtils.isEmpty(orderBean.getTelephone())) {
			stringList.add(orderBean.getTelephone());
		}
		// With no recipient data at all, the block is hidden rather than shown empty.
		if (stringList.size() == 0) {
			addressDetailView.setVisibility(View.GONE);
		} else {
			addressDetailView.setVisibility(View.VISIBLE);
			// Joins the parts with newlines: name, street and "Austin US" become three lines.
			String address = stringList.get(0);
			for (int i = 1; i < stringList.size(); i++) {
				address = address + "\n" + stringList.get(i);
			}
			addressDetailView.setText(address);
		}
	}

	@OnClick(R.id.recipientInformationLayout)
	public void onEditAddressInfo() {
		// Other order types ignore the click, matching the hidden edit arrow.
		if (TextUtils.equals(orderBean.getMineSortType(), "Pending Reshipment")) {
			if (orderBean != null) {
				OrderShippingInfoActivity.startActivityInstance(this, orderBean);
			}
		}
	}

	/**
	 * Runs on the main thread because it redraws views; the event is not removed here, so it stays
	 * sticky after being handled.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void Event(OrderShippingEditAddressEvent event) {
		if (event != null && event.getOrderBean() != null) {
			orderBean = event.getOrderBean();
			initViews();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistered after super, so no address event reaches a destroyed screen.
		EventBus.getDefault().unregister(this);
	}
}
