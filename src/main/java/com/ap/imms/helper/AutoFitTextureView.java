/*
 * A TextureView that, once given an aspect ratio, measures itself to the largest size of that
 * ratio fitting inside the space offered. Until then it takes the full offered size.
 */
package com.ap.imms.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {
    private int mRatioHeight;
    private int mRatioWidth;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int ratioWidth = this.mRatioWidth;
        if (ratioWidth == 0 || this.mRatioHeight == 0) {
            setMeasuredDimension(width, height);
        } else if (width < ((ratioWidth * height) / this.mRatioHeight)) {
            setMeasuredDimension(width, (width * this.mRatioHeight) / ratioWidth);
        } else {
            // Otherwise the height limits the size: 4:3 inside 3000x1000 gives 4*1000/3 = 1333 by
            // 1000.
            setMeasuredDimension((this.mRatioWidth * height) / this.mRatioHeight, height);
        }
    }

    /**
     * Zero for either side clears the ratio, since onMeasure then falls back to the offered size.
     * requestLayout makes the new ratio take effect on the next measure pass.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.mRatioWidth = width;
        this.mRatioHeight = height;
        requestLayout();
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mRatioWidth = 0;
        this.mRatioHeight = 0;
    }
}
