/*
 * Holds typed references to the settings screen's fifteen views and to a DownloadViewModel.
 * SettingsBinding finds the views and passes them to the constructor in its parameter order. This
 * class declares no setter or getter for the model, so the field is the only way to reach it.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.download.DownloadViewModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {
	
    public final CardView btnAtdl2;
    public final CardView btnAuto;
    public final ImageView imageView;
    public final CardView btnDownload;
    public final CardView btnPaste;
    public final ConstraintLayout editLayout;
    public final EditText editText;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final Switch switchAutoDownload;
    public final TextView textView3;
    public final TextView tvAutoDownload;
    public final TextView tvDownload;
    public final TextView tvHowToUse;
    public final View view;
    /**
     * SettingsBinding's text watcher reads this when the user edits the text. No method of either
     * class assigns it, so it stays null unless other code writes it directly.
     */
    public DownloadViewModel mViewModel;

    /**
     * SettingsBinding passes array slots by position, for example slot 10 first for btnAtdl2 and
     * slot 1 third for imageView. Reordering a parameter therefore shifts views into the wrong
     * fields.
     */
    public SettingsBaseBinding(Object bindingComponent, View root_, int localFieldCount
        , CardView btnAtdl2
        , CardView btnAuto
        , ImageView imageView
        , CardView btnDownload
        , CardView btnPaste
        , ConstraintLayout editLayout
        , EditText editText
        , ImageView imageView2
        , ImageView imageView3
        , Switch switchAutoDownload
        , TextView textView3
        , TextView tvAutoDownload
        , TextView tvDownload
        , TextView tvHowToUse
        , View view
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnAtdl2 = btnAtdl2;
        this.btnAuto = btnAuto;
        this.imageView = imageView;
        this.btnDownload = btnDownload;
        this.btnPaste = btnPaste;
        this.editLayout = editLayout;
        this.editText = editText;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.switchAutoDownload = switchAutoDownload;
        this.textView3 = textView3;
        this.tvAutoDownload = tvAutoDownload;
        this.tvDownload = tvDownload;
        this.tvHowToUse = tvHowToUse;
        this.view = view;
    }

}
