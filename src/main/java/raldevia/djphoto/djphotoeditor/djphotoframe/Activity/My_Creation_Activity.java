/*
 * Lists image files from the "DJ Photo Editor" folder in external storage in a grid and opens a
 * tapped one in a full-screen dialog, while an interstitial ad is loaded after a fixed delay.
 * onCreate blocks the screen with a progress dialog and posts a runnable that, after 4000 ms,
 * dismisses it and loads an ad that shows itself once loaded. It then refills the static path list
 * and binds it to the grid. The adapter and the grid's click handler both read that static list,
 * so its contents decide what each position shows. onDestroy cancels the pending runnable and
 * releases the dialog and the ad.
 */
package raldevia.djphoto.djphotoeditor.djphotoframe.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.djphoto.djphotoeditor.djphotoframe.Adapter.GallaryAdapter;
import raldevia.djphoto.djphotoeditor.djphotoframe.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.util.ArrayList;

public class My_Creation_Activity extends AppCompatActivity {

    public GridView gridView;
    /**
     * Static; holds the grid position last tapped. The click handler writes it and at once reads
     * it back to pick the path from creationPaths.
     */
    public static int selectedIndex;

    /**
     * Static and shared: the adapter is constructed with this same list object, and each onCreate
     * clears and refills it, so only the latest folder scan is listed.
     */
    public static ArrayList<String> creationPaths = new ArrayList<>();

    public GallaryAdapter adapter;

    public ImageView backButton;

    /**
     * Runs the delayed ad runnable on the main thread. onDestroy clears it so the runnable cannot
     * fire after the screen is gone.
     */
    private final Handler handler = new Handler();
    private ProgressDialog progressDialog;
    private com.facebook.ads.InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {

        // CLEAR_TASK together with NEW_TASK removes every activity in the task before the main
        // screen starts, so pressing back there does not return here.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__creation_);


        // Not cancelable. It blocks the screen for the 4000 ms delay below and is dismissed when
        // the runnable runs or the screen is destroyed.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                progressDialog.dismiss();

                // Created inside the runnable, so the ad load starts only after the 4000 ms wait.
                // A field, so onAdLoaded can show it and onDestroy can destroy it.
                interstitialAd = new com.facebook.ads.InterstitialAd(My_Creation_Activity.this, getResources().getString(R.string.fb_interstitial));

                // Create listeners for the Interstitial Ad
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener()
                {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError)
                    {

                        adError.getErrorMessage();
                    }

                    @Override
                    public void onAdLoaded(Ad ad)
                    {
                        // Interstitial ad is loaded and ready to be displayed
                        // Show the ad
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };

                // The listener is attached through the load config, so onAdLoaded shows the ad as
                // soon as it arrives; if loading fails, nothing is shown and the grid stays as it
                // is.
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }
        }, 4000);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        gridView = findViewById(R.id.lv_my_creation);
        adapter = new GallaryAdapter(My_Creation_Activity.this, creationPaths);


         /* Ad View */
        LinearLayout playAdv = findViewById(R.id.ad_lay);
        // Visibility is decided once, from the network state at creation. With a connected or
        // connecting network the ad layout is shown; with no active network it is GONE and takes
        // no space.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (isConnected) {
            playAdv.setVisibility(View.VISIBLE);
        } else
            playAdv.setVisibility(View.GONE);



        // Clearing first keeps entries from an earlier visit out of the static list before the
        // rescan.
        creationPaths.clear();

        // listFiles returns null when the folder does not exist or cannot be read, which the else
        // branch reports. An existing empty folder gives an empty array and an empty grid.
        File[] files = new File(Environment.getExternalStorageDirectory().getPath() + "/DJ Photo Editor/").listFiles();
        if (files != null) {
            // Walks the array from the last entry to the first, so paths are added in the reverse
            // of listFiles order.
            for (int i=files.length - 1;i>=0;i--) {

                String path = files[i].toString();


                File file = new File(path);
                long size = file.length();
                // Keeps only files larger than 1024 bytes: a 1024-byte file is dropped and a
                // 1025-byte one is kept. The extension test is a case-sensitive substring match on
                // the whole path, so "photo.JPG" is skipped.
                if (size > 1 * 1024) {
                    if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                        creationPaths.add(path);
                    }
                }
                System.out.println(path);


            }
        } else {
            System.out.println("Empty Folder");
        }

        // The adapter is set after the scan has filled the list, so the first layout already sees
        // every kept path.
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                selectedIndex = position;

                //Dialog Box
                final Dialog dialog = new Dialog(My_Creation_Activity.this, android.R.style.Theme_Translucent);


                // Display metrics are read on every tap, so each dialog is sized from the current
                // display.
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_full_screen_view1);
                // Sizes the dialog to the full display in pixels.
                dialog.getWindow().setLayout(
                        displaymetrics.widthPixels,
                        displaymetrics.heightPixels);
                dialog.setCanceledOnTouchOutside(true);

                ImageView fullScreenImage = dialog.findViewById(R.id.iv_image);

                // The clicked position is used directly as an index into creationPaths, and the
                // stored file path is parsed as a URI for the image view.
                fullScreenImage.setImageURI(Uri.parse(creationPaths.get(selectedIndex)));

                dialog.show();
            }
        });

        //Back Button
        backButton = findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback. If the screen closes within the 4000 ms
        // wait, the ad is never created and interstitialAd stays null.
        handler.removeCallbacksAndMessages(null);
        // Dismissing here also covers a screen closed before the runnable ran, while the progress
        // dialog is still showing.
        progressDialog.dismiss();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
