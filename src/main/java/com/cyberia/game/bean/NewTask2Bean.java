/*
 * Holds a list of task rows. Each row has a key name, a display title, an amount, and completed
 * and taked counters.
 */
package com.cyberia.game.bean;

import java.util.List;

/** A task list (novice or daily) as rows. */
public class NewTask2Bean {
    private List<TaskInfoDTO> task_info;

    public List<TaskInfoDTO> getTask_info() {
        return task_info;
    }

    public static class TaskInfoDTO {
        /**
         * NewTask1Bean.TaskInfoDTO matches this against "sign" and "loginGame" to pick the rows
         * for the daily cards.
         */
        private String name;
        private String title;
        /**
         * An int amount that reads 0 when unset.
         */
        private int amount;
        private int completed;
        private int taked;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public int getAmount() {
            return amount;
        }

        public int getCompleted() {
            return completed;
        }

        public int getTaked() {
            return taked;
        }
    }
}
