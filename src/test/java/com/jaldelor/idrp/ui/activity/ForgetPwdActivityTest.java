/*
 * Tests the reset-password screen with helpers from RegisterActivityTest. Those helpers type into
 * fields, read texts, ask the stub server for a code and move the clock. The first test resets
 * with a code issued for the phone and then logs in through LoginActivityTest. The old password
 * must fail there and the new one must save a user. The second test checks the phone length check,
 * the countdown on the code button and the server's answer to a wrong code.
 */
package com.jaldelor.idrp.ui.activity;

import static com.jaldelor.idrp.ui.activity.RegisterActivityTest.askCode;
import static com.jaldelor.idrp.ui.activity.RegisterActivityTest.seconds;
import static com.jaldelor.idrp.ui.activity.RegisterActivityTest.text;
import static com.jaldelor.idrp.ui.activity.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reset password: the code step, then the new password. */
public class ForgetPwdActivityTest extends AppTest {

    private static ForgetPwdActivity open() {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class));
    }

    /**
     * The same password goes into both fields, so the match check passes and only the code decides
     * the outcome.
     */
    private static void commit(ForgetPwdActivity forget, String code, String password) {
        type(forget, R.id.et_code, code);
        type(forget, R.id.et_pw, password);
        type(forget, R.id.et_confirm, password);
        forget.findViewById(R.id.btn_commit).performClick();
    }

    @Test
    public void theNewPasswordWorksAtLoginAndTheOldOneNoLonger() {
        ForgetPwdActivity forget = open();
        // askCode gets a code for this phone, with "Forget" as its kind, and returns the code that
        // commit then sends.
        commit(forget, askCode(server, forget, "13800000000", "Forget"), "abcdef");
        assertTrue(AppDriver.waitFor(forget::isFinishing));
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = LoginActivityTest.open();
        // The old password must now be refused with the server's message. The new one must log in
        // and save a user.
        LoginActivityTest.login(login, "13800000000", "123456");
        assertTrue(AppDriver.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        LoginActivityTest.login(login, "13800000000", "abcdef");
        assertTrue(AppDriver.waitFor(() -> UserConfig.getInstance().getUserBean() != null));
    }

    @Test
    public void theCodeButtonWantsElevenDigitsAndCountsDownAndAWrongCodeShowsTheServersMessage() {
        ForgetPwdActivity forget = open();
        // Nine digits fail the length check, so only the toast appears and no countdown starts.
        type(forget, R.id.et_phone, "138000000");
        forget.findViewById(R.id.btn_getcode).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_phone, "13800000000");
        forget.findViewById(R.id.btn_getcode).performClick();
        // One second after the tap the button reads 59. After 59 more seconds its label comes
        // back.
        seconds(1);
        assertEquals("59", text(forget, R.id.btn_getcode));
        seconds(59);
        assertTrue(AppDriver.waitFor(() -> "获取验证码".equals(text(forget, R.id.btn_getcode)), 300));
        assertTrue(AppDriver.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // A code the server rejects shows the server's message, and the screen stays open.
        commit(forget, "000000x", "abcdef");
        assertTrue(AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!forget.isFinishing());
    }
}
