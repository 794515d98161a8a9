/*
 * Turns fling gestures on a view into four direction callbacks, which do nothing unless a subclass
 * overrides them. onTouch forwards every event to a GestureDetector, whose listener compares the
 * fling's start and end points to choose the axis and the direction.
 */
package ru.welsavia.channelone.tv1player.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        SwipeGestureListener() {
        }

        /**
         * Returning true here makes onTouch return true for the down event, so the view keeps
         * sending the rest of the gesture to this listener.
         */
        public final boolean onDown(MotionEvent downEvent) {
            return true;
        }

        public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
            try {
                float distanceY = moveEvent.getY() - downEvent.getY();
                float distanceX = moveEvent.getX() - downEvent.getX();

                float absDistanceY = Math.abs(distanceY);
                float absDistanceX = Math.abs(distanceX);

                // The larger displacement picks the axis, and ties go vertical. Each direction
                // then needs more than 5 pixels of travel and more than 5 pixels per second along
                // that axis. Example: a fling from (100,100) to (160,120) with velocityX 900 gives
                // dx 60 over dy 20, so onSwipeRight runs.
                if (absDistanceX > absDistanceY) {
                    if (Math.abs(distanceX) > 5.0f && Math.abs(velocityX) > 5.0f) {
                        if (distanceX > 0.0f) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                } else if (Math.abs(distanceY) > 5.0f && Math.abs(velocityY) > 5.0f) {
                    if (distanceY > 0.0f) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    return true;
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            return false;
        }
    }
}
