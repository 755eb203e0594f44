/*
 * Moves the adapter's view pager one page from offset. Modes 0 and 2 go to offset − 1 and modes 1
 * and 3 go to offset + 1, so offset 4 with mode 0 selects page 3. The holder must be a
 * VideoPlayerAdapter.PlayerHolder, and any other mode throws a NullPointerException.
 */
package app.player;

import android.view.View;

public final class PageChangeClickListener implements View.OnClickListener {
    public final int mode;
    public final int offset;
    public final Object holder;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> ((VideoPlayerAdapter.PlayerHolder) holder).adapter.viewPager.setCurrentItem(offset - 1);
            case 1 -> ((VideoPlayerAdapter.PlayerHolder) holder).adapter.viewPager.setCurrentItem(offset + 1);
            case 2 -> ((VideoPlayerAdapter.PlayerHolder) holder).adapter.viewPager.setCurrentItem(offset - 1);
            case 3 -> ((VideoPlayerAdapter.PlayerHolder) holder).adapter.viewPager.setCurrentItem(offset + 1);
            default -> throw null;
        }
    }

    public PageChangeClickListener(int mode, int offset, Object holder) {
        this.mode = mode;
        this.offset = offset;
        this.holder = holder;
    }
}
