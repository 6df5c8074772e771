/*
 * Unpacks positional argument lists and forwards them to reflective helpers. invoke and
 * prepareArgs pick a target class, an optional receiver and a MethodFilter from the list's size
 * and element types. The query methods build a FieldQuery from a RequestBuilder whose matcher
 * closes over the caller's scope, context and trailing arguments. getProperty routes to the
 * registry by the type of its second argument, and registry lookups go through the BridgeRegistry
 * singleton.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ObjectBridge
  extends BaseBinding
{
  /**
   * Expects a List at index 0 and an Integer at index 1, which are handed unchanged to the
   * dispatcher.
   */
  public static RequestBuilder.MethodDispatcher createDescriptor(List<Object> args)
  {
    List entries = argAt(args, 0, List.class);
    int index = argAt(args, 1, Integer.class).intValue();
    return new RequestBuilder.MethodDispatcher(entries, index);
  }
  
  /**
   * Accepted shapes are [Class, filter], [object, filter], [Class, filter, value], [Class, object,
   * filter], [object, filter, value] and [Class, object, filter, value]. For an object the class
   * is its runtime class, and any other size leaves class, receiver, filter and value null.
   */
  public static Object invoke(List<Object> args)
  {
    int size = args.size();
    Class targetClass = null;
    Object resolved = null;
    MethodFilter filter;
    Object target;
    Object value;
    if (size != 2) {
      if (size != 3) {
        if (size != 4) {
          filter = null;
          target = null;
          value = null;
        } else {
          targetClass = argAt(args, 0, Class.class);
          resolved = targetClass;
          target = argAt(args, 1, Object.class);
          filter = argAt(args, 2, MethodFilter.class);
          value = argAt(args, 3, Object.class);
        }
      } else if (args.get(0) instanceof Class) {
        targetClass = argAt(args, 0, Class.class);
        if (!(args.get(1) instanceof MethodFilter)) {
          target = argAt(args, 1, Object.class);
          filter = argAt(args, 2, MethodFilter.class);
          value = null;
          resolved = targetClass;
        } else {
          filter = argAt(args, 1, MethodFilter.class);
          value = argAt(args, 2, Object.class);
          // resolved is still null here, so the receiver is null and the call is made without an
          // instance.
          target = resolved;
          resolved = targetClass;
        }
      } else {
        resolved = argAt(args, 0, Object.class);
        targetClass = resolved.getClass();
        filter = argAt(args, 1, MethodFilter.class);
        value = argAt(args, 2, Object.class);
        target = resolved;
        resolved = targetClass;
      }
    } else {
      if (args.get(0) instanceof Class) {
        targetClass = argAt(args, 0, Class.class);
        target = null;
      } else {
        target = argAt(args, 0, Object.class);
        // A null object at index 0 gives a null class instead of throwing.
        if (target != null) {
          targetClass = target.getClass();
        } else {
          targetClass = null;
        }
      }
      filter = argAt(args, 1, MethodFilter.class);
      resolved = targetClass;
      value = null;
    }
    BridgeRegistry.getInstance().getRegistry();
    return MethodInvoker.invoke(targetClass, target, filter, value);
  }
  
  /**
   * Reads the same shapes as invoke, minus the trailing value, and returns the list that
   * MethodInvoker.invokeAll produces for the class, receiver and filter.
   */
  public static List<Object> prepareArgs(List<Object> args)
  {
    int size = args.size();
    Class targetClass = null;
    Object resolved = null;
    MethodFilter filter;
    Object target;
    if (size != 2) {
      if (size != 3) {
        filter = null;
        target = null;
      } else {
        if (args.get(0) instanceof Class) {
          targetClass = argAt(args, 0, Class.class);
          if (args.get(1) instanceof MethodFilter) {
            filter = argAt(args, 1, MethodFilter.class);
          } else {
            resolved = argAt(args, 1, Object.class);
            filter = argAt(args, 2, MethodFilter.class);
          }
        } else {
          resolved = argAt(args, 0, Object.class);
          targetClass = resolved.getClass();
          filter = argAt(args, 1, MethodFilter.class);
        }
        // In the [Class, filter, extra] shape resolved is still null here, so the receiver is
        // null.
        target = resolved;
        resolved = targetClass;
      }
    } else {
      if (args.get(0) instanceof Class) {
        targetClass = argAt(args, 0, Class.class);
        resolved = targetClass;
        target = null;
      } else {
        target = argAt(args, 0, Object.class);
        if (target != null) {
          targetClass = target.getClass();
          resolved = targetClass;
        }
      }
      filter = argAt(args, 1, MethodFilter.class);
    }
    BridgeRegistry.getInstance().getRegistry();
    return MethodInvoker.invokeAll(targetClass, target, filter);
  }
  
  /**
   * Index 0 is the object to search and index 1 the RequestBuilder, and every item from index 2 on
   * is forwarded to each match test. A null builder gives null without touching the registry.
   */
  public final <T> FieldAccessor<T> queryPromise(final Scope scope, final BridgeContext context, List<Object> args)
  {
    Object target = argAt(args, 0, Object.class);
    final RequestBuilder builder = argAt(args, 1, RequestBuilder.class);
    final List<Object> matchArgs = argsFrom(args, 2);
    if (builder != null)
    {
      FieldQuery query = builder.resolve(new FieldMatcher()
      {
        @Override
        public final boolean test(FieldAccessor accessor)
        {
          // Each candidate accessor is checked against the builder's state together with the
          // caller's scope, context and the trailing arguments.
          return builder.getState().matches(accessor, scope, context, matchArgs);
        }
      });
      return BridgeRegistry.getInstance().getRegistry().findFirst(target, query);
    }
    return null;
  }
  
  public final Object queryValue(Scope scope, BridgeContext context, List<Object> args)
  {
    FieldAccessor accessor = queryPromise(scope, context, args);
    if (accessor != null) {
      return accessor.getValue();
    }
    return null;
  }
  
  /**
   * Uses the same argument layout as queryPromise, but the registry returns all matching accessors
   * instead of only the first.
   */
  public final List<FieldAccessor> queryAll(final Scope scope, final BridgeContext context, List<Object> args)
  {
    Object target = argAt(args, 0, Object.class);
    final RequestBuilder builder = argAt(args, 1, RequestBuilder.class);
    final List<Object> matchArgs = argsFrom(args, 2);
    if (builder != null)
    {
      FieldQuery query = builder.resolve(new FieldMatcher()
      {
        @Override
        public final boolean test(FieldAccessor accessor)
        {
          return builder.getState().matches(accessor, scope, context, matchArgs);
        }
      });
      return BridgeRegistry.getInstance().getRegistry().findAll(target, query);
    }
    return null;
  }
  
  public final List<Object> queryAllValues(Scope scope, BridgeContext context, List<Object> args)
  {
    List<Object> values = new ArrayList<>();
    // Null accessors are skipped, so the result can be shorter than the accessor list.
    for (FieldAccessor accessor : queryAll(scope, context, args))
    {
      if (accessor != null) {
        values.add(accessor.getValue());
      }
    }
    return values;
  }
  
  /**
   * Dispatches by type: [Class, name] reads a property of the class, [object, List] and [object,
   * JSONArray] walk a path with invokePath, and [object, name] invokes one named member on the
   * object.
   */
  public static String getProperty(List<Object> args)
  {
    if ((args.get(0) instanceof Class))
    {
      Class targetClass = argAt(args, 0, Class.class);
      String name = argAt(args, 1, String.class);
      return BridgeRegistry.getInstance().getRegistry().getProperty(targetClass, name);
    }
    Object target = argAt(args, 0, Object.class);
    // A List is wrapped into a JSONArray so that both path forms reach the same invokePath call.
    if ((args.get(1) instanceof List)) {
      JSONArray path = new JSONArray(argAt(args, 1, List.class));
      return BridgeRegistry.getInstance().getRegistry().invokePath(target, path);
    }
    if ((args.get(1) instanceof JSONArray))
    {
      JSONArray path = argAt(args, 1, JSONArray.class);
      return BridgeRegistry.getInstance().getRegistry().invokePath(target, path);
    }
    String name = argAt(args, 1, String.class);
    return BridgeRegistry.getInstance().getRegistry().invoke(target, name);
  }
}
