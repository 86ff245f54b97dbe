package security;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads whether the device's developer options are switched on. Screens that handle school data
 * refuse to run while they are.
 */
public final class DeveloperOptionsChecker {

    /** "yes" when MyApplication's root check found the device rooted, else "no". */
    public static String status = "no";

    private DeveloperOptionsChecker() {
    }

    /** True when developer options are switched on. */
    public static boolean checkDeveloperOptions(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /** True when developer options are off, so the screen may be used. */
    public static boolean isDeveloperOptionsOff(Context context) {
        return !checkDeveloperOptions(context);
    }
}
