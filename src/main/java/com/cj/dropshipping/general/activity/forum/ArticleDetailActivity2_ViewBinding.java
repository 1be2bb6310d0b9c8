/*
 * Binds ArticleDetailActivity2's view fields and tap handling to the views of a layout, and undoes
 * it. The constructor looks up each field's view by id under the source view and writes it into
 * the target. It then gives the eight views in CLICK_IDS a listener that forwards taps to
 * target.onViewClicked. unbind clears those fields and listeners, and it may run only once per
 * binding.
 */
package com.cj.dropshipping.general.activity.forum;

import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ArticleDetailActivity2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards is how unbind recognises a
     * second call.
     */
    private ArticleDetailActivity2 target;

    /** The views whose taps go to onViewClicked: the ids its switch handles. */
    private static final int[] CLICK_IDS = {R.id.backView, R.id.edit_input, R.id.iv_header, R.id.tv_comment,
            R.id.tv_good, R.id.tv_input, R.id.tv_send, R.id.tv_star};
    /**
     * Runs parallel to CLICK_IDS: slot i holds the view found for CLICK_IDS[i], kept so unbind can
     * take its listener off again.
     */
    private View[] clickViews = new View[CLICK_IDS.length];

    @UiThread
    public ArticleDetailActivity2_ViewBinding(ArticleDetailActivity2 target) {
        // Searches from the window's decor view, so the ids are looked up across the whole
        // activity window; the activity's content view has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailActivity2_ViewBinding(final ArticleDetailActivity2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is not under source or the view is not of the given class;
        // the quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linearArticleHeader = Utils.findRequiredViewAsType(source, R.id.linearArticleHeader, "field 'linearArticleHeader'", LinearLayout.class);
        target.descriptionWebView = Utils.findRequiredViewAsType(source, R.id.descriptionWebView, "field 'descriptionWebView'", WebView.class);
        target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
        target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
        target.vsHeader = Utils.findRequiredViewAsType(source, R.id.vs_header, "field 'vsHeader'", ViewStub.class);
        target.llayVideo = Utils.findRequiredViewAsType(source, R.id.llay_video, "field 'llayVideo'", LinearLayout.class);
        target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        target.shareMdreBelowLayout = Utils.findRequiredViewAsType(source, R.id.shareMoreBelowLayout, "field 'shareMdreBelowLayout'", RelativeLayout.class);
        target.rightImageView = Utils.findRequiredViewAsType(source, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
        // edit_input is also in CLICK_IDS, so this EditText both fills inputEdit and sends its
        // taps to onViewClicked; tv_comment, tv_star, tv_good and iv_header are bound twice the
        // same way.
        target.inputEdit = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'inputEdit'", EditText.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
        target.ivAvator = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivAvator'", CommonAvatarView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.tvUpdatetime = Utils.findRequiredViewAsType(source, R.id.tv_updatetime, "field 'tvUpdatetime'", TextView.class);
        for (int i = 0; i < CLICK_IDS.length; i++) {
            // A layout missing any of the eight ids fails here, at bind time, rather than on the
            // first tap.
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            // A separate listener per view; the debouncing base class drops a tap that arrives
            // while an earlier one is still being handled.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // p0 is the tapped view, so onViewClicked tells the eight apart by its id.
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleDetailActivity2 target = this.target;
        // Guards against clearing the same bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the check above even if a step below
        // throws.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.linearArticleHeader = null;
        target.descriptionWebView = null;
        target.tvArticleTitle = null;
        target.tvTranslate = null;
        target.vsHeader = null;
        target.llayVideo = null;
        target.layoutInput = null;
        target.layoutBottom = null;
        target.shareMdreBelowLayout = null;
        target.rightImageView = null;
        target.inputEdit = null;
        target.tvComment = null;
        target.tvStar = null;
        target.tvGood = null;
        target.ivAvator = null;
        target.tvNickName = null;
        target.tvSignature = null;
        target.tvUpdatetime = null;
        // Removing each listener drops its reference to the activity, and nulling the slot
        // releases the view itself.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
