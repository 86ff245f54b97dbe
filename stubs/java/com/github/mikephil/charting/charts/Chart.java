// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the base chart view. It keeps the data and settings the app gives it and draws them plainly:
// the data (by the subclass), the description and the legend. It takes no touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.Utils;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mTouchEnabled = true;
    protected boolean mDrawMarkers = true;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    /**
     * Only redraws here and recomputes nothing, so bounds stay as they were at setData unless
     * ChartData.notifyDataChanged is called; MPAndroidChart recalculates the chart's ranges and
     * offsets from the data here.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Called by the callers under a left-over obfuscated name whose meaning is not clear; it redraws. */
    public void l() {
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    /** Draws the data inside area. */
    protected abstract void drawData(Canvas canvas, RectF area);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = Utils.convertDpToPixel(8f);
        float text = Utils.convertDpToPixel(mLegend.mTextSize);
        mPaint.setTextSize(text);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float legendHeight = mLegend.mEnabled ? text * 2 : 0;
        drawData(canvas, new RectF(pad, pad, getWidth() - pad, getHeight() - pad - legendHeight));
        mPaint.setStyle(Paint.Style.FILL);
        if (mDescription.mEnabled && mDescription.mText != null) {
            mPaint.setColor(mDescription.mTextColor);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.mText, getWidth() - pad, getHeight() - pad - legendHeight, mPaint);
        }
        if (mLegend.mEnabled) {
            drawLegend(canvas, pad, getHeight() - pad - text / 2, text);
        }
    }

    private void drawLegend(Canvas canvas, float x, float y, float text) {
        mPaint.setTextAlign(Paint.Align.LEFT);
        int count = mLegend.mExtraLabels != null ? mLegend.mExtraLabels.length : mData.mDataSets.size();
        for (int i = 0; i < count; i++) {
            String label;
            int color;
            if (mLegend.mExtraLabels != null) {
                label = mLegend.mExtraLabels[i];
                color = mLegend.mExtraColors[i % mLegend.mExtraColors.length];
            } else {
                DataSet<?> set = (DataSet<?>) mData.mDataSets.get(i);
                label = set.mLabel;
                color = set.getColor(0);
            }
            mPaint.setColor(color);
            canvas.drawRect(x, y - text * 0.8f, x + text * 0.8f, y, mPaint);
            x += text;
            mPaint.setColor(mLegend.mTextColor);
            canvas.drawText(label == null ? "" : label, x, y, mPaint);
            x += mPaint.measureText(label == null ? "" : label) + text;
        }
    }
}
