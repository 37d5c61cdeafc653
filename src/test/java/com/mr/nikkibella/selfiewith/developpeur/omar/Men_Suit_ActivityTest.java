/*
 * Behaviour tests of the editor, each on a fresh editor opened on the 40x30 picture through
 * ManSuitImageTest.openEditor. The tests cover tab panels, overlay picks, baking an overlay into
 * the picture and undo. They also cover saving and sharing through the "BTS Selfie" folder on
 * external storage, the back-key confirmation and the ad replacement cycle. Most clicks idle the
 * main looper afterwards, so posted work has run before anything is asserted.
 */
package com.mr.nikkibella.selfiewith.developpeur.omar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Men_Suit_ActivityTest {

    private Men_Suit_Activity editor;
    private ImageView picture, overlay;

    @Before
    public void openEditor() throws Exception {
        editor = ManSuitImageTest.openEditor();
        picture = editor.findViewById(R.id.selected_image);
        overlay = editor.findViewById(R.id.setimagemalitry);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper, such as the stub ad's close callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a button of the most recent AlertDialog; button is one of the AlertDialog.BUTTON_
     * constants.
     */
    private void answerDialog(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pressBack() {
        // A full press is sent, down then up, as the platform delivers one.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private File saveFolder() {
        // Folder the editor saves into; the tests check whether it exists and list its files.
        return new File(Environment.getExternalStorageDirectory(), "BTS Selfie");
    }

    @Test
    public void eachTabShowsOnlyItsPanel() {
        int[] tabs = {R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4};
        int[] panels = {R.id.frames, R.id.dresses_2, R.id.frames_glass, R.id.frames_hats};
        // Tabs are clicked from last to first, so each click must hide the panel the previous
        // click showed, not just show its own.
        for (int tab = tabs.length - 1; tab >= 0; tab--) {
            click(tabs[tab]);
            for (int panel = 0; panel < panels.length; panel++) {
                // Panels that are not selected must be INVISIBLE, not GONE.
                assertEquals(panel == tab ? View.VISIBLE : View.INVISIBLE,
                        editor.findViewById(panels[panel]).getVisibility());
            }
        }
    }

    @Test
    public void eachKindOfPickPutsItsOwnItemOnTheOverlay() {
        // Pairs of the item clicked and the drawable the overlay must then show, one from each
        // panel.
        int[][] picks = {{R.id.suit_dress_1, R.drawable.a1}, {R.id.suit_dress_13, R.drawable.a11},
                {R.id.glass_1, R.drawable.a21}, {R.id.hats_10, R.drawable.a40}};
        for (int[] pick : picks) {
            click(pick[0]);
            assertEquals(View.VISIBLE, overlay.getVisibility());
            assertTrue(bitmapOf(overlay).sameAs(
                    ((BitmapDrawable) editor.getDrawable(pick[1])).getBitmap()));
            // Every pick must start the editor's dropAnimation on the Done button.
            assertSame(editor.dropAnimation, editor.findViewById(R.id.done).getAnimation());
        }
    }

    @Test
    public void doneBakesTheOverlayIntoThePicture() {
        click(R.id.suit_dress_2);
        click(R.id.done);
        Bitmap baked = bitmapOf(picture);
        View area = editor.findViewById(R.id.ral1);
        // The baked picture takes the width of the drawing area ral1, not the 40 px of the picked
        // picture.
        assertEquals(area.getWidth(), baked.getWidth());
        int overlayColour = bitmapOf(overlay).getPixel(48, 48);
        assertEquals(overlayColour, baked.getPixel(area.getWidth() / 2, area.getHeight() / 2));
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        View done = editor.findViewById(R.id.done);
        assertEquals(View.INVISIBLE, done.getVisibility());
        // Each Done adds one entry to bitmapHistory, and Undo removes them.
        assertEquals(1, editor.bitmapHistory.size());

        click(R.id.glass_2);
        assertSame(editor.dropAnimation, done.getAnimation());
        // After a bake hides Done, the next pick shows it again, with its left edge at the share
        // button's right edge.
        assertEquals(editor.findViewById(R.id.share).getRight(), done.getLeft());
    }

    @Test
    public void undoDropsAPendingOverlayThenStepsBackToTheStartingPicture() {
        click(R.id.suit_dress_2);
        click(R.id.done);
        Bitmap first = bitmapOf(picture);
        click(R.id.glass_2);
        click(R.id.done);
        Bitmap second = bitmapOf(picture);
        click(R.id.hats_2);

        // The first Undo only drops the pending hats overlay, leaving it GONE rather than
        // INVISIBLE, and keeps the second bake. The next two steps go back through the history to
        // Man_Suit_Image.image itself, leaving the history empty.
        click(R.id.change_back);
        assertEquals(View.GONE, overlay.getVisibility());
        assertSame(second, bitmapOf(picture));
        click(R.id.change_back);
        assertSame(first, bitmapOf(picture));
        click(R.id.change_back);
        assertSame(Man_Suit_Image.image, bitmapOf(picture));
        assertTrue(editor.bitmapHistory.isEmpty());
    }

    @Test
    public void saveWritesThePictureOnlyOnYes() {
        click(R.id.save);
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        // Answering No must not even create the folder.
        assertFalse(saveFolder().exists());

        click(R.id.save);
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        File[] saved = saveFolder().listFiles();
        assertEquals(1, saved.length);
        // The name is IMG_, then digits, then .png.
        assertTrue(saved[0].getName().matches("IMG_\\d+\\.png"));
        assertTrue(saved[0].length() > 0);
        assertEquals("saved successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAsksForASaveFirstThenSendsTheSavedFile() {
        // Sharing before any successful save only shows a toast and starts nothing.
        click(R.id.share);
        assertEquals("First save picture then click to share !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        click(R.id.save);
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        click(R.id.share);
        Intent send = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The file goes out as a content Uri of the "<package>.provider" authority, not as a file
        // Uri.
        assertEquals(editor.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/BTS Selfie/" + saveFolder().listFiles()[0].getName()));
        assertEquals("BTS Selfie", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + editor.getPackageName()));
    }

    @Test
    public void failedSaveIsNeitherReportedNorShared() throws Exception {
        // A plain file with the folder's name makes the save fail. No success toast follows, and
        // share still finds nothing saved.
        assertTrue(saveFolder().createNewFile());
        click(R.id.save);
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertNull(ShadowToast.getTextOfLatestToast());
        click(R.id.share);
        assertEquals("First save picture then click to share !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void backClosesTheEditorOnlyOnYes() {
        pressBack();
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        // No keeps the editor open; only Yes finishes it.
        assertFalse(editor.isFinishing());
        pressBack();
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void shownAdIsReplacedByOneThatLoadsWhenItCloses() {
        InterstitialAd atStart = editor.interstitialAd;
        // No idle here, so the stub's posted close has not run. suit_dress_2 leaves the ad
        // instance unchanged.
        editor.findViewById(R.id.suit_dress_2).performClick();
        assertSame(atStart, editor.interstitialAd);

        editor.findViewById(R.id.suit_dress_1).performClick();
        InterstitialAd next = editor.interstitialAd;
        // suit_dress_1 replaces the ad. The new one is not loaded until the looper idles, so it is
        // loaded by the posted close callback, not by the click itself.
        assertNotSame(atStart, next);
        assertFalse(next.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.isLoaded());
        editor.findViewById(R.id.suit_dress_1).performClick();
        assertNotSame(next, editor.interstitialAd);
    }
}
