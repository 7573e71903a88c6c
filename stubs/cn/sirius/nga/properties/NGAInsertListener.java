// Stand-in for UC's NGA ad SDK: the interstitial's listener.
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
