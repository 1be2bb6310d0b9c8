/*
 * Holds the base URL of each backend service as public mutable strings, starting with the
 * production hosts. Field initializers run top to bottom, so a field set equal to another field
 * copies that string once, at construction. setAddressByPre then overwrites fields for a chosen
 * server set: 1 switches part of the hosts, 2 switches all of them to test hosts plus two further
 * overrides behind private flags, and any other number changes nothing. Callers read the public
 * fields directly, so they must call setAddressByPre before reading.
 */
package moudle.cj.common.dataCore.pojo;

/**
 * 描述：服务器地址
 */

public class ServiceNetAddressPojo {
    public String BASE_URL_APP = "https://app.shop.example/";
    /**
     * Copies the current BASE_URL_APP string, and a later reassignment of BASE_URL_APP does not
     * reach this field, which is why setAddressByPre assigns it again.
     */
    public String BASE_URL_PAY = BASE_URL_APP;
    public String BASE_URL_PAY_CARD = BASE_URL_APP;
    public String BASE_URL_PUBLISH = "https://publish.shop.example/";
    public String BASE_URL_CJ_DROPSHIPPING = "https://shop.example/";
    public String BASE_URL_WALLET = BASE_URL_APP;
    public String BASE_URL_SOURCING = "https://sourcing.shop.example/";
    public String BASE_URL_ERP = "https://erp1.shop.example/";
    public String BASE_URL_CJ = "https://app1.shop.example/";
    /**
     * Must stay below BASE_URL_CJ, because a field initializer cannot read a later field by its
     * simple name; it copies the default BASE_URL_CJ.
     */
    public String BASE_URL_WALLET_PAYONEER = BASE_URL_CJ;
    public String BASE_URL_STORAGE = "https://storage.shop.example/";
    public String BASE_URL_TOOL = "https://tools.shop.example/";
    public String BASE_URL_ORDER = "https://order.shop.example/";
    public String BASE_URL_CAIGOU = "https://caigou.shop.example/";
    public String BASE_URL_WOO_AUTH = "http://affiliate2.shop.example/";
/*********************************************************************************/
    public String BASE_URL_CHAT_APP = "https://chat.shop.example/";
    public String SOCKET_IO_URL = "https://conversation.shop.example/";
/*********************************************************************************/
    public String BASE_URL_FORUM = "https://elites.shop.example/";
    /**
     * Same host in every case, since cases 1 and 2 assign this and HTTP_SUPPORT_URL the default
     * values again.
     */
    public String SOCKET_SUPPORT_URL = "https://chatsocket.shop-cn.example/";
    public String HTTP_SUPPORT_URL = "https://suppliers.shop-cn.example/supplierChat/";
    public String URL_CONNECT_LOGISTIC = "https://logistics.shop.example/";
    public String URL_CONNECT_FREIGHT = "https://freight.shop.example/";
    public String BASE_URL_LAZAZDA = "https://lazada.shop.example/";
    public String BASE_URL_WOO = "https://woocommerce.shop.example/";
    public String BASE_URL_EBAY = "https://ebay.shop.example/";
    public String BASE_URL_EBAY_LIMIT = BASE_URL_EBAY;
    public String BASE_URL_STOREHOUSE = BASE_URL_APP;
    public String BASE_URL_STOREHOUSECJ = BASE_URL_APP;
    public String BASE_URL_SHOPEE = "https://shopee.shop.example/";
    public String BASE_URL_WAREHOUSE_BUILD_WEB = BASE_URL_APP;
    public String BASE_URL_MESSAGE_CENTER = BASE_URL_APP;
    public String BASE_URL_PUSH_CENTER = "https://erp.shop.example/";
    public String URL_WALLET_PAYONEER_CALLBACK_PREFIX = "https://shop.example";
    public String BASE_URL_PLATFORM_PRODUCT = BASE_URL_APP;
    public String BASE_URL_PLATFORM_SHOP = BASE_URL_APP;
    public String BASE_URL_SUPPLIER = BASE_URL_APP;
    public String BASE_URL_SUPPLIER_LOGISTIC = BASE_URL_APP;
    public String BASE_URL_CJ_WAREHOUSE_BUILD_WEB = BASE_URL_APP;
    public String BASE_URL_ADD_SOURCING_CATEGORY = BASE_URL_APP;
    public  String BASE_URL_ELASTIC_API=BASE_URL_APP;


    /**
     * Changes fields in place and has no default branch, so calling with 0 after 1 leaves the
     * case-1 hosts; only a new instance returns to the defaults.
     */
    public void setAddressByPre(int preServer) {
        switch (preServer) {
            // Fields not named here keep their initial values, so BASE_URL_PLATFORM_PRODUCT,
            // BASE_URL_SHOPEE and BASE_URL_PUSH_CENTER stay on the default hosts, and
            // BASE_URL_EBAY_LIMIT keeps the default eBay host even though BASE_URL_EBAY changes.
            case 1:
                BASE_URL_APP = "https://app.shop-cn.example/";
                BASE_URL_SOURCING = "https://erp.shop-cn.example/";
                BASE_URL_ERP = "https://erp1.shop-cn.example/";
                BASE_URL_CJ = "https://app.shop-cn.example/";
                BASE_URL_STORAGE = "https://erp.shop-cn.example/";
                BASE_URL_TOOL = "https://erp.shop-cn.example/";
                BASE_URL_ORDER = "https://erp.shop-cn.example/";
                BASE_URL_CAIGOU = "https://erp.shop-cn.example/";
                BASE_URL_WOO_AUTH = "https://erp.shop-cn.example/";
                BASE_URL_CHAT_APP = "https://chat.shop-cn.example//";
                SOCKET_IO_URL = "https://conversation.shop.example/";
                BASE_URL_FORUM = "https://erp.shop-cn.example/";
                SOCKET_SUPPORT_URL = "https://chatsocket.shop-cn.example/";
                HTTP_SUPPORT_URL = "https://suppliers.shop-cn.example/supplierChat/";
                // These copies come after BASE_URL_APP and BASE_URL_CJ are reassigned above, so
                // they pick up the case-1 hosts; placed earlier they would keep the defaults.
                BASE_URL_PAY = BASE_URL_APP;
                BASE_URL_PAY_CARD = BASE_URL_APP;
                BASE_URL_PUBLISH = "https://erp.shop-cn.example/";
                BASE_URL_WALLET = BASE_URL_APP;
                BASE_URL_WALLET_PAYONEER = BASE_URL_CJ;
                URL_CONNECT_LOGISTIC = "https://erp.shop-cn.example/";
                URL_CONNECT_FREIGHT = "https://erp.shop-cn.example/";
                BASE_URL_LAZAZDA = "http://192.168.5.239:8026/";
                BASE_URL_WOO = "http://192.168.5.239:5901/";
                BASE_URL_EBAY = "http://192.168.5.239:5901/";
                BASE_URL_STOREHOUSE = "http://192.168.5.197:8009/";
                BASE_URL_STOREHOUSECJ = "http://192.168.5.197:8002/";
                BASE_URL_WAREHOUSE_BUILD_WEB = "http://192.168.5.197:8001/";
                BASE_URL_MESSAGE_CENTER = BASE_URL_APP;

                BASE_URL_ADD_SOURCING_CATEGORY = BASE_URL_APP;
                BASE_URL_ELASTIC_API = BASE_URL_APP;
                break;
            case 2:
                // Assigns every field of the class, so the result does not depend on which case
                // ran before; some entries repeat production hosts explicitly.
                BASE_URL_APP = "http://app.test.example/";
                BASE_URL_SOURCING = "http://sourcing.test.example/";

                BASE_URL_ERP = "https://erp1.shop.example/";
                BASE_URL_CJ = "http://app1.test.example/";
                BASE_URL_STORAGE = "https://storage.shop.example/";
                BASE_URL_TOOL = "http://tools.test.example/";

                BASE_URL_ORDER = "http://order.test.example/";
                BASE_URL_CAIGOU = "https://caigou.shop.example/";
                BASE_URL_WOO_AUTH = "http://affiliate2.shop.example/";
                BASE_URL_CHAT_APP = "http://chat.test.example/";

                SOCKET_IO_URL = "http://conversation.test.example/";

                BASE_URL_FORUM = "http://192.168.5.37:8081/";
                SOCKET_SUPPORT_URL = "https://chatsocket.shop-cn.example/";
                HTTP_SUPPORT_URL = "https://suppliers.shop-cn.example/supplierChat/";
                BASE_URL_PAY = BASE_URL_APP;
                BASE_URL_PAY_CARD = BASE_URL_APP;
                BASE_URL_PUBLISH = "http://publish.test.example/";
                BASE_URL_WALLET = BASE_URL_APP;
                BASE_URL_WALLET_PAYONEER = BASE_URL_CJ;

                URL_CONNECT_LOGISTIC = "https://logistics.shop.example/";
                URL_CONNECT_FREIGHT = "http://192.168.5.37:8001/";
                BASE_URL_LAZAZDA = "http://192.168.5.239:8026/";
                BASE_URL_WOO = "http://192.168.5.239:5901/";
                BASE_URL_EBAY = "http://ebay.test.example/";
                BASE_URL_STOREHOUSE = "http://192.168.5.197:8009/";
                BASE_URL_STOREHOUSECJ = "http://192.168.5.197:8002/";
                BASE_URL_WAREHOUSE_BUILD_WEB = "http://192.168.5.197:8001/";

                URL_WALLET_PAYONEER_CALLBACK_PREFIX = "http://app.test.example";
                BASE_URL_PLATFORM_PRODUCT = "http://192.168.5.197:7612/";
                BASE_URL_PLATFORM_SHOP = "http://192.168.5.197:7610/";
                BASE_URL_EBAY_LIMIT = "http://192.168.5.239:5901/";
                BASE_URL_MESSAGE_CENTER = "http://master.backend-message-center.internal.example/";

                BASE_URL_SUPPLIER = "http://192.168.5.239:8092/";
                BASE_URL_CJ_DROPSHIPPING = "http://product-center.internal.example/";
                BASE_URL_SUPPLIER_LOGISTIC = "http://192.168.5.197:8058/logisticsFreight/";
                BASE_URL_CJ_WAREHOUSE_BUILD_WEB = "http://192.168.5.197:8001/";
                BASE_URL_SHOPEE = "http://192.168.5.212:8025/";
                BASE_URL_ADD_SOURCING_CATEGORY = "http://192.168.5.239:8077/";
                BASE_URL_ELASTIC_API = "http://192.168.5.149:6469/";
                BASE_URL_PUSH_CENTER = "http://192.168.5.197:5723/";

                // Runs after the case-2 assignments so it can override them; both flag methods
                // return false, so neither branch runs, and if both were true the first would win.
                if (showTestEnvDspServer()) {
                    BASE_URL_APP = "http://dsp-server.env1.example/";
                    BASE_URL_CJ = "http://app-web.env1.example/";
                    BASE_URL_ORDER = "http://order-web.env1.example/";
                    BASE_URL_SOURCING = "http://source-web.env1.example/";
                    // WALLET is derived from PAY after PAY is reset, so both get the new host;
                    // BASE_URL_PAY_CARD is not reassigned and keeps the case-2 app host.
                    BASE_URL_PAY = BASE_URL_APP;
                    BASE_URL_WALLET = BASE_URL_PAY;
                    BASE_URL_WALLET_PAYONEER = BASE_URL_CJ;
                } else if (showTestEnvDspServer2()) {
                    // This branch re-derives no copied fields, so BASE_URL_PAY, BASE_URL_WALLET
                    // and BASE_URL_WALLET_PAYONEER keep the case-2 hosts set above.
                    BASE_URL_APP = "http://dsp-server.env2.example/";
                    BASE_URL_CJ = "http://app-web.env2.example/";
                    BASE_URL_ORDER = "http://order-web.env2.example/";
                    BASE_URL_SOURCING = "http://source-web.env2.example/";
                    BASE_URL_TOOL = "http://tool-web.env2.example/";
                }
                break;
        }
    }

    //改为 true 可切换到 dsp 测试服
    private static boolean showTestEnvDspServer() {
        return false;
    }

    /**
     * Consulted only when showTestEnvDspServer returns false.
     */
    private static boolean showTestEnvDspServer2() {
        return false;
    }


}
