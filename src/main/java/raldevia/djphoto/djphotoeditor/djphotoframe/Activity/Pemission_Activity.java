/*
 * Shows a permission notice screen that can be left only through its Done button. The button
 * records a flag in private preferences and moves on to the app list screen.
 */
package raldevia.djphoto.djphotoeditor.djphotoframe.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.djphoto.djphotoeditor.djphotoframe.R;

public class Pemission_Activity extends AppCompatActivity {

    public Button doneButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Left empty, so the system back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pemission_);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The editor is kept in a field so the click handler can write through it.
        prefs = getSharedPreferences("Permissions", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        //Done Button
        doneButton = findViewById(R.id.permission_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                prefsEditor.putBoolean("permission_deone", true);
                // commit stores the flag synchronously, before the next screen is started below.
                prefsEditor.commit();
                prefsEditor.apply();
                startActivity(new Intent(Pemission_Activity.this, Applist_Activity.class));
                // finish removes this screen, so pressing back on the app list does not return to
                // it.
                finish();

            }
        });


    }
}
