// Stand-in for UC's NGA ad SDK: the handle of a loaded interstitial.
package cn.sirius.nga.properties;

public interface NGAInsertController extends NGAdController {
    void showAd();

    void cancelAd();

    void closeAd();
}
