/*
 * Lets a tester choose which of three server environments the app uses and, in the third one
 * (index 2), edit each named base address. The chosen index is read from and saved to SPHelper.
 * setAddressMap turns a ServiceNetAddressPojo, or in mode 2 a previously saved JSON string, into a
 * name-to-URL map through a Gson round trip. ServiceAdapter lists the map's keys and looks each
 * URL up in that shared addressMap. In mode 2 a tap opens a text dialog that rewrites one value,
 * and the enter button converts the map back into the pojo, stores it and closes the screen.
 */
package com.cj.dropshipping.general.activity.tool;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.dialog.TextInputDialog;
import com.cj.dropshipping.general.mvp.contract.tools.EditNetServiceContract;
import com.cj.dropshipping.general.mvp.presenter.tools.EditNetServiceAppPresenter;
import com.cj.dropshipping.utils.ViewUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.dataCore.pojo.ServiceNetAddressPojo;
import moudle.cj.common.utils.ToastHelper;

public class EditNetServiceAddressActivity extends BaseActivity<EditNetServiceAppPresenter> implements EditNetServiceContract.View {

    @BindView(R.id.enterView)
    TextView enterView;
    @BindView(R.id.serviceRecyclerView)
    RecyclerView serviceRecyclerView;
    /**
     * Shared by setAddressMap, the edit dialog, onResetConstants, saveMineTestAddress and
     * ServiceAdapter.convert. It is replaced as a whole on each rebuild, so the adapter must get
     * the new key list every time it is reassigned.
     */
    private Map<String, String> addressMap = new HashMap<>();
    /**
     * Index of the picker entry (0 online, 1 pre-release, 2 test). Only 2 shows the enter button
     * and the modify icon, and only 2 lets rows be edited.
     */
    private int addressType = 0;
    private ServiceAdapter serviceAdapter;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    /**
     * Created on the first environment-switch tap and reused afterwards.
     */
    private OptionsPickerView addressChangePickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_net_service_address;
    }

    @Override
    protected void initEventAndData() {
        setTitle("测试包修改服务环境地址");
        // Must be read before setAddressMap runs, since that method picks the address set and the
        // enter button's visibility from it.
        addressType = SPHelper.getSpHelper().getAPPEnvironmentalUrlAddressType();

        serviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; setAddressMap supplies the keys.
        serviceAdapter = new EditNetServiceAddressActivity.ServiceAdapter(new ArrayList<>());
        serviceAdapter.bindToRecyclerView(serviceRecyclerView);
        setAddressMap();
    }

    /**
     * Rebuilds addressMap for the current addressType and refreshes the list. Mode 2 uses the
     * saved JSON if any, otherwise a pojo preset with setAddressByPre(2). Mode 1 uses
     * setAddressByPre(1), and any other value uses a plain new pojo. Serializing the pojo and
     * parsing it as a Map turns its fields into name/value entries.
     */
    private void setAddressMap() {
        if (addressType == 2) {
            enterView.setVisibility(View.VISIBLE);
            String appEnvironmentalMineEditUrlAddress = SPHelper.getSpHelper().getAPPEnvironmentalMineEditUrlAddress();
            if (!TextUtils.isEmpty(appEnvironmentalMineEditUrlAddress)) {
                // Addresses saved earlier take precedence over the preset defaults.
                addressMap = new Gson().fromJson(appEnvironmentalMineEditUrlAddress, Map.class);
            } else {
                ServiceNetAddressPojo serviceNetAddressPojo = new ServiceNetAddressPojo();
                serviceNetAddressPojo.setAddressByPre(2);
                addressMap = new Gson().fromJson(new Gson().toJson(serviceNetAddressPojo), Map.class);
            }
        } else {
            enterView.setVisibility(View.GONE);
            ServiceNetAddressPojo serviceNetAddressPojo = new ServiceNetAddressPojo();
            if (addressType == 1) {
                serviceNetAddressPojo.setAddressByPre(1);
            }
            addressMap = new Gson().fromJson(new Gson().toJson(serviceNetAddressPojo), Map.class);
        }
        // Each key becomes one row, in the order of the map's key set.
        List<String> stringList = new ArrayList<>(addressMap.keySet());
        serviceAdapter.setNewData(stringList);
        // The listener is set again on every rebuild and checks addressType at click time, so
        // switching away from mode 2 disables editing.
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (addressType == 2) {
                    TextInputDialog textInputDialog = new TextInputDialog(EditNetServiceAddressActivity.this).initDialog(addressMap.get(serviceAdapter.getItem(position)));
                    textInputDialog.setClickListener(new TextInputDialog.OnDialogClickLisener() {
                        @Override
                        public boolean onConfirmClick(String str) {
                            if (!str.endsWith("/")) {
                                str = str + "/";
                            }
                            // An edit is applied only when the key already holds a non-empty
                            // value; keys with an empty or missing value keep it.
                            if (!TextUtils.isEmpty(addressMap.get(serviceAdapter.getItem(position)))) {
                                addressMap.put(serviceAdapter.getItem(position), str);
                                // Rebinds just this row so convert reads the new URL from
                                // addressMap.
                                serviceAdapter.notifyItemChanged(position);
                            }
                            return false;
                        }
                    });
                    textInputDialog.show();
                }
            }
        });
    }

    /**
     * Restores the mode 2 presets in memory only; nothing is persisted until the enter button is
     * pressed. In other modes the tap does nothing.
     */
    @OnClick(R.id.resetConstantsView)
    public void onResetConstants() {
        if (addressType == 2) {
            ServiceNetAddressPojo serviceNetAddressPojo = new ServiceNetAddressPojo();
            serviceNetAddressPojo.setAddressByPre(2);
            addressMap = new Gson().fromJson(new Gson().toJson(serviceNetAddressPojo), Map.class);
            List<String> stringList = new ArrayList<>(addressMap.keySet());
            serviceAdapter.setNewData(stringList);
        }
    }

    @OnClick(R.id.enterView)
    public void saveMineTestAddress() {
        // The reverse Gson round trip maps each key back onto the pojo field of the same name.
        // Keys with no matching field are ignored by Gson.
        ServiceNetAddressPojo serviceNetAddressPojo = new Gson().fromJson(new Gson().toJson(addressMap), ServiceNetAddressPojo.class);
        Log.e("xxxx", new Gson().toJson(serviceNetAddressPojo));
        // Saved here, then read back by setAddressMap the next time mode 2 is shown.
        SPHelper.getSpHelper().saveAPPEnvironmentalMineEditUrlAddress(serviceNetAddressPojo);
        finish();
    }

    @OnClick(R.id.changeTotalView)
    public void onChangeAddress() {
        String[] changeItems = {"线上环境", "预发布环境", "测试环境"};

        if (addressChangePickerView == null) {
            addressChangePickerView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The picker index is used directly as the address type; for example, choosing
                    // the third entry gives 2.
                    addressType = options1;
                    setAddressMap();
                    ToastHelper.warningWithicon("切换环境成功，请手动重启应用以使其生效！");
                    // The new type is stored right away. The toast tells the user the app must be
                    // restarted manually for it to take effect.
                    SPHelper.getSpHelper().saveAPPEnvironmentalUrlAddressType(options1);
                }
            });
            addressChangePickerView.setPicker(Arrays.asList(changeItems));
        }
        // Preselects the current environment every time the picker opens.
        addressChangePickerView.setSelectOptions(addressType);
        addressChangePickerView.show();
    }

    public static void startActivityInstance(Activity activity) {
        activity.startActivity(new Intent(activity, EditNetServiceAddressActivity.class));
    }

    /**
     * Non-static so convert can read the activity's current addressMap and addressType at bind
     * time.
     */
    public class ServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ServiceAdapter(List<String> data) {
            super(R.layout.recycler_item_net_service_address, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.addressNameView, item)
                    .setText(R.id.addressView, addressMap.get(item));
            // setGone(id, true) makes the modify icon visible and false hides it, so the icon
            // appears only in mode 2.
            helper.setGone(R.id.addressModifyView, addressType == 2);
        }
    }
}
