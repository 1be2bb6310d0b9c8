/*
 * Wires the views of the article-sending screen into fields of a ForumSendArticleActivity and
 * sends clicks on six views to its single onViewClicked handler. The constructor finds each view
 * by id under a root view and casts the ones stored as activity fields to their widget types. It
 * keeps each clickable view in a field of its own so that unbind can detach the listener later.
 * Binding must happen after the activity's content is in place, and unbind can run only once: a
 * second call throws because the target has already been cleared.
 */
package com.cj.dropshipping.general.activity.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ForumSendArticleActivity_ViewBinding  implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value is how a repeated unbind is
     * detected.
     */
    private ForumSendArticleActivity target;
    /**
     * The clickable views are kept only so unbind can remove their listeners; backView,
     * img_picture and img_camera have no matching field on the activity.
     */
    private View addPictureClick;
    private View enterViewClick;
    private View addTopicClick;
    private View backClick;
    private View pictureClick;
    private View cameraClick;

    @UiThread
    public ForumSendArticleActivity_ViewBinding( ForumSendArticleActivity activity) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ForumSendArticleActivity_ViewBinding( final ForumSendArticleActivity target,  View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type, so a layout change surfaces here at bind time.
        target.llayTopicSelected = Utils.findRequiredViewAsType(source, R.id.llay_topic_selected, "field 'llayTopicSelected'", LinearLayout.class);
        target.etArticleTitle = Utils.findRequiredViewAsType(source, R.id.et_article_title, "field 'etArticleTitle'", EditText.class);
        target.etArticleContent = Utils.findRequiredViewAsType(source, R.id.et_article_content, "field 'etArticleContent'", EditText.class);
        // The quoted text names the field and method that need this view; it only feeds the error
        // message when the view is missing.
        View clickView = Utils.findRequiredView(source, R.id.img_add_picture, "field 'imgAddPicture' and method 'onViewClicked'");
        target.imgAddPicture = Utils.castView(clickView, R.id.img_add_picture, "field 'imgAddPicture'", ImageView.class);
        this.addPictureClick = clickView;
        // Each listener debounces repeated taps and then forwards the clicked view to
        // onViewClicked, which branches on the view id.
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickView = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onViewClicked'");
        target.enterView = Utils.castView(clickView, R.id.enterView, "field 'enterView'", TextView.class);
        this.enterViewClick = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickView = Utils.findRequiredView(source, R.id.tv_add_topic, "field 'tvAddTopic' and method 'onViewClicked'");
        target.tvAddTopic = Utils.castView(clickView, R.id.tv_add_topic, "field 'tvAddTopic'", TextView.class);
        this.addTopicClick = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAnswerLabel = Utils.findRequiredViewAsType(source, R.id.tv_answer_label, "field 'tvAnswerLabel'", TextView.class);
        target.llayCamera = Utils.findRequiredViewAsType(source, R.id.llay_camera, "field 'llayCamera'", LinearLayout.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'layoutVideo'", LinearLayout.class);
        // Bound for its click only; no activity field receives this view.
        clickView = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
        this.backClick = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        clickView = Utils.findRequiredView(source, R.id.img_picture, "method 'onViewClicked'");
        this.pictureClick = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        clickView = Utils.findRequiredView(source, R.id.img_camera, "method 'onViewClicked'");
        this.cameraClick = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick( View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the activity's fields be nulled after this.target has been cleared.
        ForumSendArticleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later unbind reaches the exception above.
            this.target = null;
            target.llayTopicSelected = null;
            target.etArticleTitle = null;
            target.etArticleContent = null;
            target.imgAddPicture = null;
            target.enterView = null;
            target.tvAddTopic = null;
            target.tvAnswerLabel = null;
            target.llayCamera = null;
            target.layoutVideo = null;
            // Removing the listeners drops the anonymous classes that capture the activity, so the
            // views no longer reference it.
            this.addPictureClick.setOnClickListener(null);
            this.addPictureClick = null;
            this.enterViewClick.setOnClickListener(null);
            this.enterViewClick = null;
            this.addTopicClick.setOnClickListener(null);
            this.addTopicClick = null;
            this.backClick.setOnClickListener(null);
            this.backClick = null;
            this.pictureClick.setOnClickListener(null);
            this.pictureClick = null;
            this.cameraClick.setOnClickListener(null);
            this.cameraClick = null;
        }
    }
}
