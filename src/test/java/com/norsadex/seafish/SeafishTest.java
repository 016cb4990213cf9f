/*
 * Robolectric tests of the game screen and the payment dialogs. Each test launches
 * UnityPlayerActivity on a chosen billing channel, swaps in a recording SDK, and calls
 * payinandroid as the game would. It then checks the pay codes, the toasts and the engine messages
 * logged under the tag Unity. The channel reaches the app through the system property
 * fusion.channel, which the FusionMain stub reads during setup. Recording SDKs are built after
 * launch, so the channel-101 init, which replaces Dorrevik's instance, cannot displace them.
 */
package com.norsadex.seafish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dorrevik.Dorrevik;
import com.dorrevik.OnPayResultListener;
import com.dorrevik.data.to.PayTo;
import com.dorrevik.dialog.AlipayDaikouHintDialog;
import com.dorrevik.dialog.ConfirmDialog;
import com.dorrevik.util.l;
import com.isdkiapfusion.FusionMain;
import com.isdkiapfusion.OnPurchaseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeafishTest {

    /** A carrier SDK, put where the app finds it, that records the codes and answers the status. */
    static class RecordingFusion extends FusionMain {
        /**
         * Every pay code ordered, in call order, including null when an item has no code.
         */
        final List<String> codes = new ArrayList<>();
        /**
         * Handed to each order's listener; 2 answers unpaid like the stub, and tests set 1 for
         * paid.
         */
        int status = 2;

        RecordingFusion() {
            // Installing itself here makes a RecordingFusion built after launch the one that
            // payinandroid orders through.
            Ed_Sdk.mFusionMain = this;
        }

        @Override
        public void order(Activity activity, String payCode, String exData, OnPurchaseListener listener) {
            codes.add(payCode);
            // Answers synchronously, so the purchase has finished when payinandroid returns and
            // the test can assert at once.
            listener.setOnListener(status, new HashMap<String, String>());
        }
    }

    /** A Dorrevik SDK, put where the app finds it, that pays or fails with the given hint. */
    static class RecordingDorrevik extends Dorrevik {
        PayTo payTo;
        boolean paid;
        /**
         * Failure hint; null by default, which makes the app toast its own fallback text.
         */
        String hint;

        RecordingDorrevik() {
            // Replaces what Dorrevik.getInstance returns, which is the instance the app pays
            // through on channel 101.
            instance = this;
        }

        @Override
        public void pay(Activity activity, PayTo payTo, OnPayResultListener listener) {
            this.payTo = payTo;
            if (paid) {
                listener.paySuccess(payTo);
            } else {
                listener.payFailed(payTo, hint);
            }
        }
    }

    private static ActivityController<UnityPlayerActivity> launch(String channel) {
        // The FusionMain stub's init reads this, so it decides Ed_Sdk.PTChannel; it stays set for
        // later tests in the same JVM, which is why every launch sets it.
        System.setProperty("fusion.channel", channel);
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Drops the setup's log lines, so unity() sees only what the test's own calls cause.
        ShadowLog.clear();
        return controller;
    }

    /** What the UnityPlayer received since the launch. */
    private static List<String> unity() {
        List<String> received = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            received.add(item.msg);
        }
        return received;
    }

    @Test
    public void appStartSetsApplication() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.mApplication);
    }

    @Test
    public void gameScreenShowsPlayerAndInitsDorrevikOnlyOnChannel101() {
        // Taken before the launches, to tell whether a launch called Dorrevik.init.
        Dorrevik before = Dorrevik.getInstance();
        launch("7");
        assertEquals(7, Ed_Sdk.PTChannel);
        assertSame(before, Dorrevik.getInstance());

        UnityPlayerActivity activity = launch("101").get();
        assertEquals(101, Ed_Sdk.PTChannel);
        assertNotSame(before, Dorrevik.getInstance());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The player view is the content's first child and holds focus, which its
        // focusable-in-touch-mode setting allows.
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(activity.mUnityPlayer.hasFocus());
    }

    @Test
    public void carrierPurchaseOrdersMappedCodeAndTellsTheGameOnlyWhenPaid() {
        UnityPlayerActivity activity = launch("1").get();
        RecordingFusion fusion = new RecordingFusion();
        // Status 2 still orders a code but sends nothing to the game.
        activity.payinandroid(3);
        assertTrue(unity().isEmpty());
        fusion.status = 1;
        activity.payinandroid(9);
        activity.payinandroid(10);
        // Items 3, 9 and 10 map to these codes in call order; the unpaid item 3 is recorded too.
        assertEquals(Arrays.asList("50003609", "50003615", "50003601"), fusion.codes);
        // Each paid item sends its own message: item 9 sends getPayReturnMsg and item 10 sends
        // getAndroidMsg.
        assertEquals(Arrays.asList("GUI.getPayReturnMsg(success)", "GUI.getAndroidMsg(success)"), unity());
    }

    @Test
    public void dorrevikPurchaseToastsHintAndTellsTheGameOnlyWhenPaid() {
        UnityPlayerActivity activity = launch("101").get();
        RecordingDorrevik dorrevik = new RecordingDorrevik();
        activity.payinandroid(3);
        assertEquals("2017_0_09lrSCRI", dorrevik.payTo.getDcnPayCode());
        // With a null hint, the app toasts its fallback failure text.
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        dorrevik.hint = "余额不足";
        activity.payinandroid(3);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // Neither failure reached the game.
        assertTrue(unity().isEmpty());
        dorrevik.paid = true;
        activity.payinandroid(10);
        assertEquals("2017_0_6dWQkXDY", dorrevik.payTo.getDcnPayCode());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The paid item 10 sends the same getAndroidMsg as it does on the carrier path.
        assertEquals(Arrays.asList("GUI.getAndroidMsg(success)"), unity());
    }

    @Test
    public void itemZeroFindsNoCode() {
        UnityPlayerActivity activity = launch("1").get();
        RecordingFusion fusion = new RecordingFusion();
        activity.payinandroid(0);
        // Item 0 has no mapped code, yet the order still goes out, with null as the code.
        assertEquals(Arrays.asList((String) null), fusion.codes);
    }

    @Test
    public void engineReceivesLifecycleKeysAndTouches() {
        ActivityController<UnityPlayerActivity> controller = launch("1");
        UnityPlayerActivity activity = controller.get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        controller.pause().resume().destroy();
        List<String> received = unity();
        assertTrue(received.get(0).startsWith("injectEvent KeyEvent"));
        assertTrue(received.get(1).startsWith("injectEvent MotionEvent"));
        // The key and the touch reach injectEvent first, in dispatch order; pause, resume and
        // destroy then map to the player's pause, resume and quit.
        assertEquals(Arrays.asList("pause", "resume", "quit"), received.subList(2, received.size()));
    }

    @Test
    public void confirmDialogReportsConfirmAndCancel() {
        ConfirmDialog dialog = new ConfirmDialog(RuntimeEnvironment.getApplication(), android.R.style.Theme_Dialog);
        // Clicking before a listener is set must not throw, and it reports nothing.
        dialog.findViewById(l.e.m).performClick();
        List<Integer> which = new ArrayList<>();
        dialog.setOnDialogClickListener((d, w) -> which.add(w));
        dialog.findViewById(l.e.m).performClick();
        dialog.findViewById(l.e.n).performClick();
        assertEquals(Arrays.asList(1, 2), which);
    }

    @Test
    public void alipayHintDialogReportsButtonsAndStoresTheBoxInverted() {
        Context context = RuntimeEnvironment.getApplication();
        AlipayDaikouHintDialog dialog = new AlipayDaikouHintDialog(context, android.R.style.Theme_Dialog);
        List<Integer> which = new ArrayList<>();
        dialog.setOnDialogClickListener((d, w) -> which.add(w));
        dialog.findViewById(l.e.c).performClick();
        dialog.findViewById(l.e.a).performClick();
        // c reports 2 and a reports 1.
        assertEquals(Arrays.asList(2, 1), which);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        CheckBox box = dialog.findViewById(l.e.e);
        box.setChecked(true);
        // Each default is the opposite of the expected value, so a pass proves a write happened;
        // checking the box stores false.
        assertFalse(preferences.getBoolean(AlipayDaikouHintDialog.PRE_PAY_ALIPAY_HINT_KEY, true));
        box.setChecked(false);
        assertTrue(preferences.getBoolean(AlipayDaikouHintDialog.PRE_PAY_ALIPAY_HINT_KEY, false));
    }
}
