/*
 * Binds one gallery list item. It finds the item's views, attaches a click listener to the cover
 * image on the first pass, and on a tap passes mImageUri to the listener that mItem returns.
 * setItem and setImageUri store their values and set dirty bits. executeBindings only acts on the
 * first-pass bit, so the values take effect when the cover is tapped rather than during a pass.
 */
package app.ui.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallback;
import app.gallery.GalleryAdapter.OnVideoClickListener;

import com.mibezo.hercules.likee.R;

public class GalleryItemBinding extends GalleryItemBaseBinding implements ClickCallback.Listener  {

    /**
     * Slots 2 to 5 come from view ids. Slot 0 (the root) and slot 1 (the cover image) are found by
     * their layout tags, which gives the array size of 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.imageView5, 4);
        sViewsWithIds.put(R.id.like_count, 5);
    }
    /**
     * Bit 0x1 is the image Uri, 0x2 is the item, and 0x4 is the first pass or invalidateAll. The
     * -1 start value is replaced with 4 in the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;

    public GalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private GalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            );
        // Clears the tag that mapBindings used to find the cover image in slot 1.
        this.coverImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before the first-pass flag is set, so it is non-null when executeBindings() attaches it.
        mCallback1 = new ClickCallback(this, 1);
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 0x4 attaches the listener. It is set once, and later calls to setItem or
        // setImageUri leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.coverImage.setOnClickListener(mCallback1);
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
    public void setItem(OnVideoClickListener Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setImageUri(Uri ImageUri) {
        this.mImageUri = ImageUri;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object targetObj, int fieldId) {
        return false;
    }

    /** A tap on the cover hands the item's image Uri to the item's listener. */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Copies the field once, so the null check and the call use the same object. sourceId is
        // ignored, so every callback id takes this path. mImageUri is passed as it is and is null
        // if setImageUri was never called.
        OnVideoClickListener item = mItem;
        if (item != null) {
            item.getOnVideoClick().invoke(mImageUri);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the item and id 3 the image Uri, the same ids the setters report through
        // notifyPropertyChanged. A wrong object type throws ClassCastException.
        if (variableId == 1) {
            setItem((OnVideoClickListener) variable);
            return true;
        }
        if (variableId == 3) {
            setImageUri((Uri) variable);
            return true;
        }
        return false;
    }
}
