package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

/**
 * Stand-in for the Play Billing service (1.x shape). No store is here: every purchase answers
 * unpaid, USER_CANCELED with no purchase, unless a test has called testPays(true).
 */
public class BillingClient {
    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    private static boolean paid;
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: whether launched purchases are paid. */
    public static void testPays(boolean pays) {
        paid = pays;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * The listener hears the result before this returns OK, whereas Play Billing shows its
     * purchase screen and answers once the user acts.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (paid) {
            listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(new Purchase(params.sku)));
        } else {
            listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        }
        return BillingResponse.OK;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
