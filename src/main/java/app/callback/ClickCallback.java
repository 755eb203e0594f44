/*
 * Routes a View's clicks to a Listener and tags each with the fixed source id given at
 * construction, so one listener can serve many views and tell them apart.
 */
package app.callback;

import android.view.View;

/** A click listener that hands each click to its binding together with the source id it was made for. */
public final class ClickCallback implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
