/*
 * Rounds numeric strings for display using BigDecimal.
 */
package com.cyberia.game.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字显示.
 */
public class MathUtils {

    /** 四舍五入到一位小数, 如 "6.5000001" 得 6.5. */
    public static double getDouble1(String number) {
        // HALF_UP rounds halves away from zero, so "6.25" gives 6.3 and "-6.25" gives -6.3.
        return new BigDecimal(number).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /** 至多两位小数, 去掉末尾的 0, 如 "0.52" 得 "0.52", "1.2" 得 "1.2", "3.0" 得 "3". */
    public static String getDoubleStr(String number) {
        // toPlainString keeps "100" as "100", where stripTrailingZeros on its own would print
        // "1E+2".
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
