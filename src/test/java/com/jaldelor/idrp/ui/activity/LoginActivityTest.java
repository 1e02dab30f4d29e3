/*
 * Tests the login screen. A known phone and password save the user and open the main screen. Empty
 * fields are caught on the screen before anything is sent, and a wrong password shows the server's
 * message with no user saved. The register and forgotten-password links open their screens, and
 * the close icon finishes the login screen.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login: its checks, the server's answer, and its links. */
public class LoginActivityTest extends AppTest {

    static LoginActivity open() {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Types the phone and password and clicks login. */
    public static void login(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pw)).setText(password);
        // The click happens even with empty fields, so the screen's own checks decide what is
        // sent.
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void aRegisteredUserLogsInAndTheOnlyScreenOpensTheMainScreen() {
        login(open(), "13800000000", "123456");
        Intent[] next = new Intent[1];
        // nextStarted is polled until it is non-null. The one-slot array lets the lambda keep the
        // intent it found.
        assertTrue(AppDriver.waitFor(() -> (next[0] = AppDriver.nextStarted()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The user name saved for this phone must be the one the stub server holds.
        assertEquals("张明", UserConfig.getInstance().getUserBean().getUserName());
    }

    @Test
    public void emptyFieldsSendNothingAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = open();
        // The two empty-field toasts appear straight after the click, with no wait.
        login(login, "", "123456");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        login(login, "13800000000", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        login(login, "13800000000", "000000");
        // The wrong password's toast comes from the server, so the test waits for a third toast
        // before reading it.
        assertTrue(AppDriver.waitFor(() -> ShadowToast.shownToastCount() == 3));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserConfig.getInstance().getUserBean());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void linksOpenRegisterAndForgetPasswordAndTheCloseIconLeaves() {
        LoginActivity login = open();
        // Neither link finishes the login screen. Only the close icon does.
        login.findViewById(R.id.tv_registe).performClick();
        assertEquals(RegisterActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        login.findViewById(R.id.tv_forgetpw).performClick();
        assertEquals(ForgetPwdActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        login.findViewById(R.id.iv_close).performClick();
        assertTrue(login.isFinishing());
    }
}
