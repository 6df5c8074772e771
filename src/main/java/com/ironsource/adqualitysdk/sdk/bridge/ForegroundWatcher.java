/*
 * Runs a repeating pulse that calls every registered VoidListener's onDone on the main thread
 * about once per display frame, until an activity pause clears the flag. A singleton holds the
 * listener set, the scheduled flag and the shared frame callback. register hooks pause and resume
 * events into ActivityTracker, and addListener, register or a resume starts the pulse. Each run
 * posts the listener calls to the main-looper handler, then re-queues itself through
 * Choreographer, or after 50 ms on releases before Jelly Bean. Once the flag is cleared, the next
 * run drops the frame callback and stops.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class ForegroundWatcher {

    /**
     * Created lazily by getInstance; the synchronized getter keeps two threads from building two
     * instances.
     */
    private static ForegroundWatcher instance;

    /**
     * The loop reads this only through copies, so a listener added or removed meanwhile does not
     * disturb an iteration in progress; every change goes through a task handed to
     * ThreadPoster.runBackground.
     */
    Set<VoidListener> listeners = new HashSet<>();
    /**
     * Built once by register; the null check there keeps repeated register calls from adding a
     * second set of callbacks to ActivityTracker.
     */
    ActivityCallbacks activityCallbacks;
    /**
     * True while the pulse should keep running; it is set by addListener, register and resume, and
     * cleared only by onActivityPaused, so removing every listener leaves the loop running with
     * nothing to call.
     */
    boolean scheduled;
    /**
     * Bound to the main looper, so each onDone call runs on the main thread wherever the loop
     * itself runs.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * On Jelly Bean and later the first run of a loop sets this, and a run that finds the flag
     * cleared resets it to null; onActivityResumed relies on that null to tell a stopped loop from
     * a live one.
     */
    Choreographer.FrameCallback frameCallback;

    private ForegroundWatcher() {
    }

    public static synchronized ForegroundWatcher getInstance() {
        if (instance == null) {
            instance = new ForegroundWatcher();
        }

        return instance;
    }

    /**
     * Only queues work; the synchronized modifier covers the queuing, while the null check and the
     * callback setup happen later inside the task.
     */
    public synchronized void register() {
        ThreadPoster.runBackground(new Task() {
            @Override
            public void run() {
                if (activityCallbacks == null) {
                    activityCallbacks = new ActivityCallbacks() {
                        @Override
                        public void onActivityPaused(final Activity activity) {
                            // The flag is cleared after two hand-offs through runBackground; the
                            // live loop notices on its next run and stops.
                            ThreadPoster.runBackground(new Task() {
                                @Override
                                public void run() {
                                    ThreadPoster.runBackground(new Task() {
                                        @Override
                                        public void run() {
                                            scheduled = false;
                                        }
                                    });
                                }
                            });
                        }

                        // On resume, restarts the pulse when it is not scheduled and at least one
                        // listener is registered.
                        @Override
                        public void onActivityResumed(Activity activity) {
                            ThreadPoster.runBackground(new Task() {
                                @Override
                                public void run() {
                                    if (!scheduled && !new HashSet<>(listeners).isEmpty()) {
                                        scheduled = true;
                                        // a loop still running since the pause goes on; only a stopped one is started again
                                        if (frameCallback == null) ThreadPoster.runBackground(new Task() {
                                            @Override
                                            public void run() {
                                                // Keeps a reference to this run so that the frame
                                                // callback or the delayed post re-queues this same
                                                // task.
                                                final Task task = this;
                                                if (scheduled) {
                                                    // Iterates a copy; with three listeners, three
                                                    // separate onDone posts reach the main handler on
                                                    // each run.
                                                    for (final VoidListener listener : new HashSet<>(listeners)) {
                                                        handler.post(new Task() {
                                                            @Override
                                                            public void run() {
                                                                listener.onDone();
                                                            }
                                                        });
                                                    }

                                                    // Re-run this task on the next frame while still scheduled
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                        if (frameCallback == null) {
                                                            // The callback is created only once, so when
                                                            // frameCallback already exists, the callback posted
                                                            // here re-runs the task of the loop that created it
                                                            // rather than this one.
                                                            frameCallback = new Choreographer.FrameCallback() {
                                                                @Override
                                                                public void doFrame(long frameTimeNanos) {
                                                                    ThreadPoster.postToBackground(task);
                                                                }
                                                            };
                                                        }

                                                        // Choreographer.getInstance returns the instance for
                                                        // the calling thread's looper, and a frame callback
                                                        // fires only once, so it is posted again on every
                                                        // run; at 60 Hz that is a run about every 16.7 ms.
                                                        Choreographer.getInstance().postFrameCallback(frameCallback);
                                                    } else {
                                                        // Choreographer is unavailable before Jelly Bean, so
                                                        // the run repeats after 50 ms instead, which is at
                                                        // most 20 runs per second.
                                                        ThreadPoster.postToBackgroundDelayed(task, 50L);
                                                    }
                                                } else {
                                                    // Returning without re-posting ends the loop, and
                                                    // the null lets a later onActivityResumed start a
                                                    // new one.
                                                    frameCallback = null;
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    };

                    // The callbacks are added to ActivityTracker on the main looper, and the pulse
                    // is started only after that addition.
                    handler.post(new Task() {
                        @Override
                        public void run() {
                            ActivityTracker.getInstance().addListener(activityCallbacks);

                            ThreadPoster.runBackground(new Task() {
                                @Override
                                public void run() {
                                    // Starts the pulse right after the callbacks are hooked,
                                    // without waiting for a resume event, when listeners exist and
                                    // it is not already scheduled.
                                    if (!scheduled && !new HashSet<>(listeners).isEmpty()) {
                                        scheduled = true;
                                        ThreadPoster.runBackground(new Task() {
                                            @Override
                                            public void run() {
                                                final Task task = this;
                                                if (scheduled) {
                                                    for (final VoidListener listener : new HashSet<>(listeners)) {
                                                        handler.post(new Task() {
                                                            @Override
                                                            public void run() {
                                                                listener.onDone();
                                                            }
                                                        });
                                                    }

                                                    // Re-run this task on the next frame while still scheduled
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                        if (frameCallback == null) {
                                                            frameCallback = new Choreographer.FrameCallback() {
                                                                @Override
                                                                public void doFrame(long frameTimeNanos) {
                                                                    ThreadPoster.postToBackground(task);
                                                                }
                                                            };
                                                        }

                                                        Choreographer.getInstance().postFrameCallback(frameCallback);
                                                    } else {
                                                        ThreadPoster.postToBackgroundDelayed(task, 50L);
                                                    }
                                                } else {
                                                    frameCallback = null;
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Adds the listener, and because the set is then non-empty, starts the pulse whenever it is
     * not already scheduled; adding the same listener twice leaves a single entry in the set.
     */
    public void addListener(final VoidListener listener) {
        ThreadPoster.runBackground(new Task() {
            @Override
            public void run() {
                listeners.add(listener);
                if (!scheduled && !new HashSet<>(listeners).isEmpty()) {
                    scheduled = true;
                    ThreadPoster.runBackground(new Task() {
                        @Override
                        public void run() {
                            final Task task = this;
                            if (scheduled) {
                                for (final VoidListener listener : new HashSet<>(listeners)) {
                                    handler.post(new Task() {
                                        @Override
                                        public void run() {
                                            listener.onDone();
                                        }
                                    });
                                }

                                // Re-run this task on the next frame while still scheduled
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    if (frameCallback == null) {
                                        frameCallback = new Choreographer.FrameCallback() {
                                            @Override
                                            public void doFrame(long frameTimeNanos) {
                                                ThreadPoster.postToBackground(task);
                                            }
                                        };
                                    }

                                    Choreographer.getInstance().postFrameCallback(frameCallback);
                                } else {
                                    ThreadPoster.postToBackgroundDelayed(task, 50L);
                                }
                            } else {
                                frameCallback = null;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Removal only keeps the listener out of later copies; onDone posts already queued on the main
     * handler still reach it, and the loop itself keeps running.
     */
    public void removeListener(final VoidListener listener) {
        ThreadPoster.runBackground(new Task() {
            @Override
            public void run() {
                listeners.remove(listener);
            }
        });
    }
}
