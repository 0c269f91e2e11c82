/*
 * Lets the member tick game types and save them. initView asks DataRequestUtil for the types, and
 * for each one adds a CheckBox to ll_rows and records the box and its TypeSelectionInfo at the
 * same index. The title bar's save action goes through save, which collects the ids of ticked
 * boxes, joins them with commas and sends them with the OAID. Only a "1" reply sets the SP flag,
 * shows the saved toast and closes the screen.
 */
package com.cyberia.game.ui.main.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.TypeSelecCallBack;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.SessionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Interest selection (event 16): the game types from DataRequestUtil.getData, ticked as saved before; saving
 * sends the ticked ids with getsave and marks the choice made (SP sp_xingqu_xuanze).
 */
public class InterestSelectionActivity extends BaseActivity {
    /**
     * Parallel to types: the box at index i belongs to the type at index i, and save relies on
     * that pairing.
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    private final List<TypeSelectionInfo> types = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_list;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.interest_title));
        showRightTitleView(true, getString(R.string.interest_save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        final LinearLayout rows = findViewById(R.id.ll_rows);
        DataRequestUtil.getInstance(this).getData(new TypeSelecCallBack() {
            @Override
            public void getCallBack(List<TypeSelectionInfo> data) {
                // A null list adds no rows, so saving then sends an empty id string.
                for (int i = 0; data != null && i < data.size(); i++) {
                    CheckBox box = new CheckBox(InterestSelectionActivity.this);
                    box.setText(data.get(i).getName());
                    // Only is_select equal to 1 starts ticked; any other value starts unticked.
                    box.setChecked(data.get(i).getIs_select() == 1);
                    rows.addView(box);
                    boxes.add(box);
                    types.add(data.get(i));
                }
            }
        });
    }

    private void save() {
        List<String> tags = new ArrayList<>();
        // Walks the boxes in the order they were added, so ids keep the server's order.
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) tags.add(types.get(i).getId());
        }
        // Ticked ids "3" and "7" are sent as "3,7"; with nothing ticked, join gives an empty
        // string.
        DataRequestUtil.getInstance(this).getsave(TextUtils.join(",", tags), SessionUtils.getOaid(), new FileCallBack() {
            @Override
            public void getCallBack(String data) {
                // Any reply other than "1" leaves the screen open, with no flag set and no
                // message.
                if ("1".equals(data)) {
                    SPUtils.setSharedBooleanData(InterestSelectionActivity.this, "sp_xingqu_xuanze", true);
                    showShortToast(getString(R.string.interest_saved));
                    finish();
                }
            }
        });
    }
}
