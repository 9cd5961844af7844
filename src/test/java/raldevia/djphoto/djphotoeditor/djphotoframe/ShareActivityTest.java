/*
 * Robolectric tests of Share_Activity, with SavedImage.path pointing to a fresh 64x64 JPEG before
 * each test. They check the preview and its full-screen view, each app icon sending to only its
 * own package, a toast when that app is missing, a chooser for all apps, My Creation, and a banner
 * that loads only online.
 */
package raldevia.djphoto.djphotoeditor.djphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldevia.djphoto.djphotoeditor.djphotoframe.Screens.assertOpened;
import static raldevia.djphoto.djphotoeditor.djphotoframe.Screens.open;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.My_Creation_Activity;
import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.Share_Activity;
import unnamed.SavedImage;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Before
    public void savePicture() throws Exception {
        // Robolectric gives each test its own external storage, so FileProvider's cached roots of
        // an earlier test must go.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field of FileProvider, so it is read by reflection.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Every test opens Share_Activity after this runs, so the screen sees this path.
        SavedImage.path = Screens.picture(new File(Screens.folder(), "saved.jpg")).getPath();
    }

    private static void assertSendsSavedPicture(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("raldevia.djphoto.djphotoeditor.djphotoframe.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/saved.jpg"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("DJ Photo Editor Create"));
    }

    @Test
    public void previewShowsSavedPictureAndTapShowsItFullScreen() {
        Share_Activity share = open(Share_Activity.class);
        // An intrinsic width of 64 shows the 64-pixel saved picture itself is loaded.
        assertEquals(64, share.saveImage.getDrawable().getIntrinsicWidth());
        share.saveImage.performClick();
        Screens.assertPictureShownFullScreen();
    }

    @Test
    public void appIconsSendToThatAppOnlyOrToastWhenItIsMissing() {
        Share_Activity share = open(Share_Activity.class);
        ImageView[] icons = {share.whatsappIcon, share.facebookIcon, share.instagramIcon};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < icons.length; i++) {
            icons[i].performClick();
            Intent send = shadowOf(share).getNextStartedActivity();
            assertSendsSavedPicture(send);
            // Each icon must pin its intent to one package; the arrays pair icon i with package i.
            assertEquals(packages[i], send.getPackage());
        }

        // From here Robolectric throws ActivityNotFoundException for intents that nothing
        // resolves, so each icon must catch that and toast.
        shadowOf(share.getApplication()).checkActivities(true);
        for (ImageView icon : icons) {
            icon.performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" doesn't installed"));
        }
        // Three toasts in all proves the first loop, with checks off, showed none.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void moreOffersEveryAppInAChooser() {
        Share_Activity share = open(Share_Activity.class);
        share.moreIcon.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertSendsSavedPicture(send);
        // The wrapped send names no package, so the chooser offers every app that accepts it.
        assertEquals(null, send.getPackage());
    }

    @Test
    public void myCreationIconOpensCreationsAndFinishes() {
        Share_Activity share = open(Share_Activity.class);
        share.myCreationIcon.performClick();
        assertOpened(share, My_Creation_Activity.class);
        assertTrue(share.isFinishing());
    }

    @Test
    public void bannerLoadsOnlyOnline() {
        // This AdView reports isLoading once loadAd has been called, so true means the screen
        // requested a banner while online and false means it skipped the request offline.
        assertTrue(((AdView) open(Share_Activity.class).findViewById(R.id.adView)).isLoading());
        Screens.offline();
        assertFalse(((AdView) open(Share_Activity.class).findViewById(R.id.adView)).isLoading());
    }
}
