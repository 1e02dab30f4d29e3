/*
 * Runs the app once from a plain main method. main runs the nested Run class under JUnit. Run
 * starts the stub server, resolves the app's launcher activity, starts it as a launcher would, and
 * follows each activity the app starts next until none appears for five seconds. It then prints
 * the final screen's class name and visible texts, draws the window into a PNG, and stops the
 * server. The process exits with 0 only when the run passed.
 */
package com.jaldelor.idrp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the server stand-in on a free port, then the app in Robolectric as a launcher starts
 * it. Prints the texts of the screen it reaches and writes target/screen.png.
 */
public class Start {

    public static void main(String[] args) {
        // Set before any Robolectric runner starts, so the run uses Android jars that are not
        // preinstrumented.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Run.class);
        // Traces are printed here because runClasses only collects failures and prints nothing
        // itself.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            StubServer server = AppDriver.server();
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            // The launcher activity is looked up from the MAIN/LAUNCHER entry, and its class name
            // is set on the intent because AppDriver.start loads the class from the component
            // name.
            launch.setClassName(pkg, RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(launch, 0).activityInfo.name);
            Activity activity = AppDriver.start(launch);
            // Returns the last activity reached; an intent with no component is only logged, not
            // started.
            activity = AppDriver.follow(activity, 5000);
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            printTexts(root);
            // createBitmap throws for a zero width or height, so this relies on the decor view
            // having been laid out during setup and follow.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and opening the stream fails if
            // target does not exist there.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
            server.stop();
        }

        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Empty texts are skipped, and the visibility check above drops whole hidden subtrees.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
