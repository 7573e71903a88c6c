// Stand-in for UC's game SDK: the activity life-cycle steps it is told of.
package cn.uc.gamesdk.sa.iface.open;

public enum ActivityLifeCycle {
    LIFE_ON_CREATE
}
