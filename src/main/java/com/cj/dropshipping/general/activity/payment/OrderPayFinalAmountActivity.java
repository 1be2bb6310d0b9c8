/*
 * Shows the breakdown of an order's final amount from a FinalAmountInfo passed as a serializable
 * intent extra. startInstanceActivity stores the object under START_ACTIVITY_INTENT_BUNDLE, and
 * initEventAndData reads it back and fills one TextView per amount. Money values go through
 * MathUtils.formatString2DotMoneyByFloorMode into string templates, while the quantity is shown as
 * a plain integer. The package cost row appears only when packFee is not null. If the extra is
 * missing, only the title is set and the views keep their layout text.
 */
package com.cj.dropshipping.general.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.utils.StatusBarUtils;

import java.io.Serializable;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.MathUtils;

public class OrderPayFinalAmountActivity extends BaseCenterActivity {

    @BindView(R.id.tv_total_value)
    TextView tvTotalValue;

    @BindView(R.id.tv_quantity)
    TextView tvQuantity;

    @BindView(R.id.tv_deductible)
    TextView tvDeductible;

    @BindView(R.id.tv_service_fees)
    TextView tvServiceFees;

    @BindView(R.id.tv_shipping_cost)
    TextView tvShippingCost;

    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;

    @BindView(R.id.tv_package_cost)
    TextView tv_package_cost;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_pay_final_amount;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.label_final_amount));

        // The extra is read once for the null check and again for the cast, so a missing extra
        // skips all filling instead of failing on a null object.
        if(getIntent().getSerializableExtra(START_ACTIVITY_INTENT_BUNDLE) != null) {
            FinalAmountInfo finalAmountInfo = (FinalAmountInfo) getIntent().getSerializableExtra(START_ACTIVITY_INTENT_BUNDLE);

            tvTotalValue.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(finalAmountInfo.getTotal())));
            tvQuantity.setText(String.valueOf(finalAmountInfo.getQuantity()));
            // The deductible uses its own money_how_deductible template, not the money_how
            // template used by the other amounts.
            tvDeductible.setText(getString(R.string.money_how_deductible, MathUtils.formatString2DotMoneyByFloorMode(finalAmountInfo.getDeductible())));
            tvServiceFees.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(finalAmountInfo.getFees())));
            tvShippingCost.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(finalAmountInfo.getShipping())));
            tvPayAmount.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(finalAmountInfo.getActual())));
            // packFee is a boxed Double, so null means "no packaging fee" and hides the row, while
            // 0.0 still shows a visible row with a zero amount.
            if (finalAmountInfo.getPackFee()==null){
                tv_package_cost.setVisibility(View.GONE);
            }else {
                // The label is joined with the formatted value instead of going through a
                // template. Unboxing with doubleValue is reached only after the null case above.
                tv_package_cost.setText(getString(R.string.label_shipping_cost_for_packaging_)+MathUtils.formatString2DotMoneyByFloorMode(finalAmountInfo.getPackFee().doubleValue()));
                tv_package_cost.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void startInstanceActivity(Context context, @NonNull FinalAmountInfo finalAmountInfo) {
        Intent intent = new Intent(context, OrderPayFinalAmountActivity.class);
        // FinalAmountInfo implements Serializable, which is what allows it to be put into the
        // intent here and read back with getSerializableExtra.
        intent.putExtra(START_ACTIVITY_INTENT_BUNDLE, finalAmountInfo);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    /**
     * Holds the amounts shown on the final amount screen. All values are primitives except
     * packFee, which can be null to mark a missing packaging fee.
     */
    public static class FinalAmountInfo implements Serializable{


        /**
         * A fixed id keeps serialization from depending on a computed class hash; field changes
         * must stay compatible with it.
         */
        private static final long serialVersionUID = -1283459772553073606L;

        private double total;
        private int quantity;
        private double deductible;
        private double fees;
        private double shipping;
        private double actual;
        private Double packFee;

        public Double getPackFee() {
            return packFee;
        }

        public void setPackFee(Double packFee) {
            this.packFee = packFee;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getDeductible() {
            return deductible;
        }

        public void setDeductible(double deductible) {
            this.deductible = deductible;
        }

        public double getFees() {
            return fees;
        }

        public void setFees(double fees) {
            this.fees = fees;
        }

        public double getShipping() {
            return shipping;
        }

        public void setShipping(double shipping) {
            this.shipping = shipping;
        }

        public double getActual() {
            return actual;
        }

        public void setActual(double actual) {
            this.actual = actual;
        }

        /**
         * Passing null as packFee hides the package cost row on the screen, while any number, zero
         * included, shows it.
         */
        public FinalAmountInfo(double total, int quantity, double deductible, double fees, double shipping, double actual,Double packFee) {
            this.total = total;
            this.quantity = quantity;
            this.deductible = deductible;
            this.fees = fees;
            this.shipping = shipping;
            this.actual = actual;
            this.packFee = packFee;
        }
    }
}
