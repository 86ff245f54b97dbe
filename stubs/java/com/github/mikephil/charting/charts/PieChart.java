// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a pie chart: one slice per entry, sized by its value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    protected int mEntryLabelColor = Color.WHITE;
    protected boolean mDrawHole = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /**
     * Draws only slices, entry labels and the hole; value texts and the data set's slice space are
     * ignored, while MPAndroidChart draws values and gaps between slices.
     */
    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = mData.mDataSets.get(0);
        float total = 0f;
        for (PieEntry e : set.mEntries) {
            total += Math.max(e.y, 0f);
        }
        float size = Math.min(area.width(), area.height());
        RectF oval = new RectF(area.centerX() - size / 2, area.centerY() - size / 2, area.centerX() + size / 2, area.centerY() + size / 2);
        float angle = 270f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; total > 0 && i < set.mEntries.size(); i++) {
            PieEntry e = set.mEntries.get(i);
            float sweep = Math.max(e.y, 0f) / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            if (e.label != null) {
                double mid = Math.toRadians(angle + sweep / 2);
                mPaint.setColor(mEntryLabelColor);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.label, oval.centerX() + (float) Math.cos(mid) * size / 3, oval.centerY() + (float) Math.sin(mid) * size / 3, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 4, mPaint);
        }
    }
}
