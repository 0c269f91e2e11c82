/*
 * Stand-in for ezy's LoadingLayout (ezy.ui.layout.LoadingLayout), which is not served: a FrameLayout whose
 * children are the content; showEmpty() hides them and shows an empty-state view (image + text),
 * showContent() brings them back.
 */
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private LinearLayout emptyView;
    private ImageView emptyImage;
    private TextView emptyText;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private LinearLayout empty() {
        if (emptyView == null) {
            emptyView = new LinearLayout(getContext());
            emptyView.setOrientation(LinearLayout.VERTICAL);
            emptyView.setGravity(Gravity.CENTER);
            emptyImage = new ImageView(getContext());
            emptyText = new TextView(getContext());
            emptyView.addView(emptyImage);
            emptyView.addView(emptyText);
            emptyView.setVisibility(GONE);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return emptyView;
    }

    public LoadingLayout setEmptyImage(int resId) {
        empty();
        emptyImage.setImageResource(resId);
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        empty();
        emptyText.setText(text);
        return this;
    }

    public void showContent() {
        show(false);
    }

    public void showEmpty() {
        show(true);
    }

    private void show(boolean showEmpty) {
        View emptyState = empty();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == emptyState) == showEmpty ? VISIBLE : GONE);
        }
    }
}
