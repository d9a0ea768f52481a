// Stand-in for the GroMore (Pangle mediation) native slot: keeps the style type (1 = express);
// the other settings are accepted and not used.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    private final int adStyleType;

    private GMAdSlotNative(int adStyleType) {
        this.adStyleType = adStyleType;
    }

    public int getAdStyleType() {
        return adStyleType;
    }

    public static class Builder {
        private int adStyleType;

        public Builder setAdStyleType(int type) {
            adStyleType = type;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(adStyleType);
        }
    }
}
