/*
 * Drives the app from launch to its main screen inside Robolectric. runToMain sets up SplashAct,
 * then loops for up to 60 s of real time, and each pass advances the main looper and takes several
 * steps. It clicks the consent dialog's agree button once and clicks the positive button of the
 * first showing AlertDialog once. It records the splash ad once the ad container has children, and
 * checks the next started activity. For PermissionActivity it grants the permissions, and for
 * either main activity it builds that screen and returns it; each screen goes to the observer
 * before it is acted on.
 */
package com.calderio.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.calderio.wifi.ui.SplashAct;
import com.calderio.wifi.ui.channel.MainAct;
import com.calderio.wifi.ui.MainActivity;

import java.time.Duration;
import java.util.function.BiConsumer;

import me.weyye.hipermission.PermissionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Launches SplashAct as the launcher does and plays the user: agrees to the terms, lets the
 * permission prompt ask and grants it, and waits for the main screen. Each screen reached is
 * handed to the observer with a name.
 */
public final class StartDriver {
    private StartDriver() {
    }

    public static Activity runToMain(BiConsumer<String, View> observer) throws InterruptedException {
        ActivityController<SplashAct> splash = Robolectric.buildActivity(SplashAct.class).setup();
        observer.accept("splash", splash.get().getWindow().getDecorView());
        boolean agreed = false;
        boolean prompted = false;
        boolean adShown = false;
        // The deadline is in wall-clock time. Each pass advances the looper by 50 ms of virtual
        // time and sleeps 5 ms, so replies arriving from outside the looper get real time to land.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
            if (!agreed) {
                // The consent dialog is found by its fragment tag "ensure". It is clicked only
                // once its dialog exists and is showing, so a pass that runs before the fragment
                // appears simply tries again.
                DialogFragment consent = (DialogFragment) splash.get().getSupportFragmentManager().findFragmentByTag("ensure");
                if (consent != null && consent.getDialog() != null && consent.getDialog().isShowing()) {
                    observer.accept("consent", consent.getDialog().getWindow().getDecorView());
                    consent.getDialog().findViewById(R.id.btnAgree).performClick();
                    agreed = true;
                }
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            // Any showing AlertDialog is taken to be the permission prompt. The prompted flag
            // keeps a later AlertDialog from being clicked as well.
            if (!prompted && latest instanceof AlertDialog && latest.isShowing()) {
                observer.accept("permission", latest.getWindow().getDecorView());
                ((AlertDialog) latest).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                prompted = true;
            }
            // The ad is recorded on the first pass in which the container holds a child. A splash
            // screen without that view never records one.
            if (!adShown && splash.get().findViewById(R.id.adContainer) != null
                    && ((android.view.ViewGroup) splash.get().findViewById(R.id.adContainer)).getChildCount() > 0) {
                observer.accept("splash_ad", splash.get().getWindow().getDecorView());
                adShown = true;
            }
            // getNextStartedActivity consumes the intent, so each started activity is checked only
            // once. Intents with no component are skipped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                continue;
            }
            String cls = next.getComponent().getClassName();
            if (cls.equals(PermissionActivity.class.getName())) {
                grant(next);
            } else if (cls.equals(MainAct.class.getName()) || cls.equals(MainActivity.class.getName())) {
                // Either main activity class ends the run. It is built from the started intent so
                // that it sees the same extras.
                Class<? extends Activity> type = cls.equals(MainAct.class.getName()) ? MainAct.class : MainActivity.class;
                Activity main = Robolectric.buildActivity(type, next).setup().get();
                // Another 500 ms of looper time lets the main screen's posted work run before the
                // screen is captured.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                observer.accept("main", main.getWindow().getDecorView());
                return main;
            }
        }
        // Reached when 60 s pass without either main activity being started.
        throw new AssertionError("the main screen was not reached");
    }

    /** The user allows every permission that the prompt asks for. */
    private static void grant(Intent intent) {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        // The permissions and the request code come from the activity's own last request, so
        // everything it asked for gets an answer.
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[permissions.length];
        // Granting in the shadow application first means any permission check made while handling
        // the result already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // The result is delivered directly, as the system would deliver it after the user allowed
        // every item.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, permissions, results);
    }
}
