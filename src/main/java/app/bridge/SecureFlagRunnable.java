package app.bridge;

import ua.com.hespera.app.MainActivity;

/**
 * Posted to the UI thread, since window flags must change there.
 */
public final class SecureFlagRunnable implements Runnable {
    public final boolean secure;
    public final MainActivity activity;

    public SecureFlagRunnable(boolean secure, MainActivity activity) {
        this.secure = secure;
        this.activity = activity;
    }

    // 8192 is WindowManager.LayoutParams.FLAG_SECURE
    @Override
    public final void run() {
        if (secure) {
            // Using the flag as its own mask leaves other window flags untouched.
            activity.getWindow().setFlags(8192, 8192);
        } else {
            activity.getWindow().clearFlags(8192);
        }
    }
}
