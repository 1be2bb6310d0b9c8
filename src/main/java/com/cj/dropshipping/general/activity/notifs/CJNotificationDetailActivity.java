/*
 * Shows one notification in full. The id, an optional notification id and a from-tab flag come
 * from the launching Intent, and the presenter is asked to load the detail. When the presenter
 * calls showMsg, the title, info, date and HTML body are filled in, and the notification id is
 * taken from the response. The delete icon in the title bar passes that notification id to the
 * presenter. On success, showDeleteSucceed returns RESULT_OK with the original id to the caller.
 */
package com.cj.dropshipping.general.activity.notifs;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryNotifsDetailsRequest;
import com.cj.dropshipping.general.mvp.contract.notifs.CJNotificationDetailContract;
import com.cj.dropshipping.general.mvp.presenter.notifs.CJNotificationDetailAppPresenter;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ToastHelper;

public class CJNotificationDetailActivity extends BaseWithErrorViewActivity<CJNotificationDetailAppPresenter> implements CJNotificationDetailContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_title2)
    TextView tv_title2;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.descriptionWebView)
    WebView descriptionWebView;

    public static String START_ACTIVITY_ID = "START_ACTIVITY_ID";
    public static String START_ACTIVITY_NOTIFICATION_ID = "START_ACTIVITY_NOTIFICATION_ID";
    /**
     * The key's value is "START_ACTIVITY_FROM", not the constant's name, so any sender must use
     * this constant rather than a literal built from the name.
     */
    public static final String START_ACTIVITY_FROM_NOTIYS_TAB = "START_ACTIVITY_FROM";

    String id;
    /**
     * Starts as the Intent extra, which is null when the three-argument startInstance was used,
     * and is replaced by the id inside the loaded detail in showMsg.
     */
    String notificationchId;
    boolean bFromNotifsTab;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        id = getIntent().getStringExtra(START_ACTIVITY_ID);
        notificationchId = getIntent().getStringExtra(START_ACTIVITY_NOTIFICATION_ID);
        bFromNotifsTab = getIntent().getBooleanExtra(START_ACTIVITY_FROM_NOTIYS_TAB, false);
        // With no id there is nothing to load, so the screen closes. The return keeps the
        // presenter from being called after finish().
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        setTitle(R.string.label_from_cj);
        setTitleRightIcon(R.mipmap.ic_sourcing_delete_white);
        mPresenter.getData(id, bFromNotifsTab);
    }


    @Override
    protected void onRightIconClicked() {
        super.onRightIconClicked();
        // Before the detail has loaded and without a notification id from the Intent, this is
        // empty and tapping delete does nothing.
        if (!TextUtils.isEmpty(notificationchId)) {
            mPresenter.delete(notificationchId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notifs_cj_detail;
    }

    @Override
    public void reload() {
        // The error view is hidden before the same request is repeated with the id and flag read
        // at start.
        showNormal();
        mPresenter.getData(id, bFromNotifsTab);
    }

    /**
     * Short form for callers with no notification id; the from-tab flag is always false here.
     */
    public static void startInstance(Activity activity, int requestCode, String id) {
        activity.startActivityForResult(new Intent(activity, CJNotificationDetailActivity.class)
                .putExtra(START_ACTIVITY_ID, id)
                .putExtra(START_ACTIVITY_FROM_NOTIYS_TAB, false), requestCode);
    }

    public static void startInstance(Activity activity, int requestCode, String id, String notificationchId, boolean bFromNotifsTab) {
        activity.startActivityForResult(new Intent(activity, CJNotificationDetailActivity.class)
                .putExtra(START_ACTIVITY_ID, id)
                .putExtra(START_ACTIVITY_FROM_NOTIYS_TAB, bFromNotifsTab)
                .putExtra(START_ACTIVITY_NOTIFICATION_ID, notificationchId), requestCode);
    }

    @Override
    public void showMsg(@NonNull QueryNotifsDetailsRequest msg) {
        // Relies on msg.getData() and its notification being non-null; every field below is read
        // from that same notification object.
        notificationchId = msg.getData().getNotification().getNotificationchId();
        tv_title.setText(msg.getData().getNotification().getTitle());
        tv_title2.setText(msg.getData().getNotification().getInfo());
        tv_date.setText(DateUtils.getDateToStringDetail(msg.getData().getNotification().getSendDate()));
        // Zoom is turned off and the body is not clickable, so the web view acts as a read-only
        // text block.
        descriptionWebView.getSettings().setSupportZoom(false);
        descriptionWebView.getSettings().setBuiltInZoomControls(true);
        descriptionWebView.setClickable(false);
        // A null body leaves the web view blank. With a null base URL the HTML is loaded as inline
        // data, with no page address for relative links to resolve against.
        if (msg.getData().getNotification().getHtml() != null)
            descriptionWebView.loadDataWithBaseURL(null, getHtmlData(msg.getData().getNotification().getHtml()), "text/html", "utf-8", null);
    }

    /**
     * Wraps the body in a full page whose viewport and CSS fit images and tables to the screen
     * width and break long words. A body of "<p>Hi</p>" becomes
     * "<html><head>…</head><body><p>Hi</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>body{color:#333;user-select:none;word-wrap:break-word;}" +
                "table{color: #333;max-width:100%; width:auto!important;}" +
                "img{max-width: 100%; width:auto; height:auto!important;}" +
                "div, p {font-size: 14px;}" +
                "div, p, span, table td {color: #333;}" +
                "p {display: block;max-width: 100%;word-break: break-all;margin-block-start: 1em;margin-block-end: 1em;margin-inline-start: 0px;" +
                "margin-inline-end: 0px;}" +
                "p span {font-size: 16px;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void showDeleteSucceed() {
        ToastHelper.normalRectBg(getString(R.string.toast_delete_successful));
        // The result carries the launch id under "id", not the notification id, so the calling
        // screen can remove the matching item.
        setResult(Activity.RESULT_OK, new Intent().putExtra("id", id));
        super.finish();
    }
}
