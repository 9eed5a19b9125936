package com.rw.mango.bean;

import java.util.List;

/**
 * The payment options offered for an order. The list is null until set.
 */
public class PayTypeBean {
    private List<PaymentsBean> payments;

    public List<PaymentsBean> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentsBean> payments) {
        this.payments = payments;
    }

    /**
     * payId is the payment channel id sent back when paying.
     */
    public static class PaymentsBean {
        private int payId;
        private String paymentName;

        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public String getPaymentName() {
            return paymentName;
        }

        public void setPaymentName(String paymentName) {
            this.paymentName = paymentName;
        }
    }
}
