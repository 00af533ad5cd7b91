/*
 * FrameLayout that lets an outside listener claim ACTION_DOWN touches before any child sees them.
 * When the listener returns true, the down event is consumed and not dispatched. isPointInView
 * gives listeners a screen-coordinate hit test.
 */
package com.evmedor.ifdive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public class FramePopLayout extends FrameLayout {

  public FramePopLayout(@NonNull Context context) {
    super(context);
  }

  public FramePopLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public FramePopLayout(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public FramePopLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * When null, every event is dispatched normally.
   */
  public OnInterceptTouchListener listener;

  /**
   * x and y must be screen coordinates, such as getRawX/getRawY, because the bounds come from
   * getLocationOnScreen. Edges are inclusive and use the measured size: a view at left 100 with
   * width 50 accepts x from 100 to 150.
   */
  public boolean isPointInView(View v, int x, int y) {
    if(v == null){
      return false;
    }
    int location[] = new int[2];
    v.getLocationOnScreen(location);

    int left = location[0];
    int top = location[1];
    int right = (left + v.getMeasuredWidth());
    int bottom = (top + v.getMeasuredHeight());

    if(y >= top && y <= bottom && x >= left && x <= right){
      return true;
    }
    return false;
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only ACTION_DOWN is offered to the listener; other actions go straight to normal dispatch.
    if (ev.getAction() == MotionEvent.ACTION_DOWN){
      if(listener != null && listener.onInterceptTouch(ev)){
        // 拦截后，将事件交给当前view处理完成，不做进一步处理
        return true;
      }
    }

    return super.dispatchTouchEvent(ev);
  }

  public interface OnInterceptTouchListener {
    /**
     * 监听拦截ACTION_DOWN事件
     *
     * @param ev {@link MotionEvent}
     * @return 返回true，事件被消耗，false 则不消耗事件
     */
    boolean onInterceptTouch(MotionEvent ev);
  }
}
