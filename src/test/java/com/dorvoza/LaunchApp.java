package com.dorvoza;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dorvoza.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the program as a launcher would, under Robolectric (its host here), against the backend
 * replacement on a free loopback port: {@code mvn -q test -Dtest=LaunchApp}. Prints the view tree of
 * the launcher activity and of the screens it goes on to, and writes the last one to target/launch.png.
 * -Dlaunch.activity=com.dorvoza.ui.X starts another screen; -Dlaunch.png=path moves the picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        BackendServer backend = Screens.startBackend();
        System.out.println("backend: " + backend.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent;
            String wanted = System.getProperty("launch.activity");
            if (wanted != null && !wanted.isEmpty()) {
                intent = new Intent().setClassName(app, wanted);
            } else {
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                assertNotNull("no launcher activity in the manifest", intent);
            }
            // each screen runs -Dlaunch.seconds of its clock (default 4: past the splash's 3 s); a screen
            // that it starts is started next, as the system would, up to -Dlaunch.hops screens
            long seconds = Long.getLong("launch.seconds", 4);
            int hops = Integer.getInteger("launch.hops", 3);
            for (int i = 0; intent != null && i < hops; i++) {
                String name = intent.getComponent().getClassName();
                System.out.println("activity: " + name);
                Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                View root = controller.get().getWindow().getDecorView();
                System.out.print(Screens.dump(root));
                File png = Screens.savePng(root, new File(System.getProperty("launch.png", "target/launch.png")));
                System.out.println("screenshot: " + png.getAbsolutePath());
                long until = System.currentTimeMillis() + 1000L * seconds;
                Screens.waitFor(() -> System.currentTimeMillis() > until);
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            backend.stop();
        }
    }
}
