/*
 * Declares the per-store-type contract the add-store screen calls: show fields, check input, start
 * auth, refill saved data.
 */
package com.cj.dropshipping.general.activity.main.authorization.shopviewhelper;

import android.text.TextUtils;
import android.widget.EditText;

import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;

public abstract class ShopViewHelper {
    public abstract void init();
    public abstract void showTypeView();
    public abstract boolean onCheckInputStatus();
    public abstract void onAuth();
    public abstract void rePutData(AuthorizationShopBean.ResultBean.RootBean rootBean);
    public void setNoNoneEditText(String s , EditText view){
        // Null or empty values leave the field unchanged; otherwise the cursor moves to the end.
        if (!TextUtils.isEmpty(s)) {
            view.setText(s);
            view.setSelection(view.getText().length());
        }
    }
}
