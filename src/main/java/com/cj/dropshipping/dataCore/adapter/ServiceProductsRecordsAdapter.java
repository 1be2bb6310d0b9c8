/*
 * Binds service product record rows: SKU image, SKU, actual and residual quantities, and creation
 * time.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.ServiceProductRecordsDetailResponse;

import java.util.List;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ImageLoader;

public class ServiceProductsRecordsAdapter extends BaseQuickAdapter<ServiceProductRecordsDetailResponse.ResultBean, BaseViewHolder> {
    public ServiceProductsRecordsAdapter(@Nullable List<ServiceProductRecordsDetailResponse.ResultBean> data) {
        super(R.layout.adapter_service_product_records_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceProductRecordsDetailResponse.ResultBean item) {
        if (item != null) {
            ImageLoader.loadOssRoundImage(mContext, item.getStan_img(), (ImageView) helper.getView(R.id.imgView));
            // Quantities go through String.valueOf because a bare int passed to setText would be
            // read as a string resource id. The time shows "-" when create_time is null or its
            // millisecond value is zero or negative.
            helper.setText(R.id.skuView, item.getStan_sku())
                    .setText(R.id.quantityView, String.valueOf(item.getActual_num()))
                    .setText(R.id.receivedView, String.valueOf(item.getResidual_num()))
                    .setText(R.id.timeView, item.getCreate_time()!=null&&item.getCreate_time().getTime()>0? DateUtils.getDateToString(item.getCreate_time().getTime()):"-");
        }
    }
}
