package com.rw.mango.net.api;

import com.rw.mango.bean.ServiceNumberBean;
import com.rw.mango.net.response.HttpResponse;
import com.rw.mango.net.response.SimpleResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录注册的那些事
 */
public interface LoginApi {

    /**
     * 发送验证码
     *
     * @param phoneNo
     * @return
     */
    @POST("portal.CommonPortal/sendVerificationCode")
    @FormUrlEncoded
    Observable<SimpleResponse> sendVerificationCode(@Field("phoneNo") String phoneNo);


    /**
     * 登录接口
     * 返回数据 ArrayList<ServiceNumberBean>
     *
     * @param phoneNo
     * @param code    验证码
     * @return
     */
    @FormUrlEncoded
    @POST("portal.CommonPortal/loginByOTP")
    Observable<HttpResponse<ArrayList<ServiceNumberBean>>> loginByOTP(@Field("phoneNo") String phoneNo,
                                                                      @Field("code") String code);


    /**
     * 验证验证码是否正确
     *
     * @param phoneNo
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("portal.ApplyPortal/verifyCode")
    Observable<SimpleResponse> verifyCode(@Field("phoneNo") String phoneNo, @Field("code") String code);

    /**
     * 密码登录
     * 返回数据 ServiceNumberBean
     *
     * @param phoneNo  电话号码
     * @param password 密码
     * @return
     */
    @POST("portal.CommonPortal/loginByPassword")
    @FormUrlEncoded
    Observable<HttpResponse<ServiceNumberBean>> loginByPassword(@Field("phoneNo") String phoneNo, @Field("password") String password);

    /**
     * 发送申请验证码
     *
     * @param phoneNo
     * @return
     */
    @FormUrlEncoded
    @POST("portal.ApplyPortal/sendApplyVerificationCode")
    Observable<SimpleResponse> sendApplyVerificationCode(@Field("phoneNo") String phoneNo);


    /**
     * 绑定 FCM 账户到系统用户
     *
     * @param uniqueCode      用户系统ID
     * @param deviceTokenType FCMTYPE
     * @param deviceToken     FCMTOKEN
     * @return
     */
    @POST("portal.PushPortal/register")
    @FormUrlEncoded
    Observable<SimpleResponse> fcmRegister(@Field("uniqueCode") String uniqueCode,
                                           @Field("deviceTokenType") String deviceTokenType,
                                           @Field("deviceToken") String deviceToken);

    /**
     * 修改密码接口
     *
     * @param phoneCardId
     * @return
     */
    @FormUrlEncoded
    @POST("portal.CustomerPortal/updatePassword")
    Observable<SimpleResponse> updatePassword(@Field("phoneCardId") String phoneCardId, @Field("password") String password);
}
