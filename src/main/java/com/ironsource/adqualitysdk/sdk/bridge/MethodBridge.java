/*
 * Looks up reflected methods from positional argument lists: index 0 is a class or an instance,
 * and index 1 is the MatchCriteria passed to ClassDescriptor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodBridge
  extends BaseBinding
{
  public static Method getMethod(List<Object> args)
  {
    MatchCriteria criteria = argAt(args, 1, MatchCriteria.class);
    // A Class argument is searched directly. Any other object is searched through its runtime
    // class, so static lookups pass the class and instance lookups pass the object.
    if ((args.get(0) instanceof Class)) {
      return ClassDescriptor.findFirstMethod(argAt(args, 0, Class.class), criteria);
    }
    return ClassDescriptor.findFirstMethod(argAt(args, 0, Object.class).getClass(), criteria);
  }
  
  public static List<Method> getMethods(List<Object> args)
  {
    MatchCriteria criteria = argAt(args, 1, MatchCriteria.class);
    if ((args.get(0) instanceof Class)) {
      return ClassDescriptor.findMethods(argAt(args, 0, Class.class), criteria);
    }
    return ClassDescriptor.findMethods(argAt(args, 0, Object.class).getClass(), criteria);
  }
  
  public static MatchCriteria.MethodSpecBuilder newBuilder()
  {
    return new MatchCriteria.MethodSpecBuilder();
  }
}
