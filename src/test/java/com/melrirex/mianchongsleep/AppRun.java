package com.melrirex.mianchongsleep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.clj.fastble.BleManager;
import com.lk.baselibrary.utils.SPUtil;
import com.melrirex.mianchongsleep.ble.BleExtKt;
import com.melrirex.mianchongsleep.stub.ServerStandIn;
import blufi.espressif.BlufiClient;
import org.robolectric.android.controller.ActivityController;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as Robolectric hosts it: the manifest's launcher activity, then each screen the app itself starts. */
public final class AppRun {
    private static ServerStandIn server;
    private static long lastTap;
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private AppRun() {}

    /** The server stand-in on the loopback port that the build points the app at (mianchong.http.host), emptied. */
    public static synchronized ServerStandIn server() {
        if (server == null) {
            server = new ServerStandIn();
            try {
                server.start(URI.create(System.getProperty("mianchong.http.host")).getPort());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        server.reset();
        SPUtil.clearAllData();
        BleManager.clearDevices();
        BlufiClient.clearDevices();
        BleExtKt.getMConnectedDevices().clear();
        return server;
    }

    /** Logs in as a user would have before (token saved by LoginViewModel), then starts the app: it opens MainActivity. */
    public static Activity launchLoggedIn(String phone, String password) {
        if (!server.hasAccount(phone)) server.addAccount(phone, password, "Sleeper");
        SPUtil.putValue("account_phone", phone);
        SPUtil.putValue("token", server.tokenOf(phone));
        launch();
        return next();
    }

    /** Destroys the screens the test started, so their EventBus and LiveData subscriptions end with the test. */
    public static void finish() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        started.clear();
    }

    /** Starts the activity the manifest names as MAIN/LAUNCHER, as a launcher would. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        return start(main.setClassName(context, info.activityInfo.name));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Back from the screen on top: it closes, and the screen under it, covered until then, comes back to the front. */
    public static void back() {
        started.remove(started.size() - 1).pause().stop().destroy();
        started.get(started.size() - 1).pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen on top as the system recreates it (a rotation, a return after the process ended): a new instance from its saved state. */
    public static Activity recreate() {
        ActivityController<? extends Activity> top = started.get(started.size() - 1);
        top.recreate();
        return top.get();
    }

    /** Waits up to 10 s, running the main looper, for the next screen the app starts, and starts it. */
    public static Activity next() {
        Intent intent = nextIntent();
        if (intent == null) throw new AssertionError("the app started no screen");
        return start(intent);
    }

    public static Intent nextIntent() {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            pause(20);
        }
        return null;
    }

    /** Runs the main looper for the given time while background work (network, threads) goes on. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            pause(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** performClick as a user taps: the app ignores taps less than 500 ms apart (EventIntervalUtil). */
    public static void tap(View view) {
        long wait = lastTap + 520 - System.currentTimeMillis();
        if (wait > 0) pause(wait);
        view.performClick();
        lastTap = System.currentTimeMillis();
        settle(100);
    }

    /** The item view of a list row, after laying the list out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts a person sees on the screen: every shown TextView with text, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
