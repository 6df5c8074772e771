/*
 * Exposes view lookups to positional argument lists by delegating to ViewUtils: finding a WebView
 * in an activity, checking on-screen visibility, finding a typed child view, and getting an
 * activity's content view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ViewBridge
  extends BaseBinding
{
  /**
   * Index 1 is the match index, -1 when absent. Index 2 is a tag, and index 3 is a filter list
   * that stays empty when absent. Each optional item is read only if all earlier items are
   * present.
   */
  public static WebView createWebView(List<Object> args)
  {
    Activity activity = argAt(args, 0, Activity.class);
    List filters = new ArrayList<>();
    int size = args.size();
    String tag = null;
    int index;
    if (size > 1) {
      index = argAt(args, 1, Integer.class).intValue();
      if (args.size() > 2) {
        tag = argAt(args, 2, String.class);
        if (args.size() > 3) {
          filters = argAt(args, 3, List.class);
        }
      }
    } else {
      index = -1;
    }
    return ViewUtils.findFirstView(activity, WebView.class, index, filters, tag);
  }
  
  public static boolean isViewAttached(List<Object> args)
  {
    return ViewUtils.isVisibleOnScreen(argAt(args, 0, View.class));
  }
  
  public static <E extends View> E findView(List<Object> args)
  {
    // Index 0 is the parent view, index 1 the class to look for, and index 2 a required Boolean
    // flag passed through to ViewUtils.
    return ViewUtils.findChildView(argAt(args, 0, View.class), argAt(args, 1, Class.class), argAt(args, 2, Boolean.class).booleanValue());
  }
  
  public static View getRootView(List<Object> args)
  {
    return ViewUtils.getContentView(argAt(args, 0, Activity.class));
  }
}
