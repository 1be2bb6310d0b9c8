/*
 * Runs the subscription search screen, which reads a query from a clearable input and opens a
 * result screen when the keyboard's search action fires or the search view is tapped. The intent
 * extra under START_ACTIVITY_INTENT picks the target. If it equals
 * START_ACTIVITY_AIM_SUBSCRIBE_PUSH_LIST, the query goes to the push-list result screen; otherwise
 * that same extra is forwarded as the push id to the product result screen. Both screens are
 * started for result with request code 0x1186. A returned result code of 4097 closes this screen
 * as well.
 */
package com.cj.dropshipping.general.activity.main.subscribe.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.ToastHelper;

/**
 * 类名：SubscribeProductSearchActivity
 */
public class SubscribeProductSearchActivity extends BaseCenterActivity {

    public static final String START_ACTIVITY_AIM_SUBSCRIBE_PUSH_LIST = "START_ACTIVITY_AIM_SUBSCRIBE_PUSH_LIST";
    private ClearEditTextHelper clearEditTextHelper;
    private String aim;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sourcing_search;
    }

    @BindView(R.id.normalSearchLayout)
    View normalSearchLayout;

    @Override
    protected void initEventAndData() {
        initViews();
        // The same extra is read again in goSearch as the push id whenever it does not match the
        // push-list constant.
        aim = getIntent().getStringExtra(START_ACTIVITY_INTENT);
    }

    private void initViews() {
        // normalSearchLayout must already be bound when this runs, since the helper is built on
        // it.
        clearEditTextHelper = ClearEditTextHelper.getInstance(normalSearchLayout).init();
        clearEditTextHelper.getInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
    }

    @OnClick({R.id.searchView})
    public void onExecute() {
        goSearch();
    }

    private void goSearch() {
        String searchStr = clearEditTextHelper.getStringLabel();
        // A null or empty query shows a warning toast and opens nothing.
        if (!TextUtils.isEmpty(searchStr)) {
            if (START_ACTIVITY_AIM_SUBSCRIBE_PUSH_LIST.equals(aim)) {
                startActivityForResult(new Intent(this, SubscribePushListSearchResultActivity.class)
                        .putExtra(START_ACTIVITY_INTENT, searchStr), 0x1186);
            } else {

                // This may be null when the caller put no extra, and the result screen then gets a
                // null push id.
                final String pushId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
                startActivityForResult(new Intent(this, SubscribeProductSearchResultActivity.class)
                        .putExtra(START_ACTIVITY_INTENT, searchStr)
                        .putExtra(SubscribeProductSearchResultActivity.START_ACTIVITY_INTENT_PUSH_ID, pushId), 0x1186);
            }
        } else {
            ToastHelper.warningWithicon(getString(R.string.toast_content_cannot_be_empty));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any child returning 4097 closes this screen.
        super.onActivityResult(requestCode, resultCode, data);
        // the result screen asks to close the search screen as well
        if (resultCode == 4097) {
            finish();
        }
    }

    @OnClick({R.id.backView})
    public void onBack() {
        finish();
    }
}
