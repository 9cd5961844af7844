package raldevia.djphoto.djphotoeditor.djphotoframe.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First-run gate: the first-run screen until its done button has stored the flag, then home.
 */
public class Applist_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same key, spelling included, as Pemission_Activity stores.
        boolean done = getSharedPreferences("Permissions", MODE_PRIVATE).getBoolean("permission_deone", false);
        startActivity(new Intent(this, done ? MainActivity.class : Pemission_Activity.class));
        finish();
    }
}
