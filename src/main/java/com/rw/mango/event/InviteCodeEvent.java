/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.rw.mango.event;

public class InviteCodeEvent {

}
