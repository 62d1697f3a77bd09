/*
 * Checks the start of the app under Robolectric through AppRun: each test resets the server and
 * the stored preferences with AppRun.server(), starts the manifest's launcher activity and follows
 * the screen it opens, and tearDown destroys every started screen. Without a token the route must
 * end at LoginActivity; with the token that launchLoggedIn stores, it must end at MainActivity
 * showing four tab titles.
 */
package com.melrirex.mianchongsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lk.baselibrary.MyApplication;
import com.melrirex.mianchongsleep.module.MainActivity;
import com.melrirex.mianchongsleep.module.SplashActivity;
import com.melrirex.mianchongsleep.module.mine.LoginActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: MyApplication, then the launcher SplashActivity, which routes to the login screen without a token.
 * Also the README's start command (mvn -q test -Dtest=AppStartTest): it prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        AppRun.finish();
    }

    @Test
    public void launcherRoutesToLoginWithoutToken() {
        AppRun.server();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Activity splash = AppRun.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        // next() runs the main looper for up to 10 s until the splash screen starts another
        // activity, and fails if none starts.
        Activity screen = AppRun.next();
        assertEquals(LoginActivity.class, screen.getClass());
        System.out.println("The app started at " + splash.getClass().getSimpleName() + " and reached "
                + screen.getClass().getSimpleName() + ", which shows:");
        for (String text : AppRun.texts(screen)) System.out.println("  " + text);
    }

    @Test
    public void launcherRoutesToMainWithTokenAndShowsFourTabs() {
        AppRun.server();
        Activity screen = AppRun.launchLoggedIn("13800000001", "secret1");
        assertEquals(MainActivity.class, screen.getClass());
        java.util.List<String> texts = AppRun.texts(screen);
        // The titles come from the activity's resources, so they match the running locale.
        for (int tab : new int[] {R.string.title_report, R.string.smart_device, R.string.title_select, R.string.title_me}) {
            assertTrue(texts.toString(), texts.contains(screen.getString(tab)));
        }
    }
}
