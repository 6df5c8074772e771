/*
 * Lazily created singleton that keeps the list of views last returned by TouchBinder.getViews. It
 * tells registered listeners when a view appears or disappears. The diff runs in the updater
 * callback. addListener passes that updater, on a background thread, to a ForegroundWatcher$1
 * task. removeListener passes it to a ForegroundWatcher$3 task once the last listener leaves. A
 * newly added listener is also sent every currently known view on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker
{
    /**
     * Created on first getInstance call and never reset.
     */
    private static ViewTracker instance = null;
    private List<ViewAttachListener> listeners = new ArrayList<>();
    /**
     * Scratch list reused by each diff; it holds known views not found in the current list, and is
     * cleared after use.
     */
    private List<View> staleViews = new ArrayList<>();
    private VoidListener updater;
    /**
     * Views reported as attached and not yet detached; only the updater changes it.
     */
    private List<View> visibleViews = new ArrayList<>();

    /**
     * Example diff: known [A, B], current [B, C]. C is added and reported as attached. A is still
     * in the stale list, so it is removed and reported as detached. B is left unchanged.
     */
    private ViewTracker()
    {
        // Diffs the current views against the known ones and reports attach/detach.
        this.updater = new VoidListener()
        {
            @Override
            public final void onDone()
            {
                List<View> currentViews = TouchBinder.getViews();
                staleViews.clear();
                staleViews.addAll(visibleViews);
                for (int i = 0; i < currentViews.size(); i++)
                {
                    View view = currentViews.get(i);
                    staleViews.remove(view);
                    // contains uses equals, so a view listed twice in the current list is added
                    // and reported only once.
                    if (!visibleViews.contains(view))
                    {
                        visibleViews.add(view);
                        notifyViewAdded(view);
                    }
                }
                for (int j = 0; j < staleViews.size(); j++)
                {
                    View view = staleViews.get(j);
                    visibleViews.remove(view);
                    notifyViewRemoved(view);
                }
                staleViews.clear();
            }
        };
    }

    /**
     * Synchronized so that concurrent first calls cannot create two trackers.
     */
    public static synchronized ViewTracker getInstance()
    {
        if (instance == null) {
            instance = new ViewTracker();
        }
        return instance;
    }

    /**
     * Only the list change is locked; the watcher task is handed to a background thread. The
     * replay task sends the new listener every view already known, so it does not miss views seen
     * before it joined.
     */
    public final void addListener(ViewAttachListener listener)
    {
        synchronized (this)
        {
            this.listeners.add(listener);
        }
        ForegroundWatcher watcher = ForegroundWatcher.getInstance();
        VoidListener currentUpdater = this.updater;
        ThreadPoster.runBackground(new ForegroundWatcher$1(watcher, currentUpdater));
        ThreadPoster.runOnMainThread(new Task2()
        {
            @Override
            public final void run()
            {
                for (View view : visibleViews) {
                    listener.onViewAttached(view);
                }
            }
        });
    }

    /**
     * The updater is passed to ForegroundWatcher$3 only when the list becomes empty, so removing
     * one listener among several only drops that listener. Removing an unknown listener on an
     * empty list still triggers it.
     */
    public final void removeListener(ViewAttachListener listener)
    {
        synchronized (this)
        {
            this.listeners.remove(listener);
            if (this.listeners.size() == 0)
            {
                ForegroundWatcher watcher = ForegroundWatcher.getInstance();
                VoidListener currentUpdater = this.updater;
                ThreadPoster.runBackground(new ForegroundWatcher$3(watcher, currentUpdater));
            }
        }
    }

    /**
     * Synchronized on the tracker, so listeners cannot be added or removed while a notification is
     * in progress.
     */
    private synchronized void notifyViewAdded(View view)
    {
        for (ViewAttachListener listener : this.listeners) {
            listener.onViewAttached(view);
        }
    }

    /**
     * Same locking as notifyViewAdded, but calls onViewDetached for a view that has just left the
     * known list.
     */
    private synchronized void notifyViewRemoved(View view)
    {
        for (ViewAttachListener listener : this.listeners) {
            listener.onViewDetached(view);
        }
    }
}
