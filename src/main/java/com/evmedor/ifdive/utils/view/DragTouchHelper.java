package com.evmedor.ifdive.utils.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a view be dragged with one finger. On release the view's rectangle at the drop point, in
 * its parent's coordinates, goes to the listener, and the view returns to where it was laid out.
 */
public class DragTouchHelper implements View.OnTouchListener {

    public interface DragListener {
        void onDrag(int left, int top, int right, int bottom);
    }

    private DragListener listener;
    private float downX;
    private float downY;

    public void bind(View view, DragListener listener) {
        this.listener = listener;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                v.bringToFront();
                return true;
            case MotionEvent.ACTION_MOVE:
                v.setTranslationX(event.getRawX() - downX);
                v.setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                v.setTranslationX(0);
                v.setTranslationY(0);
                if (listener != null) {
                    listener.onDrag(v.getLeft() + dx, v.getTop() + dy, v.getRight() + dx, v.getBottom() + dy);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                v.setTranslationX(0);
                v.setTranslationY(0);
                return true;
            default:
                return false;
        }
    }
}
