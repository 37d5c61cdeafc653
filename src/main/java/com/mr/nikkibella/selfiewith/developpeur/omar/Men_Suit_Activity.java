/*
 * Runs a photo editor screen where the user places clothing, hat and glasses pictures over a base
 * image, commits each placement into the image, steps back through those commits, and saves or
 * shares the result. onCreate loads the base image from Man_Suit_Image, binds every view, and
 * starts loading an interstitial ad. After that, all work runs through the single onClick switch.
 * An item tap puts a drawable on the overlay view, Done flattens drawingLayout into a bitmap that
 * replaces the base image and is pushed onto bitmapHistory, and change_back either hides a pending
 * overlay or pops that history. Save writes a capture of drawingLayout to external storage and
 * records it in savedFile, which Share needs before it builds a send intent.
 */
package com.mr.nikkibella.selfiewith.developpeur.omar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mr.nikkibella.selfiewith.developpeur.omar.collageviews.MultiTouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Registers itself as the click listener of every tab, tool button and item view, so one onClick
 * dispatches on view id. A view added to the layout needs both a setOnClickListener call in
 * initialization and a case in onClick, or its taps fall through to the default branch and do
 * nothing.
 */
public class Men_Suit_Activity extends Activity implements View.OnClickListener {

    /**
     * Loaded in onCreate with fill-after set, so the done button stays at the animation's final
     * frame until the done case calls clearAnimation. Every item case starts it again, which
     * restarts the animation on each new item tap.
     */
    Animation dropAnimation;


    /**
     * Incremented as soon as Save is tapped, before the dialog is answered. Share reads it only as
     * a threshold of at least 1, together with savedFile.
     */
    int saveCount = 0;
    float spareFloat = 0;


    ImageView shareButton, saveButton, changeBackButton, doneButton;
    /**
     * selectedImageView shows the base image that Done and change_back replace. editImageView is
     * the single overlay that each item tap loads a new drawable into, so only one uncommitted
     * item exists at a time. The tab and item views serve only as click sources.
     */
    ImageView selectedImageView,
            tabImage1,
            tabImage2,
            tabImage3,
            tabImage4,
            suitDressImage1,
            suitDressImage2,
            suitDressImage3,
            suitDressImage4,
            suitDressImage5,
            suitDressImage6,
            suitDressImage7,
            suitDressImage8,
            suitDressImage9,
            suitDressImage10,
            suitDressImage13,
            suitDressImage14,
            suitDressImage15,
            suitDressImage16,
            suitDressImage17,
            suitDressImage18,
            suitDressImage19,
            suitDressImage20,
            suitDressImage21,
            suitDressImage22,
            hatImage1,
            hatImage2,
            hatImage3,
            hatImage4,
            hatImage5,
            hatImage6,
            hatImage7,
            hatImage8,
            hatImage9,
            hatImage10,
            glassImage1,
            glassImage2,
            glassImage3,
            glassImage4,
            glassImage5,
            glassImage6,
            glassImage7,
            glassImage8,
            glassImage9,
            glassImage10,
            editImageView;
    /**
     * Read from Man_Suit_Image.imgUri in onCreate and shown in selectedImageView once at start;
     * nothing else in the class reads it.
     */
    Uri imageUri;
    /**
     * The layout that Done and takeScreenshot both capture through its drawing cache; it is found
     * in layoutInitial, so it is null until onCreate has run that method.
     */
    RelativeLayout drawingLayout;
    /**
     * Holds the bitmap that change_back last put on selectedImageView. It starts as
     * Man_Suit_Image.image and is not updated by the done case, which sets its result on the view
     * directly.
     */
    Bitmap currentBitmap;
    /**
     * Of these four containers, only suitDressScroll is changed by the click handler; every item
     * case sets it VISIBLE, including the hat and glasses cases.
     */
    HorizontalScrollView suitDressScroll,
            dressesScroll,
            hatsScroll,
            glassScroll;

    Matrix identityMatrix = new Matrix();
    /**
     * Stack of committed composites, newest last: the done case appends, change_back removes from
     * the end. Example: after two commits it holds [c1, c2]; one armed change_back removes c2 and
     * shows c1, leaving [c1]; the next one takes the else branch, shows Man_Suit_Image.image and
     * empties the list.
     */
    ArrayList<Bitmap> bitmapHistory = new ArrayList<>();
    /**
     * False while an item sits on the overlay but has not been committed with Done, so change_back
     * first hides that overlay instead of popping history. The done case and change_back itself
     * set it back to true.
     */
    boolean undoArmed = false;

    /**
     * Four item panels switched by the tabs image_1 to image_4; after any tab tap exactly one of
     * them is VISIBLE and the other three are INVISIBLE.
     */
    RelativeLayout framesLayout,
            dressesLayout,
            glassLayout,
            hatsLayout;
    /**
     * File written by the most recent saveBitmap call, or null before any save or after a failed
     * write. createShareIntent builds its content URI from this file, so Share sends the newest
     * successful save.
     */
    File savedFile;
    /**
     * Current interstitial instance; showIntAdd replaces it with a fresh, unloaded instance each
     * time one is shown.
     */
    InterstitialAd interstitialAd;

    /**
     * Builds an interstitial with the ad unit id from string resources and a listener, but does
     * not load it; loadIntAdd must run before isLoaded can turn true. The close callback calls
     * loadIntAdd, which reads the interstitialAd field, so it loads whichever instance is current
     * when the ad closes, not necessarily the one that closed.
     */
    private InterstitialAd createNewIntAd() {
        InterstitialAd interAd = new InterstitialAd(this);

        //set ID and set listener
        interAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                //load new ad when the current one is finished displaying
                loadIntAdd();
            }
        });
        return interAd;
    }

    /**
     * Builds an ACTION_SEND intent that carries the last saved PNG as EXTRA_STREAM, plus a subject
     * and a recommendation text containing the package name. FileProvider needs the authority
     * package name plus ".provider" to match a provider declared in the manifest, and savedFile
     * must lie under one of that provider's configured paths. The share case checks that savedFile
     * is non-null before calling this.
     */
    private Intent createShareIntent() {
        Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext()
                        .getPackageName() + ".provider",
                savedFile);
        String shareStr = "BTS Selfie \nLet me recommend you this application\n"
                + "https://play.google.com/store/apps/details?id=" + getPackageName();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "BTS Selfie");
        intent.putExtra(Intent.EXTRA_TEXT, shareStr);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        return intent;
    }

    /**
     * Looks up each tool button, tab, panel and item view and registers this activity as the click
     * listener, then attaches the touch listener to the overlay. Suit items 1 to 10 are looked up
     * again further down; the second lookup returns the same views, so the result is unchanged.
     */
    private void initialization() {
        suitDressImage1 = (ImageView) findViewById(R.id.suit_dress_1);
        suitDressImage1.setOnClickListener(this);
        suitDressImage2 = (ImageView) findViewById(R.id.suit_dress_2);
        suitDressImage2.setOnClickListener(this);
        suitDressImage3 = (ImageView) findViewById(R.id.suit_dress_3);
        suitDressImage3.setOnClickListener(this);
        suitDressImage4 = (ImageView) findViewById(R.id.suit_dress_4);
        suitDressImage4.setOnClickListener(this);
        suitDressImage5 = (ImageView) findViewById(R.id.suit_dress_5);
        suitDressImage5.setOnClickListener(this);
        suitDressImage6 = (ImageView) findViewById(R.id.suit_dress_6);
        suitDressImage6.setOnClickListener(this);
        suitDressImage7 = (ImageView) findViewById(R.id.suit_dress_7);
        suitDressImage7.setOnClickListener(this);
        suitDressImage8 = (ImageView) findViewById(R.id.suit_dress_8);
        suitDressImage8.setOnClickListener(this);
        suitDressImage9 = (ImageView) findViewById(R.id.suit_dress_9);
        suitDressImage9.setOnClickListener(this);
        suitDressImage10 = (ImageView) findViewById(R.id.suit_dress_10);
        suitDressImage10.setOnClickListener(this);

        // Tool buttons: done commits the overlay, save and share export the picture, change_back
        // undoes; their behaviour lives in the matching onClick cases.
        doneButton = (ImageView) findViewById(R.id.done);
        doneButton.setOnClickListener(this);
        saveButton = (ImageView) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.share);
        shareButton.setOnClickListener(this);

        changeBackButton = (ImageView) findViewById(R.id.change_back);
        changeBackButton.setOnClickListener(this);

        tabImage1 = (ImageView) findViewById(R.id.image_1);
        tabImage1.setOnClickListener(this);
        tabImage2 = (ImageView) findViewById(R.id.image_2);
        tabImage2.setOnClickListener(this);
        tabImage3 = (ImageView) findViewById(R.id.image_3);
        tabImage3.setOnClickListener(this);
        tabImage4 = (ImageView) findViewById(R.id.image_4);
        tabImage4.setOnClickListener(this);

        // Panels are only looked up here, not given listeners; the tab cases in onClick toggle
        // their visibility.
        framesLayout = (RelativeLayout) findViewById(R.id.frames);
        dressesLayout = (RelativeLayout) findViewById(R.id.dresses_2);
        glassLayout = (RelativeLayout) findViewById(R.id.frames_glass);
        hatsLayout = (RelativeLayout) findViewById(R.id.frames_hats);


        suitDressImage1 = (ImageView) findViewById(R.id.suit_dress_1);
        suitDressImage1.setOnClickListener(this);
        suitDressImage2 = (ImageView) findViewById(R.id.suit_dress_2);
        suitDressImage2.setOnClickListener(this);
        suitDressImage3 = (ImageView) findViewById(R.id.suit_dress_3);
        suitDressImage3.setOnClickListener(this);
        suitDressImage4 = (ImageView) findViewById(R.id.suit_dress_4);
        suitDressImage4.setOnClickListener(this);
        suitDressImage5 = (ImageView) findViewById(R.id.suit_dress_5);
        suitDressImage5.setOnClickListener(this);
        suitDressImage6 = (ImageView) findViewById(R.id.suit_dress_6);
        suitDressImage6.setOnClickListener(this);
        suitDressImage7 = (ImageView) findViewById(R.id.suit_dress_7);
        suitDressImage7.setOnClickListener(this);
        suitDressImage8 = (ImageView) findViewById(R.id.suit_dress_8);
        suitDressImage8.setOnClickListener(this);
        suitDressImage9 = (ImageView) findViewById(R.id.suit_dress_9);
        suitDressImage9.setOnClickListener(this);
        suitDressImage10 = (ImageView) findViewById(R.id.suit_dress_10);
        suitDressImage10.setOnClickListener(this);
        suitDressImage13 = (ImageView) findViewById(R.id.suit_dress_13);
        suitDressImage13.setOnClickListener(this);
        suitDressImage14 = (ImageView) findViewById(R.id.suit_dress_14);
        suitDressImage14.setOnClickListener(this);
        suitDressImage15 = (ImageView) findViewById(R.id.suit_dress_15);
        suitDressImage15.setOnClickListener(this);
        suitDressImage16 = (ImageView) findViewById(R.id.suit_dress_16);
        suitDressImage16.setOnClickListener(this);
        suitDressImage17 = (ImageView) findViewById(R.id.suit_dress_17);
        suitDressImage17.setOnClickListener(this);
        suitDressImage18 = (ImageView) findViewById(R.id.suit_dress_18);
        suitDressImage18.setOnClickListener(this);
        suitDressImage19 = (ImageView) findViewById(R.id.suit_dress_19);
        suitDressImage19.setOnClickListener(this);
        suitDressImage20 = (ImageView) findViewById(R.id.suit_dress_20);
        suitDressImage20.setOnClickListener(this);
        suitDressImage21 = (ImageView) findViewById(R.id.suit_dress_21);
        suitDressImage21.setOnClickListener(this);
        suitDressImage22 = (ImageView) findViewById(R.id.suit_dress_22);
        suitDressImage22.setOnClickListener(this);



        // Hat item views; their cases in onClick map hats_n to drawable a(30+n).
        hatImage1 = (ImageView) findViewById(R.id.hats_1);
        hatImage1.setOnClickListener(this);
        hatImage2 = (ImageView) findViewById(R.id.hats_2);
        hatImage2.setOnClickListener(this);
        hatImage3 = (ImageView) findViewById(R.id.hats_3);
        hatImage3.setOnClickListener(this);
        hatImage4 = (ImageView) findViewById(R.id.hats_4);
        hatImage4.setOnClickListener(this);
        hatImage5 = (ImageView) findViewById(R.id.hats_5);
        hatImage5.setOnClickListener(this);
        hatImage6 = (ImageView) findViewById(R.id.hats_6);
        hatImage6.setOnClickListener(this);
        hatImage7 = (ImageView) findViewById(R.id.hats_7);
        hatImage7.setOnClickListener(this);
        hatImage8 = (ImageView) findViewById(R.id.hats_8);
        hatImage8.setOnClickListener(this);
        hatImage9 = (ImageView) findViewById(R.id.hats_9);
        hatImage9.setOnClickListener(this);
        hatImage10 = (ImageView) findViewById(R.id.hats_10);
        hatImage10.setOnClickListener(this);



        // Glasses item views; their cases in onClick map glass_n to drawable a(20+n).
        glassImage1 = (ImageView) findViewById(R.id.glass_1);
        glassImage1.setOnClickListener(this);
        glassImage2 = (ImageView) findViewById(R.id.glass_2);
        glassImage2.setOnClickListener(this);
        glassImage3 = (ImageView) findViewById(R.id.glass_3);
        glassImage3.setOnClickListener(this);
        glassImage4 = (ImageView) findViewById(R.id.glass_4);
        glassImage4.setOnClickListener(this);
        glassImage5 = (ImageView) findViewById(R.id.glass_5);
        glassImage5.setOnClickListener(this);
        glassImage6 = (ImageView) findViewById(R.id.glass_6);
        glassImage6.setOnClickListener(this);
        glassImage7 = (ImageView) findViewById(R.id.glass_7);
        glassImage7.setOnClickListener(this);
        glassImage8 = (ImageView) findViewById(R.id.glass_8);
        glassImage8.setOnClickListener(this);
        glassImage9 = (ImageView) findViewById(R.id.glass_9);
        glassImage9.setOnClickListener(this);
        glassImage10 = (ImageView) findViewById(R.id.glass_10);
        glassImage10.setOnClickListener(this);


        // Uses editImageView, which onCreate assigns before calling this method; if the call order
        // changed, this line would throw NullPointerException.
        editImageView.setOnTouchListener(new MultiTouchListener());

    }

    /**
     * Finds the scroll containers and drawingLayout. drawingLayout must be set before any Done,
     * Save or tab tap, which holds because onCreate calls this before the screen can receive
     * clicks.
     */
    private void layoutInitial() {
        suitDressScroll = (HorizontalScrollView) findViewById(R.id.layout_suit_dress_1);
        dressesScroll = (HorizontalScrollView) findViewById(R.id.layout_dresses_2);
        hatsScroll = (HorizontalScrollView) findViewById(R.id.layout_hats);
        glassScroll = (HorizontalScrollView) findViewById(R.id.layout_glass);

        drawingLayout = (RelativeLayout) findViewById(R.id.ral1);
    }

    /**
     * Requests an ad into whatever instance interstitialAd holds at call time, using a default
     * AdRequest with no extras.
     */
    private void loadIntAdd() {
        AdRequest adReq = new AdRequest.Builder().build();
        interstitialAd.loadAd(adReq);
    }

    /**
     * Shows the interstitial only when one has finished loading, so item taps that come before the
     * first load completes show nothing. After showing, it requests a load on the instance just
     * shown and then swaps in a fresh unloaded one; when the shown ad closes, its onAdClosed runs
     * loadIntAdd on the field, which now holds the fresh instance, so a later call can find that
     * one loaded.
     */
    private void showIntAdd() {
        // check to see if interstitial ad has loaded
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();

            //immediately load a new one
            loadIntAdd();

            //re initialize the interstitial ad
            interstitialAd = createNewIntAd();
        }
    }

    /**
     * Replaces the default back behaviour with a confirmation dialog. Only Yes calls finish; No
     * passes a null listener, so the dialog just dismisses and the editor stays open.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder backDialog = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing Editor")
                .setMessage("Are you sure you want to close Nikki Bella?");
        backDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setNegativeButton("No", null).show();

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view. Item cases differ only in the drawable they
        // load and in whether they first try to show an ad.
        switch (view.getId()) {
            case R.id.save:

                saveCount++;
                // The capture and write happen in the Yes callback, not here, so the saved picture
                // reflects the layout at the moment Yes is tapped.
                AlertDialog.Builder saveDialog = new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Save")
                        .setMessage("Are you sure you want to save it?"
                                +"\nSDCard/BTS Selfie");
                saveDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


// Captures drawingLayout and writes it to a new PNG; on success savedFile points at that file and
// Share becomes possible. showIntAdd runs after the write, so the ad is shown only once the
// capture has been taken.
saveBitmap(takeScreenshot());

                        showIntAdd();

                    }

                }).setNegativeButton("No", null).show();


                break;
            case R.id.share:

                // saveCount can be above zero even if No was chosen. The savedFile check ensures the
                // last save was written before sharing.
                if (saveCount >= 1 && savedFile != null) {

                    startActivity(createShareIntent());
                } else {
                    Toast.makeText(Men_Suit_Activity.this,
                            "First save picture then click to share !",
                            Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.change_back:

                // Armed means no uncommitted overlay is pending, so this tap undoes one committed
                // composite.
                if (undoArmed) {

                    // With two or more commits, drop the newest and show the one before it. With
                    // one or none, fall back to the original base image and empty the history; an
                    // empty list therefore never reaches the remove call.
                    if (bitmapHistory.size() > 1) {
                        bitmapHistory.remove(bitmapHistory.size() - 1);
                        currentBitmap = bitmapHistory.get(bitmapHistory.size() - 1);
                        selectedImageView.setImageBitmap(currentBitmap);

                    } else {
                        currentBitmap = Man_Suit_Image.image;
                        selectedImageView.setImageBitmap(currentBitmap);
                        bitmapHistory.clear();
                    }

                } else {
                    // An item was placed but not committed: hiding the overlay discards it without
                    // touching history. Setting undoArmed on the next line means a further tap
                    // undoes a commit.
                    editImageView.setVisibility(View.GONE);
                }
                undoArmed = true;
                break;
            case R.id.done:

                // Captures whatever drawingLayout currently renders into one bitmap and makes it
                // the new base image in selectedImageView. The cache is enabled and built first so
                // getDrawingCache has content to return, and it is switched off again once the
                // bitmap is taken.
                drawingLayout.setDrawingCacheEnabled(true);
                drawingLayout.buildDrawingCache(true);
                Bitmap bitmap = Bitmap.createBitmap(drawingLayout.getDrawingCache());
                selectedImageView.setImageBitmap(bitmap);
                drawingLayout.setDrawingCacheEnabled(false);

                // clearAnimation drops the fill-after state that dropAnimation leaves on the
                // button, then the button and the overlay are hidden until the next item tap.
                doneButton.clearAnimation();
                doneButton.setVisibility(View.INVISIBLE);
                editImageView.setVisibility(View.INVISIBLE);

                // Pushing the composite lets change_back step back to the one before it; the armed
                // flag makes the next change_back undo rather than hide.
                bitmapHistory.add(bitmap);
                undoArmed = true;
                break;
            case R.id.image_1:

                // Each tab case makes its own panel visible and hides the other three: image_1
                // shows framesLayout, image_2 dressesLayout, image_3 glassLayout, image_4
                // hatsLayout. Each also enables the drawing cache on drawingLayout.
                framesLayout.setVisibility(View.VISIBLE);
                dressesLayout.setVisibility(View.INVISIBLE);
                glassLayout.setVisibility(View.INVISIBLE);
                hatsLayout.setVisibility(View.INVISIBLE);
                drawingLayout.setDrawingCacheEnabled(true);

                break;
            case R.id.image_2:

                framesLayout.setVisibility(View.INVISIBLE);
                dressesLayout.setVisibility(View.VISIBLE);
                glassLayout.setVisibility(View.INVISIBLE);
                hatsLayout.setVisibility(View.INVISIBLE);
                drawingLayout.setDrawingCacheEnabled(true);

                break;
            case R.id.image_3:

                framesLayout.setVisibility(View.INVISIBLE);
                dressesLayout.setVisibility(View.INVISIBLE);
                glassLayout.setVisibility(View.VISIBLE);
                hatsLayout.setVisibility(View.INVISIBLE);
                drawingLayout.setDrawingCacheEnabled(true);

                break;
            case R.id.image_4:

                framesLayout.setVisibility(View.INVISIBLE);
                dressesLayout.setVisibility(View.INVISIBLE);
                glassLayout.setVisibility(View.INVISIBLE);
                hatsLayout.setVisibility(View.VISIBLE);
                drawingLayout.setDrawingCacheEnabled(true);

                break;
            case R.id.suit_dress_1:
                // Each item case puts one drawable on the overlay, restarts the done button's drop
                // animation and disarms undo, so a change_back tap before Done hides the overlay
                // instead of popping history. Suit cases 1, 3, 6, 8, 9, 13, 15, 16, 18, 20 and 22
                // also try to show an interstitial first.
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a1);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);

                undoArmed = false;
                break;
            case R.id.suit_dress_2:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a2);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);

                undoArmed = false;
                break;
            case R.id.suit_dress_3:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a3);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_4:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a4);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_5:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a5);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_6:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a6);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_7:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a7);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);



                undoArmed = false;
                break;
            case R.id.suit_dress_8:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a8);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_9:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a9);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_10:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a10);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_13:
                // Suit ids jump from 10 to 13 while drawables continue in sequence: suit_dress_n
                // shows a(n-2) from here on, so suit_dress_13 shows a11 and suit_dress_22 shows
                // a20.
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a11);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_14:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a12);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);

                undoArmed = false;
                break;
            case R.id.suit_dress_15:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a13);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);

                undoArmed = false;
                break;
            case R.id.suit_dress_16:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a14);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_17:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a15);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_18:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a16);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_19:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a17);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_20:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a18);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_21:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a19);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.suit_dress_22:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a20);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;

            case R.id.hats_1:
                // Hat cases use a31 to a40, with hats_n showing a(30+n); the odd-numbered hats 1,
                // 3, 5, 7 and 9 try to show an ad first.
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a31);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.hats_2:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a32);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.hats_3:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a33);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.hats_4:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a34);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.hats_5:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a35);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.hats_6:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a36);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.hats_7:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a37);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.hats_8:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a38);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.hats_9:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a39);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.hats_10:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a40);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;

            case R.id.glass_1:
                // Glasses cases use a21 to a30, with glass_n showing a(20+n); the odd-numbered
                // glasses 1, 3, 5, 7 and 9 try to show an ad first.
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a21);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.glass_2:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a22);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.glass_3:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a23);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.glass_4:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a24);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.glass_5:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a25);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.glass_6:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a26);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.glass_7:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a27);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.glass_8:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a28);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.glass_9:
                showIntAdd();
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a29);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;
            case R.id.glass_10:
                editImageView.setVisibility(View.VISIBLE);
                editImageView.setImageResource(R.drawable.a30);
                doneButton.startAnimation(dropAnimation);
                suitDressScroll.setVisibility(View.VISIBLE);


                undoArmed = false;
                break;


            default:
                // Ids with no case leave every field and view unchanged.
                return;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the content view must be set before any findViewById, and
        // editImageView must be found before initialization attaches its touch listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The first ad is created and its load requested at start, so it can be ready by the first
        // ad-bearing item tap.
        interstitialAd = createNewIntAd();
        loadIntAdd();
        editImageView = (ImageView) findViewById(R.id.setimagemalitry);
        selectedImageView = (ImageView) findViewById(R.id.selected_image);
        currentBitmap = Man_Suit_Image.image;
        selectedImageView.setImageBitmap(currentBitmap);
        imageUri = Man_Suit_Image.imgUri;
        // setImageURI runs after setImageBitmap, so the view shows the image at imgUri, while
        // currentBitmap keeps Man_Suit_Image.image as the fallback that change_back restores when
        // history runs out.
        selectedImageView.setImageURI(imageUri);

        initialization();
        layoutInitial();

        // reset plus fill-after keeps the done button at the animation's end position after each
        // item tap, until the done case clears it.
        dropAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_drop_button_a);
        dropAnimation.reset();
        dropAnimation.setFillAfter(true);


    }


    /**
     * Writes the given bitmap to a new file, which Share then sends.
     */
    public void saveBitmap(Bitmap bitmap) {
        // Creates the folder under the external storage root on the first save, including any
        // missing parent folders; later saves find it already present.
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/BTS Selfie/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The millisecond timestamp gives each save a new name, so earlier saves are not
        // overwritten. savedFile is cleared if the write below fails, so share asks for a save.
        savedFile = new File(
                folder,
                "IMG_" + System.currentTimeMillis()
                        + ".png");


        // try-with-resources closes the stream even when compress throws. PNG is lossless, so the
        // quality value 100 does not change the output.
        try (FileOutputStream fos = new FileOutputStream(savedFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.flush();
            fos.close();
            // Reached only when the write threw nothing, so the toast confirms a completed save.
            Toast.makeText(Men_Suit_Activity.this, "saved successfully",
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            savedFile = null;
        }
    }

    /**
     * Returns the drawing cache of drawingLayout as it stands at call time, with no Done step
     * needed first. The cache stays enabled afterwards, and the returned bitmap belongs to the
     * view's cache, not to the caller.
     */
    public Bitmap takeScreenshot() {
        drawingLayout.setDrawingCacheEnabled(true);
        return drawingLayout.getDrawingCache();
    }
}
