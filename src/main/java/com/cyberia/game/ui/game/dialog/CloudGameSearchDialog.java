/*
 * Builds a dialog with a search box above a list of cloud game names. It searches again on every
 * edit and each time it is shown, and it fills the list from the SearchGameCallBack reply. The
 * games list and the names adapter are filled together in the same order, so a tapped row's
 * position selects the matching game. That game's id is sent with the screen's deviceId to
 * startCloudHangingUp, and then the dialog closes.
 */
package com.cyberia.game.ui.game.dialog;

import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyberia.game.R;
import com.cyberia.game.ui.game.CloudDeviceActivity;
import com.cyberia.game.ui.game.bean.GameListInfo;
import com.cyberia.game.ui.game.callback.SearchGameCallBack;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.widget.AfterTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud games by name (DataRequestUtil.getCloudGameList, each edit searches again); picking one
 * hangs it up on the screen's device.
 */
public class CloudGameSearchDialog implements SearchGameCallBack {
    private final AlertDialog dialog;
    private final CloudDeviceActivity activity;
    /**
     * Kept parallel to names: index i of both lists is the same game, and the item click relies on
     * this.
     */
    private final List<GameListInfo.ListBean> games = new ArrayList<>();
    private final ArrayAdapter<String> names;

    public CloudGameSearchDialog(final CloudDeviceActivity activity) {
        this.activity = activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText edit = new EditText(activity);
        edit.setHint(R.string.cloud_search_hint);
        edit.setSingleLine(true);
        ListView list = new ListView(activity);
        names = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        list.setAdapter(names);
        content.addView(edit);
        content.addView(list);
        edit.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed so that leading or trailing spaces do not change the query;
                // an empty box searches with "", the same as a fresh show.
                search(s.toString().trim());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes games directly, which is only valid because callGameList fills
                // games and names from the same list in one pass.
                activity.mPresenter.startCloudHangingUp(activity.deviceId, games.get(position).getMaiyou_gameid());
                dismissBottomView();
            }
        });
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.cloud_choose_game).setView(content).create();
    }

    private void search(String name) {
        // The "1" is passed through unchanged; the reply comes back through callGameList because
        // this dialog is passed as the callback.
        DataRequestUtil.getInstance(activity).getCloudGameList(this, name, "1");
    }

    @Override
    public void callGameList(List<GameListInfo.ListBean> list) {
        // Both lists are cleared before anything is added, so each reply replaces the previous
        // rows, and a null reply leaves an empty list rather than stale entries.
        games.clear();
        names.clear();
        if (list != null) {
            games.addAll(list);
            for (GameListInfo.ListBean game : list) {
                names.add(game.getGame_name());
            }
        }
    }

    public void showBottomView(boolean show) {
        if (show) {
            dialog.show();
            // Every show requests the list for an empty name, whatever text is still in the box.
            search("");
        } else {
            dialog.dismiss();
        }
    }

    public void dismissBottomView() {
        dialog.dismiss();
    }
}
