package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Task that adds a layout filling the given view group and re-registers a layout change listener on it.
 */
final class LayoutAttachTask extends BaseTask {
  private ViewGroup parent;
  private RelativeLayout layout;
  private View.OnLayoutChangeListener listener;

  LayoutAttachTask(ViewGroup viewGroup, RelativeLayout layout, View.OnLayoutChangeListener listener2) {
    this.parent = viewGroup;
    this.layout = layout;
    this.listener = listener2;
  }

  @Override
  public final void execute() {
    parent.addView(layout, new ViewGroup.LayoutParams(-1, -1));
    parent.removeOnLayoutChangeListener(listener);
    parent.addOnLayoutChangeListener(listener);
  }
}
