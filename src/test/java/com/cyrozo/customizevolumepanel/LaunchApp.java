/*
 * Follows the app's screens from the launcher entry, one activity at a time. After each activity
 * is set up, the main looper is advanced until the activity starts another one or the wait runs
 * out. The screen is then drawn to a PNG file. Each started intent becomes the next screen, for at
 * most ten screens.
 */
package com.cyrozo.customizevolumepanel;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would: the LAUNCHER activity from the manifest, then every screen it
 * opens in turn. Prints each screen's class and saves a picture of it under target/screens/. Run by
 * the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Stops at ten screens, or when a screen starts nothing in this app.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            Intent next = null;
            // Up to 200 rounds of 100 ms of looper time, or 20 s in all, with a 20 ms real pause
            // per round; the pause gives work on other threads a chance to post back.
            for (int i = 0; i < 200 && next == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
            }
            View root = activity.getWindow().getDecorView();
            // A view that was never laid out reports zero size, and createBitmap rejects zero, so
            // each side is at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, screen + "-" + cls.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + screen + ": " + cls.getName() + " -> " + png);
            ComponentName component = next == null ? null : next.getComponent();
            // Only intents for a component in this app's package are followed; an intent without a
            // component, or for another app, ends the walk.
            intent = component != null && component.getPackageName().equals(activity.getPackageName()) ? next : null;
        }
    }
}
