/*
 * Shared constants: MESSAGE is the what code of the fragment's delayed Handler messages, and the
 * strings are status labels.
 */
package com.obviren.transportation.Utils;

public class ID {
    /**
     * 消息提示
     */
    public static final int MESSAGE = 0;
    public static final String ALREADY_PRESENT="已提现";
    public static final String NOT_PRESENT="未提现";
    public static final String ALREADY_PAID="已支付";
}
