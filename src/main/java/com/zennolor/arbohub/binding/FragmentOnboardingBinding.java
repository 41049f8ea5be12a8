/*
 * Pushes one onboarding page's picture and text from an OnboardingModel into the icon and title
 * views of fragment_onboarding. setOnboarding stores the model, sets bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears the flags under the
 * lock. When either bit was set, it reads image and text and hands them to
 * OnboardingFragment.setImage and TextViewBindingAdapter.setText.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.zennolor.arbohub.intro.model.OnboardingModel;
import com.zennolor.arbohub.intro.ui.OnboardingFragment;

import com.zennolor.arbohub.R;

/**
 * Binds fragment_onboarding, one onboarding page: its picture (bind:image) and its text, both
 * read from the onboarding variable.
 */
public class FragmentOnboardingBinding extends OnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is cast to AppCompatImageView and slot 2 to TextView in the constructor, so the
        // views with these ids must have those types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both views carry bound values, so their tags are cleared just like the root's.
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, kept apart from 0x1 (the onboarding variable), so
            // executeBindings tests the mask 0x3 to catch either.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // 85 is the id the onboarding variable is known by here; any other id returns false and
        // leaves the binding unchanged.
        if (85 == variableId) {
            setOnboarding((OnboardingModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnboarding(OnboardingModel Onboarding) {
        this.onboarding = Onboarding;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 from invalidateAll: flags of 0x2 right after construction
            // become 0x3, and both are served by one rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that variable 85 changed, before the rebind is
        // requested.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setOnboarding runs
        // meanwhile.
        OnboardingModel onboarding = this.onboarding;
        int onboardingImage = 0;
        String onboardingText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, image stays 0 and text stays null, and those defaults are what
            // the two adapters receive.
            if (onboarding != null) {
                // read onboarding.image
                onboardingImage = onboarding.image;
                // read onboarding.text
                onboardingText = onboarding.text;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // bind:image, the static adapter OnboardingFragment.setImage
            OnboardingFragment.setImage(this.icon, onboardingImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, onboardingText);
        }
    }
}
