/*
 * Holds the about layout's views as public final fields for a generated subclass to fill. The
 * constructor hands the binding component, root view and observed-field count to ViewDataBinding,
 * then stores each view in parameter order. A subclass must pass the views in exactly that order,
 * since the fields are typed but not checked against ids, and a mismatched cast fails only when
 * the subclass builds its arguments.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the about layout (download_recycle_item), in the order AboutBinding passes them. No bindable
 * variables are declared.
 */
public abstract class AboutBaseBinding extends ViewDataBinding {

    public final ConstraintLayout aboutActivity;
    public final ImageView imageView;
    public final ImageView imageView10;
    public final ImageView ivGuideline;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView5;
    public final TextView tvGuildeline;

    public AboutBaseBinding(Object bindingComponent, View root_, int localFieldCount
        , ConstraintLayout aboutActivity
        , ImageView imageView
        , ImageView imageView10
        , ImageView ivGuideline
        , TextView textView
        , TextView textView2
        , TextView textView5
        , TextView tvGuildeline
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.aboutActivity = aboutActivity;
        this.imageView = imageView;
        this.imageView10 = imageView10;
        this.ivGuideline = ivGuideline;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView5 = textView5;
        this.tvGuildeline = tvGuildeline;
    }
}
