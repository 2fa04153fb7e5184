// Stand-in for the Flutter engine's Result: the reply to one call.
package j6;

public interface Result {
    void success(Object result);

    void notImplemented();
}
