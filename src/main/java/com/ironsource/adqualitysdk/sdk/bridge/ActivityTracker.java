/*
 * Tracks which activity is on screen and whether the app is in the foreground, and fans activity
 * lifecycle events out to subscribed listeners through one process-wide tracker picked by API
 * level. On API 14 and later the tracker registers itself for application lifecycle callbacks and
 * keeps a weak reference to the latest tracked activity. It also keeps a weak map of started
 * activities, and turns the first start into a shown event and the last stop into a hidden event.
 * Older API levels get a tracker that never reports an activity and instead checks the system's
 * running-process list for this package. register must run before getCurrentActivity or
 * isAppForeground.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * This class keeps track of the current visible activity.
 */
public abstract class ActivityTracker {

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static ActivityTracker instance;
    private Set<ActivityVisibilityCallbacks> listeners = new HashSet<>();
    /**
     * Written in onActivityStopped from the stopped activity and read in both onActivityStarted
     * and onActivityStopped. A stop and restart caused by a configuration change therefore
     * produces no hidden and shown pair.
     */
    boolean changingConfigurations = false;

    /**
     * Static synchronized, so concurrent first calls still create a single instance; the subclass
     * chosen on the first call is kept for the life of the process.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            // ICE_CREAM_SANDWICH is API 14, the level where
            // Application.registerActivityLifecycleCallbacks exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                instance = new ActivityCallbacksTracker();
            } else {
                instance = new LegacyActivityTracker();
            }
        }
        return instance;
    }


    /**
     * Subscribe to visibility callbacks.
     *
     * @param listener the listener
     */
    public final synchronized void addListener(ActivityVisibilityCallbacks listener) {
        // Backed by a HashSet, so adding the same listener twice keeps one entry and it is
        // notified once per event.
        listeners.add(listener);
    }

    /**
     * Unsubscribe to visibility callbacks.
     *
     * @param listener the listener
     */
    public final synchronized void removeListener(ActivityVisibilityCallbacks listener) {
        listeners.remove(listener);
    }

    protected final synchronized List<ActivityVisibilityCallbacks> getListeners() {
        // Returns a copy taken under the lock, so dispatch loops iterate without holding it; a
        // listener added or removed during a dispatch takes effect from the next event.
        return new ArrayList<>(listeners);
    }

    /**
     * Register the ActivityTracker.
     * Make sure to call this before calling getCurrentActivity or isAppForeground.
     *
     * @param application The application context
     * @param activity    The current launched activity - null is allowed
     */
    public abstract void register(Application application, Activity activity);

    /**
     * Get current visible activity
     *
     * @return the current visible activity
     */
    public abstract Activity getCurrentActivity();

    /**
     * Check if current app in foreground
     *
     * @return true if the app is in foreground
     */
    public abstract boolean isAppForeground();

    /**
     * Registering lifecycle callbacks listener to track activity
     */
    static final class ActivityCallbacksTracker extends ActivityTracker
            implements Application.ActivityLifecycleCallbacks {
        /**
         * Read only by decodeString, which works on a clone of it.
         */
        private static int[] cipherKeys = {};
        /**
         * Doubles as the registration flag: once non-null, later register calls are ignored.
         */
        private WeakReference<Application> application;
        /**
         * Null until the first activity is tracked; being weak, get() can also yield null once the
         * activity has been collected.
         */
        private WeakReference<Activity> currentActivity;
        /**
         * Keys are activities that have started and not yet stopped; only key presence matters,
         * and entries for collected activities drop out on their own.
         */
        private Map<Activity, Boolean> activityStates = new WeakHashMap<>();

        @Override
        public final synchronized void register(Application application, Activity activity) {
            if (this.application == null) {
                this.application = new WeakReference<>(application);
                // Seeds the state with an activity that was already running before callbacks were
                // registered, so isAppForeground is true straight away.
                if (activity != null) {
                    trackActivity(activity);
                    activityStates.put(activity, true);
                }

                application.registerActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            if (currentActivity == null) {
                return null;
            } else {
                return currentActivity.get();
            }
        }

        /**
         * Assigns the reference on the calling thread, then posts a task through ThreadPoster that
         * later assigns the same activity again.
         */
        private void trackActivity(final Activity activity) {
            currentActivity = new WeakReference<>(activity);
            ThreadPoster.postToBackground(new TrackActivityTask(activity));
        }

        private final class TrackActivityTask implements Runnable {
            /**
             * Holds a strong reference to the activity until the posted task has run.
             */
            private Activity activityToTrack;

            private TrackActivityTask(Activity activity) {
                activityToTrack = activity;
            }

            @Override
            public void run() {
                currentActivity = new WeakReference<>(activityToTrack);
            }
        }

        @Override
        public final synchronized boolean isAppForeground() {
            // Foreground means at least one started activity is not yet stopped; for example A
            // started, B started, A stopped leaves size 1, so true.
            return activityStates.size() > 0;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            try {
                // Each resume makes this the current activity, so the most recently resumed one
                // wins even while earlier ones are still started.
                trackActivity(activity);
                for (ActivityVisibilityCallbacks listener : getListeners()) {
                    listener.onActivityResumed(activity);
                }
            } catch (Exception e) {
                // A throwing listener ends the rest of this dispatch; the exception is logged here
                // and not passed back into the platform callback.
                ErrorLogger.log(decodeString(new int[]{}, 30).intern(), decodeString(new int[]{}, 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            try {
                for (ActivityVisibilityCallbacks listener : getListeners()) {
                    listener.onActivityPaused(activity);
                }
            } catch (Exception e) {
                ErrorLogger.log(decodeString(new int[]{}, 30).intern(), decodeString(new int[]{}, 25).intern(), e, false);
            }
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            try {
                // Only when nothing is tracked yet: the first created activity is stored and any
                // thread waiting on the ActivityTracker class monitor is woken.
                synchronized (ActivityTracker.class) {
                    if (currentActivity == null) {
                        trackActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }
                for (ActivityVisibilityCallbacks listener : getListeners()) {
                    listener.onActivityCreated(activity, savedInstanceState);
                }
            } catch (Exception e) {
                ErrorLogger.log(decodeString(new int[]{}, 30).intern(), decodeString(new int[]{}, 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            try {
                // Fallback for when no create or resume has set a current activity yet.
                if (currentActivity == null) {
                    trackActivity(activity);
                }
                synchronized (this) {
                    activityStates.put(activity, true);
                }
                for (ActivityVisibilityCallbacks listener : getListeners()) {
                    listener.onActivityStarted(activity);
                }
                // An activity whose local class name matches the decoded name is still put in the
                // map but never triggers a shown event.
                if (!activity.getLocalClassName().equals(decodeString(new int[]{}, 43).intern())) {
                    synchronized (this) {
                        // A size of 1 means this is the only started activity. For example, on
                        // launch the map goes 0 to 1 and a shown event fires; a second activity
                        // raises it to 2 with no event. After a rotation the earlier stop set the
                        // flag, so the restart fires nothing.
                        if (activityStates.size() == 1 && !changingConfigurations) {
                            dispatchForeground(activity);
                        }
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(decodeString(new int[]{}, 30).intern(), decodeString(new int[]{}, 26).intern(), e, false);
            }
        }

        private void dispatchForeground(Activity activity) {
            for (ActivityVisibilityCallbacks listener : getListeners()) {
                listener.onActivityShown(activity);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            try {
                for (ActivityVisibilityCallbacks listener : getListeners()) {
                    listener.onActivityStopped(activity);
                }

                // Stored before the size check so the following onActivityStarted also sees it.
                changingConfigurations = activity.isChangingConfigurations();
                // -1 marks that nothing was removed, which keeps it apart from a real size of 0.
                int oStartedActivities = -1;
                synchronized (this) {
                    // Activities never recorded as started, or with the excluded class name, leave
                    // the map untouched and cannot produce a hidden event.
                    if (activityStates.containsKey(activity) &&
                            !activity.getLocalClassName().equals(decodeString(new int[]{}, 43).intern())) {
                        activityStates.remove(activity);
                        oStartedActivities = activityStates.size();
                    }
                }

                if (oStartedActivities >= 0) {
                    // Hidden fires only when the last started activity stops for a reason other
                    // than a configuration change; for example, the map going from 1 to 0 on
                    // pressing Home.
                    if (oStartedActivities == 0 && !changingConfigurations) {
                        dispatchBackground(activity);
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(decodeString(new int[]{}, 30).intern(), decodeString(new int[]{}, 26).intern(), e, false);
            }
        }

        private void dispatchBackground(Activity activity) {
            for (ActivityVisibilityCallbacks listener : getListeners()) {
                listener.onActivityHidden(activity);
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            try {
                for (ActivityVisibilityCallbacks listener : getListeners()) {
                    listener.onActivitySaveInstanceState(activity, outState);
                }
            } catch (Exception e) {
                ErrorLogger.log(decodeString(new int[]{}, 30).intern(), decodeString(new int[]{}, 36).intern(), e, false);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            try {
                for (ActivityVisibilityCallbacks listener : getListeners()) {
                    listener.onActivityDestroyed(activity);
                }
            } catch (Exception e) {
                ErrorLogger.log(decodeString(new int[]{}, 30).intern(), decodeString(new int[]{}, 28).intern(), e, false);
            }
        }

        // Decodes an encrypted string, two ints (four chars) per block.
        private static String decodeString(int[] ints, int length) {
            String decryptedString = null;
            // The whole decode runs under CipherHelper.lock because blockIndex, part1 and part2
            // are shared static fields used as working registers.
            synchronized (CipherHelper.lock) {
                int decomposedInt;
                char[] newChars = new char[4];
                // Two chars per input int; the length argument then picks how many of these form
                // the result.
                char[] cryptedChars = new char[ints.length << 1];
                // Decoding uses a copy, so whatever reverseInts does to its argument never reaches
                // the static cipherKeys. It is called before and after every block.
                int[] keys = cipherKeys.clone();
                CipherHelper.blockIndex = 0;
                do {
                    if (CipherHelper.blockIndex < ints.length) {
                        // Each int is split into its high and low 16-bit halves, e.g. 0x12345678
                        // gives 0x1234 and 0x5678. Reading blockIndex + 1 requires ints to hold
                        // whole pairs.
                        newChars[0] = (char) (ints[CipherHelper.blockIndex] >> 16);
                        newChars[1] = (char) ints[CipherHelper.blockIndex];
                        newChars[2] = (char) (ints[CipherHelper.blockIndex + 1] >> 16);
                        newChars[3] = (char) ints[CipherHelper.blockIndex + 1];
                    } else {
                        break;
                    }
                    // The four chars are rejoined into two 32-bit halves that the rounds below
                    // transform.
                    CipherHelper.part2 = (newChars[0] << 16) + newChars[1];
                    CipherHelper.part1 = (newChars[2] << 16) + newChars[3];
                    CipherHelper.reverseInts(keys);
                    int decomposedSbox = 0;
                    // Sixteen rounds, each XORing the left half with key i, mixing substituteWord
                    // of it into the right half, then swapping halves; keys 16 and 17 are applied
                    // after the loop.
                    for (int i = 0; i < 16; i++) {
                        CipherHelper.part2 = CipherHelper.part2 ^ keys[i];
                        CipherHelper.part1 = CipherHelper.substituteWord(CipherHelper.part2) ^ CipherHelper.part1;
                        decomposedSbox = CipherHelper.part2;
                        CipherHelper.part2 = CipherHelper.part1;
                        CipherHelper.part1 = decomposedSbox;
                    }
                    // Undoes the last round's swap before the final XOR with keys 16 and 17.
                    decomposedInt = CipherHelper.part2;
                    CipherHelper.part2 = CipherHelper.part1;
                    CipherHelper.part1 = decomposedInt;
                    CipherHelper.part1 = CipherHelper.part1 ^ keys[16];
                    CipherHelper.part2 = CipherHelper.part2 ^ keys[17];
                    // The unsigned shift and char cast split each 32-bit half back into two 16-bit
                    // chars.
                    newChars[0] = (char) (CipherHelper.part2 >>> 16);
                    newChars[1] = (char) CipherHelper.part2;
                    newChars[2] = (char) (CipherHelper.part1 >>> 16);
                    newChars[3] = (char) CipherHelper.part1;
                    CipherHelper.reverseInts(keys);
                    // blockIndex counts ints, so doubling it gives the char offset; the block at
                    // ints 2 and 3 fills chars 4 to 7.
                    cryptedChars[CipherHelper.blockIndex << 1] = newChars[0];
                    cryptedChars[(CipherHelper.blockIndex << 1) + 1] = newChars[1];
                    cryptedChars[(CipherHelper.blockIndex << 1) + 2] = newChars[2];
                    cryptedChars[(CipherHelper.blockIndex << 1) + 3] = newChars[3];
                    CipherHelper.blockIndex = CipherHelper.blockIndex + 2;
                } while (true);
                // Truncating to length drops the surplus chars of the final block.
                decryptedString = new String(cryptedChars, 0, length);
            }
            return decryptedString;
        }
    }

    /**
     * Fallback tracker for API levels without activity lifecycle callbacks.
     */
    static final class LegacyActivityTracker extends ActivityTracker {

        private static char[] decodeTable = {};
        /**
         * Stays null until register receives a non-null argument; isAppForeground dereferences it.
         */
        private Context appContext;

        @Override
        public final synchronized void register(Application application, Activity activity) {
            // Prefer the application's context when an application is given.
            if (application != null) {
                appContext = application.getApplicationContext();
            } else {
                // Otherwise fall back to the activity's application context.
                if (activity != null) {
                    // Reached only when application is null; if activity is null too, appContext
                    // keeps any value from an earlier call.
                    appContext = activity.getApplicationContext();
                }
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            // Never reports an activity on this path, since no lifecycle callbacks are registered.
            return null;
        }

        @Override
        public final boolean isAppForeground() {

            // The system service name comes from decodeString and the result is cast to
            // ActivityManager.
            ActivityManager am = (ActivityManager) appContext.getSystemService(decodeString(false, new int[]{}, "").intern());
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            // getRunningAppProcesses can return null, which is treated as background.
            if (processInfos == null) {
                return false;
            }
            String packageName = appContext.getPackageName();

            // Only a process with IMPORTANCE_FOREGROUND whose processName equals the package name
            // counts, so a separately named process of this app does not.
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    continue;
                }

                if (processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }

        // Decodes a string from the shared char table using offset, length, shift and rotation parameters.
        private static String decodeString(boolean reverse, int[] params, String flags) {
            try {
                byte[] flagBytes = flags != null ? flags.getBytes("") : null;
                synchronized (TableDecoderState.lock) {
                    // params needs at least four entries, and offset plus length must lie within
                    // decodeTable.
                    int offset = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] table = decodeTable;
                    char[] chars = new char[length];
                    System.arraycopy(table, offset, chars, 0, length);
                    if (flagBytes != null) {
                        char[] decoded = new char[length];
                        char previous = 0;
                        for (TableDecoderState.index = 0; TableDecoderState.index < length; TableDecoderState.index++) {
                            // Each output char is twice the table char, plus one where the flag
                            // byte is 1, minus the previous output char. For example, table chars
                            // 3 and 5 with flags 1 and 0 give 7 and then 10 - 7 = 3.
                            decoded[TableDecoderState.index] = flagBytes[TableDecoderState.index] == 1 ? (char) ((((chars[TableDecoderState.index] << 1) + 1) - previous)) : (char) (((chars[TableDecoderState.index] << 1) - previous));
                            previous = decoded[TableDecoderState.index];
                        }
                        chars = decoded;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Rotates left by rotation: for length 5 and rotation 2, abcde becomes
                        // cdeab.
                        System.arraycopy(copy, 0, chars, length - rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 0, length - rotation);
                    }
                    // Steps run in a fixed order: delta decoding, rotation, reversal, then shift.
                    if (reverse) {
                        char[] reversed = new char[length];
                        for (TableDecoderState.index = 0; TableDecoderState.index < length; TableDecoderState.index++) {
                            reversed[TableDecoderState.index] = chars[(length - TableDecoderState.index) - 1];
                        }
                        chars = reversed;
                    }
                    if (shift > 0) {
                        for (TableDecoderState.index = 0; TableDecoderState.index < length; TableDecoderState.index++) {
                            // Subtracts the shift from every char after the other steps.
                            chars[TableDecoderState.index] = (char) (chars[TableDecoderState.index] - params[2]);
                        }
                    }
                    return new String(chars);
                }
            } catch (Throwable throwable) {
                // Any failure, checked or not, leaves through rethrow, so the method needs no
                // throws clause.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at runtime, so the original throwable
            // propagates as it is; the method never returns normally.
            throw (T) thrown;
        }
    }
}
