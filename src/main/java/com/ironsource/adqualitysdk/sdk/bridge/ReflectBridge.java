/*
 * Provides reflection helpers over positional argument lists: calling into a class through
 * MethodArrays with optional parameter types, narrowing a number to a char, getting an array
 * class, and checking whether a method can be found. Two static counters are advanced modulo 128
 * as methods run. The parity of their sums decides which branch or argument index some methods
 * take. Failed invocations are logged with the context's tag and yield null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectBridge extends BaseBinding
{
  /**
   * Written together with lastIndex by several methods, and each stored value is a sum reduced
   * modulo 128.
   */
  private static int counter = 1;
  private static int lastIndex;
  private static char[] charTable = {};
  
  /**
   * Index 0 is the class, and index 1 is an optional argument list that defaults to empty. When
   * more than two items are given, a list of parameter types is also read from an index that
   * depends on counter.
   */
  public static Object invokeMethod(BridgeContext context, List<Object> args)
  {
    Class targetClass = argAt(args, 0, Class.class);
    List callArgs = new ArrayList<>();
    if ((args.size() > 1 ? 0 : 1) == 0) {
      callArgs = argAt(args, 1, List.class);
    }
    List paramTypes;
    if ((args.size() > 2 ? 1 : 0) != 1) {
      paramTypes = null;
    } else {
      int next = counter + 115;
      lastIndex = next % 128;
      // With counter at its starting value 1, next is 116, which is even, so index 2 is read. An
      // odd sum reads index 4 instead.
      paramTypes = next % 2 != 0 ? argAt(args, 4, List.class) : argAt(args, 2, List.class);
    }
    Object result;
    try {
      if (paramTypes == null) {
        // Without parameter types, MethodArrays chooses the overload itself. This early return
        // skips the counter update below.
        return MethodArrays.invoke(targetClass, callArgs);
      }
      Class[] types = new Class[paramTypes.size()];
      paramTypes.toArray(types);
      result = MethodArrays.invokeWithTypes(targetClass, callArgs, types);
    } catch (Exception e) {
      ErrorLogger.log(context.getConfig().getTag(),
          new StringBuilder()
              .append(decodeString(true, new int[]{}, "").intern())
              .append(targetClass.getName())
              .append(decodeString(true, new int[]{}, "").intern())
              .append(callArgs)
              .append(paramTypes != null
                  ? new StringBuilder().append(decodeString(true, new int[]{}, "").intern()).append(paramTypes).toString()
                  : "")
              .toString(), e);
      return null;
    }
    int next = counter + 65;
    lastIndex = next % 128;
    if ((next % 2 != 0 ? 54 : 68) != 54) {
      return result;
    }
    try {
      int unused = 50 / 0;
      return result;
    } catch (Throwable e) {
      throw e;
    }
  }
  
  public static char toChar(List<Object> args)
  {
    int next = counter + 19;
    lastIndex = next % 128;
    int parity = next % 2;
    // The number is narrowed to its low 16 bits, so 65 gives 'A' and 65601 (65536 + 65) also gives
    // 'A'.
    char value = (char) argAt(args, 0, Number.class).intValue();
    int after = lastIndex + 59;
    counter = after % 128;
    int afterParity = after % 2;
    return value;
  }
  
  public static Class arrayClass(List<Object> args)
  {
    int next = lastIndex + 7;
    counter = next % 128;
    int parity = next % 2;
    // A zero-length array is created only to read its class, so String.class gives String[].class.
    Class arrayType = Array.newInstance(argAt(args, 0, Class.class), 0).getClass();
    int after = lastIndex + 75;
    counter = after % 128;
    if ((after % 2 == 0 ? 1 : 0) != 1) {
      return arrayType;
    }
    try {
      int unused = 29 / 0;
      return arrayType;
    } catch (Throwable e) {
      throw e;
    }
  }
  
  public static boolean canInvoke(List<Object> args)
  {
    // Index 0 is the object, index 1 the method name and index 2 the argument list. The result is
    // true exactly when MethodArrays.findMethod returns non-null.
    if ((MethodArrays.findMethod(argAt(args, 0, Object.class), argAt(args, 1, String.class), argAt(args, 2, List.class)) != null ? 0 : 1)
        != 0) {
      return false;
    }
    int next = counter + 49;
    lastIndex = next % 128;
    int parity = next % 2;
    int after = counter + 15;
    lastIndex = after % 128;
    int afterParity = after % 2;
    return true;
  }
  
  // Rebuilds an obfuscated string from the character table using the given offset, length, shift and rotation.
  private static String decodeString(boolean reverse, int[] params, String bits)
  {
    try {
      byte[] bitBytes = (byte[]) (bits != null ? bits.getBytes("") : bits);
      String decoded;
      // The lock guards the shared TableSliceDecodeState.index, which serves as the counter of the
      // three loops below.
      synchronized (TableSliceDecodeState.lock) {
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = charTable;
        char[] chars = new char[length];
        System.arraycopy(table, offset, chars, 0, length);
        if (bitBytes != null) {
          char[] unpacked = new char[length];
          TableSliceDecodeState.index = 0;
          char previous = '\0';
          while (TableSliceDecodeState.index < length) {
            if (bitBytes[TableSliceDecodeState.index] == 1) {
              // Each output char is twice the table char, plus the bit at that position, minus the
              // previous output char, so every output depends on all earlier ones.
              unpacked[TableSliceDecodeState.index] = (char) ((chars[TableSliceDecodeState.index] << 1) + 1 - previous);
            } else {
              unpacked[TableSliceDecodeState.index] = (char) ((chars[TableSliceDecodeState.index] << 1) - previous);
            }
            previous = unpacked[TableSliceDecodeState.index];
            TableSliceDecodeState.index++;
          }
          chars = unpacked;
        }
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int rest = length - rotation;
          // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
          System.arraycopy(copy, 0, chars, rest, rotation);
          System.arraycopy(copy, rotation, chars, 0, rest);
        }
        if (reverse) {
          char[] reversed = new char[length];
          TableSliceDecodeState.index = 0;
          while (TableSliceDecodeState.index < length) {
            reversed[TableSliceDecodeState.index] = chars[length - TableSliceDecodeState.index - 1];
            TableSliceDecodeState.index++;
          }
          chars = reversed;
        }
        if (shift > 0) {
          TableSliceDecodeState.index = 0;
          while (TableSliceDecodeState.index < length) {
            chars[TableSliceDecodeState.index] = (char) (chars[TableSliceDecodeState.index] - params[2]);
            TableSliceDecodeState.index++;
          }
        }
        decoded = new String(chars);
      }
      return decoded;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
  
  /**
   * The unchecked cast to T lets a checked Throwable be rethrown without a throws clause. The
   * method never returns, and its return type lets callers write throw sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
