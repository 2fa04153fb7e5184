/*
 * Answers the getTimezone channel method with the device's default time zone ID, such as
 * America/New_York. It also implements d by reading minSdkVersion from the context's application
 * info.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import g5.d_2;

import j6.MethodCall;
import j6.MethodCallHandler;
import j6.Result;

import java.util.TimeZone;

public final class DeviceInfoHandler implements MethodCallHandler, d_2 {
    // Reports the app's minimum SDK version as text, or an empty string when unknown
    @Override
    public String d(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        // Any other method name gets notImplemented, so the caller can tell an unsupported call
        // from a failed one.
        if (call.method.equals("getTimezone")) {
            result.success(TimeZone.getDefault().getID());
        } else {
            result.notImplemented();
        }
    }
}
