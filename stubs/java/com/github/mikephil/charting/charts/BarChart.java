// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a bar chart: each entry as a bar from 0 to its value, mBarWidth wide in x units.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mFitBars;
    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    /**
     * These three flags are stored but drawing ignores them; BarChart uses them to pad the x axis
     * by half a bar, draw shadows and place value labels.
     */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF area) {
        float half = mData.mBarWidth / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.mDataSets) {
            DataSet<?> colors = (DataSet<?>) set;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mPaint.setColor(colors.getColor(i));
                drawBar(canvas, area, e.x - half, e.x + half, e.y);
            }
        }
    }

    protected void drawBar(Canvas canvas, RectF area, float x0, float x1, float y) {
        canvas.drawRect(px(x0, area), py(Math.max(y, 0f), area), px(x1, area), py(Math.min(y, 0f), area), mPaint);
    }
}
