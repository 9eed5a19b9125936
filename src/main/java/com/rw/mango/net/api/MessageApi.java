/*
 * Retrofit declarations for the app message endpoints, each returning an RxJava Observable that
 * issues its GET request when subscribed, with every parameter sent as a URL query string.
 * queryMsgs pages through a phone card's messages by page and limit, markHadRead flags one message
 * by its id, and countUnReadMsgCounts returns the unread total for a phone card as the Integer
 * data of a SimpleAllResponse rather than inside an HttpResponse.
 */
package com.rw.mango.net.api;

import com.rw.mango.bean.MessageBean;
import com.rw.mango.net.response.HttpResponse;
import com.rw.mango.net.response.SimpleAllResponse;
import com.rw.mango.net.response.SimpleResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageApi {

    /**
     * 消息列表
     * 返回 ArrayList<MessageBean>
     *
     * @param phoneCardId 当前
     * @param page
     * @param limit
     * @return
     */
    @GET("portal.AppMsgPortal/queryMsgs")
    Observable<HttpResponse<ArrayList<MessageBean>>> queryMsgs(@Query("phoneCardId") String phoneCardId,
                                                               @Query("page") int page,
                                                               @Query("limit") int limit);


    /**
     * 标记已读
     *
     * @param appMsgId 消息 ID
     * @return
     */
    @GET("portal.AppMsgPortal/markHadRead")
    Observable<SimpleResponse> markHadRead(@Query("appMsgId") String appMsgId);


    /**
     * 未读的消息条数
     * 请求返回数据类型为 SimpleAllResponse.data==Integer
     *
     * @param phoneCardId 当前
     * @return
     */
    @GET("portal.AppMsgPortal/countUnReadMsgCounts")
    Observable<SimpleAllResponse<Integer>> countUnReadMsgCounts(@Query("phoneCardId") String phoneCardId);


}
