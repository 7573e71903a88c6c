// Stand-in for Huawei Ads: the placeholder native ad, valid for an hour, clicked once triggered.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Bundle;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;

import java.util.Collections;
import java.util.List;

class PlaceholderNativeAd implements INativeAd {
    static final int CREATIVE_BIG_IMAGE = 103;
    private final String adId;
    private final long expireTime = System.currentTimeMillis() + 3600_000L;
    private boolean clicked;

    PlaceholderNativeAd(String adId) {
        this.adId = adId;
    }

    @Override
    public String getTitle() {
        return "广告 " + adId;
    }

    @Override
    public List<ImageInfo> getImageInfos() {
        return Collections.singletonList(new ImageInfo());
    }

    @Override
    public int getCreativeType() {
        return CREATIVE_BIG_IMAGE;
    }

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() > expireTime;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isClicked() {
        return clicked;
    }

    @Override
    public void triggerClick(Context context, Bundle extraInfo) {
        // Only marks the ad clicked, while Huawei Ads opens the ad's landing page or app.
        clicked = true;
    }
}
