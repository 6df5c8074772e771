/*
 * Runs the SDK start-up sequence as a task. It applies the config's log level and test mode to the
 * shared FeatureFlags and registers the activity or the application. It then copies config fields
 * into an object reached through the flags, and builds storage, remote config, session tracking,
 * event, init and ad-listener objects, storing each one back in the flags. Callbacks wired here
 * send config timeouts, a missing network and init failures to one flags failure handler
 * (access$55700), and init success to another. Order matters because later steps read objects that
 * earlier steps stored, and a Throwable at any step skips the rest and becomes an
 * EXCEPTION_ON_INIT failure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import org.json.JSONObject;

final class SdkInitTask extends Task2 {
   private Activity activity;
   private Application app;
   private String sdkKey;
   private ISAdQualityConfig config;
   /**
    * Kept package-visible and final so the anonymous callbacks created in run can reach the shared
    * flags through their owner reference.
    */
   final FeatureFlags featureFlags;

   SdkInitTask(FeatureFlags flags, ISAdQualityConfig config, String sdkKey, Application app, Activity activity) {
      this.featureFlags = flags;
      this.config = config;
      this.sdkKey = sdkKey;
      this.app = app;
      this.activity = activity;
   }

   @Override
   public final void run() {
      try {
         // Captured before any reset; it is replaced below only when the config did not set a user
         // id explicitly.
         String userId = this.config.getUserId();
         FeatureFlags.access$57000(this.featureFlags, this.config.getLogLevel());
         SdkLogger.logInfo(decrypt("", "", Color.red(0), (char)KeyEvent.keyCodeFromString(""), "").intern(), decrypt("", "", KeyEvent.getMaxKeyCode() >> 16, (char)(641 - ImageFormat.getBitsPerPixel(0)), "").intern() + this.sdkKey);
         LocalBroadcaster.getInstance(this.app.getApplicationContext()).register();
         FeatureFlags.access$58300(this.featureFlags, this.config.isTestMode());
         // Test mode is both recorded in the flags and reported as an error-level log line.
         if (this.config.isTestMode()) {
            String tag = decrypt("", "", ImageFormat.getBitsPerPixel(0) + 1, (char)Color.alpha(0), "").intern();
            int size = View.MeasureSpec.getSize(0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String message = decrypt("", "", size, (char)(55635 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), "").intern();
            SdkLogger.logError(tag, message);
         }

         // Any Throwable from this class lookup is ignored, so init continues whether or not the
         // class can be loaded.
         try {
            float length = PointF.length(0.0F, 0.0F);
            Class.forName(decrypt("", "", length > 0.0F ? 1 : length == 0.0F ? 0 : -1, (char)View.MeasureSpec.getMode(0), "").intern());
         } catch (Throwable ignored) {
         }

         // A non-null activity is preferred and the application is registered only without one;
         // the same null check later picks the context passed at 313 and the boolean given to
         // EventManager.
         if (this.activity != null) {
            ActivityHelper.registerActivity(this.activity);
         } else {
            ActivityHelper.registerApplication(this.app);
         }

         // The config fields are copied onto the object returned by access$56700 before any
         // component that reads that object is built.
         FeatureFlags.access$56700(this.featureFlags).setSdkKey(this.sdkKey);
         FeatureFlags.access$56700(this.featureFlags).setInitSource(this.config.getInitializationSource());
         FeatureFlags.access$56700(this.featureFlags).setCoppa(this.config.getCoppa());
         FeatureFlags.access$56700(this.featureFlags).setDeviceIdType(this.config.getDeviceIdType());
         FeatureFlags.access$56700(this.featureFlags).setMetaData(this.config.getMetaData());
         // The application context, not the activity, is passed to the components built below.
         Context context = this.app.getApplicationContext();
         FeatureFlags.access$57100(this.featureFlags, context);
         FeatureFlags.access$60000(this.featureFlags, new AppInfo(context));
         // The storage is keyed to the SDK id read from the object returned by access$59600.
         FeatureFlags.access$60100(this.featureFlags, new AsyncStorage(context, FeatureFlags.access$59600(this.featureFlags).getSdkId(), new String(new char[]{})));
         // Starts the remote config load. Its callback handles only the two failure paths, timeout
         // and no network; readiness is handled by the listener set at 231.
         SdkConfig.getInstance().initialize(context, FeatureFlags.access$55400(this.featureFlags), FeatureFlags.access$59600(this.featureFlags), new SdkConfig.InitCallback() {
            // These fields are static, so every instance of this callback shares the counters.
            // Each callback advances them modulo 128 and uses their parity to choose a branch.
            private static int tempIndex = 0;
            private static int opIndex = 1;
            private static int shiftKey = 170;
            private SdkInitTask owner;

            {
               this.owner = SdkInitTask.this;
            }

            @Override
            public final void onConfigTimeout() {
               // With tempIndex at 0, counter is 55, so opIndex becomes 55 and the odd counter
               // selects branch 1. Both branches report CONFIG_LOAD_TIMEOUT and differ only in the
               // message arguments.
               int counter = tempIndex + 55;
               opIndex = counter % 128;
               byte branch;
               if (counter % 2 == 0) {
                  branch = 0;
               } else {
                  branch = 1;
               }

               String message;
               ISAdQualityInitError error;
               FeatureFlags target;
               if (branch != 0) {
                  target = this.owner.featureFlags;
                  error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
                  float maxVolume = AudioTrack.getMaxVolume();
                  message = decodeText(true, "", 263 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 25, Gravity.getAbsoluteGravity(0, 0) + 35).intern();
               } else {
                  target = this.owner.featureFlags;
                  error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
                  float maxVolume = AudioTrack.getMaxVolume();
                  message = decodeText(true, "", 8515 - (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1), 0 % (ViewConfiguration.getDoubleTapTimeout() * 11), Gravity.getAbsoluteGravity(1, 1) + 95).intern();
               }

               FeatureFlags.access$55700(target, error, message);
               // Continuing the example, 55 + 91 = 146, so tempIndex becomes 18.
               int next = opIndex + 91;
               tempIndex = next % 128;
               if (next % 2 != 0) {
                  // Throws ArithmeticException when the counter is odd.
                  int failure = 49 / 0;
               }
            }

            @Override
            public final void onNoNetwork() {
               // From tempIndex 0, counter is 85, which is odd, so the first branch runs. Both
               // branches report NO_NETWORK_CONNECTION to the same failure handler and differ only
               // in the message arguments.
               int counter = tempIndex + 85;
               opIndex = counter % 128;
               if (counter % 2 != 0) {
                  FeatureFlags target = this.owner.featureFlags;
                  ISAdQualityInitError error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  String message = decodeText(false, "", 270 - View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 4, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20).intern();
                  FeatureFlags.access$55700(target, error, message);
               } else {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  FeatureFlags.access$55700(this.owner.featureFlags, ISAdQualityInitError.NO_NETWORK_CONNECTION, decodeText(false, "", 8151 - View.MeasureSpec.makeMeasureSpec(0, 0), ViewConfiguration.getTapTimeout() / 2 + 3, 66 << (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1)).intern());
               }

               // For example, opIndex 85 + 123 = 208, which wraps to 80.
               tempIndex = (opIndex + 123) % 128;
            }

            // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
            private static String decodeText(boolean reverse, String data, int offset, int rotation, int length) {
               char[] chars;
               if (data != null) {
                  chars = data.toCharArray();
               } else {
                  chars = null;
               }

               // The loop index lives in shared TextDecodeState fields, so the lock keeps
               // concurrent decodes from overwriting each other's position.
               synchronized (TextDecodeState.lock) {
                  char[] result = new char[length];
                  TextDecodeState.index = 0;
                  // Each output char is the input char plus offset minus shiftKey, truncated to 16
                  // bits by the char casts. For instance, 100 + 263 - 170 = 193.
                  while (TextDecodeState.index < length) {
                     TextDecodeState.current = chars[TextDecodeState.index];
                     result[TextDecodeState.index] = (char)(TextDecodeState.current + offset);
                     result[TextDecodeState.index] -= shiftKey;
                     TextDecodeState.index++;
                  }

                  // Rotates left by rotation places. With length 5 and rotation 2, ABCDE becomes
                  // CDEAB: the first two chars move to the end and the rest shift to the front.
                  if (rotation > 0) {
                     TextDecodeState.shift = rotation;
                     char[] copy = new char[length];
                     System.arraycopy(result, 0, copy, 0, length);
                     System.arraycopy(copy, 0, result, length - TextDecodeState.shift, TextDecodeState.shift);
                     System.arraycopy(copy, TextDecodeState.shift, result, 0, length - TextDecodeState.shift);
                  }

                  // Reversal is applied after rotation, so the two steps do not commute.
                  if (reverse) {
                     char[] reversed = new char[length];
                     TextDecodeState.index = 0;
                     while (TextDecodeState.index < length) {
                        reversed[TextDecodeState.index] = result[length - TextDecodeState.index - 1];
                        TextDecodeState.index++;
                     }
                     result = reversed;
                  }

                  return new String(result);
               }
            }
         }, FeatureFlags.access$58400(this.featureFlags));
         // The session tracker is built from the same two flag objects used by the config load,
         // plus the tracker id.
         FeatureFlags.access$56900(this.featureFlags, new SessionTracker(context, FeatureFlags.access$55400(this.featureFlags), FeatureFlags.access$59600(this.featureFlags).getTrackerId()));
         String androidId = DeviceUtils.getAndroidId(context);
         // This listener holds the task and the Android id, so work that depends on a loaded
         // config runs only when the config reports ready.
         SdkConfig.getInstance().setOnReadyListener(new RClosure5x3(this, androidId));
         SdkConfig.getInstance().setFlags(FeatureFlags.access$53300(this.featureFlags));
         FeatureFlags.access$60200(this.featureFlags, context);
         // EventManager receives whether an activity was supplied, the Android id, and a callback
         // bound to this task.
         FeatureFlags.access$59500(this.featureFlags, new EventManager(context, FeatureFlags.access$56700(this.featureFlags), FeatureFlags.access$59600(this.featureFlags), this.activity != null, androidId, new RClosure5x4(this)));
         // Without an explicit user id, the stored id is reset, and userId is then re-read from
         // the object returned by access$54000, so the call at 313 gets that value.
         if (!this.config.isUserIdSet()) {
            FeatureFlags.access$56700(this.featureFlags).resetUserId();
            userId = FeatureFlags.access$54000(this.featureFlags).getUserId();
         }

         // In debug mode, every event received is rebroadcast locally under a fixed action string.
         if (this.featureFlags.isDebugMode()) {
            FeatureFlags.access$54000(this.featureFlags).addEventListener(new JsonEventListener() {
               private SdkInitTask owner;

               {
                  this.owner = SdkInitTask.this;
               }

               @Override
               public void onEventReceived(JSONObject event) {
                  IntentBroadcaster.sendLocalBroadcast(FeatureFlags.access$55100(this.owner.featureFlags), StringConstants.stringValue38, event);
               }
            });
         }

         // When the storage object reports completion, the flags' access$57500 step runs.
         FeatureFlags.access$54000(this.featureFlags).setDoneCallback(new AsyncStorage.DoneCallback() {
            private SdkInitTask owner;

            {
               this.owner = SdkInitTask.this;
            }

            @Override
            public final void onDone() {
               FeatureFlags.access$57500(this.owner.featureFlags);
            }
         });
         // The init task gets a fresh InitTracker and a listener that maps success to access$54100
         // and failure to the same failure handler the config callbacks use.
         InitTracker tracker = new InitTracker();
         FeatureFlags.access$57700(this.featureFlags, new InitTask(FeatureFlags.access$53300(this.featureFlags), FeatureFlags.access$54000(this.featureFlags), androidId, tracker, new ISAdQualityInitListener() {
            private SdkInitTask owner;

            {
               this.owner = SdkInitTask.this;
            }

            @Override
            public final void adQualitySdkInitSuccess() {
               FeatureFlags.access$54100(this.owner.featureFlags);
            }

            @Override
            public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
               FeatureFlags.access$55700(this.owner.featureFlags, error, message);
            }
         }));
         FeatureFlags.access$53700(this.featureFlags).setAdListener(new ISAdQualityAdListener() {
            private SdkInitTask owner;

            {
               this.owner = SdkInitTask.this;
            }

            @Override
            public final void adDisplayed(String adUnitId, ISAdQualityAdType adType) {
               // The listener is looked up again on every call, so a listener set or cleared after
               // init is honored; without one, the event is dropped.
               if (FeatureFlags.access$48700(this.owner.featureFlags) != null) {
                  FeatureFlags.access$48700(this.owner.featureFlags).adDisplayed(adUnitId, adType);
               }

            }

            @Override
            public final void adClosed(String adUnitId, ISAdQualityAdType adType) {
               if (FeatureFlags.access$48700(this.owner.featureFlags) != null) {
                  FeatureFlags.access$48700(this.owner.featureFlags).adClosed(adUnitId, adType);
               }

            }
         });
         // The bridge wraps the same object whose ad listener was just set.
         FeatureFlags.access$55200(this.featureFlags, new AdListenerBridge(FeatureFlags.access$53700(this.featureFlags)));
         FeatureFlags.access$59700(this.featureFlags, new SegmentReporter(FeatureFlags.access$54000(this.featureFlags)));
         String logTag = decrypt("", "", TextUtils.getCapsMode("", 0, 0), (char)(ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern();
         String logMessage = decrypt("", "", -1073846224 - TextUtils.lastIndexOf("", '0'), (char)(ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern() + FeatureFlags.access$59600(this.featureFlags).getLogValue();
         SdkLogger.logDebug(logTag, logMessage);
         // Receives the activity when present, otherwise the application context, along with the
         // user id resolved above.
         FeatureFlags.access$57600(this.featureFlags, this.activity != null ? this.activity : context, userId);
         FeatureFlags.access$57900(this.featureFlags, context);
         FeatureFlags.access$48800(this.featureFlags);
         FeatureFlags.access$51500(this.featureFlags);
      } catch (Throwable throwable) {
         String msg = decrypt("", "", -1 - TextUtils.indexOf("", '0', 0), (char)(android.os.Process.getThreadPriority(0) + 20 >> 6), "").intern();
         ErrorLogger.reportError(decrypt("", "", Color.green(0), (char)(ViewConfiguration.getJumpTapTimeout() >> 16), "").intern(), msg, throwable, true, false, true);
         ISAdQualityInitError error = ISAdQualityInitError.EXCEPTION_ON_INIT;
         FeatureFlags.access$55700(this.featureFlags, error, msg);
      }

   }

   /**
    * These static values are XORed into every output char of decrypt.
    */
   private static char keyChar = '\u0c69';
   private static int keyInt;
   private static long keyLong;

   // Decodes an obfuscated string with a keyed character stream.
   private static String decrypt(String seed, String key, int offset, char mask, String data) {
      char[] dataChars;
      if (data != null) {
         dataChars = data.toCharArray();
      } else {
         dataChars = null;
      }

      char[] keyChars;
      if (key != null) {
         keyChars = key.toCharArray();
      } else {
         keyChars = null;
      }

      char[] seedChars;
      if (seed != null) {
         seedChars = seed.toCharArray();
      } else {
         seedChars = null;
      }

      // Key and seed act as four-slot state. Before the stream starts, mask is XORed into key slot
      // 0 and offset is added to seed slot 2, and the clones confine those changes to this call.
      synchronized (KeystreamDecodeState.lock) {
         char[] keyState = keyChars.clone();
         char[] seedState = seedChars.clone();
         keyState[0] ^= mask;
         seedState[2] += (char)offset;
         int length = dataChars.length;
         char[] result = new char[length];

         for(KeystreamDecodeState.index = 0; KeystreamDecodeState.index < length; ++KeystreamDecodeState.index) {
            int nextSlot = (KeystreamDecodeState.index + 2) % 4;
            int slot = (KeystreamDecodeState.index + 3) % 4;
            // Each step forms a new key char from key slot index%4 times 0x7fbe plus the seed slot
            // two ahead, modulo 0xffff, and stores the quotient as a carry in the seed slot three
            // ahead. For index 0 the slots are 2 and 3; for index 1 they are 3 and 0.
            KeystreamDecodeState.prevChar = (char)((keyState[KeystreamDecodeState.index % 4] * '\u7fbe' + seedState[nextSlot]) % '\uffff');
            seedState[slot] = (char)((keyState[slot] * '\u7fbe' + seedState[nextSlot]) / '\uffff');
            keyState[slot] = KeystreamDecodeState.prevChar;
            int position = KeystreamDecodeState.index;
            char current = dataChars[KeystreamDecodeState.index];
            // The output char is the new key char XORed with the data char and the three static
            // keys.
            result[position] = (char)(int)(keyState[slot] ^ current ^ keyLong ^ keyInt ^ keyChar);
         }

         return new String(result);
      }
   }
}
