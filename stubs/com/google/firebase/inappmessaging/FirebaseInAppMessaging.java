// Small working replacement for Firebase In-App Messaging (com.google.firebase.inappmessaging.FirebaseInAppMessaging).
// The campaigns that Firebase's server would send are a JSON array in the file that the system property
// com.google.firebase.inappmessaging.campaigns names, each {"trigger": event name, "data": {key: value}}.
// A triggered campaign shows as a plain dialog on the game's current activity (UnityPlayer.currentActivity):
// showing it is an impression, its action button a click.
package com.google.firebase.inappmessaging;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInAppMessaging
{
    public static final String CAMPAIGNS_PROPERTY = "com.google.firebase.inappmessaging.campaigns";

    private static final String TAG = "FIAM";

    private static FirebaseInAppMessaging instance;

    private final List<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private final List<FirebaseInAppMessagingImpressionListener> impressionListeners = new CopyOnWriteArrayList<>();

    private volatile boolean messagesSuppressed;
    private volatile boolean automaticDataCollectionEnabled = true;

    public static synchronized FirebaseInAppMessaging getInstance()
    {
        if (instance == null)
        {
            instance = new FirebaseInAppMessaging();
        }

        return instance;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener)
    {
        clickListeners.add(listener);
    }

    public void addImpressionListener(FirebaseInAppMessagingImpressionListener listener)
    {
        impressionListeners.add(listener);
    }

    public void setMessagesSuppressed(Boolean suppressed)
    {
        messagesSuppressed = suppressed;
    }

    public void setAutomaticDataCollectionEnabled(boolean enabled)
    {
        automaticDataCollectionEnabled = enabled;
    }

    public void triggerEvent(String eventName)
    {
        if (messagesSuppressed || !automaticDataCollectionEnabled)
        {
            Log.i(TAG, "Messages are suppressed or data collection is off, not showing " + eventName);
            return;
        }

        try
        {
            // The campaigns file is read again at every trigger, on the calling thread, and every
            // matching campaign is shown.
            String path = System.getProperty(CAMPAIGNS_PROPERTY);
            JSONArray campaigns = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));

            for (int i = 0; i < campaigns.length(); i++)
            {
                JSONObject campaign = campaigns.getJSONObject(i);

                if (eventName.equals(campaign.optString("trigger")))
                {
                    Map<String, String> data = new LinkedHashMap<>();
                    JSONObject json = campaign.optJSONObject("data");

                    for (Iterator<String> keys = json == null ? null : json.keys(); keys != null && keys.hasNext(); )
                    {
                        String key = keys.next();
                        data.put(key, json.getString(key));
                    }

                    show(new InAppMessage(data));
                }
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Campaigns unreadable", e);
        }
    }

    private void show(InAppMessage message)
    {
        // This relies on UnityPlayer.currentActivity, whereas Firebase tracks the foreground
        // activity through lifecycle callbacks.
        Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(() -> {
            new AlertDialog.Builder(activity)
                .setMessage(message.getData().toString())
                .setPositiveButton("OK", (dialog, which) -> {
                    for (FirebaseInAppMessagingClickListener listener : clickListeners)
                    {
                        // This passes a blank Action, whereas Firebase passes the tapped button's
                        // action with its URL.
                        listener.messageClicked(message, new Action());
                    }
                })
                .show();

            for (FirebaseInAppMessagingImpressionListener listener : impressionListeners)
            {
                listener.impressionDetected(message);
            }
        });
    }
}
