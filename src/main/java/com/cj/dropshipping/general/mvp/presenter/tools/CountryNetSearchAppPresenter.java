/*
 * Builds a filterable list, sectioned by first letter, of the countries returned by
 * getLogisticCanArriveCountry for the product and shop values given to initSetting. The first
 * getAllCountry call fetches that list, converts entries that have an English name into
 * CountryBean and caches them in localCountryList. Later calls only filter the cache.
 * parseCountryInfo keeps entries whose English or other name contains the filter text, ignoring
 * case. It sorts them by first letter, inserts header beans of type 1 before each letter group,
 * and passes the list and the letter index to the view. initSetting must run before the first
 * fetch.
 */
package com.cj.dropshipping.general.mvp.presenter.tools;

import android.content.Context;
import android.text.TextUtils;

import com.cj.dropshipping.general.mvp.contract.tools.CountryNetSearchContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.logistic.BaseProductLogisticPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;

public class CountryNetSearchAppPresenter extends BaseProductLogisticPresenter<CountryNetSearchContract.View> implements CountryNetSearchContract.Presenter {
    /**
     * Set by initSetting and passed unchanged to the logistics request.
     */
    private String productType, productSku, countryNameSimplifiedByHouse, shopType;

    /**
     * Stays null until a fetch succeeds; after that, filtering reuses it without another request.
     */
    List<CountryBean> localCountryList;

    public void initSetting (String shopType, String countryNameSimplifiedByHouse, String productType, String productSku){
        this.shopType = shopType;
        this.countryNameSimplifiedByHouse = countryNameSimplifiedByHouse;
        this.productType = productType;
        this.productSku = productSku;
    }

    public void getAllCountry(Context context, String textToFiter) {
        // While the cache is still null, for example after a failed fetch, each call requests the
        // list again.
        if (localCountryList == null) {
            getReceiverCountryInfo(textToFiter);
        } else {
            parseCountryInfo(textToFiter);
        }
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

                // For example, the filter "GER" matches both "Germany" and "Algeria", because the
                // text is lowercased on both sides.
                if (countryBean.getNameEn().toLowerCase().contains(textToFiter.toLowerCase())
                        || countryBean.getName().toLowerCase().contains(textToFiter.toLowerCase())) {
                    sortList.add(countryBean);
                }
            }
        }

        // Returning here avoids reading sortList.get(0) below; the view receives an empty list and
        // an empty index.
        if (sortList.size() == 0) {
            mView.showCountry(sortList, new ArrayList<>());
            return;
        }

        for (CountryBean countryBean : sortList) {
            // dealCanArriveCountryList admits only entries with a non-empty English name, so
            // charAt(0) has a character to read. 'Å' is folded to 'A' so that such names fall into
            // the A section.
            char first = countryBean.getNameEn().charAt(0);
            if (first == 'Å') {
                first = 'A';
            }

            // This writes to the cached bean, so the value is recomputed on every filter pass.
            countryBean.setFirstLetter("" + first);
        }

        //Sort
        Collections.sort(sortList, new Comparator<CountryBean>() {
            @Override
            public int compare(CountryBean o1, CountryBean o2) {
                // Only the first character's code is compared, so lowercase initials sort after
                // every uppercase letter. Collections.sort is stable, so entries keep their
                // received order within a letter.
                return Integer.valueOf(o1.getFirstLetter().charAt(0) - 'A').compareTo(Integer.valueOf(o2.getFirstLetter().charAt(0) - 'A'));
            }
        });

        List<String> indexList = new ArrayList<>();
        List<CountryBean> sectionList;
        sectionList = new ArrayList<>();
        // The header for the first group is added before the loop, because the loop adds headers
        // only when the letter changes.
        CountryBean countryBean = new CountryBean();
        countryBean.setType(1);
        countryBean.setFirstLetter(sortList.get(0).getFirstLetter());
        indexList.add(sortList.get(0).getFirstLetter());
        sectionList.add(countryBean);
        // Each item i is added, then a header is added if item i+1 starts a new letter. For
        // example, Albania, Angola, Benin give [A header, Albania, Angola, B header, Benin] and
        // the index [A, B].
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
        // The loop stops one item short, so the last item is appended here.
        sectionList.add(sortList.get(sortList.size() - 1));

        mView.showCountry(sectionList, indexList);
    }

    public void getReceiverCountryInfo(String textToFiter) {
        mView.showLoading();
        OnDataCallBack callBack = new OnDataCallBack() {
            @Override
            public <T> void onDataBack(T t) {
                ProductReceiverCountryListBean result = (ProductReceiverCountryListBean) t;
                // A null or unsuccessful result only hides loading, so the cache stays null.
                if (result != null)
                    if (result.bResponseSuccess() && result.getData() != null) {
                        List<ProductReceiverCountryListBean.DataBean> originList = new ArrayList<>();
                        for (ProductReceiverCountryListBean.DataBean countryBean : result.getData()) {
                            if (!TextUtils.isEmpty(countryBean.getNameEn())) {
                                originList.add(countryBean);
                            }
                        }
                        // The raw list is passed on, and dealCanArriveCountryList applies its own
                        // English-name check.
                        dealCanArriveCountryList(result.getData(), textToFiter);
                    }
                mView.hideLoading();
            }

            @Override
            public void onFailed() {
                mView.hideLoading();
            }
        };

        getLogisticCanArriveCountry(productType, productSku, countryNameSimplifiedByHouse, shopType, callBack);
    }

    private void dealCanArriveCountryList(List<ProductReceiverCountryListBean.DataBean> data, String textToFiter) {
        List<CountryBean> allCountryList = new ArrayList<>();
        for (ProductReceiverCountryListBean.DataBean countryBean : data) {
            // Entries without an English name are dropped because parseCountryInfo takes the
            // section letter from it.
            if (!TextUtils.isEmpty(countryBean.getNameEn())) {
                CountryBean bean = new CountryBean();
                bean.setId(countryBean.getCode());
                bean.setNameEn(countryBean.getNameEn());
                // The nameCn value becomes name, so filter text also matches against it.
                bean.setName(countryBean.getNameCn());
                allCountryList.add(bean);
            }
        }

        // The cache is replaced before parsing, so later getAllCountry calls skip the network.
        localCountryList = allCountryList;
        parseCountryInfo(textToFiter);
    }

}
