// Stand-in for com.willy.ratingbar.ScaleRatingBar (not served): a working rating bar, the platform's RatingBar
// (half-star steps), under the name the app's layouts and code use; the app reads its rating.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
