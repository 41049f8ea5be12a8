/*
 * Draws a row of dots for a ViewPager, one per adapter page, with the current page's dot in the
 * selected drawable and played through the selected animator. Construction reads optional XML
 * attributes, and initDefaults then fills any value left unset. setViewPager builds the dots and
 * registers this view as the pager's page listener. Each onPageSelected call returns the previous
 * dot to the unselected look and highlights the new one, tracking the highlighted index in
 * currentPosition. All dots share one pair of animators, which is retargeted each time.
 */
package com.zennolor.arbohub.common.widgets;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.zennolor.arbohub.R;

public class ViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {


	/**
	 * -1 marks a size that the XML did not supply.
	 */
	private int indicatorMargin = -1;
	private int indicatorWidth = -1;
	private int indicatorHeight = -1;

	private int selectedAnimatorRes = R.animator.scale_with_alpha;
	/**
	 * 0 means no separate animator was given; initDefaults then reuses the selected animator
	 * played in reverse.
	 */
	private int unselectedAnimatorRes = 0;

	private int selectedDrawableRes = R.drawable.white_round;
	private int unselectedDrawableRes = R.drawable.white_round;

	private ViewPager pager;


	private Animator selectedAnimator;
	private Animator unselectedAnimator;


	private int currentPosition = 0;

	public ViewPagerIndicator(Context context) {
		super(context);
		init(context, null);
	}


	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs == null) {
			return;
		}
		// The indices follow the order of the CircleIndicator styleable. Any size left out of the
		// XML stays -1 for initDefaults to fill.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
		indicatorWidth = ta.getDimensionPixelSize(6, -1);
		indicatorHeight = ta.getDimensionPixelSize(4, -1);
		indicatorMargin = ta.getDimensionPixelSize(5, -1);

		selectedAnimatorRes = ta.getResourceId(0, R.animator.scale_with_alpha);
		unselectedAnimatorRes = ta.getResourceId(1, 0);

		selectedDrawableRes = ta.getResourceId(2, R.drawable.white_round);
		// When no unselected drawable is given it falls back to the selected one, so both states
		// look the same unless set.
		unselectedDrawableRes = ta.getResourceId(3, selectedDrawableRes);
		ta.recycle();
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);

		// Attributes must be read first because initDefaults only fills the values they left
		// unset.
		readAttributes(context, attrs);
		initDefaults(context);
	}


	@Deprecated
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// Needs setViewPager to have run. Removing the listener before adding it keeps it from
		// being registered twice.
		if (pager == null) {
			throw new NullPointerException("can not find Viewpager , setViewPager first");
		}
		pager.removeOnPageChangeListener(listener);
		pager.addOnPageChangeListener(listener);
	}

	public void setViewPager(ViewPager p) {
		pager = p;
		currentPosition = pager.getCurrentItem();
		// The dots must exist before onPageSelected runs, because it looks them up by child index.
		createIndicators(pager);
		// Removing first means a repeat setViewPager call with the same pager does not register
		// this view twice.
		pager.removeOnPageChangeListener(this);
		pager.addOnPageChangeListener(this);
		// Applies the initial highlight to the pager's current page.
		onPageSelected(currentPosition);
	}

	/**
	 * No-op; the dots change only when onPageSelected is called.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Does nothing when the pager has no adapter or no pages.
		if (pager.getAdapter() == null) {
			return;
		}
		int itemCount = pager.getAdapter().getCount();
		if (itemCount <= 0) {
			return;
		}
		// If the page count has changed, the dots are rebuilt. The first dot, which
		// createIndicators draws as selected, then becomes the one deselected below.
		if (getChildCount() != itemCount) {
			createIndicators(pager);
			currentPosition = 0;
		}
		// Ending a running animator snaps its current target to the final values before the
		// animator is pointed at another dot.
		if(unselectedAnimator.isRunning()){
			unselectedAnimator.end();
		}
		if(selectedAnimator.isRunning()){
			selectedAnimator.end();
		}


		View currentIndicator = getChildAt(currentPosition);
		currentIndicator.setBackgroundResource(unselectedDrawableRes);
		unselectedAnimator.setTarget(currentIndicator);
		unselectedAnimator.start();

		// If position equals currentPosition, both steps act on the same dot. The selected
		// drawable is set last, so that dot keeps it.
		View selectedIndicator = getChildAt(position);
		selectedIndicator.setBackgroundResource(selectedDrawableRes);
		selectedAnimator.setTarget(selectedIndicator);
		selectedAnimator.start();

		currentPosition = position;

	}


	private void initDefaults(Context ctx) {
		// Any size still negative after the attributes are read becomes 4 dp.
		indicatorWidth = indicatorWidth < 0 ? dpToPx(4) : indicatorWidth;
		indicatorHeight = indicatorHeight < 0 ? dpToPx(4) : indicatorHeight;
		indicatorMargin = indicatorMargin < 0 ? dpToPx(4) : indicatorMargin;


		selectedAnimatorRes = (selectedAnimatorRes == 0) ? R.animator.scale_with_alpha : selectedAnimatorRes;

		selectedAnimator = AnimatorInflater.loadAnimator(ctx, selectedAnimatorRes);

		// A separate inflated copy is needed because setTarget binds one Animator to a single view
		// at a time.
		if (unselectedAnimatorRes == 0) {
			unselectedAnimator = AnimatorInflater.loadAnimator(ctx, selectedAnimatorRes);
			unselectedAnimator.setInterpolator(new ReverseInterpolator());
		} else {
			unselectedAnimator = AnimatorInflater.loadAnimator(ctx, unselectedAnimatorRes);
		}

		selectedDrawableRes = (selectedDrawableRes == 0) ? R.drawable.white_round : selectedDrawableRes;
		unselectedDrawableRes = (unselectedDrawableRes == 0) ? selectedDrawableRes : unselectedDrawableRes;

	}

	private void createIndicators(ViewPager p) {
		removeAllViews();
		if (p.getAdapter() == null) {
			return;
		}
		int count = p.getAdapter().getCount();
		if (count <= 0) {
			return;
		}

		// The first dot is drawn selected; onPageSelected later moves the highlight to the right
		// page.
		addDot(selectedDrawableRes, selectedAnimator);

		for (int i = 1; i < count; i++) {
			addDot(unselectedDrawableRes, unselectedAnimator);
		}
	}

	private void addDot(int drawableResId, Animator animator) {
		// Every dot shares this animator, so it is ended on the previous dot, which snaps to its
		// end values, before being retargeted.
		if (animator.isRunning()) {
			animator.end();
		}

		View Indicator = new View(getContext());
		Indicator.setBackgroundResource(drawableResId);
		addView(Indicator, indicatorWidth, indicatorHeight);
		LayoutParams lp = (LayoutParams) Indicator.getLayoutParams();
		// With a margin on both sides, neighbouring dots sit two margins apart: 8 dp with the 4 dp
		// default.
		lp.leftMargin = indicatorMargin;
		lp.rightMargin = indicatorMargin;
		Indicator.setLayoutParams(lp);


		animator.setTarget(Indicator);
		animator.start();
	}


	public int dpToPx(float dpValue) {
		Resources r = getResources();
		// Adding 0.5 before the int cast rounds to the nearest pixel. At density 1.5, 3 dp gives
		// 4.5 + 0.5 = 5.0, so 5 px.
		return (int) (dpValue * r.getDisplayMetrics().density + 0.5f);
	}


	@Override
	public void onPageScrollStateChanged(int state) {

	}

	// Plays the selected animation backwards for the deselected dot
	private class ReverseInterpolator implements Interpolator {
		@Override
		public float getInterpolation(float value) {
			// Maps 0 to 1 and 1 to 0, so a progress of 0.25 is drawn as 0.75 and the animation
			// runs from its end values back to its start.
			return Math.abs(1.0f - value);
		}
	}
}
