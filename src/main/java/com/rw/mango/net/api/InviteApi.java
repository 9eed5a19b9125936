package com.rw.mango.net.api;

import com.rw.mango.bean.BindInviteRelationBean;
import com.rw.mango.bean.GetInviteOwnerBean;
import com.rw.mango.bean.InviteClientBean;
import com.rw.mango.bean.InviteCodeConfirmBean;
import com.rw.mango.net.response.HttpResponse;
import com.rw.mango.net.response.SimpleAllResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 邀请码管理的 Api
 */
public interface InviteApi {

    /**
     * 我的邀请码
     * 返回数据 GetInviteOwnerBean
     *
     * @param curServiceNo 当前服务号码
     * @return
     */
    @POST("portal.InviteCodePortal/getInviteOwner")
    @FormUrlEncoded
    Observable<HttpResponse<GetInviteOwnerBean>> getInviteOwner(@Field("curServiceNo") String curServiceNo);

    /**
     * 我使用了谁的邀请码
     * 返回数据 BindInviteRelationBean
     *
     * @param curServiceNo
     * @param inviteCode
     * @return
     */
    @GET("portal.InviteCodePortal/bindInviteRelation")
    Observable<SimpleAllResponse<BindInviteRelationBean>> bindInviteRelation(@Query("curServiceNo") String curServiceNo,
                                                                             @Query("inviteCode") String inviteCode);

    /**
     * 我有谁使用过我的邀请码
     * 返回数据 ArrayList<InviteClientBean>
     *
     * @param curServiceNo
     * @param page
     * @param limit
     * @return
     */
    @GET("portal.InviteCodePortal/getMyInviteClients")
    Observable<HttpResponse<ArrayList<InviteClientBean>>> getMyInviteClients(@Query("curServiceNo") String curServiceNo,
                                                                             @Query("page") int page,
                                                                             @Query("limit") int limit);

    /**
     * 确认邀请码
     * 返回数据 InviteCodeConfirmBean
     *
     * @param inviteCode
     * @return
     */
    @GET("portal.InviteCodePortal/getPhoneCardByInviteCode")
    Observable<SimpleAllResponse<InviteCodeConfirmBean>> getPhoneCardByInviteCode(@Query("inviteCode") String inviteCode);
}
