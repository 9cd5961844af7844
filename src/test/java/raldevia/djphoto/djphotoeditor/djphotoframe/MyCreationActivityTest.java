/*
 * Robolectric tests of My_Creation_Activity. The grid must show only pictures over 1024 bytes with
 * image extensions, listed in reverse File.listFiles order. Paths left from an earlier visit must
 * not survive. Tapping a cell shows that picture in a full-screen dialog. Back and the back icon
 * must reopen home as a fresh task. A progress dialog must hide the ads for 4000 ms, and the ad
 * strip must follow the network state.
 */
package raldevia.djphoto.djphotoeditor.djphotoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldevia.djphoto.djphotoeditor.djphotoframe.Screens.assertOpened;
import static raldevia.djphoto.djphotoeditor.djphotoframe.Screens.folder;
import static raldevia.djphoto.djphotoeditor.djphotoframe.Screens.open;
import static raldevia.djphoto.djphotoeditor.djphotoframe.Screens.picture;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.MainActivity;
import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.My_Creation_Activity;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    @Test
    public void gridListsPicturesOverOneKilobyteInReverseListingOrder() throws Exception {
        // Four pictures over 1 KB each; d.gif is JPEG data under a .gif name, so its exclusion
        // shows the filter goes by extension, not by content.
        picture(new File(folder(), "a.jpg"));
        picture(new File(folder(), "b.png"));
        picture(new File(folder(), "c.jpeg"));
        picture(new File(folder(), "d.gif"));
        // Exactly 1024 bytes, so the size check must be strictly greater than 1 KB.
        try (FileOutputStream out = new FileOutputStream(new File(folder(), "small.jpg"))) {
            out.write(new byte[1024]);
        }
        List<String> expected = new ArrayList<>();
        for (File file : folder().listFiles()) {
            if (file.getName().matches("[abc]\\..*")) {
                // Inserting at index 0 reverses listFiles order; for example, if the listing is a,
                // b, c, the expected grid is c, b, a, whatever the names sort to.
                expected.add(0, file.getPath());
            }
        }

        ListAdapter grid = open(My_Creation_Activity.class).gridView.getAdapter();
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            shown.add(grid.getItem(i));
        }
        assertEquals(expected, shown);
    }

    @Test
    public void missingFolderGivesEmptyGrid() {
        // creationPaths is static and outlives the activity. With no folder, the screen must clear
        // that list rather than append to it, or this stale entry would show.
        My_Creation_Activity.creationPaths.add("left from an earlier visit.jpg");
        assertEquals(0, open(My_Creation_Activity.class).gridView.getAdapter().getCount());
    }

    @Test
    public void tapShowsThatPictureFullScreen() throws Exception {
        picture(new File(folder(), "a.jpg"));
        My_Creation_Activity screen = open(My_Creation_Activity.class);
        // A null view is passed, so the click handler must rely only on the position.
        screen.gridView.performItemClick(null, 0, 0);
        Screens.assertPictureShownFullScreen();
    }

    @Test
    public void backAndBackIconOpenHomeClearingTheTask() {
        My_Creation_Activity screen = open(My_Creation_Activity.class);
        screen.onBackPressed();
        My_Creation_Activity other = open(My_Creation_Activity.class);
        other.backButton.performClick();
        for (My_Creation_Activity left : new My_Creation_Activity[]{screen, other}) {
            Intent home = assertOpened(left, MainActivity.class);
            // assertEquals on the whole flag set means no other flags may be added.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
            assertTrue(left.isFinishing());
        }
    }

    @Test
    public void adsWaitBehindProgressWhileScreenStaysAndStripFollowsTheNetwork() {
        My_Creation_Activity screen = open(My_Creation_Activity.class);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // At 3900 ms the progress dialog must still be up, and by 4000 ms it must be gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertTrue(progress.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(progress.isShowing());
        // A screen destroyed while its dialog is up must dismiss it and not leave it showing.
        Robolectric.buildActivity(My_Creation_Activity.class).setup().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_lay).getVisibility());

        Screens.offline();
        // With no active network, the ad strip must be GONE.
        assertEquals(View.GONE, open(My_Creation_Activity.class).findViewById(R.id.ad_lay).getVisibility());
    }
}
