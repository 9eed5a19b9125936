package com.rw.mango.bean;

/**
 * Payload of InviteApi.getInviteOwner. No screen reads its fields, so none are mapped.
 */
public class GetInviteOwnerBean {
}
