// Stand-in for the ad SDK's interstitial (no registry here serves the SDK): it keeps the request
// open, never loads an ad and never calls its listener back.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class FullScreenAd {

    private AdLoadRequest request;

    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdLoadRequest request) {
        this.request = request;
    }

    public boolean isLoading() {
        return request != null;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
