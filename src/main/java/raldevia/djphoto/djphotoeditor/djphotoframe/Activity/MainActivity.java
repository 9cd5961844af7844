/*
 * Home screen with two routes: Start opens the system image picker, and My Creation opens
 * My_Creation_Activity. The picked image comes back in onActivityResult, which decodes it and
 * re-encodes it as a quality-100 JPEG in the external "DJ Photo Editor" folder. Only after that
 * write succeeds does it put the file's path into SavedImage.path and start Share_Activity, so the
 * share screen always finds the path already set. Any failure deletes the file and shows a toast
 * instead.
 */
package raldevia.djphoto.djphotoeditor.djphotoframe.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.djphoto.djphotoeditor.djphotoframe.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.SavedImage;

/**
 * Home screen. Start saves a picked photo into the "DJ Photo Editor" folder and shares it; My
 * Creation lists that folder.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code sent with the picker; onActivityResult drops any result carrying another code.
     */
    public static final int PICK_IMAGE = 1;

    /**
     * Public so tests can click them directly.
     */
    public Button startButton, myCreationButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Start Button
        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        //My Creation Button
        myCreationButton = findViewById(R.id.my_creation);
        myCreationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, My_Creation_Activity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, returns here without a file or a toast.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }

        // The same folder My Creation lists; mkdirs' result is ignored because a folder it cannot
        // make surfaces as an IOException when the output stream opens.
        File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/DJ Photo Editor/");
        folder.mkdirs();
        // Named by the current time in milliseconds.
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        // Both streams close on every path, before the catch runs.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A null from decodeStream (not an image) and a false from compress both become an
            // IOException, so they share the delete-and-toast cleanup below.
            if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Not a picture: " + data.getData());
            }
        } catch (IOException e) {
            // FileOutputStream has already created the file, so without this delete an empty or
            // partial file would stay in the folder.
            file.delete();
            Toast.makeText(getApplicationContext(), "Picture not saved", Toast.LENGTH_LONG).show();
            return;
        }

        // Must be set before Share_Activity starts, since that screen reads it.
        SavedImage.path = file.getPath();
        startActivity(new Intent(MainActivity.this, Share_Activity.class));
    }
}
