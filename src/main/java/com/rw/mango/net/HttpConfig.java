/*
 * String key names for the current user id, JPush registration id, OS type and version.
 */
package com.rw.mango.net;

public class HttpConfig {
    public static final String USERID = "currentUserId";
    public static final String JPUSHREGID = "jpushRegisterId";
    public static final String OS_TYPE = "osType";
    public static final String VERSION = "version";
}
