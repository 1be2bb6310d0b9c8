/*
 * Request body for one wishlist page: page number and size, an int flag and an optional FilterBean
 * with a sort key and value. FilterBean has no no-argument constructor, so it is built with both
 * sort fields at once.
 */
package com.cj.dropshipping.dataCore.bean.request;

/**
 * Paged query of the wishlist, with an optional sort filter.
 */
public class ProductWishlistRequest {

    /**
     * Ints default to 0, so a request built without setters asks for page 0 with size 0; callers
     * set both before sending.
     */
    private int pageNo;
    private int pageSize;
    private int flag;
    /**
     * Leaving it null sends no filter key under default Gson settings.
     */
    private FilterBean filter;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public FilterBean getFilter() {
        return filter;
    }

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    /**
     * Sort key and direction.
     */
    public static class FilterBean {

        private String sortedKey;
        private String sortedValue;

        public FilterBean(String sortedKey, String sortedValue) {
            this.sortedKey = sortedKey;
            this.sortedValue = sortedValue;
        }

        public String getSortedKey() {
            return sortedKey;
        }

        public void setSortedKey(String sortedKey) {
            this.sortedKey = sortedKey;
        }

        public String getSortedValue() {
            return sortedValue;
        }

        public void setSortedValue(String sortedValue) {
            this.sortedValue = sortedValue;
        }
    }
}
