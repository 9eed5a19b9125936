/*
 * Compile-time constants for debug mode, server hosts and paging defaults; interface fields are
 * implicitly public, static and final.
 */
package com.rw.mango.core;

public interface AppConfig {
    /**
     * 调试模式
     */
    boolean DEBUG_MODE = false;

    /**
     * 测试服务器
     */
    String DEBUG_HOST = "http://api.example";

    /**
     * 线上服务器
     */
    String RELEASE_HOST = "http://api.example";

    /**
     * 第一页页标，默认为 1
     */
    int APP_PAGE_FIRST = 1;

    /**
     * 所有分页中，如果有指定每页数量，使用该默认值
     */
    int APP_PAGE_SIZE = 20;
}
