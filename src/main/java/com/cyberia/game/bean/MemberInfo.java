/*
 * Holds the member's id, name, phone, registration time, the novice_fuli fields and a
 * finished-task flag.
 */
package com.cyberia.game.bean;

/** The logged-in member; novice_fuli_expire_time is in seconds. */
public class MemberInfo {
    private String member_id;
    private String member_name;
    private String mobile;
    private String reg_time;
    private int novice_fuli_show;
    /**
     * An int of seconds, so converting it to milliseconds needs a long first. Multiplying by 1000
     * in int overflows once the value passes 2147483 seconds.
     */
    private int novice_fuli_expire_time;
    private boolean is_finish_newtask;

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReg_time() {
        return reg_time;
    }

    public int getNovice_fuli_show() {
        return novice_fuli_show;
    }

    public int getNovice_fuli_expire_time() {
        return novice_fuli_expire_time;
    }

    /**
     * This getter and getIs_finish_newtask return the same field, one under each naming style.
     */
    public boolean isIs_finish_newtask() {
        return is_finish_newtask;
    }

    public boolean getIs_finish_newtask() {
        return is_finish_newtask;
    }
}
