// Stand-in for SimpleRatingBar's ScaleRatingBar (not served by any registry): the star row of BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) { super(context, attrs); }
}
