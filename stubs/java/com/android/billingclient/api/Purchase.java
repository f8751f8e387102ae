package com.android.billingclient.api;

/** Stand-in for Play Billing's purchase: the bought sku. */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
