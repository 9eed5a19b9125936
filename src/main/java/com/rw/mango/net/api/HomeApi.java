package com.rw.mango.net.api;

import com.rw.mango.bean.HomeCategoryBean;
import com.rw.mango.bean.HomeDataBean;
import com.rw.mango.bean.HomeProductData;
import com.rw.mango.bean.VersionCheckBean;
import com.rw.mango.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 主页的一些网络请求的地方
 */
public interface HomeApi {

    /**
     * 获取首页信息
     *
     * @return
     */
    @GET("portal.CommonPortal/getHomeData")
    Observable<HttpResponse<HomeDataBean>> getHomeData();

    /**
     * 版本检查
     *
     * @param currentVersion
     * @return
     */
    @GET("portal.CommonPortal/versionCheck")
    Observable<HttpResponse<VersionCheckBean>> versionCheck(@Query("currentVersion") String currentVersion);


    /**
     * 获取商城首页商品品牌数据
     *
     * @param params
     * @return
     */
    @GET("portal.ProductPortal/queryProducts")
    Observable<HttpResponse<ArrayList<HomeProductData>>> getHomeProductData(@QueryMap HashMap<String, Object> params);

    /**
     * 商品分类接口
     * @return
     */
    @GET("portal.ProductPortal/queryCategory")
    Observable<HttpResponse<HomeCategoryBean>> queryCategory();


}
