/*
 * Handles a click in a video dialog. It hands the chosen video's URI string to the fragment's view
 * model through moveVideoToTop. It then calls startPlayer with the fragment's activity and 1 for
 * mode 0 or -1 for mode 1, and dismisses the dialog last. Mode 0 also prints the playlist to
 * standard output, and any other mode throws a NullPointerException.
 */
package app.gallery;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The fragment must be a GalleryFragment, videoUri a Uri and dialog an AlertDialog; these casts
 * happen on click.
 */
public final class VideoDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;
    public final Object videoUri;
    public final Object dialog;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                GalleryViewModel vm = ((GalleryFragment) fragment).getViewModel();
                String uri = ((Uri) videoUri).toString();
                vm.moveVideoToTop(uri);


                // The playlist is turned into text by string concatenation, so a null playlist
                // prints "null !!!!!".
                String p = ((GalleryFragment) fragment).getViewModel().playlist + " !!!!!";
                System.out.println(p);

                GalleryViewModel vm2 = ((GalleryFragment) fragment).getViewModel();
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, and the dialog is then left open.
                FragmentActivity a = ((GalleryFragment) fragment).requireActivity();
                vm2.startPlayer(a, 1);
                ((AlertDialog) dialog).dismiss();
            }

            case 1 -> {
                GalleryViewModel vm = ((GalleryFragment) fragment).getViewModel();
                String uri = ((Uri) videoUri).toString();
                vm.moveVideoToTop(uri);
                GalleryViewModel vm2 = ((GalleryFragment) fragment).getViewModel();
                FragmentActivity a = ((GalleryFragment) fragment).requireActivity();
                // Same steps as mode 0 without the print; only the second startPlayer argument
                // differs.
                vm2.startPlayer(a, -1);
                ((AlertDialog) dialog).dismiss();
            }

            default -> throw null;
        }
    }

    public VideoDialogClickListener(int mode, Object fragment, Object videoUri, Object dialog) {
        this.mode = mode;
        this.fragment = fragment;
        this.videoUri = videoUri;
        this.dialog = dialog;
    }
}
