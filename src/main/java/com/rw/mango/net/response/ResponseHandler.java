/*
 * Builds RxJava transformers that turn raw server replies into what callers consume. Each
 * transformer first maps upstream failures to an ApiException through CustomException. It then
 * checks the reply's success flag in a flatMap. A success passes on the payload, or the whole
 * reply for the Simple variants, and a failure becomes an ApiException carrying the server
 * message. The variants with a type choose whether a failed reply's payload rides along in the
 * error, and the list variant keeps the total count.
 */
package com.rw.mango.net.response;

import com.valtarix.sdk.net.exception.ApiException;
import com.rw.mango.net.exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ResponseHandler {

    /**
     * 对结果进行预处理
     * 对HttpResponse进行处理，通过isSuccess进行判断，统一异常处理
     */
    public static <T> ObservableTransformer<HttpResponse<T>, T> rxResponseHelper() {
        // Defaults to type 0, so a failed reply carries no payload in its error.
        return rxResponseHelper(0);
    }


    /**
     *
     * @param type  0-正常返回，过滤了服务器返回的异常
     *              1-特殊返回，不过滤服务器返回的异常
     */
    public static <T> ObservableTransformer<HttpResponse<T>, T> rxResponseHelper(final int type) {
        return new ObservableTransformer<HttpResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResponse<T>> upstream) {
                // Any type other than 0, not only 1, takes the special path that keeps the failed
                // reply's obj in the error.
                if(type == 0) {
                    // onErrorResumeNext comes before flatMap, so it only converts transport and
                    // parsing errors. The ApiException that flatMap raises for a failed reply
                    // reaches the subscriber unchanged.
                    return upstream
                            .onErrorResumeNext(new ErrorFunction<T>())
                            .flatMap(new ResponseFunction<T>());
                }else{
                    return upstream
                            .onErrorResumeNext(new ErrorFunction<T>())
                            .flatMap(new ResponseSpecialFunction<T>());
                }
            }
        };
    }

    /**
     * For counted lists: a success yields HttpResponseList(totalCount, obj), for example a count
     * of 42 with its list. A failure yields an ApiException with code 999 and the server message.
     */
    public static <T> ObservableTransformer<HttpResponse<T>, HttpResponseList<T>> rxResponseListHelper() {
        return new ObservableTransformer<HttpResponse<T>, HttpResponseList<T>>() {
            @Override
            public ObservableSource<HttpResponseList<T>> apply(Observable<HttpResponse<T>> upstream) {
                return upstream
                        .onErrorResumeNext(new ErrorFunction<T>())
                        .flatMap(new ResponseListFunction<T>());
            }
        };
    }

    /**
     * For streams whose item type is the reply object itself. The whole reply is passed on, and T
     * must be a SimpleResponse or the cast in SimpleResponseFunction fails.
     */
    public static <T> ObservableTransformer<T, T> rxSimpleResponseHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> tObservable) {
                return tObservable
                        .onErrorResumeNext(new SimpleErrorFunction<T>())
                        .flatMap(new SimpleResponseFunction<T>());
            }
        };
    }

    /**
     * Same as rxSimpleResponseHelper, except that T must be a SimpleAllResponse. It matches the
     * type-0 case of the overload below.
     */
    public static <T> ObservableTransformer<T, T> rxSimpleAllResponseHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> tObservable) {
                return tObservable
                        .onErrorResumeNext(new SimpleErrorFunction<T>())
                        .flatMap(new SimpleAllResponseFunction<T>());
            }
        };
    }


    /**
     *
     * @param type 0-正常返回，过滤了服务器返回的异常
     *             1-特殊返回，不过滤服务器返回的异常
     */
    public static <T> ObservableTransformer<T, T> rxSimpleAllResponseHelper(final int type) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> tObservable) {
                if(type == 0) {
                    return tObservable
                            .onErrorResumeNext(new SimpleErrorFunction<T>())
                            .flatMap(new SimpleAllResponseFunction<T>());
                }else{
                    return tObservable
                            .onErrorResumeNext(new SimpleErrorFunction<T>())
                            .flatMap(new SimpleAllResponseSpecialFunction<T>());
                }
            }
        };
    }


    /**
     * 定制异常
     */
    private static class ErrorFunction<T> implements Function<Throwable, ObservableSource<? extends HttpResponse<T>>> {

        @Override
        public ObservableSource<? extends HttpResponse<T>> apply(Throwable throwable) throws Exception {
            // Wraps the throwable so every upstream failure reaches subscribers as an
            // ApiException; for example, a timeout becomes code 1002.
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    /**
     * 定制异常
     */
    private static class SimpleErrorFunction<T> implements Function<Throwable, ObservableSource<? extends T>> {

        @Override
        public ObservableSource<? extends T> apply(Throwable throwable) throws Exception {
            // Same mapping, for transformers whose stream carries the reply type directly.
            return Observable.error(CustomException.handleException(throwable));
        }
    }



    /**
     * 定制异常
     */
    private static class ResponseFunction<T> implements Function<HttpResponse<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(HttpResponse<T> response) throws Exception {
            String msg = response.getMsg();
            if (response.isSuccess()) {
                // A successful reply must carry a non-null obj. Observable.just in RxJava 2
                // refuses null, and the stream would then end with a NullPointerException instead.
                return Observable.just(response.getObj());
            } else {
                // The server's resultCode becomes the error code and its msg the third argument;
                // the second argument is left empty.
                return Observable.error(new ApiException(response.getResultCode(), "", msg));
            }
        }
    }

    private static class ResponseSpecialFunction<T> implements Function<HttpResponse<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(HttpResponse<T> response) throws Exception {
            String msg = response.getMsg();
            if (response.isSuccess()) {
                return Observable.just(response.getObj());
            } else {
                // Same as ResponseFunction, but the failed reply's obj is added so subscribers can
                // still read the payload on error.
                return Observable.error(new ApiException(response.getResultCode(), "", msg, response.getObj()));
            }
        }
    }

    /**
     * 定制异常
     */
    private static class ResponseListFunction<T> implements Function<HttpResponse<T>, ObservableSource<HttpResponseList<T>>> {
        @Override
        public ObservableSource<HttpResponseList<T>> apply(HttpResponse<T> response) throws Exception {
            String msg = response.getMsg();
            if (response.isSuccess()) {
                return Observable.just(new HttpResponseList<T>(response.getTotalCount(), response.getObj()));
            } else {
                // Unlike ResponseFunction, the code here is a fixed 999 rather than the server's
                // resultCode.
                return Observable.error(new ApiException("999", "", msg));
            }
        }
    }

    /**
     * 定制异常
     */
    private static class SimpleResponseFunction<T> implements Function<T, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(T tData) throws Exception {
            // Unchecked cast: a stream whose items are not SimpleResponse ends with a
            // ClassCastException. flatMap delivers it as a plain error, not an ApiException,
            // because the error mapping sits upstream.
            SimpleResponse response = (SimpleResponse) tData;
            String msg = response.getMsg();
            if (response.isSuccess()) {
                // Emits the whole reply, not a field of it, so subscribers also see msg and the
                // success flag.
                return Observable.just(tData);
            } else {
                return Observable.error(new ApiException("999", "", msg));
            }
        }
    }

    /**
     * 定制异常
     */
    private static class SimpleAllResponseFunction<T> implements Function<T, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(T tData) throws Exception {
            // Same cast rule as in SimpleResponseFunction, here with SimpleAllResponse.
            SimpleAllResponse response = (SimpleAllResponse) tData;
            String msg = response.getMsg();
            if (response.isSuccess()) {
                return Observable.just(tData);
            } else {
                return Observable.error(new ApiException("999", "", msg));
            }
        }
    }

    /**
     * 定制异常
     */
    private static class SimpleAllResponseSpecialFunction<T> implements Function<T, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(T tData) throws Exception {
            SimpleAllResponse response = (SimpleAllResponse) tData;
            String msg = response.getMsg();
            if (response.isSuccess()) {
                return Observable.just(tData);
            } else {
                // Adds the reply's obj to the error, as ResponseSpecialFunction does; the code
                // stays 999.
                return Observable.error(new ApiException("999", "", msg, response.getObj()));
            }
        }
    }
}
