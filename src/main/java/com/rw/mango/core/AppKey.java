package com.rw.mango.core;

/**
 * Constants are grouped by prefix, not position. Reordering changes ordinal() and renaming changes
 * name(), which breaks anything keyed on either.
 */
public enum AppKey {
    /**
     * == 常量：SP ==
     */
    //基础配置数据
    SP_BASE_DATA,
    //城市数据
    SP_CITY_DATA,
    SP_ARLINE_PRICES_DATA,
    //登录用户信息（uid，token）
    SP_LOGIN_USER_TOKEN,
    //最后登录成功后的用户信息
    SP_LAST_LOGIN_USER_INFO,
    //最后登录成功后，登录使用的手机号
    SP_LOGIN_PHONE,
    //最后登录成功后，登录使用的密码
    SP_LOGIN_PASSWORD,
    //是否已经有看过Guide，true看过，false未看过
    SP_GUIDE_SHOW,
    //最后 recents 出发机场
    SP_RECENTS_STARTAP,
    //最后 recents 降落机场
    SP_RECENTS_DESTAP,

    //显示绑定服务号的框
    SP_SHOW_BIND_DIALOG,


    /**
     * == 常量：ARG ==
     */
    ARG_KEY_FROM,
    ARG_KEY_TYPE,
    ARG_KEY_DATE,
    ARG_KEY_DATA,
    RESULT_SCAN,

    ARG_TOOBAR_RIGHT,


    /**
     * == 常量：SP ==
     */
    //语言
    SP_LANG,

    //切换是否改变语言
    SP_CHANGE_LANG,

    //WhatsApp 的号码
    SP_WHATSAPP_NUMBER,

    //Support 的URL
    SP_SUPPORT_URL,

    //Service Number 的号码
    SP_SERVICE_NUMBER,
    //我的凭证 的URL
    SP_VOUCHER_URL,
    //FCM token
    SP_FCM_TOKEN
}
