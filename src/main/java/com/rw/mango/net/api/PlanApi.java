package com.rw.mango.net.api;

import com.rw.mango.bean.CardDetailBean;
import com.rw.mango.bean.MyPhonePlanBean;
import com.rw.mango.bean.PlanBean;
import com.rw.mango.net.response.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 套餐的相关请求
 *
 */

public interface PlanApi {


    /**
     * 我的套餐列表
     * 返回 MyPhonePlanBean
     *
     * @return
     */
    @GET("portal.CommonPortal/getPhonePlans")
    Observable<HttpResponse<MyPhonePlanBean>> getPhonePlans(@Query("phoneNo") String phoneNo);


    /**
     * 我的套餐详情
     * 返回 CardDetailBean
     *
     * @param phoneNo
     * @param phoneCardId
     * @return
     */
    @GET("portal.CustomerPortal/getCardDetail")
    Observable<HttpResponse<CardDetailBean>> getCardDetail(@Query("phoneNo") String phoneNo, @Query("phoneCardId") long phoneCardId);


    /**
     * 获取当前的套餐列表
     *
     * @param sourcePlanId 源套餐 ID
     * @return
     */
    @GET("portal.CommonPortal/getCurrentPlans")
    Observable<HttpResponse<PlanBean>> getCurrentPlans(@Query("sourcePlanId") String sourcePlanId);

}
