package com.rw.mango.net.api;

import com.rw.mango.net.response.SimpleResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 我的模块的相关请求
 */
public interface ProfileApi {

    /**
     * 真实姓名
     *
     * @param phoneCardId 电话卡 ID
     * @return
     */
    @POST("portal.CustomerPortal/saveName")
    @FormUrlEncoded
    Observable<SimpleResponse> saveName(@Field("phoneCardId") String phoneCardId, @Field("name") String name);


    /**
     * IDNo
     *
     * @param phoneCardId 电话卡 ID
     * @return
     */
    @POST("portal.CustomerPortal/saveIDNO")
    @FormUrlEncoded
    Observable<SimpleResponse> saveIDNO(@Field("phoneCardId") String phoneCardId, @Field("idNo") String idNo);


    /**
     * Email
     *
     * @param phoneCardId 电话卡 ID
     * @return
     */
    @POST("portal.CustomerPortal/saveEmail")
    @FormUrlEncoded
    Observable<SimpleResponse> saveEmail(@Field("phoneCardId") String phoneCardId, @Field("email") String email);


    /**
     * 出生年月日
     *
     * @param phoneCardId 电话卡 ID
     * @return
     */
    @POST("portal.CustomerPortal/saveBirthDay")
    @FormUrlEncoded
    Observable<SimpleResponse> saveBirthDay(@Field("phoneCardId") String phoneCardId, @Field("birthDay") String birthDay);

    /**
     * 地址
     *
     * @param phoneCardId 电话 ID
     * @param address     地址
     * @return
     */
    @POST("portal.CustomerPortal/saveAddress")
    @FormUrlEncoded
    Observable<SimpleResponse> saveAddress(@Field("phoneCardId") String phoneCardId, @Field("address") String address);

}
