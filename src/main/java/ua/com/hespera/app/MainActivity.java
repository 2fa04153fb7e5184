/*
 * Binds the calendar, secure and device method channels to handlers when the activity is created;
 * the channel map keeps one handler per name, so a later activity replaces these.
 */
package ua.com.hespera.app;

import android.app.Activity;
import android.os.Bundle;

import app.bridge.DeviceInfoHandler;
import app.bridge.PlatformCallHandler;

import j6.MethodChannel;

/**
 * The app's start: sets the calendar, secure-flag and device channels going.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MethodChannel("calendar").setMethodCallHandler(new PlatformCallHandler(this, 0));
        new MethodChannel("secure").setMethodCallHandler(new PlatformCallHandler(this, 1));
        new MethodChannel("device").setMethodCallHandler(new DeviceInfoHandler());
    }
}
