/*
 * Shows a searchable, letter-indexed country list whose rows come from the presenter, and returns
 * the picked country to any listener. startActivityInstance puts aim, shop type, simplified
 * country name, product type and SKU into the intent. initEventAndData reads them back, passes all
 * but aim to the presenter, builds the views and asks for the full list. The presenter answers
 * through showCountry, which replaces the adapter rows and the letter labels together so they stay
 * in step. Typing queries again with the trimmed text, a letter tap scrolls to that letter's
 * header row, and a country tap posts a sticky SelectCountryEvent and closes the screen.
 */
package com.cj.dropshipping.general.activity.tool;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.CountryAdapter;
import com.cj.dropshipping.dataCore.adapter.FirstLetterLabelAdapt;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.mvp.contract.tools.CountryNetSearchContract;
import com.cj.dropshipping.general.mvp.presenter.tools.CountryNetSearchAppPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.utils.MineLogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择国家_联网
 */
public class CountryNetSearchActivity extends BaseActivity<CountryNetSearchAppPresenter> implements CountryNetSearchContract.View {

    /**
     * Intent extra keys, private so that only startActivityInstance writes them and only
     * initEventAndData reads them.
     */
    private static final String START_ACTIVITY_INTENT_SHOP_TYPE = "START_ACTIVITY_INTENT_SHOP_TYPE";
    private static final String START_ACTIVITY_INTENT_NAME_SIMPLIFIED = "START_ACTIVITY_INTENT_NAME_SIMPLIFIED";
    private static final String START_ACTIVITY_INTENT_PRODUCT_TYPE = "START_ACTIVITY_INTENT_PRODUCT_TYPE";
    private static final String START_ACTIVITY_INTENT_PRODUCT_SKU = "START_ACTIVITY_INTENT_PRODUCT_SKU";

    @BindView(R.id.countryRecyclerView)
    RecyclerView countryRecyclerView;
    @BindView(R.id.firstLetterLayout)
    LinearLayout firstLetterLayout;
    @BindView(R.id.searchInputView)
    EditText searchInputView;
    @BindView(R.id.searchLayout)
    View searchLayout;
    @BindView(R.id.clearTextImageView)
    ImageView clearTextImageView;
    /**
     * Created in initViews, so both stay null when initEventAndData skips setup; countryAdapter
     * holds country rows mixed with tag rows that act as letter headers.
     */
    private CountryAdapter countryAdapter;
    private FirstLetterLabelAdapt firstLetterLabelAdapt;
    /**
     * Passed unchanged to the adapter and attached to every SelectCountryEvent this screen posts.
     */
    private String aim;
    private String shopType;
    private String countryNameSimplifiedByHouse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_search;
    }

    @Override
    protected void initEventAndData() {
        aim = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        shopType = getIntent().getStringExtra(START_ACTIVITY_INTENT_SHOP_TYPE);
        countryNameSimplifiedByHouse = getIntent().getStringExtra(START_ACTIVITY_INTENT_NAME_SIMPLIFIED);
        // Shop type and simplified country name must both be non-empty; otherwise only an error is
        // logged, the views are not set up and no list is requested.
        if (!TextUtils.isEmpty(shopType) && !TextUtils.isEmpty(countryNameSimplifiedByHouse)) {
            // These settings reach the presenter before getAllCountry is called, so the first
            // query is issued after they are set.
            mPresenter.initSetting(shopType, countryNameSimplifiedByHouse, getIntent().getStringExtra(START_ACTIVITY_INTENT_PRODUCT_TYPE)
                    , getIntent().getStringExtra(START_ACTIVITY_INTENT_PRODUCT_SKU));

            // A missing aim is only logged; setup and loading still go ahead.
            if (TextUtils.isEmpty(aim)) {
                MineLogUtils.e("unknown aim,be test?");
            }
            initViews();
            // The first request uses an empty keyword, and clearing the search box later sends
            // this same empty keyword again.
            mPresenter.getAllCountry(this, "");
        } else {
            MineLogUtils.e("没有店铺和国家信息传递过来！");
        }
    }

    private void initViews() {
        setNormalTitle(getString(R.string.title_select_country));
        ClearEditTextHelper.getInstance(searchInputView, clearTextImageView).init();
        searchLayout.findViewById(R.id.backView).setVisibility(View.GONE);
        // Starts with an empty list; rows arrive only through showCountry.
        countryAdapter = new CountryAdapter(aim, new ArrayList<>());
        countryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        countryRecyclerView.setAdapter(countryAdapter);
        searchInputView.setHint(getString(R.string.suggest_please_enter_country_name));
        searchInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, sends a new request; trimming keeps
                // leading and trailing spaces out of the keyword.
                String keywords = searchInputView.getText().toString().trim();
                mPresenter.getAllCountry(CountryNetSearchActivity.this, keywords);
            }
        });

        // Position 0 always scrolls to the top of the list. A later position looks up its label
        // and scrolls the first tag row with that first letter to the top. For example, if
        // position 2 holds C and the first C header is row 12, row 12 is shown at offset 0.
        // Positions from getItemCount() up do nothing.
        firstLetterLabelAdapt = new FirstLetterLabelAdapt(this, firstLetterLayout, null) {
            @Override
            public void onItemClick(int position) {
                if (position < 1) {
                    ((LinearLayoutManager) (countryRecyclerView.getLayoutManager())).scrollToPositionWithOffset(position, 0);
                } else if (position < firstLetterLabelAdapt.getItemCount()) {
                    String letterLabel = firstLetterLabelAdapt.getLabels().get(position);
                    if (letterLabel != null) {
                        List<CountryBean> data = countryAdapter.getData();
                        // A linear scan; the break keeps the first matching header instead of a
                        // later one.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isTag() && letterLabel.equals(data.get(i).getFirstLetter())) {
                                 ((LinearLayoutManager) (countryRecyclerView.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                                break;
                            }
                        }
                    }
                }
            }
        };

        // Taps on tag rows are ignored. For a country row the event is posted sticky, so a
        // subscriber that registers after this screen closes still receives it, and then the
        // screen finishes.
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CountryBean item = countryAdapter.getItem(position);
                if (!item.isTag()) {
                    EventBus.getDefault().postSticky(new SelectCountryEvent(item, aim));
                    finish();
                }
            }
        });
    }


    @Override
    public void showCountry(List<CountryBean> countryList, List<String> labelList) {
        // Rows and labels are replaced together so the letter index matches headers that are in
        // the current rows.
        countryAdapter.replaceData(countryList);
        firstLetterLabelAdapt.setLabels(labelList);
        firstLetterLabelAdapt.notifyDataSetChanged();
    }

    /**
     * This launcher sets all five extras; the receiving side needs shop type and simplified name
     * to be non-empty before it does any work.
     */
    public static void startActivityInstance(Activity activity, String aim, String shopType, String countryNameSimplifiedByHouse
            , String productType, String productSku) {
        activity.startActivity(new Intent(activity, CountryNetSearchActivity.class)
                .putExtra(START_ACTIVITY_INTENT, aim)
                .putExtra(START_ACTIVITY_INTENT_SHOP_TYPE, shopType)
                .putExtra(START_ACTIVITY_INTENT_NAME_SIMPLIFIED, countryNameSimplifiedByHouse)
                .putExtra(START_ACTIVITY_INTENT_PRODUCT_SKU, productSku)
                .putExtra(START_ACTIVITY_INTENT_PRODUCT_TYPE, productType)
        );
    }

}
