/*
 * Covers registration: picking a department from a list dialog, asking for a code, the order in
 * which the form's checks refuse a submit, and the countdown on the code button. The package-level
 * helpers type, text, seconds, chooseInLatestDialog and askCode are also used by other test
 * classes. askCode ties the screen to the server: it waits for the send toast, then reads the code
 * the server issued for that phone and operation, so a test can type a right code. After a
 * successful register the new account logs in through the login screen, which shows the server
 * kept it.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.ui.fragment.MineFragmentTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/** Register: the code button, the checks, the department list and the server's answer. */
public class RegisterActivityTest extends AppTest {

    private static RegisterActivity open() {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
    }

    /**
     * Sets a TextView's text by id. The view must exist in the activity's layout, or the cast and
     * call throw.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the main looper's clock run on. */
    static void seconds(int n) {
        // The countdown runs on the main looper, so moving its clock on by n seconds runs every
        // tick due in that span without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    /** Clicks an item of the list dialog showing last. */
    static void chooseInLatestDialog(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The position doubles as the row id. ListView.performItemClick passes the null view on to
        // the item click listener.
        dialog.getListView().performItemClick(null, position, position);
    }

    /** Types an 11-digit phone, asks for a code and returns the code the server issued. */
    static String askCode(StubServer server, Activity activity, String phone, String opCode) {
        type(activity, R.id.et_phone, phone);
        activity.findViewById(R.id.btn_getcode).performClick();
        // The server answers off the main thread, so the toast is polled for before the code is
        // read.
        assertTrue(AppDriver.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // Reads the code the server stored for this phone and operation.
        return server.veriCode(phone, opCode);
    }

    @Test
    public void aRightCodeRegistersAndTheNewUserCanLogIn() {
        RegisterActivity register = open();
        type(register, R.id.et_name, "王医生");
        type(register, R.id.et_unit, "县人民医院");
        register.findViewById(R.id.et_office).performClick();
        // Position 4 of the department list is the entry the assertion below expects to see as the
        // chosen department.
        chooseInLatestDialog(4);
        assertTrue(AppDriver.waitFor(() -> "感染科".equals(text(register, R.id.et_office))));
        String code = askCode(server, register, "13700000000", "Register");
        type(register, R.id.et_code, code);
        type(register, R.id.et_pw, "abcdef");
        type(register, R.id.et_confirm, "abcdef");
        register.findViewById(R.id.btn_registe).performClick();
        // The activity finishing is the sign that the server accepted the form.
        assertTrue(AppDriver.waitFor(register::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginActivityTest.login(LoginActivityTest.open(), "13700000000", "abcdef");
        assertTrue(AppDriver.waitFor(() -> UserConfig.getInstance().getUserBean() != null));
        assertEquals("感染科", UserConfig.getInstance().getUserBean().getDepartment());
        // The mine tab shows the unit in its description, so this proves the registered unit
        // reached the logged-in profile.
        assertEquals("县人民医院", MineFragmentTest.text(MineFragmentTest.mineTab(), R.id.tv_description).trim());
    }

    @Test
    public void theCodeButtonWantsElevenDigitsAndCountsDownOnceASecondThenComesBack() {
        RegisterActivity register = open();
        // With only ten digits, the button refuses with a toast and no countdown starts.
        type(register, R.id.et_phone, "1370000000");
        register.findViewById(R.id.btn_getcode).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, "13700000000");
        register.findViewById(R.id.btn_getcode).performClick();
        // After each second the label shows the seconds left: 59 after the first second, down to 1
        // after the 59th. One more second restores the original label.
        for (int left = 59; left > 0; left--) {
            seconds(1);
            assertEquals(String.valueOf(left), text(register, R.id.btn_getcode));
        }
        seconds(1);
        assertEquals("获取验证码", text(register, R.id.btn_getcode));
        // The code request completes while the countdown runs, so the server holds a code for this
        // phone afterwards.
        assertTrue(AppDriver.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.veriCode("13700000000", "Register") != null);
        register.findViewById(R.id.tv_privacy).performClick();
        assertEquals(WebViewActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachCheckGivesItsToastInOrderAndAWrongCodeShowsTheServersMessage() {
        RegisterActivity register = open();
        // Each step types one field (or none), clicks register and expects the next check's toast.
        // The rows follow the order in which the screen validates, so a message appears only once
        // every earlier field passes. Note that abc in both password fields still fails on length,
        // and the last step reaches the server, which rejects the empty code.
        String[][] steps = {
                {"", "", "手机号不能为空"},
                {"et_phone", "13700000000", "密码不能为空"},
                {"et_pw", "abc", "确认密码不能为空"},
                {"et_confirm", "abd", "两次输入的密码不一致"},
                {"et_confirm", "abc", "请输入6-16位密码"},
                {"et_pw", "abcdef", "两次输入的密码不一致"},
                {"et_confirm", "abcdef", "姓名不能为空"},
                {"et_name", "王医生", "请填写所属单位"},
                {"et_unit", "县人民医院", "请选择所属专业"},
                {"et_office", "感染科", "验证码错误"}};
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                // Field names are turned into ids at run time, so the table can hold plain
                // strings.
                type(register, register.getResources().getIdentifier(step[0], "id", register.getPackageName()), step[1]);
            }
            // Counting toasts makes each step wait for a new toast of its own, so it cannot pass
            // on the previous step's text.
            int shown = ShadowToast.shownToastCount();
            register.findViewById(R.id.btn_registe).performClick();
            assertTrue(step[2], AppDriver.waitFor(() -> ShadowToast.shownToastCount() > shown));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // No step succeeded, so the screen must still be open.
        assertTrue(!register.isFinishing());
    }
}
