/*
 * Dialog button handler for LaunchActivity. Mode 0 calls finishAffinity, closing this activity and
 * those below it in the task with the same affinity, and mode 1 recreates the activity. Any other
 * mode throws a NullPointerException.
 */
package com.mibezo.hercules.likee.launch;

import android.content.DialogInterface;

public final class AppRestartListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object activity;

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (mode) {
            case 0 -> ((LaunchActivity) this.activity).finishAffinity();
            case 1 -> ((LaunchActivity) this.activity).recreate();
            default -> throw null;
        }
    }

    public AppRestartListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }
}
