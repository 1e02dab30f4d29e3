// A plain stand-in for the WeChat Pay and Alipay payment services, which are not rebuilt.
package com.jaldelor.idrp.stubs.pay;

import android.app.Activity;

/**
 * Takes a payment order and answers whether it was paid. With no payment service, the answer is
 * always "unpaid".
 */
public final class PayService {

    /** Answers one order: true only if it was paid. */
    public interface Answer {
        boolean pay(Activity activity, String channel, Object order);
    }

    public static final Answer UNPAID = new Answer() {
        @Override
        public boolean pay(Activity activity, String channel, Object order) {
            return false;
        }
    };

    /** Test hook only: tests may set another answer; production code never sets it. */
    public static Answer answer = UNPAID;

    private PayService() {
    }

    public static boolean pay(Activity activity, String channel, Object order) {
        return answer.pay(activity, channel, order);
    }
}
