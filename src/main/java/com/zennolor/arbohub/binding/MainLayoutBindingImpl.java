/*
 * Binds the main screen layout. mapBindings fills a six-slot array in which slots 1 and 2, the
 * subtitle and the title, are found by binding tags because they have no entry in sViewsWithIds,
 * and slots 3 to 5 are found by id. executeBindings copies the clickListener field onto the title
 * and subtitle whenever either of the low two dirty bits is set. invalidateAll sets bit 0x2 and
 * requests a rebind, which is how the constructor gets the listener applied on the first pass.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class MainLayoutBindingImpl extends MainLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists only the ids for slots 3 to 5. Slots 0 to 2 are found by tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.tv_header, 4);
    sViewsWithIds.put(R.id.rv_main, 5);
  }

  /**
   * -1 has bits 0x1 and 0x2 set, so even before invalidateAll runs, the first pass would apply the
   * listener.
   */
  private long mDirtyFlags = -1L;

  public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0, the subtitle at 1, the title at 2, and the three ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Take and clear the flags under the lock, so a invalidateAll that lands during this pass is kept
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read into a local after the flags are taken, so both views get the same listener even if the
    // field changes during the pass.
    android.view.View.OnClickListener clickListener = this.clickListener;
    // the click listener changed or a full rebind is pending
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: after invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x3 = 0x2, so both listeners are
      // set. With flags of 0, the views keep their current listeners.
      this.tvTitle.setOnClickListener(clickListener);
      this.tvSubtitle.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask checked in executeBindings, so a full invalidate always
        // reapplies the click listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // bindings[2] is passed as tvTitle and bindings[1] as tvSubtitle, following the parameter
      // order of the parent constructor rather than slot order.
      super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the root, title and subtitle, the three views mapBindings
        // located by tag.
        this.llContainer.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
    // rebind dirty flag
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
