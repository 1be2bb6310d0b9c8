package com.cj.dropshipping.general.service.IM.receiver;

import java.util.List;

/**
 * The server's "onlineList_ERP" message: the login names of the agents now online.
 */
public class ONLineCustomerReceiver {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
