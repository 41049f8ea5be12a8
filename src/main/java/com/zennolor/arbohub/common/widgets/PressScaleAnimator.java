/*
 * Gives a view press feedback: the view shrinks while a finger is down and springs back on
 * release, on cancel, or when the finger slides off it. attach builds the instance and installs
 * the touch listener at once. The chained setters then tune scale, durations and interpolators.
 * The listener reads those fields on each event, so changes made after attach still apply to the
 * next touch. Every press and release goes through animateScale, which cancels the scale animation
 * still running on this instance before it starts the new one.
 */
package com.zennolor.arbohub.common.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PressScaleAnimator {

    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private View view;

    /**
     * Taken from scaleX once, at construction; each release animates both scaleX and scaleY back
     * to this value.
     */
    private final float originalScale;
    /**
     * The default of 0.95 draws a 200 px wide view 190 px wide while it is pressed.
     */
    private float pressedScale = 0.95f;

    private long upDuration = 50L;
    private long downDuration = 50L;

    private AccelerateDecelerateInterpolator pressInterpolator = DEFAULT_INTERPOLATOR;
    private AccelerateDecelerateInterpolator releaseInterpolator = DEFAULT_INTERPOLATOR;


    private PressScaleAnimator(View view) {
        this.view = view;
        // Making the view clickable lets it consume ACTION_DOWN in its own touch handling. The
        // listener below returns false, so this is what keeps MOVE and UP events arriving.
        this.view.setClickable(true);

        originalScale = view.getScaleX();
    }

    public static PressScaleAnimator attach(View view) {
        PressScaleAnimator scaler = new PressScaleAnimator(view);

        // Passing null installs only the scale behaviour, and the listener then returns false, so
        // the view's own click handling still runs.
        scaler.setOnTouchListener(null);
        return scaler;
    }


    public PressScaleAnimator setPressedScale(float pressedScale) {
        this.pressedScale = pressedScale;
        return this;
    }

    public PressScaleAnimator setReleaseInterpolator(AccelerateDecelerateInterpolator releaseInterpolator) {
        this.releaseInterpolator = releaseInterpolator;
        return this;
    }

    public PressScaleAnimator setDownDuration(long downDuration) {
        this.downDuration = downDuration;
        return this;
    }

    public PressScaleAnimator setUpDuration(long upDuration) {
        this.upDuration = upDuration;
        return this;
    }

    public PressScaleAnimator setPressInterpolator(AccelerateDecelerateInterpolator pressInterpolator) {
        this.pressInterpolator = pressInterpolator;
        return this;
    }

    /**
     * Sets the view's normal click listener; the view dispatches clicks itself because the touch
     * listener does not consume events.
     */
    public PressScaleAnimator setOnClickListener(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }


    private PressScaleAnimator setOnTouchListener(final View.OnTouchListener listener) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                // bounds is the view's rectangle in parent coordinates, captured at ACTION_DOWN.
                // cancelled records that the finger has already left it, so later MOVE events do
                // not restart the release animation.
                private Rect bounds;
                private boolean cancelled;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        cancelled = false;
                        bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        animateScale(v, pressedScale, downDuration, pressInterpolator);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // getX and getY are relative to the view, so adding left and top moves
                        // them into the parent coordinates of bounds. For example, left 100 and
                        // touch x 250 gives 350, which lies outside a rect whose right edge is
                        // 300.
                        if (bounds != null && !cancelled && !bounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            cancelled = true;
                            animateScale(v, originalScale, upDuration, releaseInterpolator);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // CANCEL and UP both restore the original scale. After a slide-off, UP
                        // starts one more restore toward the same value.
                        animateScale(v, originalScale, upDuration, releaseInterpolator);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        animateScale(v, originalScale, upDuration, releaseInterpolator);
                    }
                    // Without a delegate the event is never consumed here, which leaves it to the
                    // view's own onTouchEvent.
                    if (listener != null) {
                        return listener.onTouch(v, event);
                    }
                    return false;
                }
            });

        }
        return this;
    }


    /**
     * The last set started by animateScale, kept so the next call can cancel it and only one scale
     * animation runs on this instance at a time.
     */
    private AnimatorSet animatorSet;

    private void animateScale(final View target, float newScale, long duration, TimeInterpolator interpolator) {
        //清除列队
        target.animate().cancel();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // Given a single value, each ObjectAnimator starts from the view's current scale, so an
        // interrupted press animates onward from wherever it stopped.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(target, "scaleX", newScale);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(target, "scaleY", newScale);
        scaleXAnim.setInterpolator(interpolator);
        scaleXAnim.setDuration(duration);
        scaleYAnim.setInterpolator(interpolator);
        scaleYAnim.setDuration(duration);
        animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnim).with(scaleYAnim);

        scaleXAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        // Invalidating the parent each frame redraws the area the view covered at its previous,
        // larger scale.
        scaleXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                View container = (View) target.getParent();
                if (container != null) {
                    container.invalidate();
                }
            }
        });
        animatorSet.start();
    }


}
