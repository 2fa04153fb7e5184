// Stand-in for the Flutter engine's MethodCallHandler.
package j6;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
}
