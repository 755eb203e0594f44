/*
 * Holds typed references to the download screen's views and to the DownloadViewModel they display,
 * so code can work with the binding without knowing its concrete class. The constructor only
 * stores each view it is given. DownloadBinding finds the views in the inflated hierarchy,
 * implements setViewModel, and keeps the views in step with the model. getViewModel returns
 * whatever setViewModel last stored.
 */
package app.ui.databinding;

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
import androidx.databinding.ViewDataBinding;

import app.download.DownloadViewModel;

public abstract class DownloadBaseBinding extends ViewDataBinding {
	
    /**
     * The 36 view fields below are final and set once in the constructor. In DownloadBinding each
     * one comes from its own array slot, from 1 to 36.
     */
    public final TextView appCompatTextView;
    public final FrameLayout btnAuto;
    public final FrameLayout btnClear;
    public final FrameLayout btnDownload;
    public final FrameLayout btnPaste;
    public final ConstraintLayout editLayout;
    /**
     * This is the one view whose text DownloadBinding binds both ways to the view model's
     * pastedText. The other fields are plain references.
     */
    public final EditText editText;
    public final Guideline guideline;
    public final ImageView hooray;
    public final ImageView imageStep11;
    public final ImageView imageStep12;
    public final ImageView imageStep21;
    public final ImageView imageStep22;
    public final ImageView imageStep32;
    public final ImageView imageStep34;
    public final ImageView imgClear;
    public final AppCompatImageView imgDownloadBtn;
    public final AppCompatImageView imgPaste;
    public final ImageView popcorn;
    public final NestedScrollView svDownload;
    public final SwitchCompat switchAutoDownload;
    public final TextView textShareMethod;
    public final TextView textStep11;
    public final TextView textStep12;
    public final TextView textStep21;
    public final TextView textStep22;
    public final TextView textStep32;
    public final TextView textStep34;
    public final TextView textStep42;
    public final TextView textStep51;
    public final TextView textStep53;
    public final TextView textStepExtra;
    public final TextView tvAutoDownload;
    public final TextView tvDownloadBtn;
    public final TextView tvHowToUse;
    public final View view;
    /**
     * Set through setViewModel in the subclass, which also marks the binding dirty. Assigning this
     * field directly leaves the views showing the old model until something else triggers a pass.
     * The text watcher reads it at each edit, so edits go to whichever model it holds at that
     * moment.
     */
    public DownloadViewModel mViewModel;

    /**
     * This parameter order is the contract with subclasses. DownloadBinding passes array slots in
     * exactly this order, so inserting or reordering a parameter shifts every view after it into
     * the wrong field. localFieldCount must equal the number of observed sources the subclass
     * handles in onFieldChange().
     */
    public DownloadBaseBinding(Object bindingComponent, View root_, int localFieldCount
        , TextView appCompatTextView
        , FrameLayout btnAuto
        , FrameLayout btnClear
        , FrameLayout btnDownload
        , FrameLayout btnPaste
        , ConstraintLayout editLayout
        , EditText editText
        , Guideline guideline
        , ImageView hooray
        , ImageView imageStep11
        , ImageView imageStep12
        , ImageView imageStep21
        , ImageView imageStep22
        , ImageView imageStep32
        , ImageView imageStep34
        , ImageView imgClear
        , AppCompatImageView imgDownloadBtn
        , AppCompatImageView imgPaste
        , ImageView popcorn
        , NestedScrollView svDownload
        , SwitchCompat switchAutoDownload
        , TextView textShareMethod
        , TextView textStep11
        , TextView textStep12
        , TextView textStep21
        , TextView textStep22
        , TextView textStep32
        , TextView textStep34
        , TextView textStep42
        , TextView textStep51
        , TextView textStep53
        , TextView textStepExtra
        , TextView tvAutoDownload
        , TextView tvDownloadBtn
        , TextView tvHowToUse
        , View view
        ) {
        // Passes localFieldCount to the base class, which sizes its table of observed sources from
        // it. The subclass may register sources only in slots 0 to localFieldCount-1.
        super(bindingComponent, root_, localFieldCount);
        this.appCompatTextView = appCompatTextView;
        this.btnAuto = btnAuto;
        this.btnClear = btnClear;
        this.btnDownload = btnDownload;
        this.btnPaste = btnPaste;
        this.editLayout = editLayout;
        this.editText = editText;
        this.guideline = guideline;
        this.hooray = hooray;
        this.imageStep11 = imageStep11;
        this.imageStep12 = imageStep12;
        this.imageStep21 = imageStep21;
        this.imageStep22 = imageStep22;
        this.imageStep32 = imageStep32;
        this.imageStep34 = imageStep34;
        this.imgClear = imgClear;
        this.imgDownloadBtn = imgDownloadBtn;
        this.imgPaste = imgPaste;
        this.popcorn = popcorn;
        this.svDownload = svDownload;
        this.switchAutoDownload = switchAutoDownload;
        this.textShareMethod = textShareMethod;
        this.textStep11 = textStep11;
        this.textStep12 = textStep12;
        this.textStep21 = textStep21;
        this.textStep22 = textStep22;
        this.textStep32 = textStep32;
        this.textStep34 = textStep34;
        this.textStep42 = textStep42;
        this.textStep51 = textStep51;
        this.textStep53 = textStep53;
        this.textStepExtra = textStepExtra;
        this.tvAutoDownload = tvAutoDownload;
        this.tvDownloadBtn = tvDownloadBtn;
        this.tvHowToUse = tvHowToUse;
        this.view = view;
    }


    /**
     * Implementations must store the model in mViewModel, because getViewModel and the text
     * watcher read that field. They must also schedule a rebind so the EditText picks up the new
     * model's pastedText.
     */
    public abstract void setViewModel(DownloadViewModel viewModel);

    /**
     * Returns the field as it is, including null before any model has been set.
     */
    public DownloadViewModel getViewModel() {
        return mViewModel;
    }
}
