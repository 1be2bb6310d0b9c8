/*
 * Search entry screen: the user types text, and a search action posts it to other screens and
 * closes this one. The search key and the search button both run goSearch. goSearch trims the
 * input; non-empty text is posted as a sticky ProductStoreSearchContentEvent on the default
 * EventBus before finish, and empty text gives a warning toast instead. The starting text comes
 * from the START_ACTIVITY_INTENT extra that startActivityInstance puts in. A text watcher shows
 * the clear icon only while the trimmed input has characters.
 */
package com.cj.dropshipping.general.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.ProductStoreSearchContentEvent;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class ProductStoreSearchActivity extends BaseCenterActivity {
    @BindView(R.id.searchInputView)
    EditText searchInputView;
    @BindView(R.id.clearTextImageView)
    View clearTextImageView;
    @BindView(R.id.searchView)
    TextView searchView;

    /**
     * The text passed in by the caller through the launch intent. It is null if the activity was
     * started without that extra.
     */
    private String searchContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sourcing_search;
    }

    @Override
    protected void initEventAndData() {
        initViews();

        // The extra key matches the one startActivityInstance writes, so that launch path supplies
        // the starting text.
        searchContent = getIntent().getStringExtra(START_ACTIVITY_INTENT);

        searchInputView.setHint(R.string.label_search);
        setNoneTextLabel(searchInputView, searchContent);
    }

    private void initViews() {
        // The clear icon starts hidden, and the watcher below shows it once text is entered.
        // INVISIBLE, unlike GONE, keeps its place in the layout.
        clearTextImageView.setVisibility(View.INVISIBLE);
        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) goSearch();
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs after goSearch.
                return false;
            }
        });
        searchInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trim makes whitespace-only input count as empty. For example, "   " keeps
                // the clear icon hidden.
                if (TextUtils.isEmpty(searchInputView.getText().toString().trim())) {
                    clearTextImageView.setVisibility(View.INVISIBLE);
                } else {
                    clearTextImageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.searchView)
    public void onExecute() {
        goSearch();
    }

    private void goSearch() {
        String searchText = searchInputView.getText().toString().trim();
        if(!TextUtils.isEmpty(searchText)) {
            // A sticky post keeps this event as the latest of its type. A subscriber that
            // registers after this screen closes still receives the search text.
            EventBus.getDefault().postSticky(new ProductStoreSearchContentEvent(searchText));
            finish();
        }else {
            ToastHelper.warningWithicon(getString(R.string.toast_content_cannot_be_empty));
        }
    }

    @OnClick(R.id.clearTextImageView)
    public void clearInputText() {
        // Setting empty text fires afterTextChanged, and that hides the clear icon again.
        searchInputView.setText("");
    }

    @OnClick(R.id.backView)
    public void onBack() {
        finish();
    }

    /**
     * Puts searchContent under START_ACTIVITY_INTENT, where initEventAndData reads it; null is
     * passed through unchanged.
     */
    public static void startActivityInstance(Activity activity, String searchContent) {
        Intent startIntent = new Intent(activity, ProductStoreSearchActivity.class)
                .putExtra(START_ACTIVITY_INTENT, searchContent);
        activity.startActivity(startIntent);
    }
}
