/*
 * Starts the app by asking the system for any image through ACTION_GET_CONTENT. It decodes the
 * chosen content into the static bitmap, opens Men_Suit_Activity and then closes itself. The
 * editor reads image and imgUri, so both must be set before the editor starts. A cancelled pick
 * starts nothing and still finishes.
 */
package com.mr.nikkibella.selfiewith.developpeur.omar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;

/**
 * Launcher: asks the system picker for a picture and opens the editor on it. The editor reads
 * the picture from the static fields below.
 */
public class Man_Suit_Image extends Activity {

    /**
     * Request code sent with the pick and checked in onActivityResult, so only this pick's result
     * is handled.
     */
    static final int PICK_IMAGE = 1;

    /** The picked picture, which the editor starts from and Undo goes back to. */
    public static Bitmap image;
    /** Where the picked picture came from; the editor shows it. */
    public static Uri imgUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, PICK_IMAGE);
    }

    /**
     * A picked picture opens the editor; either way the launcher closes, so leaving the editor
     * leaves the app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            imgUri = data.getData();
            // imgUri is set before the stream opens. If it cannot be opened or read, the exception
            // is printed and no editor starts. Try-with-resources closes the stream after
            // decoding.
            try (InputStream in = getContentResolver().openInputStream(imgUri)) {
                image = BitmapFactory.decodeStream(in);
                startActivity(new Intent(this, Men_Suit_Activity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
