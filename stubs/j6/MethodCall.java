// Stand-in for the Flutter engine's MethodCall: a method name and its map of arguments.
package j6;

import java.util.Map;

public final class MethodCall {
    public final String method;
    private final Map<String, Object> arguments;

    public MethodCall(String method, Map<String, Object> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        return arguments == null ? null : arguments.get(key);
    }
}
