package raldevia.djphoto.djphotoeditor.djphotoframe;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import raldevia.djphoto.djphotoeditor.djphotoframe.Activity.Pemission_Activity;

/**
 * The app's start under Robolectric, its host here: launches the launcher intent as a home screen
 * would, lets each screen's waits pass, taps Done on the first-run screen, and prints every screen
 * it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity screen = open(intent);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6000));
            if (screen instanceof Pemission_Activity) {
                ((Pemission_Activity) screen).doneButton.performClick();
            }
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
