/*
 * String codes for API results: T marks success and F failure, alongside four more values, ALL,
 * GOING, END and CANCEL.
 */
package com.obviren.transportation.config;

/**
 * @ClassName RequestResult
 * @描述 Api返回的值
 */
public class RequestResult {
    //接口返回的结果
    public static String RESULT_YES = "T";
    public static String RESULT_NO = "F";
    public static String YJALL = "ALL";
    public static String YJGOING = "GOING";
    public static String YJEND = "END";
    public static String YJCANCEL = "CANCEL";
}
