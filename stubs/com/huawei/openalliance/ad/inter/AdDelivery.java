// Stand-in for Huawei Ads: hands a loader's listener one placeholder ad for each non-empty ad id,
// on the main thread, or NO_AD when no ad id has one.
package com.huawei.openalliance.ad.inter;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntConsumer;

final class AdDelivery {
    static final int NO_AD = 204;

    static <A> void deliver(String[] adIds, Function<String, A> placeholder,
                            Consumer<Map<String, List<A>>> loaded, IntConsumer failed) {
        Map<String, List<A>> ads = new HashMap<>();
        for (String adId : adIds) {
            if (adId != null && !adId.isEmpty()) {
                ads.put(adId, Collections.singletonList(placeholder.apply(adId)));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ads.isEmpty()) {
                failed.accept(NO_AD);
            } else {
                loaded.accept(ads);
            }
        });
    }
}
