/*
 * Robolectric tests of the launcher. openEditor is a shared helper that drives the real pick flow
 * and is reused by the editor and touch tests. It writes a real PNG to a temp file and lets the
 * launcher send its pick intent. It then feeds back a file Uri as the picked result and builds the
 * editor from the intent the launcher started next. Man_Suit_Image.image is therefore set before
 * the editor's setup runs.
 */
package com.mr.nikkibella.selfiewith.developpeur.omar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ManSuitImageTest {

    /**
     * Starts the app as a user does: the launcher asks for a picture, gets a 40x30 PNG, and the
     * editor that it opens is built from its intent.
     */
    public static Men_Suit_Activity openEditor() throws IOException {
        File png = Files.createTempFile("picked", ".png").toFile();
        // A blank 40x30 RGB image; only its size is checked later.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // setup() runs onCreate through onResume, so the pick intent has already been recorded as
        // started.
        ShadowActivity launcher = shadowOf(Robolectric.buildActivity(Man_Suit_Image.class).setup().get());
        Intent pick = launcher.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // receiveResult calls onActivityResult with the request code the pick was started with, so
        // it matches PICK_IMAGE.
        launcher.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent open = launcher.getNextStartedActivity();
        assertEquals(Men_Suit_Activity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(Men_Suit_Activity.class, open).setup().get();
    }

    @Test
    public void pickedPictureIsShownInTheEditor() throws IOException {
        Men_Suit_Activity editor = openEditor();
        ImageView shown = editor.findViewById(R.id.selected_image);
        BitmapDrawable picture = (BitmapDrawable) shown.getDrawable();
        assertEquals(40, picture.getBitmap().getWidth());
        assertEquals(30, picture.getBitmap().getHeight());
        // The static field holds the decoded picture too; the undo test expects to return to that
        // same instance.
        assertEquals(40, Man_Suit_Image.image.getWidth());
    }

    @Test
    public void cancelledPickClosesTheLauncher() {
        Man_Suit_Image launcher = Robolectric.buildActivity(Man_Suit_Image.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);
        // A cancel with no data still reaches finish() and starts no editor.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }
}
