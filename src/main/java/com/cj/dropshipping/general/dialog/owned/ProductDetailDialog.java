/*
 * Shows a read-only bottom sheet with a product's processing time, SKU and attributes. The factory
 * builds the Dialog once: it inflates the layout, stretches it to the screen width, pins it to the
 * bottom and wires the confirm button to dismiss it. Callers then chain setDialogInfo to fill the
 * value views and call showLabelsBottomDialog. The instance keeps its one Dialog and content view,
 * so it can be filled and shown again.
 */
package com.cj.dropshipping.general.dialog.owned;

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

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.helper.MultiLanguageHelper;

public class ProductDetailDialog {

    public interface ItemClickListener{
        void onItemClick(int position);
    }
    private Context context;
    private MultiLanguageHelper mMLHelper;
    private Dialog bottomDialog;
    private View contentView;


    /**
     * This is the only way to create an instance. The private constructor builds the whole dialog
     * before returning, so the result is ready for setDialogInfo.
     */
    public static ProductDetailDialog newInstance(Context context) {
        return new ProductDetailDialog(context);
    }

    private ProductDetailDialog(Context context) {
        this.context = context;
        initBottomDialog();
    }


    @SuppressLint("InflateParams")
    private void initBottomDialog() {
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_product_detail, null);
        // setContentView must come before getLayoutParams. A view inflated with no parent has no
        // layout params until the window attaches them.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width is set to the full screen width in pixels, for example 1080 on a
        // 1080-pixel-wide display, so the sheet spans edge to edge.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);
        mMLHelper = MultiLanguageHelper.getInstance(contentView);
        TextView confirmView = contentView.findViewById(R.id.confirmView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bottomDialog != null){
                    bottomDialog.dismiss();
                }
            }
        });
        // Sets the label texts through the helper. Each entry pairs a view id with a string
        // resource and a language-code key.
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.processingTimeLabelView, R.string.label_processing_time, LanguageCodeConstants.label_processing_time),
                mMLHelper.getMLP(R.id.skuLabelView, R.string.label_sku, LanguageCodeConstants.label_sku),
                mMLHelper.getMLP(R.id.productAttributesLabelView, R.string.label_product_attributes, LanguageCodeConstants.label_product_attributes),
                mMLHelper.getMLP(R.id.confirmView, R.string.label_confirm, LanguageCodeConstants.label_confirm),
                mMLHelper.getMLP(R.id.productDetailLabelView, R.string.label_product_details, LanguageCodeConstants.label_product_details)
        );

    }

    /**
     * A null or empty argument leaves that view's current text untouched instead of blanking it,
     * so a second call with an empty SKU keeps the earlier SKU. Returns this so the call can be
     * chained before showLabelsBottomDialog.
     */
    public ProductDetailDialog setDialogInfo(String processingTime,String sku,String attributes){
        TextView processingTimeView = contentView.findViewById(R.id.processingTimeView);
        TextView skuView = contentView.findViewById(R.id.skuView);
        TextView productAttributesView = contentView.findViewById(R.id.productAttributesView);
        if(!TextUtils.isEmpty(processingTime)){
            processingTimeView.setText(processingTime);
        }
        if(!TextUtils.isEmpty(sku)){
            skuView.setText(sku);
        }
        if(!TextUtils.isEmpty(attributes)){
            productAttributesView.setText(attributes);
        }
        return this;
    }
    
    public void showLabelsBottomDialog( ) {
        if (bottomDialog != null) {
            bottomDialog.show();
        }
    }

}
