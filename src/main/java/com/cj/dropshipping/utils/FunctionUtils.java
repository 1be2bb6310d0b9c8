package com.cj.dropshipping.utils;

/**
 * 功能：功能通用工具类
 */
public class FunctionUtils {
}
