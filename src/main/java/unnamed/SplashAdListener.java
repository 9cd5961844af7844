package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.Applist_Activity;
import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.Splash_Activity;

/**
 * Moves on from the splash once its interstitial is closed, since the splash itself does not
 * after showing the ad.
 */
public class SplashAdListener extends AdListener {

    private final Splash_Activity activity;

    public SplashAdListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, Applist_Activity.class));
        activity.finish();
    }
}
