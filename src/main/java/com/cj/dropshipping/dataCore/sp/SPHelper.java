/*
 * A lazily created singleton wraps one private SharedPreferences file and offers typed getters and
 * setters for settings, flags, counters and cached data, each keyed by a constant from SpName.
 * Writes go through the put overloads, which apply each edit on its own. Lists and beans are
 * stored as Gson JSON. Recent searches and the head image URL are packed into single strings
 * joined by separator tokens. A key that was never written reads back as a fixed default, such as
 * "", false, true, 0, or null for JSON-backed values.
 */
package com.cj.dropshipping.dataCore.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaMultiCategoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeMultiCategoryBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.APPController;
import moudle.cj.common.dataCore.pojo.ServiceNetAddressPojo;

public class SPHelper {

    /**
     * The name of the preferences file. Changing it would leave every value already saved under
     * the old file unread.
     */
    private static final String SP_NAME = "DROP_SHIPPING_SP_NAME";

    /**
     * volatile lets the double-checked locking in getSpHelper hand other threads a fully
     * constructed instance.
     */
    private static volatile SPHelper spHelper;

    public static SPHelper getSpHelper() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (spHelper == null) {
            synchronized (SPHelper.class) {
                if (spHelper == null) {
                    spHelper = new SPHelper();
                }
            }
        }
        return spHelper;
    }

    private SharedPreferences sp;

    private SPHelper() {
        // The file is opened once, on the first getSpHelper call. MODE_PRIVATE limits it to this
        // app.
        sp = DropShippingApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(@NonNull String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so an
        // immediate read sees the value but a write failure is never reported.
        sp.edit().putString(key, value).apply();
    }

    public void put(@NonNull String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(@NonNull String key, long value) {
        // This overload also carries int values: saveAPPEnvironmentalUrlAddressType widens its int
        // here.
        sp.edit().putLong(key, value).apply();
    }

    public void saveIndexHotCategory(String category) {
        put(SpName.INDEX_HOT_CATEGORY, category);
    }

    public String getIndexHotCategory() {
        return sp.getString(SpName.INDEX_HOT_CATEGORY, "");
    }

    /**
     * Outside debug builds this returns "" whatever is stored, so a saved custom address only has
     * an effect in debug builds.
     */
    public String getAPPEnvironmentalMineEditUrlAddress() {
        if (!APPController.getInstance().isDebugVersion()) {
            return "";
        }
        return sp.getString(SpName.DEBUG_VERSION_MINE_ADDRESS, "");
    }

    public void saveAPPEnvironmentalMineEditUrlAddress(ServiceNetAddressPojo serviceNetAddressPojo) {
        // A null pojo is ignored, and the previously saved address stays.
        if (serviceNetAddressPojo != null) {
            put(SpName.DEBUG_VERSION_MINE_ADDRESS, new Gson().toJson(serviceNetAddressPojo));
        }
    }

    public int getAPPEnvironmentalUrlAddressType() {
        if (!APPController.getInstance().isDebugVersion()) {
            return 0;
        }
        // The type was written through put(long), so it is read as a long and cast back. Non-debug
        // builds always get 0, which is also the default.
        return (int) sp.getLong(SpName.DEBUG_VERSION_URL_ADDRESS, 0);
    }

    public void saveAPPEnvironmentalUrlAddressType(int type) {
        put(SpName.DEBUG_VERSION_URL_ADDRESS, type);
    }

    public static final String RECENT_SEARCH_TYPE_PRODUCT = "product";
    public static final String RECENT_SEARCH_TYPE_SOURCING = "sourcing";
    /**
     * Separates whole search entries. getHeadImageUrl and saveHeadImageUrl also use it between the
     * user name and the URL.
     */
    public static final String RECENT_SEARCH_LINK_TAG = "&&_~_&&";
    /**
     * Separates title, id and type inside one entry. For example, title "bag", id "7" and a
     * product search give "bag__666__7__666__product".
     */
    public static final String RECENT_SEARCH_PRODUCT_LINK_TAG = "__666__";

    public List<String> getProductRecentSearchHistory() {
        String items = sp.getString(SpName.RECENT_SEARCH_PRODUCT_HISTORY, "");
        if (TextUtils.isEmpty(items)) {
            return new ArrayList<>();
        }
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries. The
        // empty case returns a resizable ArrayList instead. Entries come out newest first because
        // the save method prepends.
        return Arrays.asList(items.split(RECENT_SEARCH_LINK_TAG));
    }

    /**
     * Builds the new entry, drops any identical stored entry, trims the list and puts the new
     * entry in front.
     */
    public void saveProductRecentSearchHistory(String tittle, String id, boolean isSourcing) {
        String textType = isSourcing ? RECENT_SEARCH_TYPE_SOURCING : RECENT_SEARCH_TYPE_PRODUCT;
        String newItem = tittle + RECENT_SEARCH_PRODUCT_LINK_TAG + id + RECENT_SEARCH_PRODUCT_LINK_TAG + textType;
        String result = "";
        try {
            String items = sp.getString(SpName.RECENT_SEARCH_PRODUCT_HISTORY, "");
            if (TextUtils.isEmpty(items)) {
                result = newItem;
            } else {
                // The list is copied into an ArrayList because the list from Arrays.asList cannot
                // remove through its iterator.
                List<String> cache = new ArrayList<>(Arrays.asList(items.split(RECENT_SEARCH_LINK_TAG)));
                Iterator<String> iterator = cache.iterator();
                while (iterator.hasNext()) {
                    // Only an exact match on title, id and type is removed. The same title with
                    // another id or type stays.
                    if (newItem.equals(iterator.next())) {
                        iterator.remove();
                    }
                }
                // At most one entry is trimmed, and only when more than 10 remain. With 11 stored
                // entries and a new one, the cache drops to 10 and the new entry makes 11, so the
                // stored list settles at 11.
                if (cache.size() > 10) {
                    cache.remove(cache.size() - 1);
                }
                String temp = "";
                for (String str : cache) {
                    if (TextUtils.isEmpty(temp)) {
                        temp = str;
                    } else {
                        temp = temp + RECENT_SEARCH_LINK_TAG + str;
                    }
                }
                // If deduplication emptied the cache, temp is "" and the result ends with a
                // separator. split drops that trailing empty part, so reading yields one entry.
                result = newItem + RECENT_SEARCH_LINK_TAG + temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        put(SpName.RECENT_SEARCH_PRODUCT_HISTORY, result);
    }

    public void clearProductRecentSearchHistory() {
        put(SpName.RECENT_SEARCH_PRODUCT_HISTORY, "");
    }

    /**
     * Moves the viewed bean to the front of the stored list, replacing any bean with the same id.
     * A null bean changes nothing.
     */
    public void saveHistoryViewProduct(ViewProductHistoryBean viewedProductBean) {
        if (viewedProductBean == null) {
            return;
        }
        List<ViewProductHistoryBean> list = getHistoryViewProductList();
        if (list == null) {
            list = new ArrayList<>();
            list.add(viewedProductBean);
        } else {
            int containingIndex = -1;

            // If several beans share the id, the last match wins and only that one is removed.
            // TextUtils.equals also matches two null ids.
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getId(), viewedProductBean.getId())) {
                    containingIndex = i;
                }
            }

            if (containingIndex > -1) {
                list.remove(containingIndex);
            }

            // The same trimming as the search history: after removal, one bean is dropped only
            // above 10, so the list settles at 11.
            if (list.size() > 10) {
                list.remove(list.size() - 1);
            }
            list.add(0, viewedProductBean);
        }
        // The whole list is re-serialized and replaces the stored JSON.
        put(SpName.PRODUCT_HISTORY_VIEW, new Gson().toJson(list));
    }

    /**
     * Returns null, not an empty list, when nothing is saved. The save methods rely on that to
     * start a new list.
     */
    public List<ViewProductHistoryBean> getHistoryViewProductList() {
        String productStr = sp.getString(SpName.PRODUCT_HISTORY_VIEW, "");
        if (!TextUtils.isEmpty(productStr)) {
            return new Gson().fromJson(productStr, new TypeToken<List<ViewProductHistoryBean>>() {
            }.getType());
        }
        return null;
    }

    /**
     * The same move-to-front logic as saveHistoryViewProduct, kept under its own key. Ids are
     * compared with String.equals.
     */
    public void saveSourcingHistoryViewProduct(ViewProductHistoryBean viewedProductBean) {
        if (viewedProductBean == null) {
            return;
        }
        List<ViewProductHistoryBean> list = getSourcingHistoryViewProductList();
        if (list == null) {
            list = new ArrayList<>();
            list.add(viewedProductBean);
        } else {
            int containingIndex = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(viewedProductBean.getId())) {
                    containingIndex = i;
                }
            }
            if (containingIndex > -1) {
                list.remove(containingIndex);
            }
            if (list.size() > 10) {
                list.remove(list.size() - 1);
            }
            list.add(0, viewedProductBean);
        }
        put(SpName.PRODUCT_SOURCING_HISTORY_VIEW, new Gson().toJson(list));
    }

    public List<ViewProductHistoryBean> getSourcingHistoryViewProductList() {
        String productStr = sp.getString(SpName.PRODUCT_SOURCING_HISTORY_VIEW, "");
        if (!TextUtils.isEmpty(productStr)) {
            return new Gson().fromJson(productStr, new TypeToken<List<ViewProductHistoryBean>>() {
            }.getType());
        }
        return null;
    }

    public void saveLastInputRatingComment(String comment) {
        put(SpName.LAST_INPUT_RATING_COMMENT, comment);
    }

    public String getLastInputRatingComment() {
        return sp.getString(SpName.LAST_INPUT_RATING_COMMENT, "");
    }

    // 首次进入app的Subscribe功能弹窗
    public boolean getIsFirstStartAPPSubscribe() {
        // Defaults to true, so a fresh install counts as a first start until false is saved.
        return sp.getBoolean(SpName.FIRST_START_APP_SUBSCRIBE_FUNCTION, true);
    }

    public void saveIsFirstStartAPPSubscribe(boolean isFirstStartAPPSubscribe) {
        put(SpName.FIRST_START_APP_SUBSCRIBE_FUNCTION, isFirstStartAPPSubscribe);
    }

    // 首次进入app的视频功能弹窗
    public boolean getIsFirstStartAPPVideo() {
        return sp.getBoolean(SpName.FIRST_START_APP_VIDEO_FUNCTION, true);
    }

    public void saveIsCheckAgreeGetuiPrivacy(boolean isCheckAgreeGetuiPrivacy) {
        put(SpName.AGREE_GETUI_PRIVACY, isCheckAgreeGetuiPrivacy);
    }

    public boolean getIsAgreeGetuiPrivacy() {
        // Reads as false until agreement has been saved.
        return sp.getBoolean(SpName.AGREE_GETUI_PRIVACY, false);
    }

    public void saveIsFirstStartAPPVideo(boolean isFirstStartAPPVideo) {
        put(SpName.FIRST_START_APP_VIDEO_FUNCTION, isFirstStartAPPVideo);
    }


    public void saveLastChatLoginUserName(String userName) {
        put(SpName.LAST_CHAT_LOGIN_USER_NAME, userName);
    }

    public void saveLastChatLoginUserEmail(String userEmail) {
        put(SpName.LAST_CHAT_LOGIN_USER_EMAIL, userEmail);
    }

    public String getLastChatLoginUserName() {
        return sp.getString(SpName.LAST_CHAT_LOGIN_USER_NAME, "");
    }

    public String getLastChatLoginUserEmail() {
        return sp.getString(SpName.LAST_CHAT_LOGIN_USER_EMAIL, "");
    }


    /***App首次进入时是否关闭Subscribe弹窗***/
    public void saveAppFirstCloseSubscribe(boolean isCancel) {
        put(SpName.FIRST_APP_CLOSE_SUBSCRIBE, isCancel);
    }

    public boolean getBAPPFirstCloseSubscribe() {
        return sp.getBoolean(SpName.FIRST_APP_CLOSE_SUBSCRIBE, false);
    }

    public void setVideoUploadIntercept(boolean isCancel) {
        put(SpName.VIDEO_INTERCEPT, isCancel);
    }

    public boolean getVideoUploadIntercept() {
        return sp.getBoolean(SpName.VIDEO_INTERCEPT, false);
    }

    public void saveCancelUpdateTime(long time) {
        put(SpName.CANCEL_UPDATE_TIME, time);
    }

    /**
     * Unlike the update skip time, this value is kept as a String.
     */
    public void saveCancelRecommend(String time) {
        put(SpName.CANCEL_RECOMMEND_TIME, time);
    }

    public String getCancelRecommend() {
        return sp.getString(SpName.CANCEL_RECOMMEND_TIME, "");
    }

    public long getCancelUpdateTime() {
        // Returns 0 when no update has ever been skipped.
        return sp.getLong(SpName.CANCEL_UPDATE_TIME, 0L);
    }

    public boolean getBFirstOpenApp() {
        return sp.getBoolean(SpName.FIRST_OPEN_APP, true);
    }

    public void saveBFirstOpenApp(boolean isFirstOpen) {
        put(SpName.FIRST_OPEN_APP, isFirstOpen);
    }

    /**
     * Only one user's URL is kept. It is returned only when the stored name equals userName and
     * the split gives exactly two parts. For example, with "bob" and "x.png" stored, "bob" gets
     * "x.png" and "ann" gets "". An empty URL splits to one part and also yields "".
     */
    public String getHeadImageUrl(String userName) {
        String url = sp.getString(SpName.USER_HEAD_URL, "");
        if (url != null && url.contains(RECENT_SEARCH_LINK_TAG)) {
            String[] arr = url.split(RECENT_SEARCH_LINK_TAG);
            if (arr != null && arr.length == 2 && arr[0] != null && arr[0].equals(userName) && arr[1] != null) {
                return arr[1];
            }
        }
        return "";
    }

    public void saveHeadImageUrl(String userName, String imageUrl) {
        // Overwrites whatever user and URL were stored before.
        put(SpName.USER_HEAD_URL, userName + RECENT_SEARCH_LINK_TAG + imageUrl);
    }

    public void saveLastLazadaMultiCategoryData(LazadaMultiCategoryBean lazadaMultiCategoryBean) {
        // Gson writes a null bean as the text "null", which the getter parses back to null.
        put(SpName.LAST_LAZADA_MULTI_CATEGORY_DATA, new Gson().toJson(lazadaMultiCategoryBean));
    }


    public LazadaMultiCategoryBean getLastLazadaMultiCategoryData() {
        String lastLazadaMultiCategoryData = sp.getString(SpName.LAST_LAZADA_MULTI_CATEGORY_DATA, "");
        if (!TextUtils.isEmpty(lastLazadaMultiCategoryData)) {
            return new Gson().fromJson(lastLazadaMultiCategoryData, LazadaMultiCategoryBean.class);
        }
        return null;
    }

    public void saveLastShopeeMultiCategoryData(ShopeeMultiCategoryBean shopeeMultiCategoryBean) {
        put(SpName.LAST_SHOPEE_MULTI_CATEGORY_DATA, new Gson().toJson(shopeeMultiCategoryBean));
    }


    public ShopeeMultiCategoryBean getLastShopeeMultiCategoryData() {
        String lastLazadaMultiCategoryData = sp.getString(SpName.LAST_SHOPEE_MULTI_CATEGORY_DATA, "");
        if (!TextUtils.isEmpty(lastLazadaMultiCategoryData)) {
            return new Gson().fromJson(lastLazadaMultiCategoryData, ShopeeMultiCategoryBean.class);
        }
        return null;
    }

    public long getLastGetGooglePlayVersionTime() {
        return sp.getLong(SpName.LAST_GET_GOOGLE_PLAY_VERSION_TIME, 0L);
    }

    public void saveLastGetGooglePlayVersionTime(long lastGetGooglePlayVersionTime) {
        put(SpName.LAST_GET_GOOGLE_PLAY_VERSION_TIME, lastGetGooglePlayVersionTime);
    }

    public String getSettingLanguage() {
        // "en" is returned until a language has been saved.
        return sp.getString(SpName.SETTING_LANGUAGE, "en");
    }

    public void saveSettingLanguage(String settingLanguage) {
        // Null or empty input is ignored, so this method cannot clear the language.
        if (!TextUtils.isEmpty(settingLanguage)) {
            put(SpName.SETTING_LANGUAGE, settingLanguage);
        }
    }

    public void saveChatCustomVideoPopShowTimeCount() {
        // Reads the count and writes it back plus one. The first call stores 1.
        put(SpName.CHAT_SHOW_CUSTOMER_VIDEO_POP_TIME_COUNT, getChatCustomVideoPopShowTimeCount() + 1);
    }

    public long getChatCustomVideoPopShowTimeCount() {
        return sp.getLong(SpName.CHAT_SHOW_CUSTOMER_VIDEO_POP_TIME_COUNT, 0);
    }

    public void setAPPFirstLaunchFalse() {
        put(SpName.APP_FIRST_LAUNCH, false);
    }

    public boolean getAPPFirstLaunch() {
        // getAll is used only to test whether the key exists. An absent key means true, so the
        // launch counts as the first one until setAPPFirstLaunchFalse has run.
        Map<String, ?> map = sp.getAll();
        if (!map.containsKey(SpName.APP_FIRST_LAUNCH)) {
            return true;
        }
        return sp.getBoolean(SpName.APP_FIRST_LAUNCH, false);
    }

    public void savePartyHollowsDayStart(boolean hollowsDayStart) {
        put(SpName.PARTY_HOLLOWS_DAY_START, hollowsDayStart);
    }

    public boolean getPartyHollowsDayStart() {
        return sp.getBoolean(SpName.PARTY_HOLLOWS_DAY_START, false);
    }

    public void changePartyHollowsDayDialogStatusShowed() {
        put(SpName.PARTY_HOLLOWS_DAY_DIALOG_SHOWED, true);
    }

    public boolean getPartyHollowsDayDialogShowStatus() {
        return sp.getBoolean(SpName.PARTY_HOLLOWS_DAY_DIALOG_SHOWED, false);
    }
}
