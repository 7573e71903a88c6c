// Stand-in for HMS IAP (billing). It answers unpaid: the purchase screen's answer is "cancelled"
// (60000) unless a test's own call to setPaid(true) says the user paid. A paid purchase is owned
// until it is consumed, and stays in the purchase record. Billing needs the account signed in
// (else 60050, with the sign-in screen as its resolution).
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.b.a.f;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IapClient {
    public static final String ACTION_PURCHASE = "com.huawei.hms.iap.PURCHASE";
    public static final int ORDER_STATE_SUCCESS = 0;
    public static final int ORDER_STATE_CANCEL = 60000;
    public static final int ORDER_PRODUCT_INVALID = 60001;
    public static final int ORDER_NOT_LOGIN = 60050;
    public static final int ORDER_PRODUCT_NOT_OWNED = 60052;

    private static boolean paid;
    /** purchase token to purchase data, of the purchases not consumed yet */
    private static final Map<String, String> owned = new LinkedHashMap<>();
    private static final List<String> record = new ArrayList<>();

    /** For tests only: whether the user pays on the purchase screen. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public f<IsEnvReadyResult> isEnvReady() {
        if (!HuaweiIdAuthManager.isSignedIn()) {
            return f.failure(new IapApiException(new Status(ORDER_NOT_LOGIN, HuaweiIdAuthManager.signInIntent())));
        }
        return f.success(new IsEnvReadyResult());
    }

    /** The purchase screen for the product; its answer is read by parsePurchaseResultInfoFromIntent. */
    public f<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        if (req.getProductId() == null || req.getProductId().isEmpty()) {
            return f.failure(new IapApiException(new Status(ORDER_PRODUCT_INVALID, null)));
        }
        Intent screen = new Intent(ACTION_PURCHASE).putExtra("productId", req.getProductId());
        return f.success(new PurchaseIntentResult(new Status(ORDER_STATE_SUCCESS, screen)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        String productId = data.getStringExtra("productId");
        if (!paid || productId == null) {
            return new PurchaseResultInfo(ORDER_STATE_CANCEL, null);
        }
        String token = UUID.randomUUID().toString();
        try {
            String purchase = new JSONObject()
                .put("orderId", "order-" + token)
                .put("productId", productId)
                .put("purchaseToken", token)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .toString();
            owned.put(token, purchase);
            record.add(purchase);
            return new PurchaseResultInfo(ORDER_STATE_SUCCESS, purchase);
        } catch (JSONException e) {
            return new PurchaseResultInfo(-1, null);
        }
    }

    public f<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return f.success(new OwnedPurchasesResult(new ArrayList<>(owned.values())));
    }

    public f<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req) {
        return f.success(new OwnedPurchasesResult(new ArrayList<>(record)));
    }

    public f<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (owned.remove(req.getPurchaseToken()) == null) {
            return f.failure(new IapApiException(new Status(ORDER_PRODUCT_NOT_OWNED, null)));
        }
        return f.success(new ConsumeOwnedPurchaseResult());
    }
}
