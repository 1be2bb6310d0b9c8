package moudle.cj.common.dataCore.pojo;

import java.io.Serializable;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A list of countries or stations a product can be shipped to or listed on.
 */
public class ProductReceiverCountryListBean extends BaseNoResultResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Country or station code.
         */
        private String code;
        private String nameEn;
        private String nameCn;
        /**
         * True for the station the user's store is registered in.
         */
        private boolean registeredCountry;
        private List<CountrySymbolBean> currencyList;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getNameCn() {
            return nameCn;
        }

        public boolean isRegisteredCountry() {
            return registeredCountry;
        }

        public List<CountrySymbolBean> getCurrencyList() {
            return currencyList;
        }

        /**
         * A currency used at the station.
         */
        public static class CountrySymbolBean implements Serializable {
            private String currencyCode;
            private String currencySymbol;

            public String getCurrencyCode() {
                return currencyCode;
            }

            public String getCurrencySymbol() {
                return currencySymbol;
            }
        }
    }
}
