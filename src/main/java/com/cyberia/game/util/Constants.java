/*
 * These are mutable static fields that are never saved, so each run starts with 0 and empty
 * strings.
 */
package com.cyberia.game.util;

/**
 * 全局常量与当前用户的统计属性 (友盟事件里的年龄、性别、等级、用户名).
 */
public class Constants {
    public static int age;
    public static String sex = "";
    public static String level = "";
    public static String username = "";
}
