// Stand-in for PatternLocker (not served): a 3x3 pattern view drawn with touch, reporting cell indices row*3+col.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {
    private final List<Integer> hits = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable clear = this::clear;
    private OnPatternChangeListener listener;
    private boolean error;
    private float lastX = -1, lastY;

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Line width and colours are fixed and the view's own layout attributes are ignored, where
        // the library reads its colours and sizes from them.
        paint.setStrokeWidth(8);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    /** Colours the drawn pattern: true = accepted, false = wrong. */
    public void updateStatus(boolean ok) {
        error = !ok;
        invalidate();
    }

    private void clear() {
        hits.clear();
        error = false;
        lastX = -1;
        if (listener != null) listener.onClear(this);
        invalidate();
    }

    private float cx(int i) {
        return (i % 3 + 0.5f) * getWidth() / 3f;
    }

    private float cy(int i) {
        return (i / 3 + 0.5f) * getHeight() / 3f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY(), r = Math.min(getWidth(), getHeight()) / 9f;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clear);
                clear();
                if (listener != null) listener.onStart(this);
                // falls through: the first point may already hit a cell
            case MotionEvent.ACTION_MOVE:
                lastX = x;
                lastY = y;
                for (int i = 0; i < 9; i++) {
                    if (!hits.contains(i) && Math.hypot(x - cx(i), y - cy(i)) <= r) {
                        hits.add(i);
                        if (listener != null) listener.onChange(this, hits);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                lastX = -1;
                if (listener != null) listener.onComplete(this, new ArrayList<>(hits));
                postDelayed(clear, 1000);
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = error ? Color.RED : Color.rgb(0x3F, 0x9E, 0xFF);
        float r = Math.min(getWidth(), getHeight()) / 9f;
        for (int i = 0; i < 9; i++) {
            boolean on = hits.contains(i);
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? color : Color.LTGRAY);
            canvas.drawCircle(cx(i), cy(i), on ? r / 2 : r, paint);
        }
        paint.setColor(color);
        for (int k = 1; k < hits.size(); k++) {
            canvas.drawLine(cx(hits.get(k - 1)), cy(hits.get(k - 1)), cx(hits.get(k)), cy(hits.get(k)), paint);
        }
        if (lastX >= 0 && !hits.isEmpty()) {
            int l = hits.get(hits.size() - 1);
            canvas.drawLine(cx(l), cy(l), lastX, lastY, paint);
        }
    }
}
