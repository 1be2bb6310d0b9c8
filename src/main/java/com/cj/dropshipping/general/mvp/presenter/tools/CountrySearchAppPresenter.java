/*
 * Builds a filterable list of countries, sectioned by first letter, from a bundled JSON asset or
 * from a list supplied through setLocalCountryList. The list is read and parsed with Gson only
 * while localCountryList is null. parseCountryInfo then matches the filter text, ignoring case,
 * against the English and other names. It sorts matches by first letter, inserts header beans of
 * type 1 before each letter group, and hands the list and the letter index to the view.
 */
package com.cj.dropshipping.general.mvp.presenter.tools;

import android.content.Context;
import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.general.mvp.contract.tools.CountrySearchContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moudle.cj.common.dataCore.pojo.CountryBean;

public class CountrySearchAppPresenter extends BaseAppPresenter<CountrySearchContract.View> implements CountrySearchContract.Presenter {

    /**
     * Null until it is set or loaded from the asset; after that it is reused for every filter
     * call.
     */
    List<CountryBean> localCountryList;

    public void setLocalCountryList(List<CountryBean> localCountryList) {
        this.localCountryList = localCountryList;
    }

    public void getAllCountry(Context context, String textToFiter) {
        // A list supplied through setLocalCountryList means the asset is never read.
        if (localCountryList == null) {
            String contentData = CommonUtils.getAssetsString(context, "country/country.json");
            Gson gson = new Gson();
            localCountryList = gson.fromJson(contentData, new TypeToken<List<CountryBean>>() {
            }.getType());
        }

        parseCountryInfo(textToFiter);
    }

    private void parseCountryInfo(String textToFiter) {
        List<CountryBean> sortList = new ArrayList<>();

        if (TextUtils.isEmpty(textToFiter)) {
            sortList.addAll(localCountryList);
        } else {
            for (CountryBean countryBean : localCountryList) {
                // Entries that lack either name are skipped while filtering but are kept when the
                // filter is empty.
                if (countryBean.getNameEn() == null || countryBean.getName() == null) {
                    continue;
                }

                if (countryBean.getNameEn().toLowerCase().contains(textToFiter.toLowerCase())
                        || countryBean.getName().toLowerCase().contains(textToFiter.toLowerCase())) {
                    sortList.add(countryBean);
                }
            }
        }

        // An early return keeps sortList.get(0) from running on an empty list.
        if (sortList.size() == 0) {
            mView.showCountry(sortList, new ArrayList<>());
            return;
        }

        for (CountryBean countryBean : sortList) {
            // Every entry must have a non-empty English name here, because the first character is
            // read without a check; 'Å' is folded into the A section.
            char first = countryBean.getNameEn().charAt(0);
            if (first == 'Å') {
                first = 'A';
            }

            countryBean.setFirstLetter("" + first);
        }

        //Sort
        Collections.sort(sortList, new Comparator<CountryBean>() {
            @Override
            public int compare(CountryBean o1, CountryBean o2) {
                // Sorting uses the first character's code only, and the stable sort keeps the
                // source order within each letter.
                return Integer.valueOf(o1.getFirstLetter().charAt(0) - 'A').compareTo(Integer.valueOf(o2.getFirstLetter().charAt(0) - 'A'));
            }
        });

        List<String> indexList = new ArrayList<>();
        List<CountryBean> sectionList;
        sectionList = new ArrayList<>();
        CountryBean countryBean = new CountryBean();
        countryBean.setType(1);
        countryBean.setFirstLetter(sortList.get(0).getFirstLetter());
        indexList.add(sortList.get(0).getFirstLetter());
        sectionList.add(countryBean);
        // Each item is added, followed by a header when the next item's letter differs; the last
        // item is appended after the loop.
        for (int i = 0; i < sortList.size() - 1; i++) {
            sectionList.add(sortList.get(i));
            if (!sortList.get(i).getFirstLetter().equals(sortList.get(i + 1).getFirstLetter())) {
                CountryBean headerBean = new CountryBean();
                headerBean.setType(1);
                headerBean.setFirstLetter(sortList.get(i + 1).getFirstLetter());
                indexList.add(sortList.get(i + 1).getFirstLetter());
                sectionList.add(headerBean);
            }
        }
        sectionList.add(sortList.get(sortList.size() - 1));

        mView.showCountry(sectionList, indexList);
    }
}
