/*
 * Resolves a layout resource id and the tag on its inflated root view to the generated binding for
 * that layout. It also maps tags back to layout ids and bindable ids back to names. A static table
 * turns each of the six layout ids into a small index. getDataBinder switches on that index and
 * checks the root view's tag before building the binding, while getLayoutId reads the same tag
 * strings in reverse. A null result for an unregistered layout lets the framework try the mapper
 * returned by collectDependencies.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.databinding.AboutBinding;
import app.ui.databinding.DownloadBinding;
import app.ui.databinding.GalleryBinding;
import app.ui.databinding.GalleryItemBinding;
import app.ui.databinding.PlayerItemBinding;
import app.ui.databinding.SettingsBinding;

import com.mibezo.hercules.likee.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

    // Maps layout resource ids to the index of their generated binding
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(6);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
        // stand for "not registered"; for example R.layout.fragment_gallery maps to 3.
        LAYOUT_IDS.put(R.layout.download_recycle_item, 1);
        LAYOUT_IDS.put(R.layout.fragment_download, 2);
        LAYOUT_IDS.put(R.layout.fragment_gallery, 3);
        LAYOUT_IDS.put(R.layout.gallery_recycle_item, 4);
        LAYOUT_IDS.put(R.layout.list_header, 5);
        LAYOUT_IDS.put(R.layout.player_recycle_item, 6);
    }

    /**
     * Names the base-adapters mapper as the single dependency, so layouts and ids this class does
     * not register can still be resolved through it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new DataBinderMapperImpl());
        return list;
    }

    /**
     * The layout id becomes an index through LAYOUT_IDS, and the index picks the one expected tag
     * string and binding class. For example fragment_gallery gives 3, and a root tagged
     * "layout/fragment_gallery_0" yields a GalleryBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int id = LAYOUT_IDS.get(layoutId);
        // An unregistered layout id reads back as 0 and skips to the null return.
        if (id > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root has no tag cannot be matched, so this throws rather
            // than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The tag must equal the expected string exactly; any other tag on a registered layout
            // throws IllegalArgumentException naming the layout and the tag received.
            switch (id) {
                case 1: {
                    if ("layout/download_recycle_item_0".equals(tag)) {
                        return new AboutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for download_recycle_item is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_download_0".equals(tag)) {
                        return new DownloadBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_gallery_0".equals(tag)) {
                        return new GalleryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/gallery_recycle_item_0".equals(tag)) {
                        return new GalleryItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_recycle_item is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/list_header_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_header is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/player_recycle_item_0".equals(tag)) {
                        return new PlayerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for player_recycle_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from LAYOUT_IDS, since every registered index either
        // returns a binding or throws.
        return null;
    }

    /**
     * Null or empty arrays return null. For a registered layout only the first view's tag is
     * checked, and a missing tag throws; every path that does not throw ends in null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int id = LAYOUT_IDS.get(layoutId);
        if (id > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Switching on a String calls tag.hashCode(), so a null tag throws NullPointerException rather
     * than returning 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The layout whose root carries this tag, or 0 for a tag of no registered layout.
        switch (tag) {
            case "layout/download_recycle_item_0": return R.layout.download_recycle_item;
            case "layout/fragment_download_0": return R.layout.fragment_download;
            case "layout/fragment_gallery_0": return R.layout.fragment_gallery;
            case "layout/gallery_recycle_item_0": return R.layout.gallery_recycle_item;
            case "layout/list_header_0": return R.layout.list_header;
            case "layout/player_recycle_item_0": return R.layout.player_recycle_item;
            default: return 0;
        }
    }

    /**
     * Id 0 names "_all", the id used when every property changes at once; any id not listed, 2
     * included, returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The bindable names behind the ids the bindings notify: 1 item, 3 imageUri, 4 viewModel.
        switch (localId) {
            case 0: return "_all";
            case 1: return "item";
            case 3: return "imageUri";
            case 4: return "viewModel";
            default: return null;
        }
    }
}
