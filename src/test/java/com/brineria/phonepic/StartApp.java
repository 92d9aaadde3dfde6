package com.brineria.phonepic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/**
 * The start command (README): runs the launcher against the stand-in server and prints each
 * screen it reaches with its texts.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        print(screen);
        while (!(screen instanceof MainActivity)) {
            Intent[] started = new Intent[1];
            Activity from = screen;
            waitFor("the next screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
            screen = start(started[0]);
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": "
                + texts(screen.getWindow().getDecorView()));
    }
}
