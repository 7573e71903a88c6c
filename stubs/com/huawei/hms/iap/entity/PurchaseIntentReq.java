// Stand-in for HMS IAP: what to buy.
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {
    private String productId;
    private int priceType;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * HMS IAP reads it; this stub never does.
     */
    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
