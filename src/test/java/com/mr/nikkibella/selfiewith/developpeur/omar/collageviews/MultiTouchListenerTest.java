/*
 * Drives MultiTouchListener end to end. A suit pick puts the overlay in the drawing area, and
 * synthetic finger events sent to that area reach the overlay. The overlay's translation, scale
 * and rotation are then checked against worked numbers. Fingers are placed around the overlay's
 * centre (cx, cy) in the area's coordinates, which are also the overlay's parent coordinates that
 * the listener works in.
 */
package com.mr.nikkibella.selfiewith.developpeur.omar.collageviews;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import com.mr.nikkibella.selfiewith.developpeur.omar.ManSuitImageTest;
import com.mr.nikkibella.selfiewith.developpeur.omar.Men_Suit_Activity;
import com.mr.nikkibella.selfiewith.developpeur.omar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Touches go to the drawing area, which hands them to the picked overlay as the screen does. */
@RunWith(RobolectricTestRunner.class)
public class MultiTouchListenerTest {

    private View area, overlay;
    private float cx, cy;

    @Before
    public void pickAnOverlay() throws Exception {
        Men_Suit_Activity editor = ManSuitImageTest.openEditor();
        editor.findViewById(R.id.suit_dress_2).performClick();
        area = editor.findViewById(R.id.ral1);
        overlay = editor.findViewById(R.id.setimagemalitry);
        // Centre taken from the layout bounds before any transform, so the fingers land on the
        // overlay.
        cx = (overlay.getLeft() + overlay.getRight()) / 2f;
        cy = (overlay.getTop() + overlay.getBottom()) / 2f;
    }

    /** Sends one event to the drawing area; xy holds x and y of each finger down, in its coordinates. */
    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Ids equal the indexes, so pointer 0 and 1 are the first and second finger.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta state, device and source are all zero; the listener reads only the action
        // and pointer data.
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        area.dispatchTouchEvent(event);
        // Dispatch has finished with the event, so it goes back to the pool.
        event.recycle();
    }

    /**
     * POINTER_DOWN with action index 1 in the index bits, marking the second pointer as the one
     * going down.
     */
    private static final int SECOND_DOWN =
            MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    /** Puts two fingers down 40 px apart on a level line through the overlay's centre. */
    private void twoFingersDown() {
        touch(MotionEvent.ACTION_DOWN, cx - 20, cy);
        // The gesture starts with span 40 and angle 0°, read against scale 1 and rotation 0.
        touch(SECOND_DOWN, cx - 20, cy, cx + 20, cy);
    }

    @Test
    public void oneFingerDragsTheOverlay() {
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        // Translation starts at 0, so the delta of (30, 20) from the anchor becomes the whole
        // translation.
        touch(MotionEvent.ACTION_MOVE, cx + 30, cy + 20);
        touch(MotionEvent.ACTION_UP, cx + 30, cy + 20);
        assertEquals(30, overlay.getTranslationX(), 0.01);
        assertEquals(20, overlay.getTranslationY(), 0.01);
    }

    @Test
    public void twoFingersMovingApartScaleTheOverlayUp() {
        twoFingersDown();
        // Span 40 to 80 gives scale 1 × 80 / 40 = 2. The line stays level, so rotation stays 0.
        touch(MotionEvent.ACTION_MOVE, cx - 40, cy, cx + 40, cy);
        assertEquals(2, overlay.getScaleX(), 0.01);
        assertEquals(2, overlay.getScaleY(), 0.01);
        assertEquals(0, overlay.getRotation(), 0.01);
    }

    @Test
    public void twoFingersTurningRotateTheOverlay() {
        twoFingersDown();
        // Span stays 40, so scale stays 1. The line turns upright with the second finger below:
        // atan2(40, 0) gives 90°.
        touch(MotionEvent.ACTION_MOVE, cx, cy - 20, cx, cy + 20);
        assertEquals(90, overlay.getRotation(), 0.01);
        assertEquals(1, overlay.getScaleX(), 0.01);
    }
}
