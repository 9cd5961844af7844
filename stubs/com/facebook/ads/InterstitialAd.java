// Stand-in for the Audience Network SDK: it loads no ad and never calls its listener back.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
    }

    public void show() {
    }

    public void destroy() {
    }

    public static class LoadConfig {
    }

    public static class LoadConfigBuilder {

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig();
        }
    }
}
