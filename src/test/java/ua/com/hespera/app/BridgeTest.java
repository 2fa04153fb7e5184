/*
 * Robolectric tests that send calls on each channel through Start.send, as the Dart side would,
 * and check the effects on the activity: the calendar intent it starts, the window's secure flag,
 * the zone reply and the reply to unknown methods. Building the activity per test re-registers its
 * handlers, so sends reach this activity.
 */
package ua.com.hespera.app;

import static android.view.WindowManager.LayoutParams.FLAG_SECURE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;

import app.bridge.DeviceInfoHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static Map<String, Object> event(Object end) {
        // Map.of rejects null values, so end is put separately; event(null) gives a map whose end
        // key maps to null.
        Map<String, Object> arguments = new HashMap<>(Map.of("title", "T", "begin", 1, "location", "L", "description", "D"));
        arguments.put("end", end);
        return arguments;
    }

    private int secureFlag() {
        return activity.getWindow().getAttributes().flags & FLAG_SECURE;
    }

    @Test
    public void insertEventOpensTheCalendar() {
        // Begin goes in as the Integer 1 and end as the Long 2; both are expected back as long
        // extras.
        assertEquals(true, Start.send("calendar", "insertEvent", event(2L)));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, intent.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.getData());
        assertEquals(1L, intent.getLongExtra("beginTime", 0));
        assertEquals(2L, intent.getLongExtra("endTime", 0));
        assertEquals("T", intent.getStringExtra("title"));
        assertEquals("L", intent.getStringExtra("eventLocation"));
        assertEquals("D", intent.getStringExtra("description"));
        assertEquals(0, intent.getIntExtra("availability", -1));
    }

    @Test
    public void insertEventRepliesFalseWithoutEndOrCalendarApp() {
        assertEquals(false, Start.send("calendar", "insertEvent", event(null)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With checkActivities(true), starting an intent that no activity resolves fails, as on a
        // device without a calendar app, so this insert replies false.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(false, Start.send("calendar", "insertEvent", event(2L)));
    }

    @Test
    public void setSecureSetsAndClearsTheFlag() {
        assertNull(Start.send("secure", "setSecure", Map.of("on", true)));
        assertEquals(FLAG_SECURE, secureFlag());
        // A null argument map makes the on argument null, and the flag is expected to be cleared.
        assertNull(Start.send("secure", "setSecure", null));
        assertEquals(0, secureFlag());
    }

    @Test
    public void getTimezoneRepliesTheDefaultZoneId() {
        TimeZone old = TimeZone.getDefault();
        // The old zone is restored in finally so the change does not leak into later tests in the
        // same JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            assertEquals("Asia/Tokyo", Start.send("device", "getTimezone", null));
        } finally {
            TimeZone.setDefault(old);
        }
    }

    @Test
    public void dReportsTheManifestMinSdk() {
        assertEquals("21", new DeviceInfoHandler().d(activity));
    }

    @Test
    public void unknownMethodsAreNotImplemented() {
        for (String channel : new String[] {"calendar", "secure", "device"}) {
            assertEquals("not implemented", Start.send(channel, "unknown", null));
        }
    }
}
