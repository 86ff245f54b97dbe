// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a bar chart with the bars lying down: x runs top to bottom and values grow to the right.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawBar(Canvas canvas, RectF area, float x0, float x1, float y) {
        float left = area.left + area.width() / 4f;
        float width = area.right - left;
        float top = area.top + (x0 - minX) / Math.max(maxX - minX, 1e-6f) * area.height();
        float bottom = area.top + (x1 - minX) / Math.max(maxX - minX, 1e-6f) * area.height();
        canvas.drawRect(left, top, left + (y - minY) / Math.max(maxY - minY, 1e-6f) * width, bottom, mPaint);
    }

    @Override
    protected void drawXLabel(Canvas canvas, String label, float x, RectF area, float text) {
        float y = area.top + (x - minX) / Math.max(maxX - minX, 1e-6f) * area.height();
        canvas.drawText(label.replace('\n', ' '), area.left + area.width() / 8f, y, mPaint);
    }
}
