package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's purchase listener (1.x shape). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
