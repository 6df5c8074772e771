// Stand-in for Play services' advertising id (com.google.android.gms.ads.identifier.AdvertisingIdClient): the
// device's id is made once and kept in the app's storage (shared preferences "advertising_id"), beside the
// limit-ad-tracking flag, which is off unless set there.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AdvertisingIdClient
{
    private AdvertisingIdClient()
    {
    }

    public static synchronized Info getAdvertisingIdInfo(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);

        if (id == null)
        {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).commit();
        }

        return new Info(id, preferences.getBoolean("limit_ad_tracking", false));
    }

    public static final class Info
    {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        Info(String id, boolean limitAdTrackingEnabled)
        {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId()
        {
            return id;
        }

        public boolean isLimitAdTrackingEnabled()
        {
            return limitAdTrackingEnabled;
        }
    }
}
