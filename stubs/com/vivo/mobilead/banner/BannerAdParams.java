// Stand-in for the ad SDK, which can't be had here: the banner position to load. The stand-in's
// banner doesn't refresh, so the interval is taken and not kept.
package com.vivo.mobilead.banner;

public class BannerAdParams {
    public final String positionId;

    private BannerAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(positionId);
        }
    }
}
