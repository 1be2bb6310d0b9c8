/*
 * Renders wallet transaction rows: a timestamp, an amount prefixed by an income or expense marker,
 * and a "type-status" caption, each built through local lookup helpers.
 */
package com.cj.dropshipping.dataCore.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletTransactionResponse;
import com.cj.dropshipping.utils.LocalDataUtils;

import java.util.List;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.MathUtils;

public class WalletTransactionItemAdapter extends BaseQuickAdapter<WalletTransactionResponse.TransactionInfo,BaseViewHolder > {

    public WalletTransactionItemAdapter(@Nullable List<WalletTransactionResponse.TransactionInfo> data) {

        super(R.layout.item_wallet_transaction_history_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletTransactionResponse.TransactionInfo item) {

        // A null item leaves the recycled row showing its previous text.
        if(item != null){
            //时间
            helper.setText(R.id.tv_time, DateUtils.getDateToStringDetail(item.getCreateDate() * 1000L));
            //收入还是支出，加金额
            String money = LocalDataUtils.getRevenueEitherExpend(item.getType())
                    + mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getCopeMoney()));

            helper.setText(R.id.tv_money,money);
            String type = LocalDataUtils.getStringTransactionType(item.getType());
            String reviewStatus = LocalDataUtils.getStringTransactionReviewStatus(item.getStatus());
            // The type and review status texts are joined with a hyphen, for example
            // "type-status".
            helper.setText(R.id.tv_explain,type + "-" + reviewStatus);
        }


    }
}
