/*
 * Holds a gallery list item's views together with its click-listener holder and image Uri, and
 * inflates the item layout. GalleryItemBinding finds the views and implements the two setters. A
 * tap on the cover reads mItem and mImageUri at that moment.
 */
package app.ui.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.gallery.GalleryAdapter.OnVideoClickListener;

import com.mibezo.hercules.likee.R;

public abstract class GalleryItemBaseBinding extends ViewDataBinding {
	
    public final CardView cardView;
    public final ImageView thumbnail;
    public final ImageView avatar;
    public final ImageView coverImage;
    public final TextView likeCount;
    /**
     * Set by setItem and setImageUri in the subclass. The click path reads both fields when the
     * cover is tapped, and a null mItem makes the tap do nothing.
     */
    public OnVideoClickListener mItem;
    public Uri mImageUri;

    public GalleryItemBaseBinding(Object bindingComponent, View root_, int localFieldCount
        , CardView cardView
        , ImageView thumbnail
        , ImageView avatar
        , ImageView coverImage
        , TextView likeCount
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.cardView = cardView;
        this.thumbnail = thumbnail;
        this.avatar = avatar;
        this.coverImage = coverImage;
        this.likeCount = likeCount;
    }
	
	public abstract void setItem(OnVideoClickListener item);
	
	public abstract void setImageUri(Uri imageUri);

    public OnVideoClickListener getItem() {
        return mItem;
    }

    public Uri getImageUri() {
        return mImageUri;
    }

    /**
     * DataBindingUtil.inflate returns the binding created for the gallery_recycle_item layout. The
     * cast throws ClassCastException if that binding does not extend this class.
     */
    public static GalleryItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (GalleryItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.gallery_recycle_item, root, attachToRoot);
    }

}
