/*
 * Holds one TaskInfo with a fixed field per task, so reading a task is a getter call, not a search
 * through a list.
 */
package com.cyberia.game.bean;

/** The daily tasks of the older daily-task screen, one entry per task name. */
public class NewTakBean {
    private TaskInfo task_info;

    public TaskInfo getTask_info() {
        return task_info;
    }

    /**
     * Adding a task type means adding a new field and getter here. A task that was not sent stays
     * null.
     */
    public static class TaskInfo {
        private Task loginGame;
        private Task recharge;
        private Task wxshare;
        private Task qqkongjian;

        public Task getLoginGame() {
            return loginGame;
        }

        public Task getRecharge() {
            return recharge;
        }

        public Task getWxshare() {
            return wxshare;
        }

        public Task getQqkongjian() {
            return qqkongjian;
        }
    }

    /**
     * completed and taked are ints that read 0 when unset, and this class gives their values no
     * further meaning.
     */
    public static class Task {
        private int completed;
        private int taked;

        public int getCompleted() {
            return completed;
        }

        public int getTaked() {
            return taked;
        }
    }
}
