/*
 * Defines a fixed catalogue of UI text entries as public static final LanguageCodePojo fields,
 * each built once when the class is initialized. Every field is created through one of the private
 * create overloads, and each overload forwards its arguments unchanged to the LanguageCodePojo
 * constructor with the same number of parameters. An entry carries a code string and a Chinese
 * description, and most entries also carry an English display text. No field reads another field,
 * so entries do not depend on each other and reordering them does not change any value. Callers
 * share these objects rather than getting fresh ones.
 */
package moudle.cj.common;

import moudle.cj.common.dataCore.pojo.language.LanguageCodePojo;

/**
 * Serves only as a holder for constants: every member is static, so callers reference entries as
 * LanguageCodeConstants.label_home without creating an instance.
 */
public class LanguageCodeConstants {

    /**
     * One-argument factory that builds an entry from a code alone; whatever the texts become is
     * decided by the LanguageCodePojo one-argument constructor, not here.
     */
    private static LanguageCodePojo create(String code){
        return new LanguageCodePojo(code);
    }

    /**
     * Two-argument factory that supplies a code plus the Chinese description and no English text;
     * the first group of fields below is built through this overload.
     */
    private static LanguageCodePojo create(String code, String text){
        return new LanguageCodePojo(code, text);
    }

    /**
     * Three-argument factory that adds the English display text after the code and the Chinese
     * description; every field from label_product onward uses it.
     */
    private static LanguageCodePojo create(String code, String text, String englishText){
        return new LanguageCodePojo(code, text, englishText);
    }

    /**
     * Codes are passed as String, so the leading zero in "05001014" is kept; parsing it as an int
     * would give 5001014 and lose the eight-digit form these codes share.
     */
    public static final LanguageCodePojo label_product_list = create("05001014","商品刊登 单数");
    public static final LanguageCodePojo label_product_lists = create("05001015","商品刊登 复数");
    public static final LanguageCodePojo label_video_n_products = create("01003007","视频商品");

    public static final LanguageCodePojo label_sourcing_n_products = create("05001017","搜品商品");
    /**
     * From here to label_home the code argument is an empty string, so all of these entries carry
     * the same code value and differ only in their field name and Chinese text.
     */
    public static final LanguageCodePojo label_listable_n_products = create("","刊登商品");
    public static final LanguageCodePojo label_oversea_warehouses = create("","海外仓商品");
    public static final LanguageCodePojo label_new_n_products = create("","最新商品");
    public static final LanguageCodePojo label_cj_super_deal = create("","特价商品");
    public static final LanguageCodePojo label_trending_product = create("","热销商品");
    public static final LanguageCodePojo label_new_products = create("","新品商品");
    public static final LanguageCodePojo label_hot_selling_catagories = create("","热销分类");
    public static final LanguageCodePojo label_you_may_like = create("","你可能喜欢的商品");
    public static final LanguageCodePojo label_search = create("","搜索");
    public static final LanguageCodePojo label_home = create("","首页");

    /**
     * The codes return for the navigation entries below; each of these four has its own distinct
     * eight-digit value.
     */
    public static final LanguageCodePojo label_elites = create("01008001","主页论坛导航栏");
    public static final LanguageCodePojo page_notifs = create("01007001","主页通知导航栏");
    public static final LanguageCodePojo label_sourcing = create("03003001","搜品");
    public static final LanguageCodePojo page_my_cj = create("09006001","主页我的导航栏");

    /**
     * This is the last entry with a non-empty code and the last one built through the two-argument
     * overload.
     */
    public static final LanguageCodePojo title_all_categories = create("05001018","分类界面标题");
    /**
     * From here to the end of the class, every entry passes an empty code, a Chinese description
     * and an English text. Which text a screen shows is decided outside this class.
     */
    public static final LanguageCodePojo label_product = create("","商品详情标题商品","Product");
    public static final LanguageCodePojo label_description = create("","商品详情标题描述","Description");
    public static final LanguageCodePojo label_shipping_method = create("","商品物流","Shipping Method");
    public static final LanguageCodePojo label_default = create("","默认","default");

    public static final LanguageCodePojo label_product_details = create("","商品细节","Product Details");
    public static final LanguageCodePojo label_product_consultation = create("","留言数量","Consultation");
    public static final LanguageCodePojo string_array_related_products = create("","最近预览的商品","Related Products");
    public static final LanguageCodePojo string_array_view_history = create("","浏览商品记录","View History");
    public static final LanguageCodePojo label_visit_my_store = create("","查看我的店铺","More Products");
    public static final LanguageCodePojo label_message = create("","消息","Chat");
    public static final LanguageCodePojo label_contact = create("","联系","Contact");
    public static final LanguageCodePojo label_list = create("","刊登","List");
    public static final LanguageCodePojo label_add_to_cart = create("","添加购物车","Add to Cart");
    public static final LanguageCodePojo label_added_to_wishlist = create("","添加购物车成功","Added to Wishlist");
    public static final LanguageCodePojo label_cancelled = create("","添加购物车失败","Cancelled");
    public static final LanguageCodePojo label_processing_time = create("","处理时间","Processing Time");
    public static final LanguageCodePojo label_sku = create("","条形码","Sku");

    public static final LanguageCodePojo label_product_attributes = create("","商品属性","Product Attributes");
    public static final LanguageCodePojo label_confirm = create("","确定","Confirm");
    /**
     * The colon is part of the stored English text, as in "Inventory:", so code that displays an
     * entry like this one should not append its own separator. The same holds for the other
     * entries whose names end in _colon or a trailing underscore.
     */
    public static final LanguageCodePojo label_inventory_colon = create("","库存带冒号","Inventory:");
    public static final LanguageCodePojo label_selected_colon = create("","选择的属性带冒号","Selected:");
    public static final LanguageCodePojo label_quantity = create("","数量","Quantity");
    public static final LanguageCodePojo label_store_type = create("","店铺类型","Store Type");
    /**
     * Shares its English text "Shipping Cost" with label_shipping_cost_amount further down, but
     * the two fields are separate objects with different Chinese descriptions. Switching a caller
     * from one field to the other therefore keeps the English text and changes the Chinese one.
     */
    public static final LanguageCodePojo label_shipping_cost = create("","运费价格","Shipping Cost");
    public static final LanguageCodePojo label_weight = create("","运输重量","Weight");
    public static final LanguageCodePojo label_total_dropshipping_price = create("","Acme总价格","Total DropShipping Price");
    public static final LanguageCodePojo label_remark_remote_address_will_charge_additional_cost_we_will_contact_you_once_found_it = create("","运输价格可能变动","Remark: Remote address will charge additional cost, we will contact you once found it");
    public static final LanguageCodePojo label_share_to_your_friends = create("","分享给你的朋友","Share with your friends");
    public static final LanguageCodePojo label_facebook = create("","脸书","Facebook");
    public static final LanguageCodePojo label_twitter = create("","推特","Twitter");
    public static final LanguageCodePojo label_store_located = create("","店铺位于","Store Located");
    public static final LanguageCodePojo label_ship_from = create("","发货地","Ship From");
    public static final LanguageCodePojo label_shipping_to = create("","到货地","Ship To");
    public static final LanguageCodePojo label_shipping_cost_amount = create("","运输花费","Shipping Cost");
    public static final LanguageCodePojo label_remote_fee = create("","远程费用","Remote Fee");
    public static final LanguageCodePojo label_delivery_time = create("","截止时间","Delivery Time");
    public static final LanguageCodePojo label_tracking_information_ = create("","物流信息带冒号","Tracking Information:");
    public static final LanguageCodePojo title_shipping_method = create("","运输方式","Shipping Method");
    public static final LanguageCodePojo label_day_s = create("","天数","day(s)");
    public static final LanguageCodePojo works_action_management = create("","管理","Manage");
    public static final LanguageCodePojo title_cart = create("","购物车","Cart");
    public static final LanguageCodePojo label_preorder_inventory = create("","预发订单","Preorder Inventory");
    public static final LanguageCodePojo label_bulk_purchase = create("","批量订单","Bulk Purchase");

    public static final LanguageCodePojo label_order_zf_cart_note = create("","不知道说的是什么，总是是一大段话","You can click \"Bulk Purchase\" to ship to a single address or \"Preorder Inventory\"\u00a0to stock products in Acme.");

    public static final LanguageCodePojo label_all = create("","全部","All");
    public static final LanguageCodePojo label_amount_colon = create("","金额：","Amount:");
    public static final LanguageCodePojo works_action_management_done = create("","完成","Done");
    public static final LanguageCodePojo label_move_to_the_wishlist = create("","移到愿望清单","Move to the Wishlist");
    public static final LanguageCodePojo label_delete = create("","删除","Delete");
    public static final LanguageCodePojo hint_please_select_ship_from = create("","请选择从哪里发货","Please select ship from");
    public static final LanguageCodePojo label_store = create("","店铺","Store");
    public static final LanguageCodePojo hint_please_select_store = create("","请选择店铺","Please select store");
    public static final LanguageCodePojo label_category = create("","类目","Category");
    public static final LanguageCodePojo hint_please_select_category = create("","请选择类目","Please select category");
    /**
     * Punctuation is chosen per entry: this English text ends with a colon, while the other
     * bulk-change texts after it do not. Check the exact string before reusing an entry in a new
     * layout.
     */
    public static final LanguageCodePojo label_bulk_price_change = create("","整体修改价格","Bulk Price Change:");
    public static final LanguageCodePojo label_bulk_weight_change = create("","整体修改重量","Bulk Weight Change");
    public static final LanguageCodePojo label_bulk_length_change = create("","整体修改长度","Bulk Length Change");
    public static final LanguageCodePojo label_bulk_width_change = create("","整体修改宽度","Bulk Width Change");
    public static final LanguageCodePojo label_bulk_height_change = create("","整体修改高度","Bulk Height Change");
    public static final LanguageCodePojo label_bulk_listing_change = create("","整体修改刊登","Bulk Listing Change");
    public static final LanguageCodePojo label_submit = create("","提交","Submit");
    public static final LanguageCodePojo title_listing = create("","正在刊登","Listing");
    public static final LanguageCodePojo label_cj_price_ = create("","Acme价格：","Acme Price:");
    public static final LanguageCodePojo label_shipping_cost_ = create("","物流价格：","Shipping Cost:");
    public static final LanguageCodePojo label_drapshipping_price_ = create("","drop价格：","Dropshipping Price:");
    public static final LanguageCodePojo label_inventory_ = create("","库存：","Inventory:");
    public static final LanguageCodePojo label_store_existed_product = create("","通过店铺添加","Store Existed Product");
    public static final LanguageCodePojo label_individual_product = create("","添加个人搜品","Individual Product");
    public static final LanguageCodePojo array_all_style = create("","所有类型","All Style");
    /**
     * In Java source "\\'" produces a backslash followed by an apostrophe, so the stored English
     * text contains a real backslash character, and the same applies to the two entries after this
     * one.
     */
    public static final LanguageCodePojo array_cj_s = create("","Acme专属的","Acme\\'s");
    public static final LanguageCodePojo array_store_s = create("","店铺的","Store\\'s");
    public static final LanguageCodePojo array_individual_s = create("","个人的","Individual\\'s");
    public static final LanguageCodePojo array_all_status = create("","所有状态","All Status");
    /**
     * Same arguments as label_on_sourcing below, but each create call constructs a new object, so
     * the two fields are distinct instances and a reference comparison with == between them is
     * false.
     */
    public static final LanguageCodePojo array_on_sourcing = create("","搜品中","On Sourcing");
    public static final LanguageCodePojo array_sourcing_success = create("","搜品成功","Sourcing Success");
    public static final LanguageCodePojo array_sourcing_fail = create("","搜品失败","Sourcing Failed");
    public static final LanguageCodePojo label_sourcing_style = create("","搜品类型","Style:");
    public static final LanguageCodePojo label_target_price_ = create("","目标价格","Target Price:");
    public static final LanguageCodePojo label_store_price = create("","店铺价格","Store Price:");
    public static final LanguageCodePojo label_success = create("","成功","Success");
    public static final LanguageCodePojo label_failed = create("","失败","Failed");
    /**
     * label_pending and label_on_processing share the same Chinese description but have different
     * English texts, so the Chinese description alone does not identify the field.
     */
    public static final LanguageCodePojo label_pending = create("","进行中","Pending");
    public static final LanguageCodePojo label_on_processing = create("","进行中","Processing");
    public static final LanguageCodePojo label_sourcing_status_ = create("","搜品状态：","Sourcing Status:");
    public static final LanguageCodePojo label_reason_ = create("","理由：","Reason:");
    public static final LanguageCodePojo label_view_product_detail = create("","看看商品细节","View Product Detail");
    public static final LanguageCodePojo label_update_date_coma = create("","更新时间：","Updated Date:");
    public static final LanguageCodePojo label_shop_name_colon = create("","店铺名字：","Shop Name:");
    public static final LanguageCodePojo label_product_name_coma = create("","商品名字：","Product Name:");
    public static final LanguageCodePojo label_store_price_colon = create("","店铺价格：","Store Price:");
    public static final LanguageCodePojo label_sourcing_id_colon = create("","搜品ID：","Sourcing ID:");
    public static final LanguageCodePojo label_sourcing_url_colon = create("","搜品URL：","Sourcing URL:");
    public static final LanguageCodePojo label_sourcing_style_colon = create("","搜品类型：","Sourcing Style:");
    /**
     * The currency appears only inside the display texts, in both languages; the entry holds no
     * amount or unit value that code could read.
     */
    public static final LanguageCodePojo label_target_price_colon = create("","目标价格（美金）：","Target Price (USD):");
    public static final LanguageCodePojo label_main_contry_colon = create("","出售国家：","Main Country:");
    public static final LanguageCodePojo label_description_colon = create("","描述：","Description:");
    /**
     * Repeats the arguments of array_on_sourcing, and likewise for the success and fail entries
     * that follow; the array_ and label_ fields stay separate objects, so keep each pair in step
     * when editing a text.
     */
    public static final LanguageCodePojo label_on_sourcing = create("","搜品中","On Sourcing");
    public static final LanguageCodePojo label_sourcing_success = create("","搜品成功","Sourcing Success");
    public static final LanguageCodePojo label_sourcing_fail = create("","搜品失败","Sourcing Failed");
    public static final LanguageCodePojo hint_please_input_product_name = create("","请输入商品名字","Please input product name");
    /**
     * Uses the same Chinese description as the entry above but a different English text, which
     * also mentions searching by Sourcing ID.
     */
    public static final LanguageCodePojo hint_please_enter_sourcing_name = create("","请输入商品名字","Enter products name/Sourcing ID");
    public static final LanguageCodePojo title_individual_product = create("","私有商品","Individual Product");
    public static final LanguageCodePojo label_image = create("","图片","Image");
    /**
     * The number eight appears only in the display text; nothing in this class enforces an upload
     * limit, so changing the real limit elsewhere also means editing both texts here.
     */
    public static final LanguageCodePojo label_upload_eight_images_at_most = create("","（至多上传8张图片）","(Upload eight images at most.)");
    public static final LanguageCodePojo label_purchasing_type_ = create("","采购类型：","Purchasing Type:");
    public static final LanguageCodePojo label_estimated_quantity_ = create("","预估重量：","Estimated Quantity:");
    public static final LanguageCodePojo label_category_ = create("","类目：","Category:");
    public static final LanguageCodePojo label_select_main_country = create("","选择主要国家","Select Main Marketing Country");
    public static final LanguageCodePojo label_add_description_ = create("","描述：","Description:");
    /**
     * Unlike label_product_name_coma above, this English text has no colon while its Chinese
     * description still ends in a full-width colon. The two languages therefore differ in
     * punctuation for this entry.
     */
    public static final LanguageCodePojo label_product_name = create("","商品名字：","Product Name");
    public static final LanguageCodePojo label_target_price = create("","目标价格：","Target Price");
    public static final LanguageCodePojo label_estimated_quantity = create("","预估重量：","Estimated Quantity");
    public static final LanguageCodePojo label_sourcing_url = create("","搜品链接：","Sourcing Url");
    public static final LanguageCodePojo label_sourcing_limit_colon = create("","搜品限制：","Sourcing Limit:");
    public static final LanguageCodePojo label_wholesale = create("","批发","Wholesale");
    public static final LanguageCodePojo label_dropshipping = create("","Acme","Dropshipping");
    public static final LanguageCodePojo title_store_existed_product = create("","商店已经存在的商品","Store Existed Product");
    /**
     * The field name spells out the whole English sentence, so rewording the English text leaves
     * the field name as it stands unless every reference is renamed too.
     */
    public static final LanguageCodePojo label_you_can_choose_the_category_of_your_sourcing_products_which_will_match_your_needs_accurately = create("","你必须选一个你的搜品商品","You can choose the category of your sourcing products, which will match your needs accurately.");
    public static final LanguageCodePojo label_cancel = create("","取消","Cancel");
    public static final LanguageCodePojo label_sync = create("","刷新","Sync");
    public static final LanguageCodePojo label_resetting = create("","重置","Reset");
    public static final LanguageCodePojo label_similar_products = create("","相似商品","Similar Products");
    public static final LanguageCodePojo label_sales_amount = create("","销售金额","Sales Amount");
    public static final LanguageCodePojo label_points = create("","个人积分","Points");
    public static final LanguageCodePojo label_account_balance = create("","账户余额","Account Balance");
    public static final LanguageCodePojo label_charge = create("","充值","Charge");
    public static final LanguageCodePojo label_withdrawal = create("","提现","Withdrawal");
    public static final LanguageCodePojo label_my_orders = create("","我的订单","My Orders");
    public static final LanguageCodePojo label_imported = create("","导入订单","Imported");
    public static final LanguageCodePojo label_dropshipping_order = create("","代发订单","Dropshipping");
    /**
     * The order-category entries from label_my_orders down to label_my_inventory are independent
     * fields; nothing here groups them or fixes the order in which a menu lists them.
     */
    public static final LanguageCodePojo label_as_service = create("","纠纷订单","AS Service");
    public static final LanguageCodePojo label_undelivered = create("","问题包裹","Undelivered");
    public static final LanguageCodePojo label_purchase_list = create("","直发订单","Purchase List");
    public static final LanguageCodePojo label_my_inventory = create("","我的库存","My Inventory");
    public static final LanguageCodePojo label_videos = create("","视频","Videos");
    public static final LanguageCodePojo label_wishlist = create("","愿望清单","Wishlist");
    public static final LanguageCodePojo label_listed = create("","已刊登","Listed");
    public static final LanguageCodePojo label_authorization = create("","已认证","Authorization");
    public static final LanguageCodePojo label_service_products = create("","服务商品","Service Products");
    public static final LanguageCodePojo label_subscription = create("","订阅","Subscription");
    public static final LanguageCodePojo label_connection = create("","关联","Connection");
    public static final LanguageCodePojo label_ticket = create("","工单","Ticket");
    public static final LanguageCodePojo label_profile = create("","简介","Profile");
    public static final LanguageCodePojo label_mobile = create("","电话","Mobile");
    public static final LanguageCodePojo label_email = create("","邮箱","Email");
    public static final LanguageCodePojo label_username = create("","姓名","Username");
    /**
     * Account and profile entries end here; the blank line below starts the settings group, which
     * uses the same three-argument form.
     */
    public static final LanguageCodePojo title_change_password = create("","修改密码","Change Password");

    /**
     * Settings entries; as with all fields here, each object is created once, when the class is
     * first initialized, and is then shared by every caller.
     */
    public static final LanguageCodePojo label_setting_translation = create("","翻译","Translation");
    public static final LanguageCodePojo title_blocking = create("","屏蔽","Blocking");
    public static final LanguageCodePojo label_clear_cookie = create("","清理缓存","Clear Cookies");
    public static final LanguageCodePojo title_about = create("","关于","About");
    public static final LanguageCodePojo forum_logout = create("","登出","Log Out");
    public static final LanguageCodePojo title_set_up = create("","设置","Setting");
    public static final LanguageCodePojo label_change_image = create("","换头像","Change image");
    /**
     * Last entry. A new field added after it is initialized after all the fields above, and it
     * should use the create overload that matches the texts it has, normally the three-argument
     * one with an empty code.
     */
    public static final LanguageCodePojo label_name = create("","名字","Name");
}
