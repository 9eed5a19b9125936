/*
 * Retrofit declarations for stores, packs and pack orders, recharges, plan payments, service
 * applications and delivery addresses, each returning an RxJava Observable that sends its request
 * when subscribed. Order ids link the calls: queryPackOrders lists a card's pack orders, and a
 * pack order id then goes to getPackOrderDetail as a String but to queryPayPlansPayments and
 * orderPay as a long. On the recharge side, recharge takes a phone number, amount and card id,
 * while queryPayments and pay both take a long rechargeOrderId, pay also taking a payId. Paged
 * lists take page and limit query values.
 */
package com.rw.mango.net.api;

import com.rw.mango.bean.AddressBean;
import com.rw.mango.bean.ApplyRecordBean;
import com.rw.mango.bean.PackBean;
import com.rw.mango.bean.PackOrderBean;
import com.rw.mango.bean.PackOrderDetailBean;
import com.rw.mango.bean.PayBean;
import com.rw.mango.bean.PayTargetBean;
import com.rw.mango.bean.PayTypeBean;
import com.rw.mango.bean.PlanPayBean;
import com.rw.mango.bean.RechargePayBean;
import com.rw.mango.bean.RechargeRecordBean;
import com.rw.mango.bean.RechargeSourceBean;
import com.rw.mango.bean.StoreBean;
import com.rw.mango.net.response.HttpResponse;
import com.rw.mango.net.response.SimpleAllResponse;
import com.rw.mango.net.response.SimpleResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each path is relative, so it resolves against whatever base URL the Retrofit instance was built
 * with. GET methods put every parameter in the query string, while POST methods marked
 * FormUrlEncoded send their Field values as a form body, with long ids written as their decimal
 * text. addApply turns every entry of its map into one form field, and Retrofit rejects a null
 * map, key or value with an IllegalArgumentException instead of sending. Most results come wrapped
 * in HttpResponse, but orderPay uses SimpleAllResponse and addApply the bare SimpleResponse.
 */
public interface OrderApi {

    /**
     * 门店
     * 返回 StoreBean
     *
     * @return
     */
    @GET("portal.CommonPortal/queryStore")
    Observable<HttpResponse<StoreBean>> queryStore();


    /**
     * Pack 列表
     * 返回 PackBean
     *
     * @return
     */
    @GET("portal.CommonPortal/queryPacks")
    Observable<HttpResponse<PackBean>> queryPacks();


    /**
     * Pack 订单列表
     * 返回 ArrayList<PackOrderBean>
     *
     * @param phoneCardId
     * @param page
     * @param limit
     * @return
     */
    @GET("portal.CommonPortal/queryPackOrders")
    Observable<HttpResponse<ArrayList<PackOrderBean>>> queryPackOrders(@Query("phoneCardId") long phoneCardId,
                                                                       @Query("page") int page,
                                                                       @Query("limit") int limit);

    /**
     * 订单详情
     * 返回数据 PackOrderDetailBean
     *
     * @param packOrderId
     * @return
     */
    @GET("portal.CommonPortal/getPackOrderDetail")
    Observable<HttpResponse<PackOrderDetailBean>> getPackOrderDetail(@Query("packOrderId") String packOrderId);

    /**
     * 充值订单支付
     * 返回 PayBean
     *
     * @param orderId
     * @param phoneCardId
     * @return
     */
    @FormUrlEncoded
    @POST("portal.RechargePortal/payRecharge")
    Observable<HttpResponse<PayBean>> payRecharge(@Field("orderId") String orderId,
                                                  @Field("phoneCardId") long phoneCardId);

    /**
     * 支付
     * 返回 PayTargetBean
     *
     * @param packOrderId 套餐订单ID
     * @param payId       支付通道ID
     * @param phoneCardId
     * @return
     */
    @GET("portal.CommonPortal/pay")
    Observable<SimpleAllResponse<PayTargetBean>> orderPay(@Query("packOrderId") long packOrderId,
                                                          @Query("payId") long payId,
                                                          @Query("phoneCardId") long phoneCardId);

    /**
     * 充值
     * 返回 RechargePayBean
     *
     * @return
     */
    @FormUrlEncoded
    @POST("portal.RechargePortal/recharge")
    Observable<HttpResponse<RechargePayBean>> recharge(@Field("phoneNo") String phoneNo,
                                                       @Field("amount") String amount,
                                                       @Field("phoneCardId") long phoneCardId);


    /**
     * 充值的时候获取充值数据
     * 返回 RechargeSourceBean
     *
     * @return
     */
    @GET("portal.RechargePortal/rechargeSourceData")
    Observable<HttpResponse<ArrayList<RechargeSourceBean>>> rechargeSourceData();

    /**
     * 充值的记录列表
     * 返回 ArrayList<RechargeRecordBean>
     *
     * @return
     */
    @GET("portal.RechargePortal/queryRechargeRecord")
    Observable<HttpResponse<ArrayList<RechargeRecordBean>>> queryRechargeRecord(@Query("phoneNo") String phoneNo,
                                                                                @Query("page") int page,
                                                                                @Query("limit") int limit);

    /**
     * 套餐支付
     * 返回类型 PlanPayBean
     *
     * @param sourcePlanId
     * @param phoneNo
     * @return
     */
    @GET("portal.CommonPortal/payPlans")
    Observable<HttpResponse<PlanPayBean>> payPlans(@Query("phoneNo") String phoneNo,
                                                   @Query("sourcePlanId") String sourcePlanId);

    /**
     * 充值订单支付的支付选项
     * 返回类型 PayTypeBean
     *
     * @param rechargeOrderId
     * @param phoneCardId
     * @return
     */
    @FormUrlEncoded
    @POST("portal.RechargePortal/queryPayments")
    Observable<HttpResponse<PayTypeBean>> queryPayments(@Field("rechargeOrderId") long rechargeOrderId,
                                                        @Field("phoneCardId") long phoneCardId);

    /**
     * 查询套餐订单是可用支付列表
     * 返回数据 PayTypeBean
     *
     * @param packOrderId
     * @param phoneCardId
     * @return
     */
    @FormUrlEncoded
    @POST("portal.CommonPortal/queryPayPlansPayments")
    Observable<HttpResponse<PayTypeBean>> queryPayPlansPayments(@Field("packOrderId") long packOrderId,
                                                                 @Field("phoneCardId") long phoneCardId);


    /**
     * 提交申请
     *
     * @param addApply
     * @return
     */
    @POST("portal.ApplyPortal/addApply")
    @FormUrlEncoded
    Observable<SimpleResponse> addApply(@FieldMap HashMap<String, Object> addApply);

    /**
     * 查询申请记录
     * 返回 ArrayList
     *
     * @param phoneNo
     * @return
     */
    @GET("portal.ApplyPortal/queryApplyRecord")
    Observable<HttpResponse<ArrayList<ApplyRecordBean>>> queryApplyRecord(@Query("phoneNo") String phoneNo);


    /**
     * 获取所有的快递地址
     * 返回 ArrayList<AddressBean>
     *
     * @return
     */
    @GET("portal.commonportal/addressData")
    Observable<HttpResponse<ArrayList<AddressBean>>> addressData();


    /**
     * 充值订单支付
     * 返回 HttpResponse<String>
     *
     * @param rechargeOrderId
     * @param payId
     * @return
     */
    @POST("portal.RechargePortal/pay")
    @FormUrlEncoded
    Observable<HttpResponse<String>> pay(@Field("rechargeOrderId") long rechargeOrderId,
                                         @Field("payId") long payId);
}
