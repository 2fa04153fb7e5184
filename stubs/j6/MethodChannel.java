// Stand-in for the Flutter engine's MethodChannel: keeps one handler per channel name, and
// invokeMethod plays the Dart side by handing a MethodCall to it.
package j6;

import java.util.HashMap;
import java.util.Map;

public final class MethodChannel {
    private static final Map<String, MethodCallHandler> HANDLERS = new HashMap<>();
    private final String name;

    public MethodChannel(String name) {
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        HANDLERS.put(name, handler);
    }

    public void invokeMethod(String method, Map<String, Object> arguments, Result result) {
        HANDLERS.get(name).onMethodCall(new MethodCall(method, arguments), result);
    }
}
