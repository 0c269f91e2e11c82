/*
 * Small helpers for text checks, list sizing, number formatting and the clipboard.
 */
package com.cyberia.common.commonutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.math.BigDecimal;

public class StringUtil {
    public static boolean isEmpty(String s) {
        // Whitespace-only text counts as non-empty.
        return s == null || s.length() == 0;
    }

    /** Sizes a ListView to all its rows, for a list inside a scroll view. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh, without a recycled view, and measured with no size limit in
            // either direction.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 100 px with a 2 px divider give 300 + 2 × 2 =
        // 304.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** A number with at most one decimal, trailing zero dropped: "6.50" -> "6.5", "7.0000001" -> "7". */
    public static String getSingleDouble2(String number) {
        // Rounds half up to one decimal and then drops trailing zeros. toPlainString keeps "10.0"
        // from becoming 1E+1 and prints 10. Input that is not a number throws
        // NumberFormatException.
        return new BigDecimal(number).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static void copyContents(Context context, String content, String toast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }
}
