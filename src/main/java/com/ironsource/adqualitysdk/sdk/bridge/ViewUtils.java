/*
 * Searches an activity's view tree for views of a requested class and maps views back to their
 * Activity. The collect methods all feed collectViewsInGroup, a depth-first walk that adds every
 * child accepted by matchesView to a list the caller supplies. singleView stops at the first
 * match, and recurseIntoMatching decides whether a matched view's children are searched. The
 * activity-based methods can test one view looked up by id before searching the whole window.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {
    private static Rect tempRect = new Rect();

    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Single-view search with no id list and no recursion into matches; returns null when nothing
     * matched.
     */
    public static <E extends View> E findFirstView(Activity activity, Class<E> clazz, int id, List<String> excludedObjects, String startsWith) {
        List views = new ArrayList();
        ViewUtils.collectViewsInActivity(activity, clazz, id, startsWith, true, false, null, excludedObjects, views);
        return views.size() > 0 ? (E) views.get(0) : null;
    }

    public static <E extends View> void collectViews(Activity activity, Class<E> clazz, boolean singleView, List<Integer> childIds, List<String> excludedObjects, List<E> views) {
        ViewUtils.collectViewsInActivity(activity, clazz, -1, null, singleView, false, childIds, excludedObjects, views);
    }

    /**
     * With an id other than -1, that view is tested and its subtree searched first; a null lookup
     * adds nothing. A match under singleView ends the search. Otherwise the whole window is
     * searched too, so with singleView false, views under the id container can be collected again.
     */
    public static <E extends View> void collectViewsInActivity(Activity activity, Class<E> clazz, int id, String startsWith, boolean singleView, boolean recurseIntoMatching, List<Integer> childIds, List<String> excludedObjects, List<E> views) {
        View container;
        if (id != -1) {
            container = activity.findViewById(id);
            if (clazz.isInstance((Object) container)) {
                views.add(clazz.cast(container));
                if (singleView) {
                    return;
                }
            }
            ViewUtils.collectViewsInGroup(container, clazz, startsWith, singleView, recurseIntoMatching, childIds, excludedObjects, views);
            if (views.size() > 0 && singleView) {
                return;
            }
        }
        if ((container = activity.findViewById(android.R.id.content)) == null) return;
        ViewUtils.collectViewsFromRoot(container, clazz, startsWith, singleView, recurseIntoMatching, childIds, excludedObjects, views);
    }

    /**
     * Climbs while the parent is a ViewGroup, so the walk covers the topmost group rather than
     * only the content area.
     */
    private static <E extends View> void collectViewsFromRoot(View container, Class<E> clazz, String startsWith, boolean singleView, boolean recurseIntoMatching, List<Integer> childIds, List<String> excludedObjects, List<E> views) {
        View rootView = container;
        while (rootView.getParent() != null && rootView.getParent() instanceof ViewGroup) {
            rootView = (View) rootView.getParent();
        }
        ViewUtils.collectViewsInGroup(rootView, clazz, startsWith, singleView, recurseIntoMatching, childIds, excludedObjects, views);
    }

    public static <E extends View> E findFirstView(View container, Class<E> clazz, boolean recurseIntoMatching) {
        List views = new ArrayList();
        ViewUtils.collectViews(container, clazz, true, recurseIntoMatching, null, null, views);
        return views.isEmpty() ? null : (E) views.get(0);
    }

    public static <E extends View> void collectViews(View root, Class<E> clazz, boolean singleView, boolean recurseIntoMatching, List<Integer> childIds, List<String> excludedObjects, List<E> views) {
        ViewUtils.collectViewsInGroup(root, clazz, null, singleView, recurseIntoMatching, childIds, excludedObjects, views);
    }

    /**
     * root itself is never tested, only its descendants, and a root that is not a ViewGroup adds
     * nothing.
     */
    public static <E extends View> void collectViewsInGroup(View root, Class<E> clazz, String startsWith, boolean singleView, boolean recurseIntoMatching, List<Integer> childIds, List<String> excludedObjects, List<E> views) {
        if (root instanceof ViewGroup) {
            ViewGroup rootGroup = (ViewGroup) root;
            for (int childIndex = 0; childIndex < rootGroup.getChildCount(); ++childIndex) {
                View childView = rootGroup.getChildAt(childIndex);
                if (ViewUtils.matchesView(childView, clazz, startsWith, childIds, excludedObjects)) {
                    views.add(clazz.cast(childView));
                    // Returns from this level only; higher levels stop through the size check
                    // after their own recursive call.
                    if (singleView) {
                        return;
                    }
                    if (!recurseIntoMatching) continue;
                    ViewUtils.collectViewsInGroup(childView, clazz, startsWith, singleView, recurseIntoMatching, childIds, excludedObjects, views);
                    continue;
                }
                ViewUtils.collectViewsInGroup(childView, clazz, startsWith, singleView, recurseIntoMatching, childIds, excludedObjects, views);
                // The size check counts the whole list, including entries the caller put in
                // before, so with singleView a non-empty list ends the walk after the first
                // non-matching subtree.
                if (views == null || views.size() <= 0 || !singleView) continue;
                return;
            }
        }
    }

    /**
     * All four tests must pass: instance of clazz, id in childIds (null or empty means any id),
     * fully qualified class name not in excludedObjects, and class name starting with startsWith
     * when given. Example: startsWith "android.webkit" accepts android.webkit.WebView.
     */
    public static <E extends View> boolean matchesView(View view, Class<E> clazz, String startsWith, List<Integer> childIds, List<String> excludedObjects) {
        return clazz.isInstance((Object) view) && (ViewUtils.isNullOrEmpty(childIds) || childIds.contains(view.getId())) && !ViewUtils.isExcluded(excludedObjects, view) && (startsWith == null || view.getClass().getName().startsWith(startsWith));
    }

    private static boolean isNullOrEmpty(List l) {
        return l == null || l.isEmpty();
    }

    private static boolean isExcluded(List<String> excludedList, View view) {
        return excludedList != null && excludedList.contains(view.getClass().getName());
    }

    public static View getRootView(View view) {
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Climbs to the content view or the last View ancestor, then unwraps ContextWrapper base
     * contexts until an Activity appears. An Activity inside a theme wrapper, for example, is
     * found one level down.
     */
    public static Activity getActivity(View view) {
        View windowContainer;
        if (view == null) return null;
        for (windowContainer = view; windowContainer.getId() != android.R.id.content && windowContainer.getParent() instanceof View; windowContainer = (View) windowContainer.getParent()) {
        }
        Context context = windowContainer.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (view != null && (windowContainer = view.findViewById(android.R.id.content)) != null && windowContainer.getContext() instanceof Activity) {
            return (Activity) windowContainer.getContext();
        }
        return null;
    }

    /**
     * Returns whether getGlobalVisibleRect finds any part of the view visible on screen; that call
     * writes the visible area into tempRect.
     */
    public static boolean isVisibleOnScreen(View view) {
        view.getHitRect(tempRect);
        return view.getGlobalVisibleRect(tempRect);
    }
}
