/*
 * One handler that takes a parameter string and returns a result string.
 */
package com.valtarix.sdk.web.event;

public interface IEvent {
    String execute(String params);
}
