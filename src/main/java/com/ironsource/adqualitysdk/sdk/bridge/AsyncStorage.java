/*
 * Wraps a CacheBackend key-value store with synchronous and asynchronous reads and writes. The
 * async methods post a task to one HandlerThread that every instance shares. That task calls the
 * matching synchronous method, then hands any result or completion to the main thread through
 * ThreadPoster. Timestamped writes store the current millisecond time under a key derived from the
 * original key. isExpired and checkExpiredAsync later compare that stored time with a maximum age.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.HashMap;

public class AsyncStorage
{
    /**
     * Mixed into every character by decryptString; only its low 16 bits reach the result, because
     * the XOR is cast to char.
     */
    private static long decryptKey = -9205598788436604535L;
    private static int callIndex = 1;
    private static int lastIndex;
    /**
     * Worker handler shared by all instances; getHandler creates it on first use, so every async
     * task from any instance runs in posting order on one thread.
     */
    private static Handler workerHandler = null;
    /**
     * Backing store that every public read or write delegates to.
     */
    private CacheBackend store;

    /**
     * Static entry point used by the anonymous tasks in putAsync and putWithTimestampAsync to
     * reach the private notifyCallback after the write has finished.
     */
    static void dispatchCallback(AsyncStorage storage, DoneCallback callback)
    {
        int i = lastIndex + 65;
        callIndex = i % 128;
        int even = i % 2 == 0 ? 1 : 0;
        storage.notifyCallback(callback);
        if (even != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = lastIndex + 47;
        callIndex = next % 128;
        int parity = next % 2;
    }

    // Lazily starts the shared worker thread.
    public static Handler getHandler()
    {
        Handler handler;
        // Locking on the class object means two threads calling this at the same time cannot each
        // start their own HandlerThread.
        synchronized (AsyncStorage.class)
        {
            if (workerHandler == null)
            {
                HandlerThread thread = new HandlerThread(decryptString("",
                        13216 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
                thread.start();
                workerHandler = new Handler(thread.getLooper());
            }
            handler = workerHandler;
        }
        return handler;
    }

    /**
     * Builds the backing CacheBackend at once; the storage name and key are passed through
     * unchanged.
     */
    public AsyncStorage(Context context, String storeName, String storeKey)
    {
        this.store = new CacheBackend(context, storeName, storeKey);
    }

    /**
     * Returns whatever the backing store reports for the key, on the calling thread.
     */
    public final int getCount(String key)
    {
        int i = callIndex + 71;
        lastIndex = i % 128;
        int count;
        if ((i % 2 != 0 ? 36 : 63) != 36) {
            count = this.store.getCount(key);
        } else {
            count = this.store.getCount(key);
            try {
                ((AsyncStorage) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return count;
    }

    /**
     * Reads entries for the key straight from the backing store on the calling thread, passing
     * count through; ImpressionRequester uses only the map's values.
     */
    public final HashMap<String, String> loadEntries(String key, int count)
    {
        int i = callIndex + 17;
        lastIndex = i % 128;
        HashMap<String, String> entries;
        if ((i % 2 != 0 ? 61 : 93) != 93) {
            entries = this.store.loadEntries(key, count);
            try {
                int unused = 52 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            entries = this.store.loadEntries(key, count);
        }
        int next = lastIndex + 61;
        callIndex = next % 128;
        int parity = next % 2;
        return entries;
    }

    /**
     * Synchronous read on the calling thread; isExpired and GetAsyncTask both rely on it.
     */
    public final String get(String key)
    {
        int i = callIndex + 29;
        lastIndex = i % 128;
        int parity = i % 2;
        String value = this.store.get(key);
        int next = lastIndex + 65;
        callIndex = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Returns at once; the read happens later on the worker thread in GetAsyncTask, and the
     * callback then receives the value on the main thread through GetResultTask.
     */
    public final void getAsync(String key, StringCallback callback)
    {
        getHandler().post(new GetAsyncTask(this, key, callback));
        int i = callIndex + 45;
        lastIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((AsyncStorage) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Deletes the key from the backing store on the calling thread.
     */
    public final void remove(String key)
    {
        int i = lastIndex + 39;
        callIndex = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            this.store.remove(key);
            try {
                ((AsyncStorage) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.store.remove(key);
        }
    }

    /**
     * Synchronous write on the calling thread; the async variants call it from the worker thread.
     */
    public final void put(String key, String value)
    {
        int i = callIndex + 23;
        lastIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            this.store.put(key, value);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.store.put(key, value);
        }
    }

    /**
     * The task writes first and only then notifies, so when the callback is notified the value is
     * already in the store. A null callback is allowed and skips the notification.
     */
    public final void putAsync(String key, String value, DoneCallback callback)
    {
        getHandler().post(new Task2()
        {
            @Override
            public final void run()
            {
                AsyncStorage.this.put(key, value);
                AsyncStorage.dispatchCallback(AsyncStorage.this, callback);
            }
        });
        int i = callIndex + 9;
        lastIndex = i % 128;
        int parity = i % 2;
    }

    /**
     * Writes the value and then the current time in milliseconds, as decimal text, under
     * timestampKey(key). isExpired reads that second entry, so a plain put leaves no timestamp,
     * and isExpired then reports the key as expired.
     */
    public final void putWithTimestamp(String key, String value)
    {
        int i = callIndex + 125;
        lastIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            put(key, value);
            put(timestampKey(key), Long.toString(SdkUtils.getCalendarMillis()));
        } else {
            put(key, value);
            put(timestampKey(key), Long.toString(SdkUtils.getCalendarMillis()));
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = callIndex + 121;
        lastIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Same ordering as putAsync: both entries are written on the worker thread before the callback
     * is notified.
     */
    public final void putWithTimestampAsync(String key, String value, DoneCallback callback)
    {
        getHandler().post(new Task2()
        {
            @Override
            public final void run()
            {
                AsyncStorage.this.putWithTimestamp(key, value);
                AsyncStorage.dispatchCallback(AsyncStorage.this, callback);
            }
        });
        int i = callIndex + 79;
        lastIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((AsyncStorage) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // True when no timestamp is stored for the key or it is at least maxAge old.
    public final boolean isExpired(String key, long maxAge)
    {
        String timestamp = get(timestampKey(key));
        if (timestamp != null) {
            int i = lastIndex + 121;
            callIndex = i % 128;
            int parity = i % 2;
            if ((SdkUtils.getCalendarMillis() - Long.parseLong(timestamp) >= maxAge ? 1 : 0) == 0) {
                int next = lastIndex + 117;
                callIndex = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        ((AsyncStorage) null).superHashCode();
                        return false;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Runs isExpired on the worker thread in CheckExpiredTask and delivers the boolean on the main
     * thread through CheckExpiredResultTask.
     */
    public final void checkExpiredAsync(String key, long maxAge, BoolCallback callback)
    {
        getHandler().post(new CheckExpiredTask(this, key, maxAge, callback));
        int i = callIndex + 61;
        lastIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((AsyncStorage) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Builds the companion key by appending a fixed suffix from decryptString to the given key, so
     * each key has exactly one timestamp entry beside it.
     */
    private static String timestampKey(String key)
    {
        String result = new StringBuilder().append(key)
                .append(decryptString("",
                57527 - TextUtils.getOffsetBefore("", 0)).intern()).toString();
        int i = lastIndex + 111;
        callIndex = i % 128;
        int parity = i % 2;
        return result;
    }

    /**
     * A null callback returns without posting anything; otherwise a DoneTask is posted to the main
     * thread.
     */
    private void notifyCallback(DoneCallback callback)
    {
        int i = lastIndex + 21;
        callIndex = i % 128;
        if ((i % 2 == 0 ? 7 : 78) != 78) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (callback == null) {
                int next = callIndex + 71;
                lastIndex = next % 128;
                int parity = next % 2;
                return;
            }
        } else if (callback == null) {
            int next = callIndex + 71;
            lastIndex = next % 128;
            int parity = next % 2;
            return;
        }
        ThreadPoster.runOnMainThread(new DoneTask(callback));
        int next = callIndex + 71;
        lastIndex = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(String data, int step)
    {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        // The index and step live in static XorDecodeState fields, so the lock keeps concurrent
        // calls from overwriting each other's loop position.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.step = step;
            char[] decoded = new char[chars.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < chars.length) {
                decoded[XorDecodeState.index] = (char) (chars[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.step ^ decryptKey);
                XorDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Receives the result of checkExpiredAsync on the main thread.
     */
    public static abstract interface BoolCallback
    {
        public abstract void onResult(boolean expired);
    }

    /**
     * Completion hook for putAsync and putWithTimestampAsync.
     */
    public static abstract interface DoneCallback
    {
        public abstract void onDone();
    }

    /**
     * Receives the value read by getAsync on the main thread, or null if the store returns null.
     */
    public static abstract interface StringCallback
    {
        public abstract void onResult(String value);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Worker-thread half of getAsync. The callback is package-visible so that GetResultTask can
     * invoke it on the main thread.
     */
    static final class GetAsyncTask
            extends Task2
    {
        final AsyncStorage.StringCallback callback;
        private String key;
        private AsyncStorage owner;

        GetAsyncTask(AsyncStorage owner, String key, AsyncStorage.StringCallback callback)
        {
            this.owner = owner;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public final void run()
        {
            String value = this.owner.get(this.key);
            ThreadPoster.runOnMainThread(new GetResultTask(this, value));
        }
    }

    /**
     * Main-thread half of getAsync; it carries the value read by GetAsyncTask to that task's
     * callback.
     */
    static final class GetResultTask
            extends Task2
    {
        private GetAsyncTask outer;
        private String value;

        GetResultTask(GetAsyncTask outer, String value)
        {
            this.outer = outer;
            this.value = value;
        }

        @Override
        public final void run()
        {
            this.outer.callback.onResult(this.value);
        }
    }

    static final class DoneTask
            extends Task2
    {
        DoneTask(AsyncStorage.DoneCallback callback) {}

        @Override
        public final void run()
        {
        }
    }

    /**
     * Worker-thread half of checkExpiredAsync; it evaluates isExpired off the main thread, where
     * isExpired may block on storage.
     */
    static final class CheckExpiredTask
            extends Task2
    {
        final AsyncStorage.BoolCallback callback;
        private String key;
        private long maxAge;
        private AsyncStorage owner;

        CheckExpiredTask(AsyncStorage owner, String key, long maxAge, AsyncStorage.BoolCallback callback)
        {
            this.owner = owner;
            this.key = key;
            this.maxAge = maxAge;
            this.callback = callback;
        }

        @Override
        public final void run()
        {
            boolean expired = this.owner.isExpired(this.key, this.maxAge);
            ThreadPoster.runOnMainThread(new CheckExpiredResultTask(this, expired));
        }
    }

    /**
     * Main-thread half of checkExpiredAsync; it passes the computed boolean to the originating
     * task's callback.
     */
    static final class CheckExpiredResultTask
            extends Task2
    {
        private CheckExpiredTask owner;
        private boolean result;

        CheckExpiredResultTask(CheckExpiredTask owner, boolean result)
        {
            this.owner = owner;
            this.result = result;
        }

        @Override
        public final void run()
        {
            this.owner.callback.onResult(this.result);
        }
    }
}
