package com.rw.mango.bean;

/**
 * Payload of InviteApi.getPhoneCardByInviteCode. The screens read only the envelope's success and
 * msg, never these fields, so none are mapped.
 */
public class InviteCodeConfirmBean {
}
