package com.cyvidex.ne.new_project_demo.utils;

import java.math.BigDecimal;

/**
 * 精确处理数字的加减乘除等运算
 *
 */
public class AmountUtils {

    /**
     * 加法精确运算
     * @param value1
     * @param value2
     * @return double     计算结果 返回double类型数字
     */
    public static double add(double value1, double value2) {
        // BigDecimal.valueOf(double) uses the double's shortest decimal string, so 0.1 stays
        // 0.1. The final setScale(2, HALF_UP) rounds the sum, so add(0.1, 0.2) gives
        // 0.3. NaN or infinite input throws NumberFormatException.
        BigDecimal decimal1 = BigDecimal.valueOf(value1);
        BigDecimal decimal2 = BigDecimal.valueOf(value2);
        return decimal1.add(decimal2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 减法精确运算
     * @param value1
     * @param value2
     * @return double   计算结果 返回double类型数字
     */
    public static double sub(double value1, double value2) {
        BigDecimal decimal1 = BigDecimal.valueOf(value1);
        BigDecimal decimal2 = BigDecimal.valueOf(value2);

        return decimal1.subtract(decimal2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 乘法精确运算
     * @param value1 第一个乘数
     * @param value2 第二个乘数
     * @return double   计算结果 返回double类型数字
     */
    public static double mul(double value1, double value2) {
        BigDecimal decimal1 = BigDecimal.valueOf(value1);
        BigDecimal decimal2 = BigDecimal.valueOf(value2);

        return decimal1.multiply(decimal2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 除法精确运算
     * @param value1  被除数
     * @param value2   除数
     * @param scale      保留小数位数 必须大于等于0
     * @return  double    小数位经过形式处理过后的计算结果
     * @throws  IllegalAccessException  当 scale 小于 0 时抛出此异常
     */
    public static double div(double value1, double value2, int scale) throws IllegalAccessException {
        // A negative scale is rejected before any arithmetic is done.
        if(scale < 0){
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal decimal1 = BigDecimal.valueOf(value1);
        BigDecimal decimal2 = BigDecimal.valueOf(value2);

        // A zero divisor throws ArithmeticException. The quotient is rounded to scale places and
        // then again to 2 places, so div(1, 3, 4) gives 0.3333 and then 0.33.
        return decimal1.divide(decimal2, scale, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
