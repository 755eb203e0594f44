/*
 * Binds the settings screen by finding its fifteen views and passing them to SettingsBaseBinding.
 * Each pass takes the dirty bits under the lock, registers both LiveData slots as null, hides
 * imageView and empties the EditText. On the first pass it also attaches a text watcher. When a
 * model is present, edits go through editTextWatcher into mViewModel's pastedText. onFieldChange
 * maps LiveData changes in slots 0 and 1 to bits 0x1 and 0x2.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.mibezo.hercules.likee.R;

import app.download.DownloadViewModel;
import androidx.lifecycle.MutableLiveData;

public class SettingsBinding extends SettingsBaseBinding  {

    /**
     * Slots 3 to 15 come from view ids. Slot 0 (the root), slot 1 (imageView) and slot 2 (the
     * EditText) are found by their layout tags, so mapBindings gets an array size of 16.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_paste, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.btn_download, 6);
        sViewsWithIds.put(R.id.tv_download, 7);
        sViewsWithIds.put(R.id.imageView3, 8);
        sViewsWithIds.put(R.id.btn_auto, 9);
        sViewsWithIds.put(R.id.btn_atdl2, 10);
        sViewsWithIds.put(R.id.tv_autoDownload, 11);
        sViewsWithIds.put(R.id.switch_autoDownload, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.tv_howToUse, 14);
        sViewsWithIds.put(R.id.editLayout, 15);
    }
    // views
    public final ConstraintLayout mboundView0;
    // writes the edited text back into the view model
    public InverseBindingListener editTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            DownloadViewModel viewModel = mViewModel;
            // viewModel.pastedText
            MutableLiveData<String> viewModelPastedText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pastedText != null
            boolean viewModelJavaLangObjectNull1 = false;

            String editTextString = editText.getText().toString();
            viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.pastedText : null
            viewModelPastedText = (viewModelJavaLangObjectNull) ? (viewModel.pastedText) : (null);
            viewModelJavaLangObjectNull1 = (viewModelPastedText) != (null);
            // Without a model or its pastedText, the edit is dropped. setVariable accepts no id,
            // so mViewModel is set only by code that assigns the field directly.
            if (viewModelJavaLangObjectNull1) {
                viewModelPastedText.setValue(((String) editTextString));
            }
        }
    };
    /**
     * Bit 0x1 is pastedText, 0x2 is showErrMsg, and 0x8 is the first pass or invalidateAll. The -1
     * start value is replaced with 8 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two cases in onFieldChange(): slot 0 is pastedText and slot 1 is
        // showErrMsg.
        super(bindingComponent, root, 2
            , (CardView) bindings[10]
            , (CardView) bindings[9]
            , (ImageView) bindings[1]
            , (CardView) bindings[6]
            , (CardView) bindings[3]
            , (ConstraintLayout) bindings[15]
            , (EditText) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (Switch) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (View) bindings[13]
            );
        // Clears the tags that mapBindings used to find slots 1 and 2; the root's tag is cleared
        // below.
        this.imageView.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock, so a bit set during the pass waits for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // 0xd is 0x1, 0x4 and 0x8 together, and 0xe is 0x2, 0x4 and 0x8. On the first pass the
        // flags are 0x8, so every block runs: both registrations are cleared, imageView is hidden,
        // the text is set to null and the watcher is attached.
        if ((dirtyFlags & 0xfL) != 0) {
            // both live data sources are always registered as null here
            if ((dirtyFlags & 0xdL) != 0) {
                updateLiveDataRegistration(0, null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                updateLiveDataRegistration(1, null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // imageView is hidden on every pass that has 0x2, 0x4 or 0x8 set, whatever showErrMsg
            // holds.
            this.imageView.setVisibility(View.GONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText compares with the current text first. A null text
            // therefore leaves an already empty field untouched and clears any other text.
            TextViewBindingAdapter.setText(this.editText, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once. The watcher reads mViewModel at each edit, so it does not need to
            // change later.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextWatcher);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is pastedText and 1 is
        // showErrMsg.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPastedText(((MutableLiveData) object), fieldId);
            case 1 :
                return onChangeViewModelShowErrMsg(((MutableLiveData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowErrMsg(MutableLiveData<Boolean> ViewModelShowErrMsg, int fieldId) {
        // LiveData changes arrive with fieldId 0. Returning true asks the base class to schedule a
        // pass, and with bit 0x2 set that pass hides imageView again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPastedText(MutableLiveData<String> ViewModelPastedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x8 lies inside every mask, so the pass redoes all steps.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no model can be handed in through the generic variable
        // path.
        return false;
    }
}
