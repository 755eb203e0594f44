/*
 * Handles a dialog button according to type. For types 0 and 2, data is an Intent, which is
 * started with the R.anim.empty transition. For types 1 and 3, data is a package name String, and
 * the package's store listing is opened by trying a market: URI first and, on any exception, the
 * https store page. Only type 3 then overrides the transition. Any other type throws a
 * NullPointerException.
 */
package com.mibezo.hercules.likee.launch;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mibezo.hercules.likee.R;

public final class ActivityClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object activity;
    public final Object data;

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (type) {
            case 0 -> {
                ((Activity) activity).startActivity((Intent) this.data);
                ((Activity) activity).overridePendingTransition(R.anim.empty, R.anim.empty);
            }
            case 1 -> {
                try {
                    String s = "market://details?id=";
                    Uri uri = Uri.parse(s + (String) data);
                    ((Activity) activity).startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception ignored) {
                    // No store app handled the link; open the store web page instead.
                    String s = "https://play.google.com/store/apps/details?id=";
                    // Unlike the first attempt, this launch has no handler, so its failure leaves
                    // onClick.
                    Uri uri = Uri.parse(s + (String) data);
                    ((Activity) activity).startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
            case 2 -> {
                ((Activity) activity).startActivity((Intent) data);
                ((Activity) activity).overridePendingTransition(R.anim.empty, R.anim.empty);
            }
            // After either launch attempt, type 3 overrides the transition, which type 1 leaves
            // out.
            case 3 -> {
                try {
                    String s = "market://details?id=";
                    Uri uri = Uri.parse(s + (String) data);
                    ((Activity) activity).startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception ignored) {
                    // No store app handled the link; open the store web page instead.
                    String s = "https://play.google.com/store/apps/details?id=";
                    Uri uri = Uri.parse(s + (String) data);
                    ((Activity) activity).startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                ((Activity) activity).overridePendingTransition(R.anim.empty, R.anim.empty);
            }
            default -> throw null;
        }
    }

    public ActivityClickListener(int type, Object activity, Object data) {
        this.type = type;
        this.activity = activity;
        this.data = data;
    }
}
