/*
 * Displays the most recently saved image, read from SavedImage.path, and offers ways to share it
 * or open the creations list. Tapping the image opens it full screen in a dialog. Three share
 * icons each build an ACTION_SEND image intent with a text line and the image as a stream, limited
 * to one target app, and show a toast when that app cannot be started. A fourth share option lets
 * the system chooser pick the target. The creations icon opens My_Creation_Activity and closes
 * this screen. A banner ad is requested only when a network is available.
 */
package raldevia.djphoto.djphotoeditor.djphotoframe.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import raldevia.djphoto.djphotoeditor.djphotoframe.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

import unnamed.SavedImage;

public class Share_Activity extends AppCompatActivity implements View.OnClickListener {

    public ImageView saveImage, myCreationIcon, whatsappIcon, facebookIcon, instagramIcon, moreIcon;
    /**
     * Holds the content URI from the latest targeted share tap; each such tap overwrites it.
     */
    public Uri uri;
    /**
     * Built once in onCreate from SavedImage.path, so a path that changes later is not seen by the
     * three targeted shares.
     */
    public File file;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        /* Ad View */
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        // Offline, no ad request is made; the AdView stays in the layout but loads nothing.
        if (isConnected) {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        file = new File(SavedImage.path);

        myCreationIcon = findViewById(R.id.my_cre);
        myCreationIcon.setOnClickListener(this);

        saveImage = findViewById(R.id.save_image);
        saveImage.setImageURI(Uri.parse(SavedImage.path));
        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                //Dialog Box
                final Dialog dialog = new Dialog(Share_Activity.this, android.R.style.Theme_Translucent);

                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_full_screen_view1);
                // The dialog fills the display's pixel size, and a touch outside its content
                // closes it.
                dialog.getWindow().setLayout(
                        displaymetrics.widthPixels,
                        displaymetrics.heightPixels);
                dialog.setCanceledOnTouchOutside(true);

                ImageView fullScreenImage = dialog.findViewById(R.id.iv_image);


                fullScreenImage.setImageURI(Uri.parse(SavedImage.path));
                dialog.show();
            }
        });


        whatsappIcon = findViewById(R.id.wtsicon);
        whatsappIcon.setOnClickListener(this);

        facebookIcon = findViewById(R.id.fbicon);
        facebookIcon.setOnClickListener(this);

        instagramIcon = findViewById(R.id.insticon);
        instagramIcon.setOnClickListener(this);

        moreIcon = findViewById(R.id.moreicon);
        moreIcon.setOnClickListener(this);
    }

    /**
     * Handles the five icons registered in onCreate. The preview image has its own listener.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.wtsicon:
                // getUriForFile throws IllegalArgumentException if no FileProvider in the manifest
                // declares this authority, or if the file lies outside that provider's configured
                // paths. It runs before the SDK check, so older devices need the provider too.
                uri = FileProvider.getUriForFile(this, "raldevia.djphoto.djphotoeditor.djphotoframe.fileprovider", file);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");

                intent.putExtra(Intent.EXTRA_TEXT, "DJ Photo Editor" + " Created By : " + "https://play.google.com/store/apps/details?id=raldevia.djphoto.djphotoeditor.djphotoframe");
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(SavedImage.path)));
                }
                try {
                    // setPackage limits resolution to a single app. When that app is not
                    // installed, startActivity throws ActivityNotFoundException, which is caught
                    // below and shown as a toast.
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            // Same steps as the previous case, with a different target package and toast text.
            case R.id.fbicon:
                uri = FileProvider.getUriForFile(this, "raldevia.djphoto.djphotoeditor.djphotoframe.fileprovider", file);

                Intent intent1 = new Intent(Intent.ACTION_SEND);
                intent1.setType("image/*");
                intent1.putExtra(Intent.EXTRA_TEXT, "DJ Photo Editor" + " Created By : " + "https://play.google.com/store/apps/details?id=raldevia.djphoto.djphotoeditor.djphotoframe");
                if (Build.VERSION.SDK_INT >= 24) {
                    intent1.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    intent1.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(SavedImage.path)));
                }
                try {
                    intent1.setPackage("com.facebook.katana");
                    startActivity(intent1);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            // Same steps again, for a third target package.
            case R.id.insticon:
                uri = FileProvider.getUriForFile(this, "raldevia.djphoto.djphotoeditor.djphotoframe.fileprovider", file);

                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("image/*");
                intent2.putExtra(Intent.EXTRA_TEXT, "DJ Photo Editor" + " Created By : " + "https://play.google.com/store/apps/details?id=raldevia.djphoto.djphotoeditor.djphotoframe");

                if (Build.VERSION.SDK_INT >= 24) {
                    intent2.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    intent2.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(SavedImage.path)));
                }
                try {
                    intent2.setPackage("com.instagram.android");
                    startActivity(intent2);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "Instragram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.moreicon:
                // Unlike the cases above, this one sets no package, always attaches the content
                // URI, and catches no exception around startActivity.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "DJ Photo Editor" + " Create By : " + "https://play.google.com/store/apps/details?id=raldevia.djphoto.djphotoeditor.djphotoframe");
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "raldevia.djphoto.djphotoeditor.djphotoframe.fileprovider", new File(SavedImage.path));
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // createChooser asks the system to list the matching apps each time, even when a
                // default handler is set.
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                break;


            case R.id.my_cre:

                startActivity(new Intent(Share_Activity.this, My_Creation_Activity.class));
                // Closes this screen once the creations list has been started.
                finish();
                break;

            default:
                break;

        }

    }
}
