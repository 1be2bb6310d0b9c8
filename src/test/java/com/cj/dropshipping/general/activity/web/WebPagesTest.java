/*
 * Checks the three web screens. The ARouter path must resolve to WebViewActivity with the link in
 * its extra. WebViewActivity must load a link, show the title from its cjtitle parameter, add
 * https to a link without a scheme and finish when it gets no link. OriginWebViewActivity and
 * InvoicePdfWebViewActivity, the latter reached through CommonUtils.openPdfView, must each load
 * their own link. Each load is checked through the shadow of the WebView that StandIn.find locates
 * in the screen's decor view.
 */
package com.cj.dropshipping.general.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.pojo.order.InvoicePdfViewParams;
import com.cj.dropshipping.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import moudle.cj.common.base.activity.BaseCenterActivity;

/** Web pages: a caller's ARouter route opens WebViewActivity with its link; the other two pages load theirs. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    @Test
    public void callersRouteOpensTheWebPage() {
        String url = "https://app.shop.example/help/faq?id=7";
        // as NormalSingleRemindDialog's links do
        ARouter.getInstance().build("/app/web/WebViewActivity")
                .withString(BaseCenterActivity.START_ACTIVITY_INTENT, url)
                .navigation();
        // navigation() is given no context, so the start is recorded on the application's shadow
        // and not on any activity.
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(BaseCenterActivity.START_ACTIVITY_INTENT));
    }

    @Test
    public void linkOpensInTheWebPageWithItsTitle() {
        // The title is URL-encoded in the query, so the page must show the decoded form "Help
        // center".
        String url = "https://app.shop.example/help/faq?id=7&cjtitle=Help%20center";
        Intent intent = new Intent().putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The loaded address is the whole link, cjtitle parameter included.
        assertEquals(url, shadowOf(StandIn.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        assertTrue(StandIn.shows(page.getWindow().getDecorView(), "Help center"));

        // a link without a scheme gets https; an empty link closes the page
        WebViewActivity bare = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, "app.shop.example/about")).setup().get();
        assertEquals("https://app.shop.example/about", shadowOf(StandIn.find(bare.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        // The intent carries no extra at all, and the page must already be finishing when setup
        // returns.
        assertTrue(Robolectric.buildActivity(WebViewActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void originAndInvoicePagesLoadTheirLinks() {
        String url = "https://app.shop.example/terms";
        OriginWebViewActivity origin = Robolectric.buildActivity(OriginWebViewActivity.class, new Intent()
                .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, url)
                .putExtra(OriginWebViewActivity.START_INTENT_TITLE, "Terms")).setup().get();
        assertEquals(url, shadowOf(StandIn.find(origin.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        // A plain Activity is the caller, so the intent that openPdfView starts can be read from
        // its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InvoicePdfViewParams params = new InvoicePdfViewParams();
        params.setOrderId("SD7001");
        String pdf = "https://files.shop.example/invoice/SD7001.pdf";
        CommonUtils.openPdfView(caller, pdf, params);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(InvoicePdfWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is fed straight back in, so the invoice screen gets exactly what
        // openPdfView put in it.
        InvoicePdfWebViewActivity invoice = Robolectric.buildActivity(InvoicePdfWebViewActivity.class, intent).setup().get();
        String loaded = shadowOf(StandIn.find(invoice.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // Only requires the loaded address to contain the file name; on failure, the message shows
        // the address that was loaded.
        assertTrue(loaded, loaded.contains("SD7001.pdf"));
    }
}
