/*
 * Shows one store variant passed in through the intent (price, title and rounded image) with its
 * status labels in red, and offers an authorize button that opens CJProductActivity for that
 * variant. It listens on the default EventBus for a sticky NormalSingleEvent and closes itself
 * when the connect-succeeded event named in the handler arrives. The activity finishes at once
 * when no variant is supplied.
 */
package com.cj.dropshipping.general.activity.main.connect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisVariantBean;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.utils.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectVariantDetailActivity extends BaseCenterActivity {

    @BindView(R.id.productImageView)
    ImageView productImageView;

    @BindView(R.id.connectView)
    TextView connectView;
    @BindView(R.id.packedView)
    TextView packedView;

    private MineStoreDisVariantBean.ResultBean.ShopListBean variantDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_variant_detail;
    }

    @Override
    protected void initEventAndData() {
        setTitle("");

        // Registered before the null check so the unregister in onDestroy always has a matching
        // register, even when the activity finishes right away.
        EventBus.getDefault().register(this);

        // startActivityInstance puts the bean under START_ACTIVITY_INTENT. Any other caller must
        // do the same, or the screen closes.
        variantDetail = (MineStoreDisVariantBean.ResultBean.ShopListBean) getIntent().getSerializableExtra(START_ACTIVITY_INTENT);
        if (null == variantDetail) {
            finish();
            return;
        }

        initViews();
    }

    private void initViews(){
        setNoneTextLabel(R.id.productPriceView, variantDetail.getPrice());
        setNoneTextLabel(R.id.storeNameView, variantDetail.getTitle());
        ImageLoader.loadOssRoundImage(this, variantDetail.getImage(), productImageView);

        // Both labels get the same red text and failed background. packedView is then hidden, so
        // only connectView is shown.
        packedView.setTextColor(ContextCompat.getColor(this, R.color.text_label_red));
        packedView.setBackgroundResource(R.drawable.sourcing_rectangle_failed );
        connectView.setTextColor(ContextCompat.getColor(this, R.color.text_label_red));
        connectView.setBackgroundResource(R.drawable.sourcing_rectangle_failed);
        packedView.setVisibility(View.GONE);
    }

    @OnClick(R.id.authorizeView)
    public void onAuth(){
        // The variant shown here is handed on unchanged to the next screen.
        CJProductActivity.startActivityInstance(ConnectVariantDetailActivity.this, variantDetail);
    }

    /**
     * Because the subscription is sticky, this also fires on registration for an event posted
     * before this screen opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(NormalSingleEvent event) {
        String eventName = event.getEventName();
        if ("EVENT_NAME_CONNECT_TERRACE_VARIANT_SUCCEED".equals(eventName)) {
            // Removing the sticky copy stops it from closing this screen again the next time an
            // instance registers.
            EventBus.getDefault().removeStickyEvent(event);
            finish();
        }
    }

    /**
     * The bean travels as a Serializable extra under START_ACTIVITY_INTENT.
     */
    public static void startActivityInstance(Activity activity, MineStoreDisVariantBean.ResultBean.ShopListBean variantDetail){
        activity.startActivity(new Intent(activity, ConnectVariantDetailActivity.class)
        .putExtra(START_ACTIVITY_INTENT, variantDetail));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
