/*
 * Runs the app's launch path on Robolectric. MainActivity picks which activity to start, and the
 * test builds that activity from the recorded intent. It then draws the window into a bitmap and
 * saves it as a PNG.
 */
package com.talsaren.optomaprojectorremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talsaren.optomaprojectorremote.control.MainActivity;
import com.talsaren.optomaprojectorremote.stubs.FakeIrEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app on Robolectric, its host here, which runs only under JUnit: MainActivity, then
 * the activity it asks for, whose screen goes to target/screen.png. Run: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // The emitter is registered before any activity is built, so every ConsumerIrManager
        // obtained afterwards reaches it.
        FakeIrEmitter.register();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns the intent MainActivity passed to startActivity; MainActivity has already called
        // finish, so its own window is not drawn.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent's class name is loaded and narrowed to Activity, so either SavedActivity or
        // ActivityFragment is built through the same code.
        Activity activity = Robolectric.buildActivity(Class.forName(
                intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        System.out.println("Started " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        // setup() carried the activity through layout, so the decor view has a measured size;
        // createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(
                screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // there or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
