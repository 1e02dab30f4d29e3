/*
 * Drives the profile screen for the seed user, opened by logging in from the mine tab and tapping
 * its header. One test changes gender, job position, department, name and avatar, then saves. It
 * checks the server's stored user, the uploaded image's size and the user that UserConfig keeps.
 * The avatar comes from answering the image picker's start-for-result with a PNG written to the
 * cache directory. The other test removes gender and department from the seed, blanks name and
 * unit, then fills fields one at a time to meet each save check in turn.
 */
package com.jaldelor.idrp.ui.activity;

import static com.jaldelor.idrp.ui.activity.RegisterActivityTest.chooseInLatestDialog;
import static com.jaldelor.idrp.ui.activity.RegisterActivityTest.text;
import static com.jaldelor.idrp.ui.activity.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.pojo.UserBean;
import com.jaldelor.idrp.ui.fragment.MineFragment;
import com.jaldelor.idrp.ui.fragment.MineFragmentTest;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Profile: the stored user, the choice dialogs, the avatar and saving. */
public class UserActivityTest extends AppTest {

    /** Logs the seed user in from the mine tab and opens the profile from its header. */
    private static UserActivity profile() {
        MineFragment mine = MineFragmentTest.mineTab();
        LoginActivityTest.login(AppDriver.start(new Intent(mine.getActivity(), LoginActivity.class)), "13800000000", "123456");
        assertTrue(AppDriver.waitFor(() -> UserConfig.getInstance().getUserBean() != null));
        // The header's intent is only recorded, so its target is checked before it is started by
        // hand.
        mine.getView().findViewById(R.id.rl_user).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
        return AppDriver.start(next);
    }

    /** Answers the image picker the screen started with an image file written here. */
    private static void pickImage(Activity activity) throws Exception {
        // The avatar click must have started MatisseActivity for a result; this takes that request
        // from the shadow's record.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        File image = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A blank 400x300 bitmap is written as a PNG. The quality argument of 100 has no
            // effect on PNG output.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        Intent data = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        // Delivers RESULT_OK, with the path list under Matisse's selection key, back to the
        // screen's result handling.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, data);
    }

    /** The picked 400x300 image reaches the server as a JPEG sampled down to 200x150. */
    @Test
    public void choicesFromTheDialogsAndAPickedAvatarAreSavedOnTheServerAndKept() throws Exception {
        UserActivity user = profile();
        assertEquals("张明", text(user, R.id.et_name));
        assertEquals("男", text(user, R.id.tv_showsex));
        assertEquals("市第一人民医院", text(user, R.id.et_unit));
        assertEquals("主治医师", text(user, R.id.et_jobPosition));
        assertEquals("感染科", text(user, R.id.et_department));

        user.findViewById(R.id.tv_showsex).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.tv_f).performClick();
        // Picking an option must close the gender dialog at once.
        assertTrue(!sex.isShowing());
        user.findViewById(R.id.et_jobPosition).performClick();
        // Position 4 of the job list and position 5 of the department list give the values the
        // wait below expects.
        chooseInLatestDialog(4);
        user.findViewById(R.id.et_department).performClick();
        chooseInLatestDialog(5);
        type(user, R.id.et_name, "张明明");
        assertTrue(AppDriver.waitFor(() -> "女".equals(text(user, R.id.tv_showsex))
                && "主任医师".equals(text(user, R.id.et_jobPosition)) && "呼吸科".equals(text(user, R.id.et_department))));

        ImageView head = user.findViewById(R.id.iv_head);
        // The earlier avatar may still be loading; this wait is not asserted and only gives it
        // time.
        AppDriver.waitFor(() -> head.getDrawable() != null);
        Drawable oldHead = head.getDrawable();
        user.findViewById(R.id.ll_head).performClick();
        pickImage(user);
        // A new BitmapDrawable, not the old instance, shows that the picked file was decoded into
        // the view.
        assertTrue(AppDriver.waitFor(() -> head.getDrawable() instanceof BitmapDrawable && head.getDrawable() != oldHead));

        user.findViewById(R.id.btn_save).performClick();
        // The screen finishes once saving is done, so finishing marks success.
        assertTrue(AppDriver.waitFor(user::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("张明明", saved.get("userName").getAsString());
        assertEquals("女", saved.get("gender").getAsString());
        assertEquals("主任医师", saved.get("jobPosition").getAsString());
        assertEquals("呼吸科", saved.get("department").getAsString());
        // iconUrl points at the server's upload path, and fetching it returns the stored image.
        assertTrue(saved.get("iconUrl").getAsString().endsWith("/files/upload/1.jpg"));
        // ImageIO fetches and decodes the uploaded file, so its real size can be checked.
        BufferedImage uploaded = ImageIO.read(new URL(saved.get("iconUrl").getAsString()));
        assertEquals(200, uploaded.getWidth());
        assertEquals(150, uploaded.getHeight());
        // The locally kept user must match the server, including the new icon URL.
        UserBean kept = UserConfig.getInstance().getUserBean();
        assertEquals("张明明", kept.getUserName());
        assertEquals(saved.get("iconUrl").getAsString(), kept.getIconUrl());
    }

    @Test
    public void saveChecksGenderNameUnitAndDepartmentInTurn() {
        JsonObject seed = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        // With gender and department removed, the first check fails on gender and the last fails
        // on department.
        seed.remove("gender");
        seed.remove("department");
        UserActivity user = profile();
        String[][] steps = {{"", "", "请输入正确的性别"}, {"sex", "", "姓名不能为空"},
                {"et_name", "张明", "请填写所属单位"}, {"et_unit", "市第一人民医院", "请选择所属专业"}};
        // Blanking name and unit makes those checks fail once gender is set.
        type(user, R.id.et_name, "");
        type(user, R.id.et_unit, "");
        for (String[] step : steps) {
            // The sex step sets gender through its dialog, since gender has no text field to type
            // into.
            if (step[0].equals("sex")) {
                user.findViewById(R.id.tv_showsex).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_m).performClick();
            } else if (!step[0].isEmpty()) {
                type(user, user.getResources().getIdentifier(step[0], "id", user.getPackageName()), step[1]);
            }
            user.findViewById(R.id.btn_save).performClick();
            // The toast is read with no wait, so each of these toasts must appear during the click
            // itself.
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // Lets 300 ms pass, so a late finish would be caught.
        AppDriver.waitFor(() -> false, 300);
        assertTrue(!user.isFinishing());
    }
}
