// Stand-in for Huawei Ads: the slot that an ad is asked for.
package com.huawei.openalliance.ad.beans.parameter;

import java.util.ArrayList;
import java.util.List;

public class AdSlotParam {
    private final List<String> adIds;

    private AdSlotParam(List<String> adIds) {
        this.adIds = adIds;
    }

    public List<String> getAdIds() {
        return adIds;
    }

    public static class Builder {
        private List<String> adIds = new ArrayList<>();
        private int deviceType;
        private int orientation;
        private boolean test;

        public Builder setAdIds(List<String> adIds) {
            this.adIds = adIds;
            return this;
        }

        public Builder setDeviceType(int deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setTest(boolean test) {
            this.test = test;
            return this;
        }

        /**
         * Keeps only the ad ids: the device type, orientation and test flag set above are dropped
         * here, while Huawei Ads' slot carries them.
         */
        public AdSlotParam build() {
            return new AdSlotParam(new ArrayList<>(adIds));
        }
    }
}
