/*
 * Binds a podcast card, a CardView root with an image, title, author text and play button, and
 * forwards those four views to ButtonImageBinding. mapBindings fills a five-slot array, and the
 * private constructor casts the slots, untags the card and registers the binding on it. No
 * variables are bound, so executeBindings only clears the flag that invalidateAll sets.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class PodcastItemBinding extends ButtonImageBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is the card root; slots 1 to 4 hold the image, title, author and play button.
		sViewsWithIds.put(R.id.iv_podcast_image, 1);
		sViewsWithIds.put(R.id.tv_podcast_title, 2);
		sViewsWithIds.put(R.id.tv_podcast_author, 3);
		sViewsWithIds.put(R.id.btn_podcast_play, 4);
	}

	private long mDirtyFlags;
	private final CardView rootCardView;

	public PodcastItemBinding(DataBindingComponent bindingComponent, View root) {
		// Five slots cover the root and the four id-bearing views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
	    boolean variableSet = true;
	    return variableSet;
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 is used instead of bit 1, but hasPendingBindings only tests for a nonzero
			// value, so either bit has the same effect.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private PodcastItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The button (slot 4) goes first and the title (slot 2) goes last, matching the parent's
		// parameter order rather than the slot order.
		super(bindingComponent, root, 0, (Button) bindings[4], (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
		mDirtyFlags = -1;
		// The card is located by tag, captured and untagged before the binding is attached to the
		// root.
		rootCardView = (CardView) bindings[0];
		rootCardView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
