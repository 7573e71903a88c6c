// Stand-in for Huawei Ads: a shown reward ad's listener.
package com.huawei.openalliance.ad.inter.listeners;

public interface IRewardAdStatusListener {
    void onAdShown();

    void onAdClicked();

    void onAdCompleted();

    void onAdClosed();

    void onAdError(int errorCode, int extra);

    void onRewarded();
}
