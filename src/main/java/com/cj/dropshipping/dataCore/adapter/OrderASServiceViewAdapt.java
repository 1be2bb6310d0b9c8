/*
 * Shows one after-sales dispute as a list of rows. buildData turns the dispute's messages into
 * Data items typed 0 to 3, and the constructor maps each type to a message, resend-confirm,
 * refund-confirm or reply layout. showResendOrderDetail later supplies the order address and
 * products, retypes the last non-reply row as a resend row, and refreshes the list. Buttons in
 * bound rows report back through Callback, and only type 0 offers the reply row and the confirm
 * and refuse actions. Video ids in message media are resolved by the host: a per-position media
 * grid asks through onGetVideoUrlById, and onGetVideoPath hands the URL back to that same grid.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;
import com.cj.dropshipping.dataCore.bean.pojo.order.GetOrderAddressResponse;
import com.cj.dropshipping.general.activity.tool.ImagePreviewActivity;
import com.cj.dropshipping.general.activity.video.CommonAliVideoPlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderASServiceViewAdapt extends BaseMultiItemQuickAdapter<OrderASServiceViewAdapt.Data, BaseViewHolder> {

    /**
     * One row. Its type selects the layout registered in the constructor (0 message, 1 resend, 2
     * refund, 3 reply) and stays mutable because showResendOrderDetail changes it after building;
     * messageBean is null for the reply row.
     */
    public static class Data implements MultiItemEntity {
        int type = 0;
        ToDoDispute.ListBean.MessageBean messageBean;

        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * Host-side handlers. The six no-argument methods fire from button clicks in the reply, resend
     * and refund rows. onGetVideoUrlById asks the host to resolve a video id, and the answer must
     * come back through onGetVideoPath with the same adapter position.
     */
    public interface Callback {
        void onReply();

        void onClose();

        void onResendConfirm();

        void onResendRefuse();

        void onRefundConfirm();

        void onRefundRefuse();

        void onGetVideoUrlById(int adapterPosition, String videoId);
    }


    /**
     * Media grids cached under the adapter position they were first built for, so that a resolved
     * video URL can be routed to the grid that asked for it.
     */
    private HashMap<Integer, OrderDisputeViewImageAdapt> mediaAdapterMap = new HashMap<>();

    /**
     * Set by showResendOrderDetail and read by bindResend; while it is null, resend rows bind only
     * their message part.
     */
    GetOrderAddressResponse getOrderAddressResponse;

    Callback callback;
    ToDoDispute.ListBean listBean;

    /**
     * 0 enables the reply row, the confirm and refuse action bars and the refund confirm wording;
     * any other value shows the refunded wording instead.
     */
    int type = 0;

    /**
     * The button handlers call callback without checking it, so it must be non-null whenever
     * reply, resend or refund rows are shown.
     */
    public OrderASServiceViewAdapt(ToDoDispute.ListBean listBean, int type, List<OrderASServiceViewAdapt.Data> data, Callback callback) {
        super(data);
        addItemType(0, R.layout.recycler_item_order_as_service_view_message);
        addItemType(1, R.layout.recycler_item_order_as_service_view_resend_confirm);
        addItemType(2, R.layout.recycler_item_order_as_service_view_refund_confirm);
        addItemType(3, R.layout.recycler_item_order_as_service_view_reply);
        this.callback = callback;
        this.listBean = listBean;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        // Dispatches on the view type, which BaseMultiItemQuickAdapter takes from
        // Data.getItemType; an unknown type binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                bindMessage(helper, item.messageBean);
                break;
            case 1:
                bindResend(helper, item.messageBean);
                break;
            case 2:
                bindRefund(helper, item.messageBean);
                break;
            case 3:
                bindReply(helper, item.messageBean);
                break;
            default:
                break;
        }
    }

    /*position是否为倒数第一条，排除我的回复*/
    private boolean isLastExcludeReply(BaseViewHolder helper, ToDoDispute.ListBean.MessageBean messageBean) {
        // Compares the holder's position with the last row, or with the second-to-last row when
        // the list ends in a reply row; with four rows ending in a reply, only position 2
        // qualifies. The list cannot be empty here because a row is being bound.
        Data last = getItem(mData.size() - 1);
        if (last.type == 3) {
            return helper.getAdapterPosition() == getItemCount() - 2;
        } else {
            return helper.getAdapterPosition() == getItemCount() - 1;
        }
    }

    private void bindReply(BaseViewHolder helper, ToDoDispute.ListBean.MessageBean messageBean) {
        // The reply row shows the current user's name and avatar and clears its date; the name
        // falls back to the login name when the full name is empty.
        helper.setText(R.id.tv_date, "");

        String name = UserDataManager.instance().getUserInfoFull().getFullName();
        if (TextUtils.isEmpty(name)) {
            name = UserDataManager.instance().getUserInfo().getLoginName();
        }
        helper.setText(R.id.tv_name, name);

        CommonAvatarView avatarView = helper.getView(R.id.iv_avatar);
        avatarView.update(UserDataManager.instance().getUserInfoFull().getImg(), name, R.mipmap.ic_default_head_image);

        helper.setOnClickListener(R.id.btn_reply, view -> {
            callback.onReply();
        });

        helper.setOnClickListener(R.id.btn_close, view -> {
            callback.onClose();
        });
    }

    private void bindResend(BaseViewHolder helper, ToDoDispute.ListBean.MessageBean messageBean) {
        // The action bar shows only on the last non-reply row of a dispute whose status is not
        // "6", and only when type is 0.
        if (messageBean != null) {
            if (TextUtils.isEmpty(messageBean.getRemark())) {
                helper.getView(R.id.tv_remark).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_remark, messageBean.getRemark());
            }

            helper.setText(R.id.tv_date, messageBean.getDate());

            helper.setGone(R.id.ll_action, isLastExcludeReply(helper, messageBean) && !"6".equals(listBean.getStatus())
                    && type == 0);
        }

        // Without an address response, the address fields, buttons, product list, hint and media
        // grid are left unbound for this row.
        if (getOrderAddressResponse == null) {
            return;
        }
        GetOrderAddressResponse.AddressBean addressBean = getOrderAddressResponse.getAddress();

        if (addressBean != null) {
            helper.setText(R.id.tv_customer_name, TextUtils.isEmpty(addressBean.getCustomerName()) ? "" : addressBean.getCustomerName());
            helper.setText(R.id.tv_address1, TextUtils.isEmpty(addressBean.getShippingAddress()) ? "" : addressBean.getShippingAddress());
            helper.setText(R.id.tv_address2, TextUtils.isEmpty(addressBean.getShippingaddress2()) ? "" : addressBean.getShippingaddress2());
            helper.setText(R.id.tv_city, TextUtils.isEmpty(addressBean.getCity()) ? "" : addressBean.getCity());
            helper.setText(R.id.tv_province, TextUtils.isEmpty(addressBean.getProvince()) ? "" : addressBean.getProvince());
            helper.setText(R.id.tv_postcode, TextUtils.isEmpty(addressBean.getZip()) ? "" : addressBean.getZip());
            helper.setText(R.id.tv_country, !TextUtils.isEmpty(addressBean.getCountryCode()) ? addressBean.getCountryCode() : "");
        }

        helper.setOnClickListener(R.id.btn_agree, view -> {
            callback.onResendConfirm();
        });
        helper.setOnClickListener(R.id.btn_no, view -> {
            callback.onResendRefuse();
        });

        RecyclerView productrRrecyclerView = helper.getView(R.id.rv_product);
        productrRrecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Products come from the same response as the address, and a new list adapter is set on
        // each bind.
        productrRrecyclerView.setAdapter(new OrderASServiceResendProductListAdapt(getOrderAddressResponse.getProducts()));

        /**重发确认提示信息*/
        try {
            // The hint follows the same conditions as the action bar. A freight above zero, such
            // as "5.00", fills the postage hint with that string; otherwise a logistic name, when
            // present, fills the shipping method label. Any exception, such as a non-numeric
            // freight, hides the hint.
            if (isLastExcludeReply(helper, messageBean) && !"6".equals(listBean.getStatus())
                    && type == 0) {
                if (Double.parseDouble(addressBean.getReplacementFreight()) > 0) {
                    helper.setText(R.id.tv_message, Html.fromHtml(String.format(mContext.getString(R.string
                                    .fmt_order_asservice_resend_postage_hint),
                            addressBean.getReplacementFreight())));
                    helper.setGone(R.id.tv_message, true);
                } else {
                    if (addressBean != null
                            && addressBean.getLogisticName() != null) {
                        helper.setText(R.id.tv_message, String.format(mContext.getString(R.string.label_shipping_method_4), addressBean.getLogisticName()));
                        helper.setGone(R.id.tv_message, true);
                    }
                }
            }

        } catch (Exception e) {
            helper.setGone(R.id.tv_message, false);
            e.printStackTrace();
        }

        // A five-column media grid is shown when the message has any video or image, and its
        // adapter comes from the per-position cache.
        if ((messageBean != null && messageBean.getVideoUrl() != null && messageBean.getVideoUrl().size() != 0) ||
                (messageBean != null && messageBean.getImage() != null && messageBean.getImage().size() != 0)) {
            helper.setGone(R.id.rv_img, true);
            RecyclerView recyclerView = helper.getView(R.id.rv_img);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(getMediaAdapter(helper, messageBean));
        } else {
            helper.setGone(R.id.rv_img, false);
        }
    }

    private void bindRefund(BaseViewHolder helper, ToDoDispute.ListBean.MessageBean messageBean) {
        // The buttons and the action bar need a message. The bar shows on the last non-reply row
        // when the dispute has a money amount and type is 0.
        if (messageBean != null) {
            helper.setText(R.id.tv_date, messageBean.getDate());
            helper.setText(R.id.tv_remark, messageBean.getRemark());

            helper.setOnClickListener(R.id.btn_agree, view -> {
                callback.onRefundConfirm();
            });

            helper.setOnClickListener(R.id.btn_no, view -> {
                callback.onRefundRefuse();
            });

            helper.setGone(R.id.ll_action, isLastExcludeReply(helper, messageBean) && !TextUtils.isEmpty(listBean.getMoney())
                    && type == 0);
        }

        /**退款确认*/
        if (isLastExcludeReply(helper, messageBean) && !TextUtils.isEmpty(listBean.getMoney())
                && type == 0) {
            // For type 0 the text asks the user to confirm a refund of the dispute's money.
            helper.setText(R.id.tv_refund_money, Html.fromHtml(String.format(mContext.getString(R.string.fmt_order_asservice_refund_confirm_hint),
                    listBean.getMoney())));
        }
        // For other types the text reports the money as refunded and names where it went. A
        // platform name equal to "paypal" in any case gives "PayPal account", exactly
        // "stripeCharges" gives the bank account wording, and anything else, including a missing
        // record, stays "wallet".
        if (isLastExcludeReply(helper, messageBean) && !TextUtils.isEmpty(listBean.getMoney())
                && type != 0) {
            String where = "wallet";

            if (listBean.getRefund_amount_record() != null &&
                    !TextUtils.isEmpty(listBean.getRefund_amount_record().getPlatformName())) {
                if (TextUtils.equals(listBean.getRefund_amount_record().getPlatformName().toLowerCase(), "paypal"))
                    where = "PayPal account";
                if (TextUtils.equals(listBean.getRefund_amount_record().getPlatformName(), "stripeCharges"))
                    where = "bank account of payment";
            }

            helper.setText(R.id.tv_refund_money, Html.fromHtml(String.format(mContext.getString(R.string.fmt_order_asservice_refunded_hint),
                    listBean.getMoney(), where)));
        }

        if ((messageBean != null && messageBean.getVideoUrl() != null && messageBean.getVideoUrl().size() != 0) ||
                (messageBean != null && messageBean.getImage() != null && messageBean.getImage().size() != 0)) {
            helper.setGone(R.id.rv_img, true);
            RecyclerView recyclerView = helper.getView(R.id.rv_img);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(getMediaAdapter(helper, messageBean));
        } else {
            helper.setGone(R.id.rv_img, false);
        }
    }

    private void bindMessage(BaseViewHolder helper, ToDoDispute.ListBean.MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }

        helper.setText(R.id.tv_message, messageBean.getRemark());
        helper.setText(R.id.tv_date, messageBean.getDate());

        // The message's user name works as a sender code: "0" is the current user, "1" is the
        // dispute operation team shown with the app icon, and any other value is an unnamed sender
        // with the default head image.
        switch (messageBean.getUserName()) {
            case "0":
                // The name text comes from getUserInfo().getName(), while the avatar's name falls
                // back from the full name to the login name.
                helper.setText(R.id.tv_name, UserDataManager.instance().getUserInfo().getName());
                String name = UserDataManager.instance().getUserInfoFull().getFullName();
                if (TextUtils.isEmpty(name)) {
                    name = UserDataManager.instance().getUserInfo().getLoginName();
                }

                CommonAvatarView avatarView = helper.getView(R.id.iv_avatar);
                avatarView.update(UserDataManager.instance().getUserInfoFull().getImg(), name, R.mipmap.ic_default_head_image);
                break;
            case "1":
                helper.setText(R.id.tv_name, R.string.label_dispute_operation_team);
                CommonAvatarView commonAvatarView = helper.getView(R.id.iv_avatar);
                commonAvatarView.update(R.mipmap.ic_launcher);
                break;
            default:
                helper.setText(R.id.tv_name, "");
                CommonAvatarView commonAvatarView2 = helper.getView(R.id.iv_avatar);
                commonAvatarView2.update(R.mipmap.ic_default_head_image);
                break;
        }
        if ((messageBean.getVideoUrl() != null && messageBean.getVideoUrl().size() != 0) ||
                (messageBean.getImage() != null && messageBean.getImage().size() != 0)) {
            helper.setGone(R.id.rv_img, true);
            RecyclerView recyclerView = helper.getView(R.id.rv_img);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(getMediaAdapter(helper, messageBean));
        } else {
            helper.setGone(R.id.rv_img, false);
        }
    }

    private OrderDisputeViewImageAdapt getMediaAdapter(BaseViewHolder helper, ToDoDispute.ListBean.MessageBean
            messageBean) {
        // Reused per position: a grid cached for this position is returned without looking at
        // messageBean. A new grid sends its video id requests while it is being constructed, and
        // the callback reads the holder's position at call time.
        OrderDisputeViewImageAdapt adapt = mediaAdapterMap.get(helper.getAdapterPosition());
        if (adapt == null) {
            adapt = new OrderDisputeViewImageAdapt(messageBean,
                    new OrderDisputeViewImageAdapt.CallBack() {
                        @Override
                        public void getVideoUrlById(String vid) {
                            if (callback != null)
                                callback.onGetVideoUrlById(helper.getAdapterPosition(), vid);
                        }
                    });
            // Stored right after construction so that onGetVideoPath, called with the same
            // position, can find it.
            mediaAdapterMap.put(helper.getAdapterPosition(), adapt);
            OrderDisputeViewImageAdapt finalAd = adapt;
            adapt.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Type 0 opens the image preview, type 1 plays by URL and type 2 plays by id.
                    // A type 2 item whose URL has arrived has already been switched to type 1 by
                    // the grid's convert. mContext is cast to Activity for playback.
                    if (finalAd.getData().get(position).type == 0) {
                        ImagePreviewActivity.startImagePreviewActivity(mContext, finalAd.getData().get(position).url, "", true);
                    } else if (finalAd.getData().get(position).type == 1) {
                        CommonAliVideoPlayActivity.startInstanceUrl((Activity) mContext, finalAd.getData().get(position).url);
                    } else if (finalAd.getData().get(position).type == 2) {
                        CommonAliVideoPlayActivity.startInstance((Activity) mContext, finalAd.getData().get(position).videoId);
                    }
                }
            });
        }

        return adapt;
    }

    /**
     * The response is stored even when it does not qualify. A qualifying response turns the final
     * message row into a resend row. It needs a dispute order, an address and an address id.
     */
    public void showResendOrderDetail(GetOrderAddressResponse response) {
        getOrderAddressResponse = response;
        if (!TextUtils.isEmpty(listBean.getDisputeOrder()) && response != null
                && response.getAddress() != null
                && !TextUtils.isEmpty(response.getAddress().getId())) {
            // Skips a trailing reply row. For example, rows [message, refund, reply] give last =
            // 1, and that row turns from refund into resend. An empty list changes nothing.
            int last = getData().size() - 1;
            if (last >= 0 && getData().get(last).type == 3)
                last--;
            if (last >= 0)
                getData().get(last).type = 1;
        }
        notifyDataSetChanged();
    }

    /**
     * Builds one row per message, all type 0 except the final one, which becomes a refund row when
     * the dispute has money. A reply row is appended only for type 0 and statuses other than "2"
     * and "6". Three messages, money "10", status "1" and type 0 give row types [0, 0, 2, 3]; a
     * null listBean gives an empty list.
     */
    public static List<Data> buildData(ToDoDispute.ListBean listBean, int type) {
        if (listBean == null)
            return new ArrayList<>();

        List<Data> data = new ArrayList<>();
        if (listBean.getMessage() != null) {
            for (int i = 0; i < listBean.getMessage().size(); i++) {
                ToDoDispute.ListBean.MessageBean messageBean = listBean.getMessage().get(i);
                Data adapterData = new Data();
                adapterData.messageBean = messageBean;
                data.add(adapterData);

                /*退款*/
                if (i == listBean.getMessage().size() - 1 && !TextUtils.isEmpty(listBean.getMoney())) {
                    adapterData.type = 2;
                }
            }
        }

        if (!"2".equals(listBean.getStatus()) && !"6".equals(listBean.getStatus()) && type == 0) {
            Data replyData = new Data();
            data.add(replyData);
            replyData.type = 3;
        }
        return data;
    }

    /**
     * Hands a resolved video URL to the grid cached at that position, whose convert then swaps the
     * id for the URL. A position with no cached grid is ignored.
     */
    public void onGetVideoPath(int adapterPosition, String videoId, String videoUrl) {
        if (mediaAdapterMap == null)
            return;

        OrderDisputeViewImageAdapt adapt = mediaAdapterMap.get(adapterPosition);
        if (adapt == null)
            return;

        adapt.videoUrlMap.put(videoId, videoUrl);
        adapt.notifyDataSetChanged();
    }
}
