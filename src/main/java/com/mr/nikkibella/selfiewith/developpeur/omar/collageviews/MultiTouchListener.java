/*
 * Turns the touch events of one view into its translation, scale and rotation. Each gesture keeps
 * its starting state in fields: DOWN records the drag anchor, and a second finger records the span
 * and angle between the fingers with the view's current scale and rotation. MOVE then applies
 * either the drag delta since the last point, or the ratio and angle difference against that
 * start.
 */
package com.mr.nikkibella.selfiewith.developpeur.omar.collageviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user place a view with their fingers: one finger drags it, two fingers pinch to scale
 * it and twist to rotate it. Finger positions are taken in the parent's coordinates, so the
 * view's own movement does not feed back into them.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float lastX, lastY;
    private float startSpan, startAngle, startScale, startRotation;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(view, event, 0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    float[] a = inParent(view, event, 0), b = inParent(view, event, 1);
                    startSpan = span(a, b);
                    startAngle = angle(a, b);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only pointers 0 and 1 are read, so a third finger changes nothing.
                if (event.getPointerCount() >= 2) {
                    float[] a = inParent(view, event, 0), b = inParent(view, event, 1);
                    // Scale is the start scale times the current span over the start span. Fingers
                    // 40 px apart moving to 80 px take a scale of 1 to 2. Y copies X, so the
                    // aspect ratio stays.
                    float scale = startScale * span(a, b) / startSpan;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    // Rotation adds the turn of the line between the fingers. A level line (0°)
                    // turned upright with the second finger below (90°) rotates the view by +90.
                    view.setRotation(startRotation + angle(a, b) - startAngle);
                } else {
                    float[] p = inParent(view, event, 0);
                    view.setTranslationX(view.getTranslationX() + p[0] - lastX);
                    view.setTranslationY(view.getTranslationY() + p[1] - lastY);
                    lastX = p[0];
                    lastY = p[1];
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays goes on dragging from where it is
                if (event.getPointerCount() == 2) {
                    // With two pointers, 1 - actionIndex is the one that stays. Re-anchoring on it
                    // keeps the next MOVE from jumping by the distance between the fingers.
                    startDrag(view, event, 1 - event.getActionIndex());
                }
                break;
            default:
                break;
        }
        // Claiming every event keeps the rest of the gesture, MOVE and UP, coming to this view.
        return true;
    }

    private void startDrag(View view, MotionEvent event, int pointer) {
        float[] p = inParent(view, event, pointer);
        lastX = p[0];
        lastY = p[1];
    }

    /** A pointer's position in the parent's coordinates, less the view's left and top. */
    private static float[] inParent(View view, MotionEvent event, int pointer) {
        // These coordinates are local to the transformed view. Mapping them through the view's
        // matrix undoes its own translation, scale and rotation.
        float[] p = {event.getX(pointer), event.getY(pointer)};
        view.getMatrix().mapPoints(p);
        return p;
    }

    private static float span(float[] a, float[] b) {
        return (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
    }

    private static float angle(float[] a, float[] b) {
        // Degrees, as setRotation takes them. Screen y points down, so positive angles turn
        // clockwise.
        return (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
    }
}
