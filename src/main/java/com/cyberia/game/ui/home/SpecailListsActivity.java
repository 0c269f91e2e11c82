/*
 * Reads "activeId" from the intent, fetches every project through getProjectGames(0, ...), and
 * keeps only the project whose id matches. That project's title becomes the screen title, and its
 * games are added as rows by FirstRemAdapter.addGameRows.
 */
package com.cyberia.game.ui.home;

import android.widget.LinearLayout;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.interfaces.ProjectInfoCallBack;
import com.cyberia.game.ui.home.adapter.FirstRemAdapter;
import com.cyberia.game.util.DataRequestUtil;

/** A special zone (project, extra "activeId"): its title and games; a game opens its detail. */
public class SpecailListsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_list;
    }

    @Override
    public void initView() {
        final String activeId = getIntent().getStringExtra("activeId");
        final LinearLayout rows = findViewById(R.id.ll_rows);
        DataRequestUtil.getInstance(this).getProjectGames(0, new ProjectInfoCallBack() {
            @Override
            public void getCallBack(ProjectInfo data) {
                // A null reply or a null project list leaves the screen empty, with nothing shown
                // to the user.
                if (data == null || data.getProject_list() == null) return;
                for (ProjectInfo.ProjectBean project : data.getProject_list()) {
                    // A null activeId never matches, so a missing extra shows nothing. If two
                    // projects share the id, both are applied: the later title wins and both game
                    // lists are appended to rows.
                    if (!project.getId().equals(activeId)) continue;
                    showTitle(project.getTitle());
                    FirstRemAdapter.addGameRows(SpecailListsActivity.this, rows, project.getGame_list());
                }
            }
        });
    }
}
