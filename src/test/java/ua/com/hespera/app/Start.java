/*
 * Runs the semicolon-separated calls in the calls system property, sending each as the Dart side
 * would and printing its reply, any activity it started and the window's secure flag; BridgeTest
 * uses send too.
 */
package ua.com.hespera.app;

import static android.view.WindowManager.LayoutParams.FLAG_SECURE;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.bridge.DeviceInfoHandler;

import j6.MethodChannel;
import j6.Result;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: plays the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static Object send(String channel, String method, Map<String, Object> arguments) {
        // A one-element array lets the anonymous Result store the reply, as inner classes can only
        // capture effectively final locals.
        Object[] reply = {null};
        new MethodChannel(channel).invokeMethod(method, arguments, new Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void notImplemented() {
                reply[0] = "not implemented";
            }
        });
        // Idling the main looper runs posted work before the reply is read; a handler that never
        // answers leaves null.
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String call : System.getProperty("calls").split(";")) {
            // Each call is channel, method, then key=value words, e.g. calendar insertEvent
            // begin=1 end=2.
            String[] words = call.trim().split("\\s+");
            Map<String, Object> arguments = new HashMap<>();
            for (int i = 2; i < words.length; i++) {
                String[] pair = words[i].split("=", 2);
                // Integer-looking values become Long and true or false become Boolean; others stay
                // String, so begin=1 gives 1L.
                arguments.put(pair[0], pair[1].matches("-?\\d+") ? Long.valueOf(pair[1])
                        : pair[1].matches("true|false") ? Boolean.valueOf(pair[1]) : pair[1]);
            }
            System.out.println(call.trim() + " -> " + send(words[0], words[1], arguments));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                System.out.println("  started " + intent + " " + intent.getExtras());
            }
            System.out.println("  secure flag: " + ((activity.getWindow().getAttributes().flags & FLAG_SECURE) != 0));
        }
        System.out.println("d: " + new DeviceInfoHandler().d(activity));
    }
}
