/*
 * Shows a searchable, letter-indexed country list, optionally seeded with a country list passed in
 * as JSON, and returns the picked country as a sticky SelectCountryEvent. The launchers put aim, a
 * preselected English country name and, optionally, that list into the intent. initEventAndData
 * reads them, builds the views, hands any decoded list to the presenter and asks for the full
 * list. The presenter replies through showCountry, which swaps rows and letter labels together and
 * scrolls to the preselected country if one was given. Typing queries again with the trimmed text,
 * a letter tap jumps to that letter's header row, and a country tap posts the event and closes the
 * screen.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.CountryAdapter;
import com.cj.dropshipping.dataCore.adapter.FirstLetterLabelAdapt;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.mvp.contract.tools.CountrySearchContract;
import com.cj.dropshipping.general.mvp.presenter.tools.CountrySearchAppPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.utils.MineLogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择国家_不联网
 */
@Route(path = "/app/web/CountrySearchActivity")
public class CountrySearchActivity extends BaseActivity<CountrySearchAppPresenter> implements CountrySearchContract.View {

    /**
     * Intent key for the JSON form of a country list; in this class only the four-argument
     * launcher writes it.
     */
    public static String START_ACTIVTY_INTENT_EXIST_COUNTRY_LIST = "START_ACTIVTY_INTENT_EXIST_COUNTRY_LIST";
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
     * Created in initViews; countryAdapter holds country rows plus tag rows that serve as letter
     * headers.
     */
    private CountryAdapter countryAdapter;
    private FirstLetterLabelAdapt firstLetterLabelAdapt;
    private String aim;
    //选中展示的国家
    private String pickCountry;

    //是否让国家代码显示在前
    private boolean bCountryCodeFront = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_search;
    }

    @Override
    protected void initEventAndData() {

        aim = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        pickCountry = getIntent().getStringExtra(START_ACTIVITY_INTENT_BUNDLE);
        // Read before initViews because the adapter constructor takes it; the launchers in this
        // class never set this extra, so when they start the screen it stays false.
        bCountryCodeFront = getIntent().getBooleanExtra(START_ACTIVITY_INTENT_BUNDLE2, false);

        // A missing aim is only logged.
        if (TextUtils.isEmpty(aim)) {
            MineLogUtils.e("unknown aim,be test?");
        }
        initViews();
        // A null extra means no list was passed, and the presenter is given nothing.
        String existCountryJson = getIntent().getStringExtra(START_ACTIVTY_INTENT_EXIST_COUNTRY_LIST);
        if (existCountryJson != null) {
            try {
                // The TypeToken keeps the element type at runtime so Gson builds CountryBean
                // objects. Any exception from parsing or from setLocalCountryList is caught and
                // ignored, so the screen still loads.
                List<CountryBean> list = new Gson().fromJson(existCountryJson, new TypeToken<List<CountryBean>>() {
                }.getType());
                mPresenter.setLocalCountryList(list);
            } catch (Exception ex) {
            }
        }
        // Runs after setLocalCountryList, so any list decoded above is already handed over when
        // this first, empty-keyword request is made.
        mPresenter.getAllCountry(this, "");
    }

    private void initViews() {
        setNormalTitle(getString(R.string.title_select_country));
        ClearEditTextHelper.getInstance(searchInputView, clearTextImageView).init();
        searchLayout.findViewById(R.id.backView).setVisibility(View.GONE);
        // Starts empty; rows are filled in by showCountry.
        countryAdapter = new CountryAdapter(aim, new ArrayList<>(), bCountryCodeFront);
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
                // Every edit, clearing included, requests again with the trimmed text; an empty
                // box sends the same keyword as the startup request.
                String keywords = searchInputView.getText().toString().trim();
                mPresenter.getAllCountry(CountrySearchActivity.this, keywords);
            }
        });

        // Position 0 scrolls to the top. A later position looks up its label and scrolls the first
        // tag row with that first letter to the top. For example, if position 2 holds C and the
        // first C header is row 12, row 12 is shown at offset 0. Positions from getItemCount() up
        // are ignored.
        firstLetterLabelAdapt = new FirstLetterLabelAdapt(this, firstLetterLayout, null) {
            @Override
            public void onItemClick(int position) {
                if (position < 1) {
                    ((LinearLayoutManager) (countryRecyclerView.getLayoutManager())).scrollToPositionWithOffset(position, 0);
                } else if (position < firstLetterLabelAdapt.getItemCount()) {
                    String letterLabel = firstLetterLabelAdapt.getLabels().get(position);
                    if (letterLabel != null) {
                        List<CountryBean> data = countryAdapter.getData();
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

        // Taps on tag rows do nothing. For a country row the event is posted sticky, so a
        // subscriber that registers later still gets it, and the screen closes.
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
        countryAdapter.replaceData(countryList);
        firstLetterLabelAdapt.setLabels(labelList);
        firstLetterLabelAdapt.notifyDataSetChanged();
        // Compares each row's English name with pickCountry and scrolls to every match in turn, so
        // the last matching row is the final position. With no match, or an empty pickCountry, the
        // list does not move.
        if (!TextUtils.isEmpty(pickCountry)) {
            for (int i = 0; i < countryList.size(); i++) {
                if (TextUtils.equals(countryList.get(i).getNameEn(), pickCountry)) {
                    countryRecyclerView.scrollToPosition(i);
                }
            }
        }
    }

    public static void startActivityInstance(Activity activity, String aim) {
        // Passes an empty name, so showCountry does no preselection scroll.
        startActivityInstance(activity, aim, "");
    }

    /**
     * @param info     选中展示哪个国家；国家英文名字
     */
    public static void startActivityInstance(Activity activity, String aim, String info) {
        activity.startActivity(new Intent(activity, CountrySearchActivity.class).putExtra(START_ACTIVITY_INTENT, aim).putExtra(START_ACTIVITY_INTENT_BUNDLE, info));
    }

    /**
     * Serializes exist with Gson under the list key; initEventAndData decodes it and passes it to
     * the presenter before the first request.
     */
    public static void startActivityInstance(Activity activity, String aim, String info, List<CountryBean> exist) {
        activity.startActivity(new Intent(activity, CountrySearchActivity.class).putExtra(START_ACTIVITY_INTENT, aim).putExtra(START_ACTIVITY_INTENT_BUNDLE, info).putExtra(START_ACTIVTY_INTENT_EXIST_COUNTRY_LIST, new Gson().toJson(exist)));
    }
}
