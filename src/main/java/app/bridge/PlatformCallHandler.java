/*
 * Handles channel calls for one activity, with the kind fixed at construction choosing the single
 * method it answers. insertEvent opens the system calendar's insert screen, pre-filled from the
 * call arguments, and reports whether that screen launched. setSecure turns screenshot protection
 * on or off for the activity window by posting a SecureFlagRunnable to the UI thread.
 */
package app.bridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.CalendarContract;

import j6.MethodCall;
import j6.MethodCallHandler;
import j6.Result;

import java.util.Objects;

import ua.com.hespera.app.MainActivity;

public final class PlatformCallHandler implements MethodCallHandler {
    /**
     * Fixed at construction, so each instance answers only one of the two method names and returns
     * notImplemented for the other.
     */
    public final int kind;
    public final MainActivity activity;

    public PlatformCallHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        // kind 0 serves calendar insertion, any other kind toggles the secure window flag
        switch (kind) {
            case 0:
                if (call.method.equals("insertEvent")) {
                    Object argument = call.argument("title");
                    // A missing title becomes an empty string, so the title extra is never null;
                    // location and description below follow the same rule.
                    if (argument == null) {
                        argument = "";
                    }
                    String title = (String) argument;
                    Object begin = call.argument("begin");
                    Long endMillis = null;
                    // Any Number is accepted, so an Integer 5000 and a Long 5000 both become
                    // 5000L; a missing or non-numeric begin leaves beginMillis null.
                    Number beginNumber = begin instanceof Number ? (Number) begin : null;
                    Long beginMillis = beginNumber != null ? beginNumber.longValue() : null;
                    Object end = call.argument("end");
                    Number endNumber = end instanceof Number ? (Number) end : null;
                    if (endNumber != null) {
                        endMillis = endNumber.longValue();
                    }
                    Object location = call.argument("location");
                    if (location == null) {
                        location = "";
                    }
                    String locationText = (String) location;
                    Object description = call.argument("description");
                    if (description == null) {
                        description = "";
                    }
                    String descriptionText = (String) description;
                    boolean inserted = false;
                    // Both times are required; if either is absent, no activity starts and the
                    // call still succeeds with false rather than an error.
                    if (beginMillis != null && endMillis != null) {
                        // The times go in as millisecond extras named beginTime and endTime, and
                        // the event is marked busy.
                        Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI).putExtra("beginTime", beginMillis.longValue()).putExtra("endTime", endMillis.longValue()).putExtra("title", title).putExtra("eventLocation", locationText).putExtra("description", descriptionText).putExtra("availability", CalendarContract.Events.AVAILABILITY_BUSY);
                        try {
                            activity.startActivity(intent);
                            inserted = true;
                        } catch (ActivityNotFoundException e) {
                            inserted = false;
                        }
                    }
                    result.success(inserted);
                    break;
                } else {
                    result.notImplemented();
                    break;
                }
            default:
                if (call.method.equals("setSecure")) {
                    // Only a Boolean true turns protection on; a missing, false or non-boolean on
                    // argument clears it.
                    boolean secure = Objects.equals(call.argument("on"), Boolean.TRUE);
                    // Window flags are changed on the UI thread, so the change is posted and the
                    // result returns null at once, possibly before the flag is applied.
                    activity.runOnUiThread(new SecureFlagRunnable(secure, activity));
                    result.success(null);
                    break;
                } else {
                    result.notImplemented();
                    break;
                }
        }
    }
}
