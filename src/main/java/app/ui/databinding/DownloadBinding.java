/*
 * Binds the download screen and keeps its EditText in two-way sync with the view model's
 * pastedText LiveData. From model to view, setViewModel or a LiveData change sets a bit in
 * mDirtyFlags and schedules a pass; executeBindings then re-registers the LiveData and copies its
 * value into the EditText. From view to model, the watcher attached on the first pass calls
 * editTextWatcher, which writes the typed text into pastedText. That change returns through
 * onFieldChange as another pass. All these paths share mDirtyFlags and touch it only under the
 * object's lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.mibezo.hercules.likee.R;

import app.download.DownloadViewModel;
import androidx.lifecycle.MutableLiveData;

public class DownloadBinding extends DownloadBaseBinding  {

    /**
     * Maps view ids to slots 2 to 36 of the mapBindings array. Slot 0 (the root) and slot 1 (the
     * EditText) are not listed because mapBindings finds them by their layout tags. The array size
     * of 37 must cover the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sv_download, 2);
        sViewsWithIds.put(R.id.btn_paste, 3);
        sViewsWithIds.put(R.id.appCompatTextView, 4);
        sViewsWithIds.put(R.id.img_paste, 5);
        sViewsWithIds.put(R.id.btn_download, 6);
        sViewsWithIds.put(R.id.tv_download_btn, 7);
        sViewsWithIds.put(R.id.img_download_btn, 8);
        sViewsWithIds.put(R.id.btn_auto, 9);
        sViewsWithIds.put(R.id.tv_autoDownload, 10);
        sViewsWithIds.put(R.id.switch_autoDownload, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.editLayout, 13);
        sViewsWithIds.put(R.id.btn_clear, 14);
        sViewsWithIds.put(R.id.img_clear, 15);
        sViewsWithIds.put(R.id.tv_howToUse, 16);
        sViewsWithIds.put(R.id.textStep1_1, 17);
        sViewsWithIds.put(R.id.imageStep1_1, 18);
        sViewsWithIds.put(R.id.textStep2_1, 19);
        sViewsWithIds.put(R.id.imageStep2_1, 20);
        sViewsWithIds.put(R.id.textStepExtra, 21);
        sViewsWithIds.put(R.id.textStep34, 22);
        sViewsWithIds.put(R.id.imageStep34, 23);
        sViewsWithIds.put(R.id.textStep5_1, 24);
        sViewsWithIds.put(R.id.popcorn, 25);
        sViewsWithIds.put(R.id.textStep5_3, 26);
        sViewsWithIds.put(R.id.textShareMethod, 27);
        sViewsWithIds.put(R.id.textStep1_2, 28);
        sViewsWithIds.put(R.id.imageStep1_2, 29);
        sViewsWithIds.put(R.id.textStep2_2, 30);
        sViewsWithIds.put(R.id.imageStep2_2, 31);
        sViewsWithIds.put(R.id.textStep3_2, 32);
        sViewsWithIds.put(R.id.imageStep3_2, 33);
        sViewsWithIds.put(R.id.textStep4_2, 34);
        sViewsWithIds.put(R.id.hooray, 35);
        sViewsWithIds.put(R.id.guideline, 36);
    }
    // views
    public final ConstraintLayout mboundView0;
    // writes the edited text back into the view model
    public InverseBindingListener editTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            DownloadViewModel viewModel = mViewModel;
            // viewModel.pastedText
            MutableLiveData<String> viewModelPastedText = null;
            // viewModel.pastedText != null
            boolean viewModelJavaLangObjectNull1 = false;

            String editTextString = editText.getText().toString();
            viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.pastedText : null
            viewModelPastedText = ((viewModelJavaLangObjectNull) ? (viewModel.pastedText) : (null));
            viewModelJavaLangObjectNull1 = (viewModelPastedText) != (null);
            // If there is no view model, or its pastedText is null, the edit is dropped and
            // nothing is written back.
            if (viewModelJavaLangObjectNull1) {
                // setValue notifies observers, including this binding's registration in slot 0,
                // and that schedules a pass that sets the same text back.
                // TextViewBindingAdapter.setText returns without touching the view when the
                // contents already match, so the loop stops there. setValue requires the main
                // thread, which text-change callbacks run on.
                viewModelPastedText.setValue(((String) editTextString));
            }
        }
    };
    /**
     * Bit meanings: 0x1 means pastedText changed, 0x4 means the view model was replaced, and 0x8
     * means a full rebind requested by the constructor or invalidateAll. The -1 start value is
     * overwritten with 8 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public DownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    private DownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1: only slot 0, pastedText, is observed, matching the single case in
        // onFieldChange().
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[13]
            , (EditText) bindings[1]
            , (Guideline) bindings[36]
            , (ImageView) bindings[35]
            , (ImageView) bindings[18]
            , (ImageView) bindings[29]
            , (ImageView) bindings[20]
            , (ImageView) bindings[31]
            , (ImageView) bindings[33]
            , (ImageView) bindings[23]
            , (ImageView) bindings[15]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[5]
            , (ImageView) bindings[25]
            , (NestedScrollView) bindings[2]
            , (SwitchCompat) bindings[11]
            , (TextView) bindings[27]
            , (TextView) bindings[17]
            , (TextView) bindings[28]
            , (TextView) bindings[19]
            , (TextView) bindings[30]
            , (TextView) bindings[32]
            , (TextView) bindings[22]
            , (TextView) bindings[34]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[21]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (View) bindings[12]
            );
        // Clears the tag that mapBindings used to find the EditText in slot 1; the root's tag is
        // cleared the same way below.
        this.editText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Only bit 0x8 is set at first. Every mask in executeBindings includes it, so the
            // first pass registers and reads pastedText, sets the text and attaches the watcher.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null ? viewModel.pastedText : null
        MutableLiveData<String> viewModelPastedTextJavaLangObjectNullPa = null;
        DownloadViewModel viewModel = mViewModel;
        // viewModel.pastedText.get()
        String viewModelPastedTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together. After setViewModel the flags are 0x4, and 0x4 &
            // 0xd is nonzero, so the new model's pastedText is registered and read. Since 0x4 &
            // 0x8 is zero, the watcher is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    viewModelPastedTextJavaLangObjectNullPa = ((viewModelJavaLangObjectNull) ? (viewModel.pastedText) : (null));

                // Registers slot 0 on the current LiveData and drops any observation of a previous
                // model's pastedText. A null argument only removes the observation.
                updateLiveDataRegistration(0, viewModelPastedTextJavaLangObjectNullPa);


                // With no model or no LiveData, viewModelPastedTextGet stays null and the EditText
                // is emptied below.
                if (viewModelPastedTextJavaLangObjectNullPa != null) {
                    viewModelPastedTextGet = viewModelPastedTextJavaLangObjectNullPa.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.editText, viewModelPastedTextGet);
        }
        // The watcher is attached only on the first pass or after invalidateAll. It reads
        // mViewModel at call time, so it does not need to change when the model does.
        if ((dirtyFlags & 0x8L) != 0) {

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
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 is pastedText; no
        // other slot is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPastedText(((MutableLiveData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPastedText(MutableLiveData<String> ViewModelPastedText, int fieldId) {
        // LiveData reports its changes with fieldId 0, and any other id is ignored. Returning true
        // tells the base class to schedule a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DownloadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-register pastedText on the new model and reload the
            // text.
            mDirtyFlags |= 0x4L;
        }
        // 4 is the same id that setVariable accepts for the view model; listeners on this binding
        // receive it as a property change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x8 alone falls inside every mask, so the pass redoes all
            // bindings whatever other bits were pending.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4, the view model, is accepted. The cast throws ClassCastException if the object
        // is not a DownloadViewModel.
        if (variableId == 4) {
            setViewModel((DownloadViewModel) variable);
            return true;
        }
        return false;
    }
}
