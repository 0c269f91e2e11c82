/*
 * Wraps a single MemberInfo, reached through getMember_info and null until set.
 */
package com.cyberia.game.bean;

public class MemberBean {
    private MemberInfo member_info;

    public MemberInfo getMember_info() {
        return member_info;
    }
}
