/*
 * Plays a list of videos passed in by the caller, starting at a given index, and handles the
 * actions the player raises. startInstanceActivity puts the list and the start position into the
 * intent. initView reads them back and hands them to a NewVideoPlayFragment added into the content
 * view. It also registers a listener that turns player actions into downloads, product pages,
 * login, block or subscription screens. onResume and onPause tell the fragment whether it is
 * visible.
 */
package com.cj.dropshipping.general.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.dataCore.video.VideoManager;
import com.cj.dropshipping.general.activity.main.mine.UserBlockActivity;
import com.cj.dropshipping.general.activity.main.subscribe.ManageSubscribeCategoryActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.main.DemoAppPresenter;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;
import com.cj.videoplayer.ui.fragment.NewVideoPlayFragment;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.ToastHelper;

/**
 * description:视频播放界面
 */
public class VideoPlayActivity extends BaseActivity<DemoAppPresenter> implements DemoContract.View {

    private NewVideoPlayFragment videoPlayFragment;
    private VideoManager videoManager;

    @Override
    protected void initEventAndData() {
        // Downloads go through a VideoManager backed by a Realm helper.
        videoManager = new VideoManager(new RealmOperateHelper());
        initView();
    }

    private void initView() {
        // Both extras come from startInstanceActivity; pos defaults to 0 when absent.
        final List<VideoPlayerInfoBean> datas = (List<VideoPlayerInfoBean>) getIntent().getSerializableExtra(START_ACTIVITY_INTENT);
        final int pos = getIntent().getIntExtra("pos", 0);

        videoPlayFragment = new NewVideoPlayFragment();
        videoPlayFragment.setLocalData(datas,pos,true);
        getSupportFragmentManager().beginTransaction().add(R.id.normalContentView, videoPlayFragment).commit();
        videoPlayFragment.setOnActionListener(new NewVideoPlayFragment.OnActionListener() {
            @Override
            public void onDownLoad(VideoPlayerInfoBean videoInfo) {
                videoManager.download(videoInfo);
            }

            @Override
            public void onShowProductDetail(VideoPlayerInfoBean bean) {

            }

            @Override
            public void onGoProductDetail(VideoPlayerInfoBean bean) {
                // The video type string maps to a local type: "1" to 0, "2" to 1, "3" to 2. Any
                // other value keeps -1 and ends in the illegal-type toast. For example, "3" yields
                // 2 and opens the web view.
                int type = -1;
                switch (bean.getVideoType()) {
                    case "1":
                        type = 0;
//        1=SKU类型，2=采购单类型，3=自定义链接
                        break;
                    case "2":
                        type = 1;
//        1=SKU类型，2=采购单类型，3=自定义链接
                        break;
                    case "3":
                        type = 2;
//        1=SKU类型，2=采购单类型，3=自定义链接
                        break;
                    default:
                }
                switch (type) {
                    case 0:
                    // Types 0 and 1 both open the product detail screen by product id.
                    case 1:
                        //sku类型
                        ProductDetailActivity.startInstanceActivity(VideoPlayActivity.this, bean.getProductId(), null);
                        break;
                    case 2:
                        //自定义链接类型
                        try {
                            // A failure building or starting the web intent, such as from a bad
                            // product URL, is caught and shown as an invalid-URL toast.
                            Intent intent = new Intent(VideoPlayActivity.this, WebViewActivity.class);
                            intent.putExtra(WebViewActivity.START_INTENT_TITLE, "Product");
                            intent.putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, Uri.parse(bean.getProductUrl()));
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastHelper.normal(getString(R.string.toast_product_url_invalid));
                            e.printStackTrace();
                        }
                        break;
                    default:
                        ToastHelper.normal(getString(R.string.toast_product_type_illegal));
                        break;
                }
            }

            @Override
            public void goLogin() {
                UserDataManager.instance().startLoginActivity(VideoPlayActivity.this);
            }

            @Override
            public void onBlockAction(int requestCode) {
                // Block and subscription screens are started for a result with the request code
                // the fragment supplies.
                startActivityForResult(new Intent(VideoPlayActivity.this, UserBlockActivity.class), requestCode);
            }

            @Override
            public void goSubscribe(int requestCode) {
                startActivityForResult(new Intent(VideoPlayActivity.this, ManageSubscribeCategoryActivity.class),requestCode);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment is marked visible on resume and hidden on pause, following the activity's
        // lifecycle.
        if (videoPlayFragment != null) videoPlayFragment.setUserVisibleHint(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayFragment != null) videoPlayFragment.setUserVisibleHint(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @OnClick(R.id.backView)
    public void OnBackClick() {
        onBackPressed();
    }

    /**
     * The list must be an ArrayList to be stored as a Serializable extra. Starting for a result
     * lets the caller react through its request code, as VideoManagementActivity does with 4486.
     */
    public static void startInstanceActivity(Activity context, ArrayList<VideoPlayerInfoBean> list, int pos, int requestCode) {
        context.startActivityForResult(new Intent(context, VideoPlayActivity.class)
                .putExtra(START_ACTIVITY_INTENT, list)
                .putExtra("pos", pos),requestCode);
    }
}
