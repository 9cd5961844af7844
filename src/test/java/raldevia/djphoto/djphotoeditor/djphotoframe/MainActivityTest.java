/*
 * Robolectric tests of the home screen. A picked PNG must come back as a new JPEG in the creations
 * folder and open Share_Activity. A cancelled pick or a non-picture must save nothing and open
 * nothing. My Creation must open the list screen.
 */
package raldevia.djphoto.djphotoeditor.djphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldevia.djphoto.djphotoeditor.djphotoframe.Screens.assertOpened;
import static raldevia.djphoto.djphotoeditor.djphotoframe.Screens.folder;
import static raldevia.djphoto.djphotoeditor.djphotoframe.Screens.open;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.MainActivity;
import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.My_Creation_Activity;
import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.Share_Activity;
import unnamed.SavedImage;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The returned picker intent is later handed to receiveResult, which lets Robolectric deliver
     * the result under the request code MainActivity used, PICK_IMAGE.
     */
    private Intent pick(MainActivity home) {
        home.startButton.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startSavesPickedPhotoAsNewJpgAndOpensShare() throws Exception {
        MainActivity home = open(MainActivity.class);
        Intent pick = pick(home);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A PNG source proves that MainActivity re-encodes the image rather than copying it, since
        // the saved name ends in .jpg.
        File photo = Screens.picture(new File(home.getCacheDir(), "photo.png"));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        File saved = new File(SavedImage.path);
        assertEquals(folder(), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        // A 64x64 JPEG at quality 100 is well over 1 KB, the size the creations grid requires.
        assertTrue(saved.length() > 1024);
        assertOpened(home, Share_Activity.class);
    }

    @Test
    public void cancelledPickOrNoPictureSavesAndOpensNothing() throws Exception {
        MainActivity home = open(MainActivity.class);
        // Cancelled with null data: the early return must show no toast.
        shadowOf(home).receiveResult(pick(home), Activity.RESULT_CANCELED, null);
        File notes = new File(home.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("not a picture".getBytes());
        }
        // A text file decodes to null, which drives the IOException path.
        shadowOf(home).receiveResult(pick(home), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));

        assertEquals("Picture not saved", ShadowToast.getTextOfLatestToast());
        // Exactly one toast also proves that the cancelled pick above showed none.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(home).getNextStartedActivity());
        String[] saved = folder().list();
        // Null would mean no folder at all; MainActivity makes the folder before it fails, so here
        // it is empty.
        assertTrue(saved == null || saved.length == 0);
    }

    @Test
    public void myCreationOpensCreations() {
        MainActivity home = open(MainActivity.class);
        home.myCreationButton.performClick();
        assertOpened(home, My_Creation_Activity.class);
    }
}
