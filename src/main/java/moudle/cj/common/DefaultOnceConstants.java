package moudle.cj.common;

import java.util.List;

import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;

/**
 * Data fetched once per app run and kept for later screens.
 */
public class DefaultOnceConstants {

    /**
     * Every warehouse; null until the first load.
     */
    private static List<ProductStoreInventoryPojo.DataBean> allWarehouseList;

    public static List<ProductStoreInventoryPojo.DataBean> getAllWarehouseList() {
        return allWarehouseList;
    }

    public static void setAllWarehouseList(List<ProductStoreInventoryPojo.DataBean> allWarehouseList) {
        DefaultOnceConstants.allWarehouseList = allWarehouseList;
    }
}
