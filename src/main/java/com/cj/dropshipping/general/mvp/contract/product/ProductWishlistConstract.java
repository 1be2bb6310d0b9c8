/*
 * Defines the wishlist contract. The presenter loads wishlist products from a
 * ProductWishlistRequest and deletes one by wishlist id. The view gets single-delete, batch-delete
 * and share-URL results.
 */
package com.cj.dropshipping.general.mvp.contract.product;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.request.ProductWishlistRequest;

import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface ProductWishlistConstract {

    public abstract class AbsProductWishlistAppPresenter extends BaseAppPresenter<ProductWishlistView> {
        public abstract void getProductWishlistData(ProductWishlistRequest productWishlistRequest);

        /**
         * showDelWishProductSucc also takes an int position, matching this parameter.
         */
        public abstract void delWishProductById(String wishlistId, int position);

    }

    public interface ProductWishlistView extends BaseRefreshView {

        void showDelWishProductSucc(int position);

        void showSharedUrlSucc(int shareType, int position, String shareUrl);

        void showBatchDelWishProductSucc();
    }
}
