/*
 * Constructor-set payment triple with no getters; its fields can be read only from this package or
 * by reflection.
 */
package com.jaldelor.idrp.pojo;

public class PayBean {
    String orderId;
    int userId;
    String paymentType;

    public PayBean(String orderId, int userId, String paymentType) {
        this.orderId = orderId;
        this.userId = userId;
        this.paymentType = paymentType;
    }
}
