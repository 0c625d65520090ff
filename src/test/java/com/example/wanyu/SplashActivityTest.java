/*
 * Robolectric check that SplashActivity paints a white window background and, after five seconds
 * of main-looper time, starts MainActivity and finishes itself. It then starts MainActivity with
 * that same intent to show the handoff leads to a working main screen.
 */
package com.example.wanyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.norriria.h5packet.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashEndsInTheMainActivityNamedByTheChannelConfig() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The cast assumes the decor view background is a ColorDrawable; any other drawable fails
        // with ClassCastException rather than a failed assertion.
        assertEquals(Color.WHITE, ((ColorDrawable) splash.getWindow().getDecorView().getBackground()).getColor());

        // Advancing the paused main looper runs every delayed post that falls due within five
        // seconds, so the handoff must be scheduled inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Returns the intent recorded by startActivity, or null if none was started, in which case
        // the next line throws NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the start command goes on into the main activity that the splash opened
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
