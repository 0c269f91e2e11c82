/*
 * Callbacks for task lists fetched by name: the plain pair carries NewTakBean, and the pair ending
 * in 1 carries NewTask2Bean.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask2Bean;

public interface NewTaskContract {
    interface View extends BaseView {
        void getTaskDataByNameSuccess(NewTakBean newTakBean);

        void getTaskDataByNameFail();

        void getTaskDataByNameSuccess1(NewTask2Bean newTakBean);

        void getTaskDataByNameFail1();
    }
}
