/*
 * Pairs a payload with its total count. ResponseHandler builds it from a successful HttpResponse,
 * so list callers keep the count that a plain unwrap would drop.
 */
package com.rw.mango.net.response;

public class HttpResponseList<T> {
    private T obj;
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public T getObj(){
        return obj;
    }

    public HttpResponseList(int totalCount,T obj){
        this.totalCount = totalCount;
        this.obj = obj;
    }
    public void setTotalCount(int totalCount){
        this.totalCount = totalCount;
    }
    public void setObj(T obj){
        this.obj = obj;
    }

}
