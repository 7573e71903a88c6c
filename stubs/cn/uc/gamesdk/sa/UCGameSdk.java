// Stand-in for UC's game SDK: start-up (init answers SUCCESS to the SDK callback, and tells the
// pay callback that payment is ready) and the exit confirmation dialog, whose confirm answers
// EXIT_CONFIRMED and whose cancel answers EXIT_CANCELLED.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

public class UCGameSdk {
    public static final int SUCCESS = 0;
    public static final int EXIT_CONFIRMED = 10;
    public static final int EXIT_CANCELLED = 11;
    private static final UCGameSdk INSTANCE = new UCGameSdk();
    private SDKCallbackListener payInitListener;
    private UCCallbackListener<String> initListener;

    public static UCGameSdk defaultSdk() {
        return INSTANCE;
    }

    /**
     * Only logs here; UC's SDK uses these calls to track the activity's state.
     */
    public void lifeCycle(Activity activity, ActivityLifeCycle step) {
        Log.i("UCGameSdk", step + " " + activity.getClass().getName());
    }

    public void setCallback(int type, SDKCallbackListener listener) {
        payInitListener = listener;
    }

    public void setCallback(int type, UCCallbackListener<String> listener) {
        initListener = listener;
    }

    /**
     * Answers SUCCESS at once and reads neither activity nor data, whereas UC's SDK starts up from
     * those parameters and can report failure.
     */
    public void init(Activity activity, Bundle data) {
        if (initListener != null) {
            initListener.callback(SUCCESS, "init success");
        }
        if (payInitListener != null) {
            payInitListener.onSuccessful(SUCCESS, new Response(Response.LISTENER_TYPE_INIT, null));
        }
    }

    public void exit(Activity activity, final UCCallbackListener<String> listener) {
        new AlertDialog.Builder(activity)
            .setMessage("确定退出游戏吗？")
            .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.callback(EXIT_CONFIRMED, "exit");
                }
            })
            .setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.callback(EXIT_CANCELLED, "continue");
                }
            })
            .show();
    }
}
