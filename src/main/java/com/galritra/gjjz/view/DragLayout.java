package com.galritra.gjjz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The home screen's root: its first child is the menu, behind; its last child is the content, in
 * front. Dragging the content sideways, or open(), slides it aside to show the menu; a tap on the
 * content while it is open closes it.
 */
public class DragLayout extends FrameLayout {

    public interface DragListener {
        void onOpen();

        void onClose();

        /** 0 closed … 1 open */
        void onDrag(float fraction);
    }

    private DragListener dragListener;
    private final int touchSlop;
    private float downX;
    private float downOffset;
    private boolean dragging;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void open() {
        moveTo(range());
    }

    public void close() {
        moveTo(0);
    }

    private View content() {
        // The last child is drawn on top, so it is the front content.
        return getChildAt(getChildCount() - 1);
    }

    /** How far the content slides when open. */
    private int range() {
        // Worked example: a 1080 px wide layout slides 756 px. Integer division rounds down.
        return getWidth() * 7 / 10;
    }

    private boolean isOpen() {
        // Any offset above zero counts as open, including mid-drag.
        return content().getTranslationX() > 0;
    }

    private void moveTo(float offset) {
        // Clamped to 0 … range, so a drag cannot push past either end.
        float x = Math.max(0, Math.min(range(), offset));
        content().setTranslationX(x);
        if (dragListener != null) {
            // Before layout the width is 0, and this gives 0 instead of NaN.
            float fraction = range() == 0 ? 0 : x / range();
            dragListener.onDrag(fraction);
            // onOpen and onClose fire only at the exact ends, and again on every move that lands
            // there.
            if (fraction == 1) {
                dragListener.onOpen();
            } else if (fraction == 0) {
                dragListener.onClose();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // The content's left edge at touch-down. An x at or right of it lies on the
                // content.
                downOffset = content().getTranslationX();
                dragging = false;
                // while open, a touch on the content belongs to this layout
                return isOpen() && downX >= downOffset;
            case MotionEvent.ACTION_MOVE:
                // Sideways travel beyond the touch slop takes the gesture from the children.
                dragging = Math.abs(ev.getX() - downX) > touchSlop;
                return dragging;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Touches taken at ACTION_DOWN never pass MOVE through intercept, so the slop
                // check repeats here.
                dragging = dragging || Math.abs(ev.getX() - downX) > touchSlop;
                if (dragging) {
                    moveTo(downOffset + ev.getX() - downX);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a drag, past halfway snaps open and anything else snaps shut. A tap with
                // no drag on the open content closes it.
                if (dragging) {
                    moveTo(content().getTranslationX() > range() / 2f ? range() : 0);
                } else if (isOpen() && downX >= downOffset) {
                    close();
                }
                break;
        }
        // Consuming every event keeps later MOVE and UP events coming here.
        return true;
    }
}
