/*
 * Robolectric tests of the launch sequence. The launcher's Splash_Activity must request an
 * interstitial and open Applist_Activity after 6000 ms, or when the ad closes, and must open
 * nothing once destroyed. Applist_Activity routes on the "permission_deone" flag in the
 * "Permissions" preferences. The done button of Pemission_Activity stores that flag, while back is
 * ignored.
 */
package raldevia.djphoto.djphotoeditor.djphotoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldevia.djphoto.djphotoeditor.djphotoframe.Screens.assertOpened;
import static raldevia.djphoto.djphotoeditor.djphotoframe.Screens.open;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.Applist_Activity;
import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.MainActivity;
import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.Pemission_Activity;
import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.Splash_Activity;
import unnamed.SplashAdListener;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preference file and key that Applist_Activity reads; Robolectric starts each test
     * with them empty.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("Permissions", Context.MODE_PRIVATE);

    @Test
    public void launcherSplashRequestsAdAndOpensApplistAfterItsWait() throws Exception {
        // The cast fails unless the launcher activity is Splash_Activity.
        Splash_Activity splash = (Splash_Activity) StartApp.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // This interstitial reports isLoading once loadAd has been called, and it never loads or
        // calls back, so only the timed path below can move on.
        assertTrue(splash.interstitialAd.isLoading());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5900));
        // At 5900 ms nothing has opened; the 100 ms more below pins the wait at 6000 ms.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpened(splash, Applist_Activity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClosedBeforeItsWaitOpensNothing() {
        // Destroyed before the wait ends, the splash must cancel or skip its delayed step.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().destroy().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void closedAdOpensApplistAndFinishesSplash() {
        Splash_Activity splash = open(Splash_Activity.class);
        // Called directly because the ad here never closes by itself.
        new SplashAdListener(splash).onAdClosed();
        assertOpened(splash, Applist_Activity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void applistOpensFirstRunScreenUntilFlagIsStoredThenHome() {
        Applist_Activity firstRun = open(Applist_Activity.class);
        assertOpened(firstRun, Pemission_Activity.class);
        assertTrue(firstRun.isFinishing());
        // commit writes synchronously, so the next Applist_Activity read sees true.
        prefs.edit().putBoolean("permission_deone", true).commit();
        assertOpened(open(Applist_Activity.class), MainActivity.class);
    }

    @Test
    public void doneStoresFlagAndOpensApplistWhileBackStays() {
        Pemission_Activity screen = open(Pemission_Activity.class);
        screen.onBackPressed();
        // Back must not leave the first-run screen.
        assertFalse(screen.isFinishing());
        screen.doneButton.performClick();
        assertTrue(prefs.getBoolean("permission_deone", false));
        assertOpened(screen, Applist_Activity.class);
        assertTrue(screen.isFinishing());
    }
}
