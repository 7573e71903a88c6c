// Stand-in for HMS games: the player of the signed-in account.
package com.huawei.hms.jos.games.player;

public class Player {
    private final String playerId;
    private final String displayName;
    private final long signTs;

    public Player(String playerId, String displayName, long signTs) {
        this.playerId = playerId;
        this.displayName = displayName;
        this.signTs = signTs;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Always 1 here, unlike HMS, which gives the player's level.
     */
    public int getLevel() {
        return 1;
    }

    public String getSignTs() {
        return String.valueOf(signTs);
    }

    public String getPlayerSign() {
        return Integer.toHexString((playerId + signTs).hashCode());
    }
}
