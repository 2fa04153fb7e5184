/*
 * Sets or clears FLAG_SECURE on the activity's window according to the boolean captured at
 * construction. While the flag is set, the system blocks screenshots of that window.
 */
package app.bridge;

import static android.view.WindowManager.LayoutParams.FLAG_SECURE;

import ua.com.hespera.app.MainActivity;

public final class SecureFlagRunnable implements Runnable {
    public final boolean secure;
    public final MainActivity activity;

    public SecureFlagRunnable(boolean secure, MainActivity activity) {
        this.secure = secure;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (secure) {
            // Passing FLAG_SECURE as both value and mask changes only this bit and leaves the
            // window's other flags as they were.
            activity.getWindow().setFlags(FLAG_SECURE, FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(FLAG_SECURE);
        }
    }
}
