package com.valtarix.sdk.net.exception;

/**
 * A failed request as the screens see it: a code, the technical message, the text to show the
 * user and, for some calls, the payload of the failed response.
 */
public class ApiException extends Exception {

    private final String code;
    private final String displayMessage;
    private final Object obj;

    public ApiException(String code, String message, String displayMessage) {
        this(code, message, displayMessage, null);
    }

    public ApiException(String code, String message, String displayMessage, Object obj) {
        super(message);
        this.code = code;
        this.displayMessage = displayMessage;
        this.obj = obj;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public Object getObj() {
        return obj;
    }
}
