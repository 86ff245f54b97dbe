// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a line chart: each data set as a line with circles at its points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xMargin() {
        return 0f;
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF area) {
        for (LineDataSet set : mData.mDataSets) {
            List<Entry> entries = new ArrayList<>(set.mEntries);
            // Sorts a copy by x before joining points, so unsorted entries still draw left to
            // right; MPAndroidChart does not sort and expects entries already in x order.
            entries.sort((a, b) -> Float.compare(a.x, b.x));
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.mLineWidth);
            mPaint.setColor(set.getColor(0));
            for (int i = 1; i < entries.size(); i++) {
                Entry a = entries.get(i - 1);
                Entry b = entries.get(i);
                canvas.drawLine(px(a.x, area), py(a.y, area), px(b.x, area), py(b.y, area), mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                // Every circle takes the first circle colour; MPAndroidChart picks the circle
                // colour by entry index and also draws the circle hole, which this stub ignores.
                mPaint.setColor(set.mCircleColors.isEmpty() ? set.getColor(0) : set.mCircleColors.get(0));
                canvas.drawCircle(px(e.x, area), py(e.y, area), set.mCircleRadius, mPaint);
            }
        }
    }
}
