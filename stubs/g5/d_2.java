// Stand-in for a library's interface that asks the app for its minimum SDK version as text.
package g5;

import android.content.Context;

public interface d_2 {
    String d(Context context);
}
