/*
 * Dialog button listener whose modes 0 and 1 both do nothing on click. IGNORE and IGNORE_ALT are
 * shared instances for those two modes, and any other mode throws a NullPointerException when
 * clicked.
 */
package com.mibezo.hercules.likee.main;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public static final NoOpClickListener IGNORE = new NoOpClickListener(0);
    public static final NoOpClickListener IGNORE_ALT = new NoOpClickListener(1);

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (mode) {
            case 0 -> {
            }
            case 1 -> {
            }
            default -> throw null;
        }
    }

    public NoOpClickListener(int mode) {
        this.mode = mode;
    }

}
