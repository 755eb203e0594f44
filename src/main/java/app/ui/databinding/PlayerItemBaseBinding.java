/*
 * Holds typed references to the eight views of a player list item, including a PlayerView, and
 * inflates that item's layout. The fields are final and the constructor sets each one once from
 * its arguments, in parameter order.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mibezo.hercules.likee.R;

public abstract class PlayerItemBaseBinding extends ViewDataBinding {
	
    public final FrameLayout container;
    public final CardView cardView;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ConstraintLayout rootLayout;
    public final PlayerView playerView;
    public final FrameLayout btnUser;
    public final ImageView imgPlay;

    public PlayerItemBaseBinding(Object bindingComponent, View root_, int localFieldCount
        , FrameLayout container
        , CardView cardView
        , ImageView imageView
        , ImageView imageView2
        , ConstraintLayout rootLayout
        , PlayerView playerView
        , FrameLayout btnUser
        , ImageView imgPlay
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.container = container;
        this.cardView = cardView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.btnUser = btnUser;
        this.imgPlay = imgPlay;
    }

    /**
     * DataBindingUtil.inflate returns the binding created for player_recycle_item, and the cast
     * throws ClassCastException if that binding does not extend this class. With attachToRoot
     * false, root supplies only layout parameters and the view is not added to it.
     */
    public static PlayerItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (PlayerItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.player_recycle_item, root, attachToRoot);
    }

}
