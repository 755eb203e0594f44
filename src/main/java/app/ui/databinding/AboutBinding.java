/*
 * Binds the about screen's layout. The constructor finds the views, passes eight of them to
 * AboutBaseBinding and keeps the ScrollView root in mboundView0. No variable or observable is
 * bound, so a rebind pass only clears the single dirty bit that the constructor and invalidateAll
 * set, and no view changes.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibezo.hercules.likee.R;

public class AboutBinding extends AboutBaseBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0, the root, has no
     * entry here; mapBindings finds it by its layout tag instead. The listed slots run from 1 to
     * 8, so the array size passed below is 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.aboutActivity, 1);
        sViewsWithIds.put(R.id.tv_guildeline, 2);
        sViewsWithIds.put(R.id.iv_guideline, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.textView5, 7);
        sViewsWithIds.put(R.id.imageView10, 8);
    }
    /**
     * The -1 start value is replaced with 1 in the constructor before the first pass is scheduled.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ScrollView mboundView0;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 matches onFieldChange() below, which observes nothing. Arguments follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the root, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules a later executeBindings pass instead of running it now; that pass only resets
        // the flag to 0.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Only clearing the flag is needed, and hasPendingBindings then reports false until
        // invalidateAll sets the bit again.
        synchronized(this) {
            this.mDirtyFlags = 0;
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
    public boolean onFieldChange(int localFieldId, Object targetObj, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
