/*
 * Gives the Robolectric tests one way to drive the app. settle drains the main looper, delayed
 * tasks included. open and launch start an activity and follow the chain of activities each one
 * starts. setFlag writes the preferences the app reads, and events and broadcasts read back what
 * the app logged and sent. open calls settle before asking for the next started activity, so
 * navigation that waits on a delayed task or an ad callback is seen. All state read here lives in
 * Robolectric's shadows of the application, the main looper and the log.
 */
package com.selrabex.jimbo2023.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import prefs.ConnectionState;

/** Runs the app as Android does under Robolectric, and reads what it logged and broadcast. */
public final class AppRun {
    private AppRun() {
    }

    /** Runs the main looper, delayed tasks included, until no task is left. */
    public static void settle() {
        // idle runs only the tasks already due. The loop then moves the clock to each later task
        // in turn and stops once getNextScheduledTaskTime gives Duration.ZERO, which this code
        // takes as no task left. For example, a task posted with a 3 second delay is skipped by
        // idle; runToNextTask advances 3 seconds and runs it, and the next check ends the loop.
        // The cap of 500 steps stops a task that keeps reposting itself from hanging the test.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        for (int i = 0; i < 500 && !looper.getNextScheduledTaskTime().equals(Duration.ZERO); i++) {
            looper.runToNextTask();
        }
    }

    /** Opens the intent's activity, settles, and follows each activity it starts; returns the last one. */
    public static Activity open(Intent intent, boolean print) {
        Activity current = null;
        while (intent != null) {
            // setup() takes the activity through create, start and resume, so work posted from
            // those callbacks is queued before settle runs it.
            current = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            if (print) {
                System.out.println("opened " + current.getClass().getName());
            }
            settle();
            // This takes one recorded start at a time. A null result ends the loop, so the
            // activity returned is the first one that started nothing.
            intent = shadowOf(app()).getNextStartedActivity();
        }
        return current;
    }

    /** The manifest's launcher activity and every activity that follows it. */
    public static Activity launch(boolean print) {
        // Starts from the manifest's launcher activity. If the package has no launcher intent this
        // gives null, and open then returns null without opening anything.
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()), print);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Expects an explicit intent that names its component class. A class that cannot be
            // loaded fails the test with an AssertionError rather than a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Writes to the same preferences file ConnectionState reads, keyed by the enum constant's
     * name.
     */
    public static void setFlag(ConnectionState.FeatureFlagKey key, Object value) {
        android.content.SharedPreferences.Editor editor =
                app().getSharedPreferences(ConnectionState.PREFS_NAME, Context.MODE_PRIVATE).edit();
        // A Boolean is stored as a boolean and any other value is cast to String. Another type
        // therefore throws ClassCastException, and a null goes to putString, which Android treats
        // as removing the key.
        if (value instanceof Boolean) {
            editor.putBoolean(key.name(), (Boolean) value);
        } else {
            editor.putString(key.name(), (String) value);
        }
        // commit writes synchronously, so the value is readable by the next line of the test.
        editor.commit();
    }

    /** The analytics events logged so far, each "name key=value ...". */
    public static List<String> events() {
        // Messages come back in the order they were logged, so tests can check both presence with
        // contains and counts with frequency.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The actions of the broadcasts to the VPN service sent so far. */
    public static List<String> broadcasts() {
        // Only actions with the nicvpn prefix are kept, so other broadcasts, such as the splash's
        // perform_action, never appear in the lists the tests compare.
        return shadowOf(app()).getBroadcastIntents().stream().map(Intent::getAction)
                .filter(action -> action.startsWith("nicvpn")).collect(Collectors.toList());
    }
}
