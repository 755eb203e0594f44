/*
 * Holds typed references to the gallery screen's six views. The constructor stores them once and
 * they are never reassigned; GalleryBinding finds them and supplies them in this parameter order.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GalleryBaseBinding extends ViewDataBinding {
	
    public final Button btnGalleryGo;
    public final ImageView ivGalleryLogo;
    public final ImageView ivLoading;
    public final RecyclerView rvGallery;
    public final TextView tvGalleryGo;
    public final TextView tvNotice;

    /**
     * Arguments must arrive in this order. GalleryBinding passes slots 6, 3, 2, 1, 5 and 4 to fill
     * them, so reordering a parameter puts a view into the wrong field.
     */
    public GalleryBaseBinding(Object bindingComponent, View root_, int localFieldCount
        , Button btnGalleryGo
        , ImageView ivGalleryLogo
        , ImageView ivLoading
        , RecyclerView rvGallery
        , TextView tvGalleryGo
        , TextView tvNotice
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnGalleryGo = btnGalleryGo;
        this.ivGalleryLogo = ivGalleryLogo;
        this.ivLoading = ivLoading;
        this.rvGallery = rvGallery;
        this.tvGalleryGo = tvGalleryGo;
        this.tvNotice = tvNotice;
    }


}
