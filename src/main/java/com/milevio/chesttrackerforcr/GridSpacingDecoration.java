/*
 * Adds spacing around items in a grid with the given column count. Every item gets right and
 * bottom space, and only the first row and first column get top and left space, so each gap
 * between items is one spacing wide.
 */
package com.milevio.chesttrackerforcr;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private final int columns;

    public GridSpacingDecoration(int spacing, int columns) {
        this.spacing = spacing;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        outRect.right = spacing;
        outRect.bottom = spacing;

        // With columns 3 and spacing 8, positions 0 to 2 get top 8, position 3 gets left 8 since 3
        // % 3 is 0, and position 4 gets only right and bottom 8.
        if (position < columns) //top edge
            outRect.top = spacing;

        if (position % columns == 0) //left edge;
            outRect.left = spacing;
    }
}
