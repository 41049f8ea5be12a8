// Stand-in for com.getkeepsafe.taptargetview.TapTargetView (TapTargetView): an overlay over the activity that circles the target view
// and shows the title and description; a tap on the target, on the circle or outside it goes to the listener.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds a full-screen overlay to the decor view that draws the circles and text and passes taps to
 * the listener. This stub draws with no animation and no shadow, and does not draw a tinted copy
 * of the target view, so the drawShadow and tintTarget settings have no effect.
 */
public class TapTargetView extends View {

    private final TapTarget target;
    private final Listener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint text = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    private boolean dismissed;

    TapTargetView(Activity activity, TapTarget target, Listener listener) {
        super(activity);
        this.target = target;
        this.listener = listener != null ? listener : new Listener();
        if (target.typeface != null) text.setTypeface(target.typeface);
    }

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        TapTargetView view = new TapTargetView(activity, target, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Removes the overlay; the listener hears whether the target itself was tapped. */
    public void dismiss(boolean tappedTarget) {
        if (dismissed) return;
        dismissed = true;
        // The overlay is removed at once here, where the real view plays an exit animation first.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        listener.onTargetDismissed(this, tappedTarget);
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    private int color(int res, int fallback) {
        return res == 0 ? fallback : getResources().getColor(res);
    }

    /** The target's centre in this overlay's coordinates. */
    private float[] centre() {
        getLocationOnScreen(location);
        int ox = location[0], oy = location[1];
        target.view.getLocationOnScreen(location);
        return new float[]{location[0] - ox + target.view.getWidth() / 2f, location[1] - oy + target.view.getHeight() / 2f};
    }

    private float targetRadius() {
        return target.targetRadius * density();
    }

    private float outerRadius() {
        return targetRadius() + 180 * density();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = density();
        float[] c = centre();
        if (target.dimColor != 0) canvas.drawColor((color(target.dimColor, Color.BLACK) & 0x00FFFFFF) | 0x4D000000);
        paint.setColor(color(target.outerCircleColor, Color.rgb(63, 81, 181)));
        paint.setAlpha((int) (target.outerCircleAlpha * 255));
        canvas.drawCircle(c[0], c[1], outerRadius(), paint);
        paint.setColor(color(target.targetCircleColor, Color.WHITE));
        paint.setAlpha(target.transparentTarget ? 60 : 255);
        canvas.drawCircle(c[0], c[1], targetRadius(), paint);
        int width = (int) Math.min(getWidth() - 32 * d, 360 * d);
        float x = Math.max(16 * d, Math.min(c[0] - width / 2f, getWidth() - width - 16 * d));
        float y = c[1] > getHeight() / 2f ? c[1] - targetRadius() - 120 * d : c[1] + targetRadius() + 24 * d;
        canvas.save();
        canvas.translate(x, y);
        text.setTextSize(target.titleTextSize * getResources().getDisplayMetrics().scaledDensity);
        text.setColor(color(target.titleTextColor, Color.WHITE));
        StaticLayout title = new StaticLayout(target.title, text, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        title.draw(canvas);
        if (target.description != null && target.description.length() > 0) {
            canvas.translate(0, title.getHeight() + 8 * d);
            text.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
            text.setColor(color(target.descriptionTextColor, Color.WHITE));
            new StaticLayout(target.description, text, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only plain taps are handled. Unlike the real view, there is no long-click callback, and
        // the back key does not cancel a cancelable target.
        if (e.getAction() != MotionEvent.ACTION_UP || dismissed) return true;
        float[] c = centre();
        double distance = Math.hypot(e.getX() - c[0], e.getY() - c[1]);
        if (distance <= targetRadius()) {
            listener.onTargetClick(this);
        } else if (distance <= outerRadius()) {
            listener.onOuterCircleClick(this);
        } else if (target.cancelable) {
            listener.onTargetCancel(this);
        }
        return true;
    }

    public static class Listener {
        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }

        public void onOuterCircleClick(TapTargetView view) {
        }

        public void onTargetCancel(TapTargetView view) {
            view.dismiss(false);
        }

        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
        }
    }
}
