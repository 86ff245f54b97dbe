// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a chart with x and y axes. It draws the axis lines and x labels, and maps values to the area;
// the subclass draws the series.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected boolean mDrawGridBackground;
    protected boolean mPinchZoom;
    protected boolean mDoubleTapToZoom = true;
    protected boolean mScaleEnabled = true;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** Value bounds of the area being drawn: x from minX to maxX, y from minY to maxY. */
    protected float minX, maxX, minY, maxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Stored only; no touch handling here, while the library zooms on these.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /**
     * Only clips maxX here; the library scrolls to the rest.
     */
    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRangeMaximum = range;
    }

    @Override
    public void setData(T data) {
        super.setData(data);
        if (data != null) {
            mXAxis.mAxisMaximum = mXAxis.mCustomAxisMax ? mXAxis.mAxisMaximum : data.mXMax;
            mXAxis.mAxisMinimum = mXAxis.mCustomAxisMin ? mXAxis.mAxisMinimum : data.mXMin;
            mXAxis.mAxisRange = Math.abs(mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
        }
    }

    /** x pixel of value x in area (y pixel when the chart is horizontal). */
    protected float px(float x, RectF area) {
        return area.left + (x - minX) / Math.max(maxX - minX, 1e-6f) * area.width();
    }

    /** y pixel of value y in area. */
    protected float py(float y, RectF area) {
        return area.bottom - (y - minY) / Math.max(maxY - minY, 1e-6f) * area.height();
    }

    /** Widens the x bounds so that bars around minX and maxX fit. */
    protected float xMargin() {
        // Fixed at 0.5 x units whatever the bar width or fit-bars flag; BarChart pads by half a
        // bar width only when fit bars is on.
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        float text = mPaint.getTextSize();
        area.bottom -= mXAxis.mEnabled ? text * 1.5f : 0;
        minX = (mXAxis.mCustomAxisMin ? mXAxis.mAxisMinimum : mData.mXMin) - xMargin();
        maxX = (mXAxis.mCustomAxisMax ? mXAxis.mAxisMaximum : mData.mXMax) + xMargin();
        maxX = Math.min(maxX, minX + Math.max(mVisibleXRangeMaximum, 1f));
        minY = Math.min(0f, mData.mYMin);
        maxY = Math.max(mData.mYMax, minY + 1f) * 1.1f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2f);
        // Only the left axis line is drawn, with no y labels or grid lines; the library draws
        // these by default on both sides.
        if (mAxisLeft.mEnabled && mAxisLeft.mDrawAxisLine) {
            mPaint.setColor(mAxisLeft.mAxisLineColor);
            canvas.drawLine(area.left, area.top, area.left, area.bottom, mPaint);
        }
        if (mXAxis.mEnabled && mXAxis.mDrawAxisLine) {
            mPaint.setColor(mXAxis.mAxisLineColor);
            canvas.drawLine(area.left, area.bottom, area.right, area.bottom, mPaint);
        }
        drawSeries(canvas, area);
        if (mXAxis.mEnabled) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.mTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(mXAxis.mGranularity, 1f);
            for (float x = (float) Math.ceil(minX); x <= maxX; x += step) {
                drawXLabel(canvas, mXAxis.label(x), x, area, text);
            }
        }
    }

    protected void drawXLabel(Canvas canvas, String label, float x, RectF area, float text) {
        canvas.drawText(label.replace('\n', ' '), px(x, area), area.bottom + text * 1.2f, mPaint);
    }

    protected abstract void drawSeries(Canvas canvas, RectF area);
}
