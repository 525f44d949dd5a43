/*
 * A signature pad: touches grow a single Path, onDraw strokes it as an 8-pixel black line with
 * round ends, and save renders it over white into a PNG file. Strokes pile up until clear resets
 * the path, and getTouched reports whether any stroke has been drawn since then.
 */
package com.jalrolia.management.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

public class GestureSignatureView extends View {

    private final Path path = new Path();
    private final Paint paint = new Paint();
    private boolean touched;

    public GestureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down only starts a sub-path and does not set touched, so a tap with no move
                // leaves nothing drawn.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                touched = true;
                invalidate();
                break;
        }
        // Claiming every event keeps the MOVE events of the gesture coming to this view.
        return true;
    }

    public void clear() {
        path.reset();
        touched = false;
        invalidate();
    }

    public boolean getTouched() {
        return touched;
    }

    public void save(String file) throws IOException {
        // Needs a laid-out view: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // Closed even when compress throws.
            out.close();
        }
    }
}
