/*
 * Draws a pill-shaped track and, when the attached RecyclerView's content is wider than its
 * viewport, a thumb sized and placed from the horizontal scroll range, extent and offset. A scroll
 * listener redraws it on every scroll, and without a RecyclerView only the track is drawn.
 */
package com.cyberia.game.ui.fragment.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A scroll bar under a horizontal RecyclerView: the thumb shows which part of the row is in view. */
public class RecyclerViewIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private RecyclerView recyclerView;

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWithRecyclerView(RecyclerView recyclerView, int orientation) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        // Redraws once at attach so the thumb appears before any scroll.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(0xFFE5E5E5);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (recyclerView == null) return;
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        int offset = recyclerView.computeHorizontalScrollOffset();
        // No thumb is drawn when there is nothing to scroll or no range yet; this also keeps range
        // - extent above zero in the division below.
        if (range <= 0 || extent >= range) return;
        float thumb = getWidth() * extent / (float) range;
        // Example: width 100, range 1000 and extent 250 give a thumb of 25; offset 375 of a
        // maximum 750 puts its left edge at 75 * 375 / 750 = 37.5.
        float left = (getWidth() - thumb) * offset / (float) (range - extent);
        paint.setColor(0xFFFF7A00);
        rect.set(left, 0, left + thumb, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
