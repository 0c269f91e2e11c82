/*
 * Builds the daily screen's two cards from a NewTask2Bean task list. The TaskInfoDTO constructor
 * scans the rows by name and keeps a sign card with completed and taked, plus a login-game card
 * with taked only. The outer class is empty, and only TaskInfoDTO holds data.
 */
package com.cyberia.game.bean;

import java.util.List;

/** The sign-in and login-game cards of the daily task screen. */
public class NewTask1Bean {

    public static class TaskInfoDTO {
        private SignDTO sign;
        private LoginGameDTO loginGame;

        /** Picks the two cards' tasks out of a task list. */
        public TaskInfoDTO(List<NewTask2Bean.TaskInfoDTO> list) {
            // Makes one pass over the list. A later row with the same name replaces an earlier
            // one, a name that is not found leaves its card null, and a null list throws a
            // NullPointerException. For example, rows sign(completed 1, taked 0) and
            // loginGame(taked 1) give getSign() the values 1 and 0, and give
            // getLoginGame().getTaked() the value 1.
            for (NewTask2Bean.TaskInfoDTO task : list) {
                // Compares with the constant first, so a row with a null name is skipped instead
                // of throwing.
                if ("sign".equals(task.getName())) {
                    sign = new SignDTO(task.getCompleted(), task.getTaked());
                } else if ("loginGame".equals(task.getName())) {
                    loginGame = new LoginGameDTO(task.getTaked());
                }
            }
        }

        public SignDTO getSign() {
            return sign;
        }

        public LoginGameDTO getLoginGame() {
            return loginGame;
        }

        /**
         * Its fields are final and set in a package-private constructor, so only this package can
         * create one, and its values never change.
         */
        public static class SignDTO {
            private final int completed;
            private final int taked;

            SignDTO(int completed, int taked) {
                this.completed = completed;
                this.taked = taked;
            }

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class LoginGameDTO {
            private final int taked;

            LoginGameDTO(int taked) {
                this.taked = taked;
            }

            public int getTaked() {
                return taked;
            }
        }
    }
}
