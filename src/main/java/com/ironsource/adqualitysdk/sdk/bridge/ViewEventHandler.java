/*
 * Adapts the generic JsonSetter callbacks to named view events by casting the Object view and
 * activity arguments to View and Activity. It then forwards them to empty hook methods that
 * subclasses override. The mapping follows the callback, not its name: put and the four-argument
 * add reach start. The three-argument add and the four-argument remove reach tap. The
 * three-argument remove reaches hidden, read reaches scroll, and both writes reach visible.
 * Passing an object that is not a View or Activity throws ClassCastException before any hook runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class ViewEventHandler implements JsonSetter{

    /**
     * Every hook is empty here, so an event whose hook is not overridden is dropped without
     * effect.
     */
    public void onViewVisible(JSONObject jsonParams, View view, Activity activity){}
    public void onViewVisible(JSONObject jsonParams, View view, Object aux, Activity activity){}
    public void onViewTap(JSONObject jsonParams, View view, Activity activity){}
    public void onViewTap(JSONObject jsonParams, View view, Object aux, Activity activity){}
    public void onViewScroll(JSONObject jsonParams, View view, Activity activity){}
    public void onViewHidden(JSONObject jsonParams, View view, Activity activity){}
    public void onViewStart(JSONObject jsonParams, View view, Activity activity){}
    public void onViewStart(JSONObject jsonParams, View view, Object aux, Activity activity){}

    @Override
    public void put(JSONObject jsonParams, Object view, Object activity) {
        this.onViewStart(jsonParams, (View) view, (Activity) activity);
    }

    @Override
    public void add(JSONObject jsonParams, Object view, Object activity) {
        this.onViewTap(jsonParams, (View) view,(Activity)activity);
    }

    /**
     * The aux variant of add reaches the start hook, while the plain add reaches tap.
     */
    @Override
    public void add(JSONObject jsonParams, Object view, Object aux, Object activity) {
        this.onViewStart(jsonParams, (View) view, aux,(Activity)activity);
    }

    @Override
    public void remove(JSONObject jsonParams, Object view, Object activity) {
        this.onViewHidden(jsonParams, (View) view,(Activity)activity);
    }

    @Override
    public void remove(JSONObject jsonParams, Object view, Object aux, Object activity) {
        // The aux variant of remove reaches the tap hook, not hidden as the plain remove does.
        this.onViewTap(jsonParams, (View) view, aux, (Activity)activity);
    }

    @Override
    public void read(JSONObject jsonParams, Object view, Object activity) {
        this.onViewScroll(jsonParams, (View) view, (Activity)activity);
    }

    @Override
    public void write(JSONObject jsonParams, Object view, Object activity) {
        this.onViewVisible(jsonParams, (View) view,(Activity)activity);
    }

    @Override
    public void write(JSONObject jsonParams, Object view, Object aux, Object activity) {
        this.onViewVisible(jsonParams, (View) view, aux,(Activity) activity);
    }
}
