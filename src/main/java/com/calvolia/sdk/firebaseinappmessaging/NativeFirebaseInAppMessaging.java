/*
 * Connects Firebase In-App Messaging to a Unity game object. initialize registers a new instance
 * as both click and impression listener, then tells Unity that setup finished; the other static
 * methods pass trigger, suppression and data collection settings straight to Firebase. On a click
 * or an impression, the message's custom data map is copied into a flat JSON object of strings and
 * sent to the same game object under a different method name. Nothing is sent while no Unity
 * activity exists, and a JSON error drops that message entirely.
 */
package com.calvolia.sdk.firebaseinappmessaging;

import android.util.Log;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.unity3d.player.UnityPlayer;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards the data of Firebase In-App Messaging clicks and impressions to the Unity game
 * as JSON via UnitySendMessage.
 */

public class NativeFirebaseInAppMessaging implements FirebaseInAppMessagingClickListener, FirebaseInAppMessagingImpressionListener, FirebaseInAppMessagingDisplay {

  private static final String TAG = "FirebaseInAppMessagingService";
  /**
   * Name of the Unity GameObject that gets every message; the scene must contain an object with
   * this name.
   */
  private static final String UNITY_GAME_OBJECT = "BBFirebaseInAppMessagingService";
  private static final String UNITY_ON_MESSAGE_RECEIVED_AFTER_CLICKED = "OnMessageReceivedAfterClicked";
  private static final String UNITY_ON_MESSAGE_RECEIVED = "OnMessageReceived";
  private static final String UNITY_ON_INITIALIZE_SUCCEEDED = "OnInitializeSucceeded";

  private static NativeFirebaseInAppMessaging instance = null;

  public static void initialize() {
    Log.d(TAG, "Initialize");
    // Each call registers one more listener, so calling initialize twice delivers each click and
    // impression twice.
    NativeFirebaseInAppMessaging messaging = new NativeFirebaseInAppMessaging();
    FirebaseInAppMessaging.getInstance().addClickListener(messaging);
    FirebaseInAppMessaging.getInstance().addImpressionListener(messaging);
    // The payload is empty; Unity only needs the method call itself.
    UnityPlayer.UnitySendMessage (UNITY_GAME_OBJECT, UNITY_ON_INITIALIZE_SUCCEEDED, "");
  }

  public static void triggerEvent(String triggerEventName) {
    Log.d(TAG, "TriggerEvent triggerEventName: " + triggerEventName);
    // Firebase may then show any campaign set to that trigger name.
    FirebaseInAppMessaging.getInstance().triggerEvent(triggerEventName);
  }

  public static void setMessagesSuppressed(boolean set) {
    Log.d(TAG, "SetMessagesSuppressed set: " + set);
    // true holds back display of messages; false allows it.
    FirebaseInAppMessaging.getInstance().setMessagesSuppressed(set);
  }

  public static void setAutomaticDataCollectionEnabled(boolean enabled) {
    Log.d(TAG, "SetAutomaticDataCollectionEnabled set: " + enabled);
    FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(enabled);
  }

  @Override
  public void messageClicked(InAppMessage inAppMessage, Action action) {
    Log.d(TAG, "MessageClicked NativeFirebaseInAppMessaging");
    JSONObject jsonData = new JSONObject();

    // Custom key-value data from the campaign; e.g. {"reward":"coins"} is sent as the JSON text
    // {"reward":"coins"}.
    Set<Map.Entry<String, String>> set =  inAppMessage.getData().entrySet();
    Iterator<Map.Entry<String, String>> iter = set.iterator();
    while(iter.hasNext()) {
      Map.Entry<String, String> entry = iter.next();
      try {
        jsonData.put(entry.getKey(), entry.getValue());
      } catch (JSONException e) {
        Log.e(TAG, "Failed to construct transport JSON", e);
        // Returning here sends nothing, not partial data.
        return;
      }
    }

    // UnitySendMessage needs a running Unity activity; without one the message is logged and
    // dropped.
    if (UnityPlayer.currentActivity != null) {
      UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, UNITY_ON_MESSAGE_RECEIVED_AFTER_CLICKED, jsonData.toString());
    } else {
      Log.i(TAG, "No Unity Activity detected, skipping UnitySendMessage");
    }
  }

  @Override
  public void impressionDetected(InAppMessage inAppMessage) {
    Log.d(TAG, "ImpressionDetected");
    JSONObject jsonData = new JSONObject();

    // Same copy as in messageClicked; only the Unity method name differs.
    Set<Map.Entry<String, String>> set =  inAppMessage.getData().entrySet();
    Iterator<Map.Entry<String, String>> iter = set.iterator();
    while(iter.hasNext()) {
      Map.Entry<String, String> entry = iter.next();
      try {
        jsonData.put(entry.getKey(), entry.getValue());
      } catch (JSONException e) {
        Log.e(TAG, "Failed to construct transport JSON", e);
        return;
      }
    }

    if (UnityPlayer.currentActivity != null) {
      // Impressions go to OnMessageReceived, clicks to OnMessageReceivedAfterClicked.
      UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, UNITY_ON_MESSAGE_RECEIVED, jsonData.toString());
    } else {
      Log.i(TAG, "No Unity Activity detected, skipping UnitySendMessage");
    }
  }

  @Override
  public void displayMessage(InAppMessage inAppMessage,
                             FirebaseInAppMessagingDisplayCallbacks callbacks) {
    Log.d(TAG, "DisplayMessage");

  }
}
