package betting.tips.probet.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores whether the premium tips are unlocked on this device, and whether the signed-in account
 * was already made premium on the server. Tips start locked.
 */
public class UnlockTips {

    public static boolean needsUnlock(Context context) {
        return !tipsUnlocked(context);
    }

    public static boolean tipsUnlocked(Context context) {
        return getUnlockPreference(context).getBoolean("unlocked", false);
    }

    public static void unlockTips(Context context, boolean unlocked) {
        SharedPreferences.Editor editor = getUnlockPreference(context).edit();
        editor.putBoolean("unlocked", unlocked);
        editor.apply();
    }

    public static boolean premiumCreated(Context context) {
        return getUnlockPreference(context).getBoolean("premium_created", false);
    }

    public static void createdPremium(Context context, Boolean premium) {
        SharedPreferences.Editor editor = getUnlockPreference(context).edit();
        editor.putBoolean("premium_created", premium);
        editor.apply();
    }

    private static SharedPreferences getUnlockPreference(Context context) {
        return context.getSharedPreferences("UnlockTips", Context.MODE_PRIVATE);
    }
}
