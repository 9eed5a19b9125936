package com.rw.mango.net.api;

import com.rw.mango.bean.FaqBean;
import com.rw.mango.bean.FaqDetailBean;
import com.rw.mango.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 常见问题管理的 Api
 */
public interface FaqApi {

    /**
     * 获取 FAQ 数据列表。返回数据 ArrayList<FaqBean>
     *
     * @return
     */
    @GET("portal.FaqPortal/getFaqData")
    Observable<HttpResponse<ArrayList<FaqBean>>> getFaqData();

    /**
     * 获取 Faq 详情
     *
     * @param qaId
     * @return
     */
    @GET("portal.FaqPortal/getQaContent")
    Observable<HttpResponse<FaqDetailBean>> getQaContent(@Query("qaId") String qaId);

}
