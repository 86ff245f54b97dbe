/*
 * A ListView that measures itself tall enough to lay out every row, so the whole list can sit
 * inside a scrolling parent and move with it.
 */
package com.ap.imms.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollListView extends ListView {
	public NonScrollListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	public NonScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NonScrollListView(Context context) {
		super(context);

	}


	/**
	 * 设置不滚动
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A very large AT_MOST height lets ListView measure all of its children instead of only
		// the space offered.
		int expandSpec = MeasureSpec.makeMeasureSpec(536870911,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
		ViewGroup.LayoutParams params = getLayoutParams();
		// Copying the measured height into the layout params pins the view at that height; layout
		// params must exist, which holds once the view has a parent.
		params.height = getMeasuredHeight();
	}
}
