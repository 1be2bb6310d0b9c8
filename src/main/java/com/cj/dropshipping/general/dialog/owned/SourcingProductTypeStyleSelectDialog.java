/*
 * Lets the user pick a variant of a sourcing product from a bottom sheet that lists its variants
 * as wrapping chips. Construction builds the whole dialog from the product's variant list, or
 * builds nothing when that list is null or empty; in that case showing does nothing. The selection
 * lives in each variant bean's selected flag on the shared list. The first variant is flagged at
 * start, chip clicks move the flag and swap the preview image, and confirm reports the English
 * name of each flagged variant to the listener.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.SourcingDetailTypeAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingProdcutDetailBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class SourcingProductTypeStyleSelectDialog {
    private Context context;
    private SourcingProdcutDetailBean.ResultBean.ProductBean sourcingProductDetail;
    /**
     * This is the same list object the product bean returns, so selection flags set here are
     * written into the caller's beans.
     */
    private List<SourcingProdcutDetailBean.ResultBean.ProductBean.StanProductsBean> typeList;
    private Dialog bottomDialog;
    private View contentView;
    private RecyclerView mRecyclerView;
    private ImageView productImageView;
    private SourcingDetailTypeAdapter sourcingDetailTypeAdapter;
    /**
     * Read only inside the confirm handler, so it can be set any time after construction and
     * before confirm is tapped.
     */
    private OnItemSelectListener onItemSelect;

    public void setOnItemSelect(OnItemSelectListener onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    public interface OnItemSelectListener{
        void onSelectItem(String type);
    }


    /**
     * sourcingProductDetail must be non-null, because the constructor reads its variant list at
     * once.
     */
    public static SourcingProductTypeStyleSelectDialog newInstance(Context context, SourcingProdcutDetailBean.ResultBean.ProductBean sourcingProductDetail) {
        return new SourcingProductTypeStyleSelectDialog(context,sourcingProductDetail);
    }

    private SourcingProductTypeStyleSelectDialog(Context context,SourcingProdcutDetailBean.ResultBean.ProductBean sourcingProductDetail) {
        this.context = context;
        this.sourcingProductDetail = sourcingProductDetail;
        initBottomDialog();
    }



    @SuppressLint("InflateParams")
    private void initBottomDialog() {

        // This early exit leaves bottomDialog, contentView and the adapter null.
        // showLabelsBottomDialog checks bottomDialog and then shows nothing.
        if(sourcingProductDetail.getStanProducts() == null || sourcingProductDetail.getStanProducts().size() == 0){
            return;
        }
        typeList = sourcingProductDetail.getStanProducts();
        if(typeList == null){
            typeList = new ArrayList<>();
        }
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sourcing_product_type_style, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // The height is four fifths of the screen height; for example, 2000 px gives 1600. Integer
        // arithmetic multiplies first, so 1999 gives 1599.
        layoutParams.height = context.getResources().getDisplayMetrics().heightPixels * 4 / 5;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);
        TextView priceView = contentView.findViewById(R.id.priceView);
        if(!TextUtils.isEmpty(sourcingProductDetail.getPrice())){
            // The price is shown with the dollar label in front only when it is non-empty;
            // otherwise the layout's own text stays.
            priceView.setText(context.getString(R.string.label_dollar)+sourcingProductDetail.getPrice());
        }
        productImageView = contentView.findViewById(R.id.productImageView);
        ImageView closeView = contentView.findViewById(R.id.closeView);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bottomDialog != null){
                    bottomDialog.dismiss();
                }
            }
        });
        TextView confirmView = contentView.findViewById(R.id.confirmView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bottomDialog != null){
                    // The dialog is dismissed before the listener runs. Every variant with its
                    // flag set is reported, one call each, so the caller sees one call when only
                    // one flag is set.
                    bottomDialog.dismiss();
                    for(SourcingProdcutDetailBean.ResultBean.ProductBean.StanProductsBean stanProductsBean : typeList){
                        if(stanProductsBean.isbTypeSelected()){
                            if(onItemSelect != null){
                                onItemSelect.onSelectItem(stanProductsBean.getEnglish());
                            }
                        }
                    }


                }
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(newFlexboxLayoutManager(context));
        if(typeList != null && typeList.size() > 0){
            // Preselects the first variant. The next step loads that same variant's big image, so
            // the preview matches the selection.
            typeList.get(0).setbTypeSelected(true);
        }
        if(sourcingProductDetail.getStanProducts() != null && sourcingProductDetail.getStanProducts().size() > 0){
            ImageLoader.loadOssRoundImage(context,sourcingProductDetail.getStanProducts().get(0).getBigImg(),productImageView);
        }
        // The adapter is bound to the same typeList, so a flag change followed by
        // notifyItemChanged redraws that chip.
        sourcingDetailTypeAdapter = new SourcingDetailTypeAdapter(typeList);
        sourcingDetailTypeAdapter.bindToRecyclerView(mRecyclerView);
        sourcingDetailTypeAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Ignores clicks whose position falls outside the list.
            if(sourcingDetailTypeAdapter == null || position >= typeList.size()){
                return;
            }
            // Finds the flagged variant. Clicking it again returns with no change; otherwise its
            // flag moves to the clicked position, both rows are redrawn and the preview loads the
            // clicked variant's image. Example: with item 0 flagged, a click on 2 clears 0 and
            // sets 2, then the loop reaches 2, sees it flagged and returns.
            for(int i = 0;i<typeList.size();i++){
                if(typeList.get(i).isbTypeSelected()){
                    if(i == position){
                        return;
                    }else{
                        typeList.get(i).setbTypeSelected(false);
                        typeList.get(position).setbTypeSelected(true);
                        sourcingDetailTypeAdapter.notifyItemChanged(i);
                        sourcingDetailTypeAdapter.notifyItemChanged(position);
                        ImageLoader.loadOssRoundImage(context,typeList.get(position).getBigImg(), productImageView);
                    }
                }
            }
            
        }));
    }

    
    public void showLabelsBottomDialog( ) {
        if (bottomDialog != null) {
            bottomDialog.show();
        }
    }

    /**
     * Rows run left to right, wrap to a new line when full and pack to the start, so chips of
     * varied widths flow like text.
     */
    private FlexboxLayoutManager newFlexboxLayoutManager(Context context) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }
}
