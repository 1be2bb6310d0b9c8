/*
 * Lets the user type a category name. On save, the name is posted as a sticky AddNewCategoryEvent
 * and the screen closes. The screen stores nothing itself: whatever subscribes to the event adds
 * the category. ClearEditTextHelper ties the input to its clear icon and supplies the text that
 * onSave reads.
 */
package com.cj.dropshipping.general.activity.product.list.category;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;

import moudle.cj.common.base.activity.BaseCenterActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName : AddNewCategoryActivity
 * @Description : 添加新分类
 */

public class AddNewCategoryActivity extends BaseCenterActivity {

    @BindView(R.id.categoryInputView)
    EditText categoryInputView;
    @BindView(R.id.clearInputView)
    ImageView clearInputView;
    @BindView(R.id.enterView)
    TextView enterView;

    private ClearEditTextHelper helper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_product_add_category;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.label_category));
        // The helper must be set up here before onSave can run, because onSave reads the text
        // through it.
        helper = ClearEditTextHelper.getInstance(categoryInputView, clearInputView).init();
        // The title-bar action is hidden by default in the layout or base class use, so it is
        // shown here and labelled as Save.
        enterView.setVisibility(View.VISIBLE);
        enterView.setText(getString(R.string.label_save));
    }

    @OnClick(R.id.enterView)
    public void onSave() {
        String categoryName = helper.getStringLabel();
        // An empty name does nothing; the screen stays open with no message.
        if (!TextUtils.isEmpty(categoryName)) {
            AddNewCategoryEvent addNewCategoryEvent = new AddNewCategoryEvent();
            addNewCategoryEvent.setCategoryName(categoryName);
            // Sticky so the screen that opened this one gets the name even if it registers after
            // this one finishes.
            EventBus.getDefault().postSticky(addNewCategoryEvent);
            finish();
        }
    }

    public static void startActivityInstance(Activity activity) {
        activity.startActivity(new Intent(activity, AddNewCategoryActivity.class));
    }

    /**
     * Carries only the typed name.
     */
    public static class AddNewCategoryEvent {
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
