// Stand-in for ShowcaseView (com.github.amlcurran.showcaseview), which the registry does not serve:
// a small working overlay. It darkens the screen except a circle around the target, draws the
// title and text, and shows the end button; a tap on the button or the overlay dismisses it.
package com.github.amlcurran.showcaseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.github.amlcurran.showcaseview.targets.Target;

public class ShowcaseView extends RelativeLayout {
    public final ShotStore shotStore = new ShotStore();
    public final ShowcaseConfig config = new ShowcaseConfig();
    public long fadeInMillis = 300;
    public boolean centreText;
    OnShowcaseEventListener listener = OnShowcaseEventListener.NONE;
    private ShowcaseResources resources;
    private Target target = Target.NONE;
    private String title = "";
    private String text = "";
    private TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Layout.Alignment titleAlignment = Layout.Alignment.ALIGN_NORMAL;
    private Layout.Alignment textAlignment = Layout.Alignment.ALIGN_NORMAL;
    private int style;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        resources = new ShowcaseResources(context.getResources());
        // Any tap on the overlay hides it; ShowcaseView only hides on an outside touch when that
        // is turned on.
        setOnClickListener(v -> hide());
    }

    /** Remembers whether this showcase has been shown; the stand-in keeps no record, so it always shows. */
    public static class ShotStore {
        public boolean hasShot() {
            return false;
        }
    }

    public static void setShowcaseResources(ShowcaseView view, ShowcaseResources resources) {
        view.resources = resources;
    }

    public static void setContentPaint(ShowcaseView view, TextPaint paint) {
        view.textPaint = paint;
    }

    public static void setDetailPaint(ShowcaseView view, TextPaint paint) {
        view.titlePaint = paint;
    }

    /** Puts button at the bottom right; a tap on it dismisses the showcase. */
    public static void setEndButton(ShowcaseView view, Button button) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(ALIGN_PARENT_RIGHT);
        int margin = (int) (16 * view.getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        button.setOnClickListener(v -> view.hide());
        view.addView(button, params);
    }

    public void setTarget(Target target) {
        this.target = target;
        invalidate();
    }

    public void setContentTitle(CharSequence title) {
        this.title = String.valueOf(title);
    }

    public void setContentText(CharSequence text) {
        this.text = String.valueOf(text);
    }

    public void setStyle(int style) {
        // The style is stored but never applied; ShowcaseView takes its colours and text
        // appearances from it.
        this.style = style;
    }

    public void setOnShowcaseEventListener(OnShowcaseEventListener listener) {
        this.listener = listener;
    }

    public void setDetailTextAlignment(Layout.Alignment alignment) {
        textAlignment = alignment;
    }

    public void setTitleTextAlignment(Layout.Alignment alignment) {
        titleAlignment = alignment;
    }

    public void updateBitmap() {
        invalidate();
    }

    /**
     * Hides at once with no fade-out and records nothing in shotStore, where ShowcaseView fades
     * out before reporting and marks the shot as shown when single-shot.
     */
    public void hide() {
        setVisibility(GONE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        listener.onShowcaseViewDidHide(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int[] origin = new int[2];
        getLocationInWindow(origin);
        Point point = target.getPoint();
        Path overlay = new Path();
        overlay.setFillType(Path.FillType.EVEN_ODD);
        overlay.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (point != null) {
            overlay.addCircle(point.x - origin[0], point.y - origin[1], resources.radius, Path.Direction.CW);
        }
        overlayPaint.setColor(resources.overlayColor);
        canvas.drawPath(overlay, overlayPaint);
        int margin = (int) (24 * getResources().getDisplayMetrics().density);
        int width = Math.max(1, getWidth() - 2 * margin);
        // The text goes in the half of the screen away from the target.
        float top = point != null && point.y - origin[1] < getHeight() / 2 ? getHeight() / 2f : margin * 2f;
        canvas.save();
        canvas.translate(margin, top);
        Layout titleLayout = StaticLayout.Builder.obtain(title, 0, title.length(), titlePaint, width)
                .setAlignment(centreText ? Layout.Alignment.ALIGN_CENTER : titleAlignment).build();
        titleLayout.draw(canvas);
        canvas.translate(0, titleLayout.getHeight() + margin / 2f);
        StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(centreText ? Layout.Alignment.ALIGN_CENTER : textAlignment).build().draw(canvas);
        canvas.restore();
        super.dispatchDraw(canvas);
    }
}
