/*
 * Event object that pairs a chosen CountryBean with an aim string naming the screen that asked for
 * the selection. Each AIM_ constant is an aim value equal to its own name, so comparing aim to a
 * constant tells which flow the country belongs to.
 */
package moudle.cj.common.dataCore.event;

import moudle.cj.common.dataCore.pojo.CountryBean;

/**
 * @Description: 选择国家的回调
 */
public class SelectCountryEvent {
    /**
     * 添加/编辑发票信息
     */
    public static final String AIM_INVOICE_INFO_ACTIVITY = "AIM_INVOICE_INFO_ACTIVITY";
    /**
     * sourcing 添加寻源，编辑寻源信息
     */
    public static final String AIM_SOURCING_ADD_BY_INDIVIDUAL_ACTIVITY = "AIM_SOURCING_ADD_BY_INDIVIDUAL_ACTIVITY";

    /**
     * 短视频获取热度
     */
    public static final String AIM_PUBLISH_VIDEO_ACTIVITY = "AIM_PUBLISH_VIDEO_ACTIVITY";

    /**
     * 翻译语种
     */
    public static final String AIM_TRANSLATE_COUNT_ACTIVITY = "AIM_TRANSLATE_COUNT_ACTIVITY";
    /**
     * 用户注册
     */
    public static final String AIM_USER_REGISTER_ACTIVITY = "AIM_USER_REGISTER_ACTIVITY";
    /**
     * 用户我的地址--选择国家
     */
    public static final String AIM_SHIPPING_INFO_ACTIVITY = "AIM_SHIPPING_INFO_ACTIVITY";

    /**
     * 用户订单详情地址--选择国家
     */
    public static final String AIM_ORDER_SHIPPING_INFO = "AIM_ORDER_SHIPPING_INFO";
    /**
     * 用户订单详情地址--选择运费
     */
    public static final String AIM_ORDER_POSTAGE_CALC = "AIM_ORDER_POSTAGE_CALC";
    /**
     * 链接商品--选择国家
     */
    public static final String AIM_CONNECT_PRODUCT_UN_PACKET = "AIM_CONNECT_PRODUCT_UN_PACKET";


    /**
     * Holds whatever string was passed in, one of the AIM_ constants or not; nothing here checks
     * it, and null is stored as given.
     */
    private String aim;
    //选择国家
    CountryBean country;


    /**
     * country carries the chosen country. Neither argument is validated, and both stay mutable
     * through the setters after the event is built.
     */
    public SelectCountryEvent(CountryBean country, String aim) {
        this.country = country;
        this.aim = aim;
    }
    public String getAim() {
        return aim;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned CountryBean are seen by
     * every holder of this event.
     */
    public CountryBean getCountry() {
        return country;
    }

    public void setCountry(CountryBean country) {
        this.country = country;
    }
}
