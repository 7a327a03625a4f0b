/*
 * Static helpers that fetch a few settings, either from services looked up by name or from the
 * context's current locale. Each returns null instead of failing when the service or context is
 * missing.
 */
package qualerix.os;

import android.content.Context;
import android.util.Log;

import qualerix.os.internal.RKNetworkStarter;
import qualerix.services.util.RemoteServiceHelper;

public class RKLegacySettings {
    private static final String TAG = "RKLegacySettings";

    public static String getMaster() {
        // The service is looked up by name on every call; the result is null when it cannot be
        // obtained.
        RKNetworkStarter mNetworkStarter = (RKNetworkStarter) RemoteServiceHelper.getService("network_starter");
        if (mNetworkStarter != null) {
            return mNetworkStarter.getMaster();
        }
        return null;
    }

    public static String whereIsQualerix() {
        IRKAccountManager accountManager = (IRKAccountManager)RemoteServiceHelper.getService("rk_account");
        if (accountManager != null) {
            try {
                return accountManager.whereIsQualerix();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static String getRegion(Context mContext) {
        if (mContext == null) {
            Log.e(TAG, "empty context");
            return null;
        }

        // Lowercased country code of the configuration locale; a locale with country "US" gives
        // "us", and one without a country gives an empty string.
        return mContext.getResources().getConfiguration().locale.getCountry().toLowerCase();
    }

    public static String getLanguage(Context mContext) {
        if (mContext == null) {
            Log.e(TAG, "empty context");
            return null;
        }

        return mContext.getResources().getConfiguration().locale.getLanguage().toLowerCase();
    }

}
