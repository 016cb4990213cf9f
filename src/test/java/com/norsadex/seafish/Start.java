/*
 * Unlike SeafishTest, it installs no recording SDKs and keeps the launch log, so purchases get the
 * stubs' unpaid answers and the output includes init.
 */
package com.norsadex.seafish;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches the game screen under Robolectric and plays the game's part, calling
 * payinandroid for each item in the property pay, then pauses, resumes and destroys it. The log
 * (with what the game receives, under the tag Unity) and each toast go to stdout.
 * Run: mvn -q test -Dtest=Start -Dfusion.channel=101 -Dpay=3,10
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        // Set before setup, so the init logs are echoed as they happen.
        ShadowLog.stream = System.out;
        ActivityController<UnityPlayerActivity> game =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // A missing or empty property yields one empty string, which is skipped; a non-number
        // makes parseInt throw and fails the run.
        for (String item : System.getProperty("pay", "").split(",")) {
            if (item.trim().isEmpty()) {
                continue;
            }
            Toast before = ShadowToast.getLatestToast();
            game.get().payinandroid(Integer.parseInt(item.trim()));
            // Runs the tasks posted to the main looper, so a toast the purchase posts is shown
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.getLatestToast() != before) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        game.pause().resume().destroy();
    }
}
