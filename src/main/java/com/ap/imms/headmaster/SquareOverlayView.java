/*
 * Draws a scanner-style overlay: a view-sized bitmap with a rounded square window cut out and a
 * white border, plus a red scan line that sweeps up and down inside the window. The bitmap is
 * built lazily in dispatchDraw and dropped on every layout, so it is rebuilt at the current size.
 * Which frame is built depends on whether the string given to the first constructor is empty. The
 * caller drives the scan line through resumeAnimation and pauseAnimation. The animator writes
 * scanLinePosition and invalidates, and dispatchDraw turns that fraction into a line between x1
 * and x2.
 */
package com.ap.imms.headmaster;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.ap.imms.R;

public class SquareOverlayView extends LinearLayout {

    private static final String TAG = "SquareOverlayView";

    /**
     * Minimum gap between two accepted resumeAnimation calls; a call arriving sooner, for example
     * 60 ms after the last accepted one, is ignored.
     */
    private static final long DEBOUNCE_DELAY_MS = 100;

    /**
     * Overlay image the size of the view; null means the next dispatchDraw must rebuild it.
     */
    private Bitmap bitmap;
    /**
     * Bounds of the window's square as set by createWindowFrame1; dispatchDraw also uses them as
     * the scan line's horizontal extent and vertical range.
     */
    private float x1, x2, y1, y2;
    private Paint scanPaint;
    private ValueAnimator animator;
    /**
     * Fraction from 0 to 1 of the way from y1 to y2, written by the animator's update listener and
     * reset to 0 on pause.
     */
    private float scanLinePosition = 0f;
    /**
     * Empty selects createWindowFrame1 and any other value selects createWindowFrame2; only the
     * first constructor sets it, so views built from attributes keep the empty default.
     */
    private String fineRice = "";
    /**
     * Set by pauseAnimation and cleared on resume; while true, dispatchDraw skips the scan line.
     */
    private boolean isAnimationPaused = false;
    private long lastResumeTime = 0;

    public SquareOverlayView(Context context, String fineRiceDistribution) {
        super(context);
        this.fineRice = fineRiceDistribution;
        init();
    }

    public SquareOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SquareOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SquareOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        scanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scanPaint.setColor(Color.RED);
        scanPaint.setStrokeWidth(5);

        // Enable drawing for this view
        setWillNotDraw(false);

        // Draw on a hardware layer
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void createWindowFrame1() {
        // Bitmap.createBitmap throws for a zero width or height, so before the first layout
        // nothing is built and bitmap stays null, which lets the next draw try again.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(bitmap);

        RectF rect = new RectF(0, 0, getWidth(), getHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.white));

        canvasTemp.drawRect(rect, paint);

        // Drawing a transparent source with SRC_OUT clears the pixels under the shape, so the
        // rounded rectangle drawn below becomes a see-through window in the white backdrop.
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        // A square as wide as two thirds of the view, centred vertically; with a 600x1000 view, x1
        // is 100, x2 is 500, size is 400, y1 is 300 and y2 is 700.
        x1 = getWidth() / 6f;
        x2 = getWidth() - x1;
        float size = x2 - x1;
        y1 = getHeight() / 2 - size / 2;
        y2 = getHeight() / 2 + size / 2;


        float originalSize = x2 - x1;
        float reducedSize = originalSize * 0.8f; // 80% of original size

        // Each side then moves inward by a tenth of the size; for size 400 that is 40, giving a
        // 320 square from (140,340) to (460,660).
        float reductionAmount = (originalSize - reducedSize) / 2;

        x1 += reductionAmount;
        x2 -= reductionAmount;
        y1 += reductionAmount;
        y2 -= reductionAmount;
        RectF innerCircle = new RectF(x1, y1, x2, y2);
        canvasTemp.drawRoundRect(innerCircle, 100, 100, paint);


        // The border sits 10 px inside the cut-out with a slightly smaller corner radius, and the
        // xfermode is cleared so the white stroke is painted normally.
        float innerMargin = 10;
        RectF borderRect = new RectF(x1 + innerMargin, y1 + innerMargin, x2 - innerMargin, y2 - innerMargin);
        float borderRadius = 90;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(15);
        paint.setColor(Color.WHITE);
        paint.setXfermode(null);
        canvasTemp.drawRoundRect(borderRect, borderRadius, borderRadius, paint);
    }

    public void createWindowFrame2() {
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(bitmap);

        RectF rect = new RectF(0, 0, getWidth(), getHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.zxing_transparent));

        canvasTemp.drawRect(rect, paint);

        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        // Local bounds only; the scan line fields are left untouched
        float x1 = getWidth() / 8;
        float x2 = getWidth() - x1;
        float size = x2 - x1;
        // getWidth() / 8 and getHeight() / 2 are integer divisions; with a 600x1000 view the
        // window spans x 75 to 525 and y 275 to 725, a 450 square with no 80% reduction.
        float y1 = getHeight() / 2 - size / 2;
        float y2 = getHeight() / 2 + size / 2;

        RectF innerCircle = new RectF(x1, y1, x2, y2);
        canvasTemp.drawRoundRect(innerCircle, 100, 100, paint);
        float innerMargin = 10;
        RectF borderRect = new RectF(x1 + innerMargin, y1 + innerMargin, x2 - innerMargin, y2 - innerMargin);
        float borderRadius = 90;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(15);
        paint.setColor(Color.WHITE);
        canvasTemp.drawRoundRect(borderRect, borderRadius, borderRadius, paint);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The bitmap is built here because the size is known at draw time; since onLayout nulls
        // it, each new layout rebuilds it at the new size.
        if (bitmap == null) {
            if ("".equals(fineRice)) {
                createWindowFrame1();
            } else {
                createWindowFrame2();
            }
        }

        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }

        // The line is drawn only while the animator runs and is not paused; with y1 340, y2 660
        // and position 0.25, the line is at y 420 from x1 to x2.
        if (animator != null && animator.isRunning() && !isAnimationPaused) {
            float scanLineY = y1 + (y2 - y1) * scanLinePosition;
            canvas.drawLine(x1, scanLineY, x2, scanLineY, scanPaint);
        }
    }

    @Override
    public boolean isInEditMode() {
        return false;
    }

    /**
     * Cancels any previous animator and drops its listener, so two animators never drive
     * scanLinePosition at once.
     */
    private void setupAnimator() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }

        animator = ValueAnimator.ofFloat(0f, 1f);
        // One pass takes 2 s; REVERSE with infinite repeats makes the line sweep top to bottom and
        // back again at constant speed.
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            scanLinePosition = (Float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void pauseAnimation() {
        // Only a running animator that is not already paused is paused; the position resets to 0
        // and the redraw removes the line.
        if (animator != null && animator.isRunning() && !isAnimationPaused) {
            animator.pause();
            isAnimationPaused = true;
            scanLinePosition = 0f;
            invalidate();
        }
    }

    public void resumeAnimation() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastResumeTime < DEBOUNCE_DELAY_MS) {
            return;
        }
        // The timestamp is updated for every call that passes the debounce, even when neither
        // branch below acts.
        lastResumeTime = currentTime;

        // A paused animator resumes where it stopped; otherwise a fresh one is built and started
        // only if none exists or it is not started, so a running sweep is left alone.
        if (isAnimationPaused && animator != null) {
            if (animator.isPaused()) {
                isAnimationPaused = false;
                animator.resume();
                invalidate();
            }
        } else if (animator == null || !animator.isStarted()) {
            isAnimationPaused = false;
            setupAnimator();
            animator.start();
            invalidate();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        bitmap = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
