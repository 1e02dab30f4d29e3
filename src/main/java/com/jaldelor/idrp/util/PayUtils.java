/*
 * Hands an order to PayService under a channel name and acts on its boolean answer. True posts the
 * PAY_SUCCESS event for listeners. False only shows a toast, so an unfinished payment sends no
 * event.
 */
package com.jaldelor.idrp.util;

import android.app.Activity;

import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.pojo.WxpayBean;
import com.jaldelor.idrp.stubs.pay.PayService;

/**
 * 微信 / 支付宝支付：支付成功时发出 PAY_SUCCESS 事件，否则提示支付未完成
 */
public class PayUtils {

    public static void wxPay(Activity activity, WxpayBean bean) {
        report(PayService.pay(activity, "wxpay", bean));
    }

    public static void aliPay(Activity activity, String orderInfo) {
        report(PayService.pay(activity, "alipay", orderInfo));
    }

    private static void report(boolean paid) {
        if (paid) {
            EventBusHelper.postEvent(EventBusHelper.PAY_SUCCESS);
        } else {
            ToastUtils.showShortToast("支付未完成");
        }
    }
}
