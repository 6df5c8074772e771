/*
 * Declares a generic contract for putting, adding, removing, reading and writing a keyed value on
 * a JSONObject; add, remove and write also have overloads that take an extra argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface JsonSetter<K, T> {
   void put(JSONObject json, K key, T value);

   void add(JSONObject json, K key, T value);

   void add(JSONObject json, K key, Object extra, T value);

   void remove(JSONObject json, K key, T value);

   void remove(JSONObject json, K key, Object extra, T value);

   void read(JSONObject json, K key, T value);

   void write(JSONObject json, K key, T value);

   void write(JSONObject json, K key, Object extra, T value);
}
