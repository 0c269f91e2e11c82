/*
 * One shape serves several CloudPresentTer answers, from checkUserIsNew to stopCloudHangingUp, and
 * which fields matter depends on the call. usable_num is public and read directly.
 */
package com.cyberia.game.ui.game.bean;

/** A cloud hang-up answer about the user: new-user trial, usable devices, or an action's result. */
public class UserStatusInfo {
    private String is_new;
    private int free_hour;
    public int usable_num;
    private String is_success;

    public String getIs_new() {
        return is_new;
    }

    public int getFree_hour() {
        return free_hour;
    }

    public String getIs_success() {
        return is_success;
    }
}
