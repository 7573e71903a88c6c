// Stand-in for UC's NGA ad SDK: the splash ("welcome") ad's listener, told each second it shows.
package cn.sirius.nga.properties;

public interface NGAWelcomeListener extends NGAdListener {
    void onTimeTickAd(long millisUntilFinished);
}
