/*
 * Builds a full-width bottom-sheet dialog of per-store actions: activate or deactivate,
 * reauthorize, add or remove a feature, and turn inventory sync on or off. The constructor
 * inflates the layout and caches the option views. setAuthShopInfo then reads the store's auth
 * status, feature number and sync flag to decide which rows are visible, what they say and which
 * listener callback each fires. Every option row hides the dialog before calling back, so the
 * caller only has to react to the chosen action. setAuthShopInfo has to run before
 * showLabelsBottomDialog for the rows to match the store.
 */
package com.cj.dropshipping.general.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.dataCore.manager.StoreDataManager;

/**
 * Callers get an instance from newInstance, bind a store with setAuthShopInfo, set a listener and
 * then show it. The click lambdas read onShopItemClickListener only when clicked, so the listener
 * may be set before or after binding.
 */
public class AuthStoreBottomSelectDialog {
    /**
     * Store last bound by setAuthShopInfo. The click lambdas capture that call's argument, so each
     * callback receives the store that was bound when its listener was attached.
     */
    private AuthorizationShopBean.ResultBean.RootBean authShopInfo;

    private TextView podView;
    private TextView authView;
    private View podLineView;
    private TextView enableInventorySyncView;
    private View enableInventorySyncLineView;
    private OnShopItemClickListener onShopItemClickListener;

    public static AuthStoreBottomSelectDialog newInstance(Context context) {
        return new AuthStoreBottomSelectDialog(context);
    }

    private AuthStoreBottomSelectDialog(Context context){
        this.context = context;
        initBottomDialog();
    }

    public void setOnShopItemClickListener(OnShopItemClickListener shopItemClickListener) {
        this.onShopItemClickListener = shopItemClickListener;
    }

    public AuthorizationShopBean.ResultBean.RootBean getAuthShopInfo() {
        return authShopInfo;
    }

    /**
     * Calling this again rebinds every row for the new store. For example,
     * "AUTH_SHOPIFY_ACTIVATED" with a non-empty individuation number shows the feature row
     * labelled "remove" and the auth row labelled "deactivate".
     */
    public void setAuthShopInfo(AuthorizationShopBean.ResultBean.RootBean authShopInfo) {
        this.authShopInfo = authShopInfo;
        if (podView != null && authView!=null && podLineView!=null) {
            // Any status other than the four listed reaches the empty default, which leaves the
            // feature and auth rows exactly as an earlier binding left them.
            switch (StoreDataManager.getAuthStatus(authShopInfo)) {
                case "AUTH_SHOPIFY_ACTIVATED":
                case "AUTH_OTHER_STATUS_ACTIVATED":
                    // Both activated statuses share this branch, but only the first one shows the
                    // feature row and its divider. For the other status, that row still gets text
                    // and a listener but stays hidden.
                    if (TextUtils.equals(StoreDataManager.getAuthStatus(authShopInfo), "AUTH_SHOPIFY_ACTIVATED")) {
                        podView.setVisibility(View.VISIBLE);
                        podLineView.setVisibility(View.VISIBLE);
                    } else {
                        podView.setVisibility(View.GONE);
                        podLineView.setVisibility(View.GONE);
                    }
                    authView.setText(context.getString(R.string.label_deactivate));
                    authView.setOnClickListener(v -> {
                        hideDialog();
                        if (onShopItemClickListener != null) {
                            onShopItemClickListener.goDeActivated(authShopInfo);
                        }
                    });
                    // The selected state marks the auth row while the store is active; the
                    // unactivated branch clears it again.
                    authView.setSelected(true);
                    // A non-empty individuation number is treated as the feature being on, so the
                    // row offers removal; an empty or null number offers adding it.
                    if (!TextUtils.isEmpty(authShopInfo.getIndividuationNum())) {
                        podView.setText(context.getString(R.string.label_remove_pod_feature));
                        podView.setSelected(true);
                        podView.setOnClickListener(v -> {
                            hideDialog();

                            if (onShopItemClickListener != null) {
                                onShopItemClickListener.goRemovePOD(authShopInfo);
                            }
                        });
                    } else {
                        podView.setText(context.getString(R.string.label_add_pod_feature));
                        podView.setSelected(false);
                        podView.setOnClickListener(v -> {
                            hideDialog();

                            if (onShopItemClickListener != null) {
                                onShopItemClickListener.goAddPOD(authShopInfo);
                            }
                        });
                    }
                    break;
                case "AUTH_SHOPIFY_UN_ACTIVATED":
                case "AUTH_OTHER_UN_ACTIVATED":
                    // An unactivated store never shows the feature row, whatever its individuation
                    // number.
                    podView.setVisibility(View.GONE);
                    podLineView.setVisibility(View.GONE);
                    authView.setText(context.getString(R.string.label_reauthorize));
                    authView.setSelected(false);
                    // When bAuthed returns true, the row offers activation and calls goActivated;
                    // otherwise it offers reauthorization and calls goReAuthorization.
                    if (StoreDataManager.bAuthed(authShopInfo)) {
                        authView.setText(context.getString(R.string.label_activate));
                        authView.setOnClickListener(v -> {
                            hideDialog();

                            if (onShopItemClickListener != null) {
                                onShopItemClickListener.goActivated(authShopInfo);
                            }
                        });
                    } else {
                        authView.setText(context.getString(R.string.label_reauthorize));
                        authView.setOnClickListener(v -> {
                            hideDialog();

                            if (onShopItemClickListener != null) {
                                onShopItemClickListener.goReAuthorization(authShopInfo);
                            }
                        });
                    }
                    break;
                default:
            }
        }
        //公共增加库存同步的配置
        enableInventorySyncLineView.setVisibility(View.GONE);
        // Both sync views start hidden, so a store that fails the checks below stays hidden, even
        // after a rebind from a store that showed them.
        enableInventorySyncView.setVisibility(View.GONE);
        // The sync row is offered only when bAuthed is true, regardless of the activation status
        // handled above.
        if (enableInventorySyncLineView != null && enableInventorySyncView != null && StoreDataManager.bAuthed(authShopInfo)) {
            // The type is lower-cased before comparing, so for example "Shopee" matches "shopee".
            // Any type outside these three leaves the row hidden.
            if ("shopify".equals(authShopInfo.getType().toLowerCase()) || "lazada".equals(authShopInfo.getType().toLowerCase()) || "shopee".equals(authShopInfo.getType().toLowerCase())) {
                enableInventorySyncLineView.setVisibility(View.VISIBLE);
                enableInventorySyncView.setVisibility(View.VISIBLE);
                // A flag of 0 means sync is off, so the row offers to enable it; any other value,
                // for example 1, offers to disable it.
                if (authShopInfo.getSyncInventory() == 0) {
                    enableInventorySyncView.setText(context.getString(R.string.label_enable_inventory_sync));
                    enableInventorySyncView.setOnClickListener(v -> {
                        hideDialog();
                        if (onShopItemClickListener != null) {
                            onShopItemClickListener.openSyncInventory(authShopInfo);
                        }
                    });
                } else {
                    enableInventorySyncView.setText(context.getString(R.string.label_disable_inventory_sync));
                    enableInventorySyncView.setOnClickListener(v -> {
                        hideDialog();
                        if (onShopItemClickListener != null) {
                            onShopItemClickListener.closeSyncInventory(authShopInfo);
                        }
                    });
                }
            }
        }
    }

    private Context context;
    private Dialog bottomDialog;
    private View contentView;

    @SuppressLint("InflateParams")
    private void initBottomDialog() {
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_auth_store_bottom_select_dialog, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);

        // The close button dismisses the dialog, while the option rows go through hideDialog,
        // which only hides the window.
        contentView.findViewById(R.id.closeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });
        podView = contentView.findViewById(R.id.podView);
        authView = contentView.findViewById(R.id.authView);
        podLineView = contentView.findViewById(R.id.podLineView);
        enableInventorySyncView = contentView.findViewById(R.id.enableInventorySyncView);
        enableInventorySyncLineView = contentView.findViewById(R.id.enableInventorySyncLineView);
    }

    /**
     * Dialog.hide keeps the same dialog and views, so showLabelsBottomDialog can show it again
     * without rebuilding.
     */
    private void hideDialog(){
        if(bottomDialog!=null) {
            bottomDialog.hide();
        }
    }
    public void showLabelsBottomDialog() {
        if(bottomDialog!=null) {
            bottomDialog.show();
        }
    }

    /**
     * One callback per option row. Each receives the store that was bound when the row's click
     * handler was set.
     */
    public interface OnShopItemClickListener {
        void goActivated(AuthorizationShopBean.ResultBean.RootBean authShopInfo);

        void goDeActivated(AuthorizationShopBean.ResultBean.RootBean authShopInfo);

        void goAddPOD(AuthorizationShopBean.ResultBean.RootBean authShopInfo);

        void goRemovePOD(AuthorizationShopBean.ResultBean.RootBean authShopInfo);

        void goReAuthorization(AuthorizationShopBean.ResultBean.RootBean authShopInfo);

        void openSyncInventory(AuthorizationShopBean.ResultBean.RootBean authShopInfo);

        void closeSyncInventory(AuthorizationShopBean.ResultBean.RootBean authShopInfo);
    }
}
