package com.rw.mango.core;

/**
 * Values repeat across groups: FROM_MAIN_SPLASH, TYPE_REFRESH and TYPE_RESPONSE_LOGIN_ERROR are
 * all 1. A code means nothing without its group.
 */
public interface Constants {
    /**
     * 请求来源
     */
    int FROM_MAIN_SPLASH = 1,//启动页跳入
    FROM_MAIN_GUIDE = 2,             //引导页跳入
    FROM_MAIN_SIGN = 3,              //注册页跳入
    FROM_MAIN_LOGIN = 4,             //登录页跳入
    FROM_MAIN_BOOKING = 5,           //首页booking跳入
    FROM_PUSH_MESSAGE = 6,           //推送消息跳入
    FROM_MAIN_PUSH = 7,              //主页推送消息
    FROM_CHANGE_LANG = 8;            //切换语言跳入

    /**
     * 列表类型
     */
    int TYPE_REFRESH = 1,//刷新列表
    TYPE_LOAD_MORE = 2;                   //加载更多项

    /**
     * 0 is also the default value of an unset int.
     */
    int TYPE_RESPONSE_NOMAL = 0,
    TYPE_RESPONSE_LOGIN_ERROR = 1,   //登录异常
    TYPE_RESPONSE_CREATE_ORDER_ERROR = 2;   //创建订单异常

    int RECEIVER_HANDLER_WHAT_PUSH_MSG = 11,  //收到消息
    RECEIVER_HANDLER_WHAT_PUSH_MSG_OPEN = 12; //点击通知栏消息
}
