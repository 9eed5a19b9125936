package com.valtarix.sdk.utils.callback;

/**
 * 回调的标记Tag
 * 你可以根据自己的业务逻辑进行扩展和补充
 */

public enum CallbackType {
    /**
     * Tags that tell callbacks apart; add new constants here as needed.
     */
    ON_CROP ,
    TAG_OPEN_PUSH,   //开启消息推送
    TAG_STOP_PUSH,   //关闭消息推送
    ON_SCAN,           //扫描回调
    ON_CLICK          //通用回调

}
