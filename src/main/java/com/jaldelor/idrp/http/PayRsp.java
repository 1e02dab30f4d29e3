/*
 * Holds the results of one payment request: an alipay parameter string, a WxpayBean, and the
 * payment and order ids, read through getters.
 */
package com.jaldelor.idrp.http;

import com.jaldelor.idrp.pojo.WxpayBean;

public class PayRsp {
    String alipayPara;
    WxpayBean wxpayPara;
    int paymentId;
    int orderId;

    public WxpayBean getWxpayPara() {
        return wxpayPara;
    }

    public String getAlipayPara() {
        return alipayPara;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public int getOrderId() {
        return orderId;
    }
}
