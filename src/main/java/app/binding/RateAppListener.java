/*
 * Handles a dialog button by opening this app's own store listing. It builds a market: URI from
 * the Activity's package name and starts a VIEW intent with it. If that launch throws, it retries
 * with the store's https web page. Either way the Activity's transition is then overridden with
 * R.anim.empty. Modes 0 and 1 run the same steps.
 */
package app.binding;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mibezo.hercules.likee.R;

public final class RateAppListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 and 1 makes the click throw a
     * NullPointerException through throw null.
     */
    public final int mode;
    /**
     * Held as Object and cast to Activity only at click time, so a non-Activity value fails then
     * with a ClassCastException.
     */
    public final Object activity;

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (mode) {
            case 0 -> {
                try {
                    String s = "market://details?id=";
                    Uri uri = Uri.parse(s + ((Activity) this.activity).getPackageName());
                    ((Activity) this.activity).startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    ((Activity) this.activity).overridePendingTransition(R.anim.empty, R.anim.empty);
                } catch (Exception ignored) {
                    // No store app handled the link; open the store web page instead.
                    String s = "https://play.google.com/store/apps/details?id=";
                    // This fallback launch is not inside a try, so an exception here leaves
                    // onClick.
                    Uri uri = Uri.parse(s + ((Activity) this.activity).getPackageName());
                    ((Activity) this.activity).startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    ((Activity) this.activity).overridePendingTransition(R.anim.empty, R.anim.empty);
                }
            }
            case 1 -> {
                try {
                    String s = "market://details?id=";
                    Uri uri = Uri.parse(s + ((Activity) this.activity).getPackageName());
                    ((Activity) this.activity).startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    ((Activity) this.activity).overridePendingTransition(R.anim.empty, R.anim.empty);
                } catch (Exception ignored) {
                    // No store app handled the link; open the store web page instead.
                    String s = "https://play.google.com/store/apps/details?id=";
                    Uri uri = Uri.parse(s + ((Activity) this.activity).getPackageName());
                    ((Activity) this.activity).startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    ((Activity) this.activity).overridePendingTransition(R.anim.empty, R.anim.empty);
                }
            }
            default -> throw null;
        }
    }

    public RateAppListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }
}
