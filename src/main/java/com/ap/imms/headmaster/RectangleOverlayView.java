/*
 * Draws a dark grey overlay across the whole view, on top of whatever child views the layout
 * holds. A rounded transparent window is cut out of its centre, with a white border just inside
 * that window. The overlay is painted once into an offscreen bitmap, which dispatchDraw builds
 * lazily and draws after the children. onLayout drops the bitmap, so the next draw rebuilds it at
 * the new size.
 */
package com.ap.imms.headmaster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ap.imms.R;

public class RectangleOverlayView extends LinearLayout {

    private Bitmap bitmap;


    public RectangleOverlayView(Context context) {
        super(context);

    }


    public RectangleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public RectangleOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public RectangleOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    /**
     * The bitmap and every coordinate come from getWidth() and getHeight(), so this needs a view
     * that has already been laid out.
     */
    public void createWindowFrame() {
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);

        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas osCanvas = new Canvas(bitmap);

        RectF outerRectangle = new RectF(0, 0, getWidth(), getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.dark_grey));

        osCanvas.drawRect(outerRectangle, paint);

        // The same paint cuts the transparent window out of the grey overlay and then draws the border
        paint.setColor(Color.TRANSPARENT);
        // With SRC_OUT a fully transparent source leaves zero alpha wherever it is drawn, so the
        // rounded rectangle clears the grey rather than painting over it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        // The margin is the integer width / 10, so the window spans the middle 80% of the width.
        // It is centred vertically and is one third as tall as it is wide. For a 1000x2000 view
        // the margin is 100, and the window runs from 100 to 900 across and from about 866.7 to
        // 1133.3 down.
        float widthPlusMargin = getWidth() / 10;

        float rectLeft = widthPlusMargin;
        float rectTop = getHeight() / 2 - (((getWidth() - widthPlusMargin) - widthPlusMargin) / 6);
        float rectRight = getWidth() - widthPlusMargin;
        float heightValue = getHeight() / 2 + (((getWidth() - widthPlusMargin) - widthPlusMargin) / 6);
        RectF innerRectangle = new RectF(rectLeft, rectTop, rectRight, heightValue);

        float rx = 60;
        float ry = 60;

        osCanvas.drawRoundRect(innerRectangle, rx, ry, paint);

        float borderWidth = 10;

        RectF innerRectangle1 = new RectF(rectLeft + borderWidth, rectTop + borderWidth, rectRight - borderWidth, heightValue - borderWidth);

        rx = 50;
        ry = 50;

        // The paint still carries SRC_OUT, so the white stroke shows only where the bitmap is
        // already clear. The 15 px stroke is centred on a rectangle inset by 10, so it covers 2.5
        // to 17.5 px inside the window edge and stays within the cut-out.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(15);
        paint.setColor(Color.WHITE);

        osCanvas.drawRoundRect(innerRectangle1, rx, ry, paint);


    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the overlay bitmap lands on top of them.
        super.dispatchDraw(canvas);

        if (null == bitmap) {
            createWindowFrame();
        }

        canvas.drawBitmap(bitmap, 0, 0, null);
    }


    @Override
    public boolean isInEditMode() {
        return true;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Discarding the bitmap after every layout makes dispatchDraw rebuild it for the current
        // size.
        bitmap = null;
    }

}
