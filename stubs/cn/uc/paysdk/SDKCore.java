// Stand-in for UC's pay SDK. It answers unpaid ("cancelled") unless a test's own call to
// setPaid(true) says the user paid; then the answer carries the order that was asked for.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class SDKCore {
    private static boolean paid;

    /** For tests only: whether the user pays. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static void pay(Activity activity, Intent intent, final SDKCallbackListener listener) throws JSONException {
        final String trade = UUID.randomUUID().toString();
        final String data = new JSONObject()
            .put("CP_ORDER_ID", "cp-" + trade)
            .put("TRADE_ID", trade)
            .put("PAY_MONEY", intent.getStringExtra("order_amount"))
            .put("PAY_TYPE", "stand-in")
            .put("ORDER_STATUS", "S")
            .put("ORDER_FINISH_TIME", DateFormat.format("yyyyMMddHHmmss", System.currentTimeMillis()).toString())
            .put("PRO_NAME", intent.getStringExtra("product_name"))
            .put("ATTACH_INFO", intent.getStringExtra("attach_info"))
            .toString();
        final boolean isPaid = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isPaid) {
                    listener.onSuccessful(Response.LISTENER_TYPE_PAY, new Response(Response.LISTENER_TYPE_PAY, data));
                } else {
                    listener.onErrorResponse(new SDKError("pay cancelled"));
                }
            }
        });
    }
}
