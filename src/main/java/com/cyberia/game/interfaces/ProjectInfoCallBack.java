/*
 * Callback delivering a ProjectInfo, with its project_list, through getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ProjectInfo;

public interface ProjectInfoCallBack {
    void getCallBack(ProjectInfo data);
}
