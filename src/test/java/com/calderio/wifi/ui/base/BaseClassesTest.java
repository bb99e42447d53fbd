/*
 * Checks the shared base classes. It covers the order in which IBaseActivity calls its subclass
 * hooks during creation, and its isAlive flag across destroy. It also covers the countdown in
 * WithdrawCoinsUnlockDialog before the close button appears, and whether CoinsRewardSuccessDialog
 * still shows its amount after the host activity is recreated. Posted work and virtual time are
 * advanced by hand through the shadow of the paused main looper, with idle and idleFor.
 */
package com.calderio.wifi.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calderio.wifi.R;
import com.calderio.wifi.ui.fragment.dialog.CoinsRewardSuccessDialog;
import com.calderio.wifi.ui.fragment.dialog.WithdrawCoinsUnlockDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

    /**
     * Every hook appends its own name, so the calls list records both which hooks ran and their
     * order. It is public and static with an implicit no-argument constructor, so Robolectric can
     * instantiate it.
     */
    public static class HookActivity extends IBaseActivity {
        final List<String> calls = new ArrayList<>();
        View viewAtIntent;

        @Override
        protected int getLayoutId() {
            // Any existing layout will do. It only has to give the content view some children.
            return R.layout.dialog_loading;
        }

        @Override protected void initWindow() { calls.add("initWindow"); }
        /**
         * Captures the content view at this point, to show the layout is already set before the
         * hooks run.
         */
        @Override protected void handleIntent(Intent intent) { calls.add("handleIntent"); viewAtIntent = findViewById(android.R.id.content); }
        @Override protected void readIntentExtras(Intent intent) { calls.add("readIntentExtras"); }
        @Override protected void initView() { calls.add("initView"); }
        @Override protected void initViews() { calls.add("initViews"); }
        @Override protected void initTabs() { calls.add("initTabs"); }
        @Override protected void initListener() { calls.add("initListener"); }
        @Override protected void initListeners() { calls.add("initListeners"); }
        @Override protected void setListeners() { calls.add("setListeners"); }
        @Override protected void bindListeners() { calls.add("bindListeners"); }
        @Override protected void initData() { calls.add("initData"); }
        @Override protected void loadData() { calls.add("loadData"); }
        @Override protected void loadAds() { calls.add("loadAds"); }
        @Override protected void startScan() { calls.add("startScan"); }
        @Override public void onPostCreate() { calls.add("onPostCreate"); }
    }

    @Test
    public void hooksRunAfterTheLayoutIsBoundInTheirOrder() {
        ActivityController<HookActivity> controller = Robolectric.buildActivity(HookActivity.class).setup();
        HookActivity activity = controller.get();
        // Exact list equality requires all fifteen hooks to run exactly once each, in this order,
        // during setup.
        assertEquals(List.of("initWindow", "handleIntent", "readIntentExtras", "initView", "initViews", "initTabs",
                "initListener", "initListeners", "setListeners", "bindListeners", "initData", "loadData", "loadAds",
                "startScan", "onPostCreate"), activity.calls);
        // The content view already had children when handleIntent ran, so setContentView comes
        // before the hooks.
        assertTrue(((android.view.ViewGroup) activity.viewAtIntent).getChildCount() > 0);
        // isAlive is true after setup and goes false on destroy.
        assertTrue(activity.isAlive);
        controller.destroy();
        assertFalse(activity.isAlive);
    }

    @Test
    public void closeButtonShowsAfterTheCountdown() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WithdrawCoinsUnlockDialog dialog = new WithdrawCoinsUnlockDialog("0.3", 1);
        dialog.show(host.getSupportFragmentManager(), "unlock");
        // Runs the pending show transaction so that the dialog and its views exist.
        shadowOf(Looper.getMainLooper()).idle();
        View close = dialog.getDialog().findViewById(R.id.imgCancel);
        android.widget.TextView countdown = dialog.getDialog().findViewById(R.id.txtCountDown);
        assertEquals(View.GONE, close.getVisibility());
        // The countdown starts at 3, formatted through the txt_count_down string resource.
        assertEquals(host.getString(R.string.txt_count_down, "3"), countdown.getText().toString());
        // At 2.5 s the close button is still hidden, and at 3.1 s it is visible. So it appears
        // between those times, when the countdown text is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, countdown.getVisibility());
    }

    @Test
    public void aRewardDialogComesBackWithItsAmountAfterRecreation() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new CoinsRewardSuccessDialog("30", 0).show(host.get().getSupportFragmentManager(), "coins");
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation destroys the activity, and the FragmentManager restores the dialog as a new
        // instance. The amount therefore has to survive through saved state rather than the object
        // shown above.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again by tag, because the old reference belongs to the destroyed activity.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("coins");
        android.widget.TextView thanks = dialog.getDialog().findViewById(R.id.txt_left);
        assertEquals(host.get().getString(R.string.you_got_xx_coins, "30"), thanks.getText().toString());
    }
}
