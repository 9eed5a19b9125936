/*
 * Enum of route keys; URL is its only constant.
 */
package com.valtarix.sdk.web.route;

public enum RouteKeys {
    URL
}
