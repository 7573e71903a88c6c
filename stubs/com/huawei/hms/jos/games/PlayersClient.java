// Stand-in for HMS games' players client: the player is the signed-in local account; events are
// logged (tag "HMS") and answered with their trace id.
package com.huawei.hms.jos.games;

import android.util.Log;

import com.huawei.b.a.f;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayersClient {

    /**
     * Built locally from the signed-in account with a fresh timestamp, whereas HMS fetches the
     * player from its server.
     */
    public f<Player> getCurrentPlayer() {
        f<AuthHuaweiId> account = HuaweiIdAuthManager.currentAccount(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME);
        if (!account.a()) {
            return f.failure(account.d());
        }
        AuthHuaweiId id = account.c();
        return f.success(new Player("player-" + id.getOpenId(), id.getDisplayName(), System.currentTimeMillis()));
    }

    public f<String> getCachePlayerId() {
        f<Player> player = getCurrentPlayer();
        return player.a() ? f.success(player.c().getPlayerId()) : f.<String>failure(player.d());
    }

    /**
     * Nothing is sent; eventId comes back as transactionId, whereas HMS reports the event to its
     * server.
     */
    public f<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        Log.i("HMS", "submitPlayerEvent " + eventType + " player=" + playerId + " event=" + eventId);
        try {
            return f.success(new JSONObject().put("transactionId", eventId).toString());
        } catch (JSONException e) {
            return f.failure(e);
        }
    }
}
