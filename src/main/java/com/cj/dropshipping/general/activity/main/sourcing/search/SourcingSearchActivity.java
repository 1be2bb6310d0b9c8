/*
 * Screen where the user types a sourcing name and starts a search. Input arrives through the
 * keyboard's search action or the search button, both of which go through goSearch, which trims
 * the text and opens SourcingSearchResultActivity for a result. A clear icon appears only while
 * the trimmed input is non-empty. When the result screen returns result code 4097, this screen
 * finishes as well, so both close together.
 */
package com.cj.dropshipping.general.activity.main.sourcing.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.ToastHelper;

public class SourcingSearchActivity extends BaseCenterActivity {

    @BindView(R.id.clearTextImageView)
    View clearTextImageView;
    @BindView(R.id.searchInputView)
    EditText searchInputView;
    @BindView(R.id.searchView)
    TextView searchView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sourcing_search;
    }

    @Override
    protected void initEventAndData() {
        initViews();
    }

    private void initViews() {
        // Starts hidden because the input is empty at this point; INVISIBLE keeps its layout space
        // so the input field does not shift when the icon appears.
        clearTextImageView.setVisibility(View.INVISIBLE);
        searchInputView.setHint(R.string.hint_please_enter_sourcing_name);
        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        goSearch();
                        break;
                }
                // Returning false for every action, including search, lets the keyboard's default
                // handling still run after goSearch.
                return false;
            }
        });
        searchInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Visibility follows the trimmed text, so input such as "   " counts as empty and
                // keeps the icon hidden.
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
        // Trimming here means " shoes " is sent as "shoes" and whitespace-only input gets the
        // warning toast instead of a search.
        String content = searchInputView.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // Only resultCode is checked in onActivityResult, so the request code passed here
            // plays no part in how the result is handled.
            startActivityForResult(new Intent(this, SourcingSearchResultActivity.class).putExtra(START_ACTIVITY_INTENT, content), 4486);
        } else {
            ToastHelper.warningWithicon(getString(R.string.toast_content_cannot_be_empty));
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SourcingSearchResultActivity.onBack sets this code; its other exit, onReSearch, sets
        // none, so this screen stays open for a new search.
        if (resultCode == 4097) {
            finish();
        }
    }

    @OnClick(R.id.clearTextImageView)
    public void clearInputText() {
        searchInputView.setText("");
    }

    @OnClick(R.id.backView)
    public void onBack() {
        finish();
    }

    @Override
    protected void setMultiLanguage() {
        super.setMultiLanguage();
        // Registers the input hint and the search button label with the language helper, each
        // paired with its local string resource and language code.
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.searchInputView, R.string.hint_please_enter_sourcing_name, null, LanguageCodeConstants.hint_please_enter_sourcing_name),
                mMLHelper.getMLP(R.id.searchView, R.string.label_search, LanguageCodeConstants.label_search)
        );
    }
}
