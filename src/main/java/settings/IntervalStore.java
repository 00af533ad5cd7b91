package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The report interval that last worked for the pad under test, kept in the app's preferences.
 */
public class IntervalStore {

    private static IntervalStore instance;
    private final SharedPreferences preferences;

    private IntervalStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("pad_interval", Context.MODE_PRIVATE);
    }

    public static synchronized IntervalStore getInstance(Context context) {
        if (instance == null) {
            instance = new IntervalStore(context);
        }
        return instance;
    }

    /**
     * 0 when none has been kept.
     */
    public int getLastInterval() {
        return preferences.getInt("last_interval", 0);
    }
}
