/*
 * Lets the user type a product name for a store sourcing search, shows the store tabs passed in by
 * the caller with one of them preselected, and opens the result screen with the query, the chosen
 * tab index and the selected sourcing category. It needs a category and a non-empty tab array in
 * its starting intent, and closes at once without them. When the result screen comes back with
 * result code 4097 this screen closes too, so backing out of the results leaves both screens.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.AddStoreSourcingCategoryPojo;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.google.android.material.tabs.TabLayout;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.ToastHelper;

public class SourcingStoreSearchActivity extends BaseCenterActivity {

    /**
     * Intent extra keys shared with the result screen, which reads the tab index, the category and
     * the query under these same names.
     */
    public static final String START_INTENT_TAB_ARRAY = "START_INTENT_TAB_ARRAY";
    public static final String START_INTENT_TAB_CURRENT = "START_INTENT_TAB_CURRENT";
    public static final String START_INTENT_SELECT_CATEGORY = "START_INTENT_SELECT_CATEGORY";
    public static final String START_INTENT_SEARCH_CONTENT = "START_INTENT_SEARCH_CONTENT";

    @BindView(R.id.searchInputView)
    EditText searchInputView;
    @BindView(R.id.searchView)
    TextView searchView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.clearTextImageView)
    View clearTextImageView;

    private String[] tabArray;
    private int tabCurrent;
    /**
     * Category chosen before this screen opens; it is never changed here and is only passed on to
     * the result screen with each search.
     */
    private AddStoreSourcingCategoryPojo.DataBean mineSelectCategory;

    @Override
    protected void initEventAndData() {
        fixStatusBarHeight();
        tabArray = getIntent().getStringArrayExtra(START_INTENT_TAB_ARRAY);
        tabCurrent = getIntent().getIntExtra(START_INTENT_TAB_CURRENT, 0);
        mineSelectCategory = (AddStoreSourcingCategoryPojo.DataBean) getIntent().getSerializableExtra(START_INTENT_SELECT_CATEGORY);
        // The category is checked first, and the activity finishes before any view is touched.
        if (null == mineSelectCategory) {
            finish();
            return;
        }
        // tabCurrent + 1 > length is true whenever the index is past the last tab. For example,
        // three tabs with tabCurrent 3 gives 4 > 3, so the screen closes.
        if (null == tabArray || tabArray.length == 0 || tabCurrent + 1 > tabArray.length) {
            finish();
            return;
        }
        initViews();
    }

    private void initViews() {
        // Starts hidden because the field is empty on entry; the watcher below shows it once
        // non-blank text is typed.
        clearTextImageView.setVisibility(View.INVISIBLE);
        searchInputView.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goSearch();
            }
            // Returning false leaves the IME action unconsumed, so the keyboard's default handling
            // still runs after goSearch.
            return false;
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
                // The text is trimmed the same way as in goSearch, so a field holding only spaces
                // keeps the clear button hidden.
                if (TextUtils.isEmpty(searchInputView.getText().toString().trim())) {
                    clearTextImageView.setVisibility(View.INVISIBLE);
                } else {
                    clearTextImageView.setVisibility(View.VISIBLE);
                }
            }
        });
        TabViewHelper.getInstance(tabLayout).setTabString(tabArray).setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
            @Override
            public void onSelectItem(int position) {
                // Only the index is tracked, because it is all that goSearch hands on to the
                // result screen.
                tabCurrent = position;
            }
        }).build();
        // select the current tab and scroll it into view once the tabs are laid out
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                int offset = 0;
                // The loop sums the widths of the tabs before index tabCurrent - 1, so the scroll
                // stops one tab short and the previous tab stays visible. For tabCurrent 3 it adds
                // tabs 0 and 1; for tabCurrent 0 or 1 the offset stays 0.
                for (int i = 0; i < tabCurrent - 1; i++) {
                    offset += tabLayout.getTabAt(i).getCustomView().getWidth();
                }
                tabLayout.getTabAt(tabCurrent).select();
                tabLayout.smoothScrollTo(offset, 0);
            }
        }, 0);
    }

    @OnClick(R.id.searchView)
    public void onExecute() {
        goSearch();
    }

    private void goSearch() {
        String searchContent = searchInputView.getText().toString().trim();
        // An empty or blank query shows a warning toast instead of starting a search.
        if (!TextUtils.isEmpty(searchContent)) {
            // The tab names are not sent. The result screen loads the shop list itself and only
            // reuses the index.
            Intent intent = new Intent(SourcingStoreSearchActivity.this, SourcingStoreSearchResultActivity.class);
            intent.putExtra(START_INTENT_SEARCH_CONTENT, searchContent);
            intent.putExtra(START_INTENT_TAB_CURRENT, tabCurrent);
            intent.putExtra(START_INTENT_SELECT_CATEGORY, mineSelectCategory);
            startActivityForResult(intent, 4486);
        } else {
            ToastHelper.warningWithicon(getString(R.string.toast_content_cannot_be_empty));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Only result code 4097, which the result screen sets
        // from its back button, closes this screen.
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
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.searchInputView, R.string.hint_please_input_product_name, null, LanguageCodeConstants.hint_please_input_product_name),
                mMLHelper.getMLP(R.id.searchView, R.string.label_search, LanguageCodeConstants.label_search)
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sourcing_search_store;
    }

}
