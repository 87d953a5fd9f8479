/*
 * An ImageView that measures as usual and then forces its height to equal the measured width, so
 * it always renders as a square, whatever the image's aspect ratio.
 */
package com.milevio.chesttrackerforcr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) { super(context); }
    public SquareImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    public SquareImageView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Set a square layout.

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width follows the parent's spec; the height that super measured is discarded.
        int w = getMeasuredWidth();
        setMeasuredDimension(w, w);
    }
}
