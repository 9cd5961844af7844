/*
 * Shows a splash screen while a full-screen AdMob interstitial loads. After 6000 ms it shows the
 * ad if loading has finished; otherwise it opens the app list screen and closes itself. The ad's
 * callbacks go to a SplashAdListener built with this activity.
 */
package raldevia.djphoto.djphotoeditor.djphotoframe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.djphoto.djphotoeditor.djphotoframe.R;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.SplashAdListener;

public class Splash_Activity extends AppCompatActivity {

    /**
     * A field, so the delayed runnable can check and show the loaded ad.
     */
    public InterstitialAd interstitialAd;

    /**
     * Posts the 6000 ms decision runnable; onDestroy clears it.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_);

        /* Add Ads */
        InterstitialAd admobInterstitialAd = new InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        admobInterstitialAd.setAdListener(new SplashAdListener(Splash_Activity.this));

        interstitialAd = admobInterstitialAd;
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);

        /* Ads */

        AdSettings.addTestDevice(getResources().getString(R.string.test_device));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        handler.postDelayed(new Runnable()
        {
            @Override
            public void run() {


                // The load gets at most 6000 ms. When the ad is ready it is shown, and this
                // runnable starts no screen itself; otherwise the app list opens at once.
                if(interstitialAd.isLoaded())
                {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }else
                {
                    startActivity(new Intent(Splash_Activity.this, Applist_Activity.class));
                    finish();
                }

            }
        }, 6000);
    }

    @Override
    protected void onDestroy() {
        // A splash closed before its wait ends opens nothing and shows no ad.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
