package moudle.cj.common;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;

import moudle.cj.common.app.APPController;
import moudle.cj.common.app.CommonModule;
import moudle.cj.common.dataCore.pojo.ServiceNetAddressPojo;

/**
 * Values the whole app shares: the session token, the push client id, the system language and the
 * server addresses in use.
 */
public class Constants {

    /**
     * Token of the signed-in user, "" when nobody is signed in. Sent in the "token" header.
     */
    public static String token = "";

    /**
     * Client id the push service gave this device.
     */
    public static String GetuiClientId = "";

    /**
     * Language target the app shows ("en", "zh", ...); LanguageDataManager.initLanguageCode sets it.
     */
    public static String SYSTEM_LANGUAGE = "en";

    /**
     * Server addresses in use; production unless changeDebugStatus picks another environment.
     */
    public static ServiceNetAddressPojo defaultServiceAddress = new ServiceNetAddressPojo();

    /**
     * Stands for "the user has no head image"; nothing is loaded for it.
     */
    public static final String EMPTY_HEAD_IMAGE_URL_TAG = "EMPTY_HEAD_IMAGE_URL_TAG";

    /**
     * Web pages of the shop's site.
     */
    public static String ABOUT_TEAM_OF_US = defaultServiceAddress.BASE_URL_CJ_DROPSHIPPING + "terms-of-use.html";
    public static String REGISTER_PRIVATE_POLICY = defaultServiceAddress.BASE_URL_CJ_DROPSHIPPING + "privacy-policy.html";
    public static String HELP_CENTER_MAIN_URL = defaultServiceAddress.BASE_URL_CJ_DROPSHIPPING + "help-center.html";
    public static String AUTH_HOW_TO_LIST_WITH_CJ = defaultServiceAddress.BASE_URL_CJ_DROPSHIPPING + "help-center/how-to-list.html";

    /**
     * Picks the server environment. Only debug builds switch: type 1 is pre-release, type 2 the
     * test environment, where the addresses the developer edited (mineEditAddress, JSON of a
     * ServiceNetAddressPojo) win when present; anything else is production.
     */
    public static void changeDebugStatus(boolean isDebug, int addressType, String mineEditAddress) {
        ServiceNetAddressPojo address = null;
        if (isDebug) {
            if (addressType == 2 && !TextUtils.isEmpty(mineEditAddress)) {
                try {
                    address = new Gson().fromJson(mineEditAddress, ServiceNetAddressPojo.class);
                } catch (Exception e) {
                    address = null;
                }
            }
            if (address == null) {
                address = new ServiceNetAddressPojo();
                address.setAddressByPre(addressType);
            }
        } else {
            address = new ServiceNetAddressPojo();
        }
        defaultServiceAddress = address;
        ABOUT_TEAM_OF_US = address.BASE_URL_CJ_DROPSHIPPING + "terms-of-use.html";
        REGISTER_PRIVATE_POLICY = address.BASE_URL_CJ_DROPSHIPPING + "privacy-policy.html";
        HELP_CENTER_MAIN_URL = address.BASE_URL_CJ_DROPSHIPPING + "help-center.html";
        AUTH_HOW_TO_LIST_WITH_CJ = address.BASE_URL_CJ_DROPSHIPPING + "help-center/how-to-list.html";
    }

    /**
     * Version name of the installed app, "" before CommonModule.init has run.
     */
    public static String getLocalVersionName() {
        Application application = CommonModule.getCommonApplication();
        if (application == null) {
            return "";
        }
        return APPController.getInstance().getAppVersionName(application);
    }
}
