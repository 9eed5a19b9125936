/*
 * Checks how the ResponseHandler transformers and HttpObserver turn server envelopes and thrown
 * errors into the ApiException a screen reads. Each test builds an envelope from lenient JSON with
 * Gson and feeds it through Observable.just or Observable.error and a compose step. It then reads
 * the first error that errorOf collected. A successful list envelope is read with blockingFirst
 * instead. Network errors are compared against the app's string resources, which the Robolectric
 * runner makes available through MyApp.
 */
package com.rw.mango.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.rw.mango.MyApp;
import com.rw.mango.R;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.HttpResponse;
import com.rw.mango.net.response.HttpResponseList;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.net.response.SimpleAllResponse;
import com.rw.mango.net.response.SimpleResponse;
import com.valtarix.sdk.net.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** The portal-facing rules every screen rests on: envelopes and errors become the ApiException screens read. */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {
    private static final Gson GSON = new Gson();

    /**
     * The TypeToken keeps the generic List<String> type, so obj is read as a list of strings
     * rather than an untyped value.
     */
    private static HttpResponse<List<String>> envelope(String json) {
        return GSON.fromJson(json, new TypeToken<HttpResponse<List<String>>>() { }.getType());
    }

    /** What an HttpObserver on the main flow hands the screen. */
    private static <T> ApiException errorOf(Observable<T> observable) {
        // Only the first error is returned, and null comes back when the stream finished without
        // calling onError.
        List<ApiException> errors = new ArrayList<>();
        observable.subscribe(new HttpObserver<T>() {
            @Override
            public void onError(ApiException e) {
                errors.add(e);
            }

            @Override
            public void onNext(T t) {
            }
        });
        // A null here makes the caller's first getter throw NullPointerException, so a stream that
        // unexpectedly succeeds fails the test.
        return errors.isEmpty() ? null : errors.get(0);
    }

    @Test
    public void failedEnvelopesBecomeTheirMessage() {
        HttpResponse<List<String>> refused = envelope("{success:false,msg:'Wrong code',resultCode:'7',obj:['x']}");
        ApiException plain = errorOf(Observable.just(refused).compose(ResponseHandler.rxResponseHelper()));
        assertEquals("7", plain.getCode());
        assertEquals("Wrong code", plain.getDisplayMessage());
        // Without an argument the helper is expected to drop obj; with 1 (next call) the failure
        // carries the envelope's obj.
        assertNull(plain.getObj());

        ApiException special = errorOf(Observable.just(refused).compose(ResponseHandler.<List<String>>rxResponseHelper(1)));
        assertEquals(refused.getObj(), special.getObj());

        ApiException list = errorOf(Observable.just(refused).compose(ResponseHandler.rxResponseListHelper()));
        // The list helper is expected to report "999" rather than the envelope's resultCode "7",
        // while keeping msg.
        assertEquals("999", list.getCode());
        assertEquals("Wrong code", list.getDisplayMessage());

        SimpleResponse simple = GSON.fromJson("{success:false,msg:'Unknown number'}", SimpleResponse.class);
        assertEquals("Unknown number", errorOf(Observable.just(simple)
                .compose(ResponseHandler.rxSimpleResponseHelper())).getDisplayMessage());
        SimpleAllResponse all = GSON.fromJson("{success:false,msg:'No',obj:3}", SimpleAllResponse.class);
        // Gson reads the bare number 3 into an Object field as the Double 3.0, so the expected
        // value is 3.0 and not 3.
        assertEquals(3.0, errorOf(Observable.just(all)
                .compose(ResponseHandler.rxSimpleAllResponseHelper(1))).getObj());
    }

    @Test
    public void successfulListEnvelopesKeepTheTotal() {
        HttpResponse<List<String>> page = envelope("{success:true,totalCount:42,obj:['a','b']}");
        HttpResponseList<List<String>> got = Observable.just(page)
                .compose(ResponseHandler.rxResponseListHelper()).blockingFirst();
        assertEquals(42, got.getTotalCount());
        assertEquals(2, got.getObj().size());
    }

    @Test
    public void networkAndParseErrorsGetTheirCodeAndText() {
        ApiException refused = errorOf(Observable.<HttpResponse<List<String>>>error(new ConnectException("refused"))
                .compose(ResponseHandler.rxResponseHelper()));
        // A refused connection is expected to map to code "1002", with the unable-to-reach text
        // from resources.
        assertEquals("1002", refused.getCode());
        assertEquals(MyApp.getInstance().getString(R.string.net_exception_work_unable), refused.getDisplayMessage());

        ApiException timeout = errorOf(Observable.<SimpleResponse>error(new SocketTimeoutException())
                .compose(ResponseHandler.rxSimpleResponseHelper()));
        assertEquals(MyApp.getInstance().getString(R.string.net_exception_connect_timeout), timeout.getDisplayMessage());

        // With no compose step, HttpObserver itself is expected to map raw throwables: a
        // JsonParseException to "1001", and anything else to "1000" with an empty message.
        assertEquals("1001", errorOf(Observable.error(new JsonParseException("bad"))).getCode());
        ApiException other = errorOf(Observable.error(new IllegalStateException("odd")));
        assertEquals("1000", other.getCode());
        assertEquals("", other.getDisplayMessage());
    }
}
