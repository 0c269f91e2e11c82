/*
 * Shared base for the detail tabs. Subclass setters store their data and call refresh, which
 * either draws at once or marks the page pending so that onViewCreated draws it when the view
 * exists. Each subclass's show clears list, adds lines or holder views, and sets the empty note.
 */
package com.cyberia.game.ui.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyberia.game.R;

/**
 * 详情页各分页的共同部分: 一列内容 (list) 和空提示 (empty). 数据可能在页面 View 建好前到达,
 * 所以先存下, 建好后再显示.
 */
public abstract class GameDetailPage extends Fragment {
    protected LinearLayout list;
    protected TextView empty;
    /**
     * True when data arrived while no view existed to draw it; it is not cleared after drawing, so
     * a recreated view draws again.
     */
    private boolean pending;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_page, container, false);
        list = view.findViewById(R.id.page_list);
        empty = view.findViewById(R.id.page_empty);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without this, data delivered before onCreateView would never be shown.
        if (pending) show();
    }

    /** 有了数据: 页面已建好则立即显示. */
    protected void refresh() {
        // getView is null both before onCreateView returns and after the view is destroyed; in
        // either case drawing waits for the next onViewCreated.
        pending = getView() == null;
        if (!pending) show();
    }

    protected abstract void show();

    /** 一行文字, 加到 list. */
    protected TextView addLine(CharSequence text) {
        // Inflated against list with attachToRoot false so that the layout's parameters apply,
        // then added explicitly.
        TextView line = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_game_detail_line, list, false);
        line.setText(text);
        list.addView(line);
        return line;
    }

    protected void showEmpty(boolean isEmpty) {
        // GONE rather than INVISIBLE, so the note takes no space when there is content.
        empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
