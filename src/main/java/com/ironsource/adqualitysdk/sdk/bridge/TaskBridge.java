/*
 * Wraps a CommandHandler call in a runnable Task2 and hands it to ThreadPoster. The public entries
 * use runOnMainThread, postToMainThread, runBackground, postToBackground or one of the two delayed
 * posts. createTask builds the task from the argument list, or returns one that was passed in, and
 * logs and returns null when extraction fails. Two static counters are advanced modulo 128, and
 * their parity steers some branches and argument indexes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.List;

public final class TaskBridge
  extends BaseBinding
{
  private static int counter = 1;
  private static int lastIndex;
  private static int[] keyTable = {};
  
  /**
   * Index 0 holds either a ready Task2, returned as is, or a CommandHandler. The handler's
   * arguments start at index 1, or at index 2 when more than two items are given, which leaves
   * index 1 for a delay. For example, [handler, x] gives [x], and [handler, 500, x] also gives
   * [x].
   */
  public final Task2 createTask(final BridgeContext context, List<Object> args, final Scope scope)
  {
    int next = lastIndex + 37;
    counter = next % 128;
    int parity = next % 2;
    Exception error;
    failed: {
      CommandHandler handler;
      List<Object> taskArgs;
      resolved: {
        try {
          int zero = 0;
          // When next is even, index 1 is tested for a Task2, and when it is odd, index 0 is
          // tested. Either way, the item returned is the one at index 0.
          if ((parity == 0 ? 64 : 85) != 85 ? (hasArg(args, 1, Task2.class) ? 53 : 41) != 41 : hasArg(args, 0, Task2.class)) {
            return argAt(args, 0, Task2.class);
          }
          handler = argAt(args, 0, CommandHandler.class);
          if ((args.size() > 2 ? 1 : zero) != 1) {
            taskArgs = argsFrom(args, 1);
            break resolved;
          }
        } catch (Exception e) {
          error = e;
          break failed;
        }
        int after = counter + 113;
        lastIndex = after % 128;
        int afterParity = after % 2;
        try {
          taskArgs = argsFrom(args, 2);
        } catch (Exception e) {
          error = e;
          break failed;
        }
      }
      try {
        return new Task2()
        {
          @Override
          public final void run()
          {
            // The task itself is passed to the handler as the first argument.
            taskArgs.add(0, this);
            handler.execute(scope, context, taskArgs);
            // Removing the task leaves taskArgs as it was built, so the same list serves the next
            // run.
            taskArgs.remove(0);
          }
        };
      } catch (Exception e) {
        error = e;
      }
    }
    // Every exception from extraction or construction ends here. It is logged with the context's
    // log tag and a message decrypted at run time, and null is returned.
    ErrorLogger.log(context.getLogTag(), decodeString(new int[]{}, 30 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), error);
    return null;
  }
  
  /**
   * Builds the task and passes it to ThreadPoster.runOnMainThread. Both parity branches make the
   * same call.
   */
  public final Object startTask(BridgeContext context, List<Object> args, Scope scope)
  {
    int next = lastIndex + 83;
    counter = next % 128;
    if ((next % 2 == 0 ? 1 : 0) != 1) {
      ThreadPoster.runOnMainThread(createTask(context, args, scope));
    } else {
      ThreadPoster.runOnMainThread(createTask(context, args, scope));
      try {
        int unused = 30 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    int after = counter + 13;
    lastIndex = after % 128;
    int afterParity = after % 2;
    return null;
  }
  
  /**
   * Builds the task and passes it to ThreadPoster.postToMainThread, then returns null.
   */
  public final Object stopTask(BridgeContext context, List<Object> args, Scope scope)
  {
    int next = counter + 49;
    lastIndex = next % 128;
    if ((next % 2 != 0 ? 39 : 81) != 39) {
      ThreadPoster.postToMainThread(createTask(context, args, scope));
    } else {
      ThreadPoster.postToMainThread(createTask(context, args, scope));
      try {
        int unused = 17 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Posts to the main thread after the delay from getDelay. An Integer at index 1 also makes
   * createTask start the handler's arguments at index 2 when there are more than two items.
   */
  public final Object scheduleTask(BridgeContext context, List<Object> args, Scope scope)
  {
    int next = counter + 111;
    lastIndex = next % 128;
    if ((next % 2 != 0 ? 4 : 22) != 4) {
      ThreadPoster.postToMainThreadDelayed(createTask(context, args, scope), getDelay(args));
    } else {
      ThreadPoster.postToMainThreadDelayed(createTask(context, args, scope), getDelay(args));
      try {
        ((TaskBridge) null).superHashCode();
      } catch (Throwable e) {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Builds the task and passes it to ThreadPoster.runBackground. Both branches make the same call.
   */
  public final Object cancelTask(BridgeContext context, List<Object> args, Scope scope)
  {
    int next = counter + 43;
    lastIndex = next % 128;
    if ((next % 2 != 0 ? 38 : 75) != 75) {
      ThreadPoster.runBackground(createTask(context, args, scope));
      try {
        ((TaskBridge) null).superHashCode();
      } catch (Throwable e) {
        throw e;
      }
    } else {
      ThreadPoster.runBackground(createTask(context, args, scope));
    }
    int after = counter + 67;
    lastIndex = after % 128;
    int afterParity = after % 2;
    return null;
  }
  
  /**
   * Builds the task and passes it to ThreadPoster.postToBackground.
   */
  public final Object resumeTask(BridgeContext context, List<Object> args, Scope scope)
  {
    int next = counter + 105;
    lastIndex = next % 128;
    if ((next % 2 != 0 ? 44 : 39) != 44) {
      ThreadPoster.postToBackground(createTask(context, args, scope));
    } else {
      ThreadPoster.postToBackground(createTask(context, args, scope));
      try {
        int unused = 51 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Posts the task to the background after the delay from getDelay.
   */
  public final Object delayTask(BridgeContext context, List<Object> args, Scope scope)
  {
    int next = lastIndex + 55;
    counter = next % 128;
    int parity = next % 2;
    ThreadPoster.postToBackgroundDelayed(createTask(context, args, scope), getDelay(args));
    int after = lastIndex + 9;
    counter = after % 128;
    int afterParity = after % 2;
    return null;
  }
  
  /**
   * An Integer at index 1 is the delay. Otherwise, lists of up to two items give 0, and longer
   * lists read index 2 or 3 depending on counter parity. For example, [handler, 250, x] gives 250
   * and [handler, x] gives 0.
   */
  private static long getDelay(List<Object> args)
  {
    long delay = 0L;
    int size = args.size();
    int zero = 0;
    int value;
    if (size > 1 && (hasArg(args, 1, Integer.class) ? 54 : 5) == 54) {
      int next = counter + 53;
      lastIndex = next % 128;
      if (next % 2 != 0) {}
      value = argAt(args, 1, Integer.class).intValue();
    } else {
      if ((args.size() <= 2 ? 1 : zero) != 0) {
        return delay;
      }
      int next = lastIndex + 57;
      counter = next % 128;
      // Index 3 is read when next is even, and index 2 when it is odd.
      value = (next % 2 == 0 ? argAt(args, 3, Integer.class) : argAt(args, 2, Integer.class)).intValue();
    }
    delay = value;
    return delay;
  }
  
  // Decrypts an obfuscated string block by block with the key table.
  private static String decodeString(int[] data, int length)
  {
    String decoded;
    synchronized (CipherHelper.lock)
    {
      char[] block = new char[4];
      char[] chars = new char[data.length << 1];
      // Working on a clone leaves keyTable unchanged. The key is reversed before and after each
      // block, so every block starts from the same key order.
      int[] key = keyTable.clone();
      CipherHelper.scratchA = 0;
      while (CipherHelper.scratchA < data.length)
      {
        // Each pair of ints forms one block split into two 32-bit halves, so data needs an even
        // length. Each pair yields four output chars.
        block[0] = (char) (data[CipherHelper.scratchA] >> 16);
        block[1] = (char) data[CipherHelper.scratchA];
        block[2] = (char) (data[CipherHelper.scratchA + 1] >> 16);
        block[3] = (char) data[CipherHelper.scratchA + 1];
        CipherHelper.scratchC = (block[0] << 16) + block[1];
        CipherHelper.scratchB = (block[2] << 16) + block[3];
        CipherHelper.reverseInts(key);
        // Each of the sixteen rounds XORs the left half with a round key, mixes it through
        // substituteWord into the right half, and then swaps the halves.
        for (int round = 0; round < 16; round++) {
          CipherHelper.scratchB = CipherHelper.substituteWord(CipherHelper.scratchC ^= key[round]) ^ CipherHelper.scratchB;
          int swap = CipherHelper.scratchC;
          CipherHelper.scratchC = CipherHelper.scratchB;
          CipherHelper.scratchB = swap;
        }
        int swap = CipherHelper.scratchC;
        CipherHelper.scratchC = CipherHelper.scratchB;
        CipherHelper.scratchB = swap;
        // After the last swap is undone, key entries 16 and 17 are XORed into the halves, so the
        // key needs at least 18 entries.
        CipherHelper.scratchB = swap ^ key[16];
        CipherHelper.scratchC ^= key[17];
        int left = CipherHelper.scratchC;
        int right = CipherHelper.scratchB;
        block[0] = (char) (CipherHelper.scratchC >>> 16);
        block[1] = (char) CipherHelper.scratchC;
        block[2] = (char) (CipherHelper.scratchB >>> 16);
        block[3] = (char) CipherHelper.scratchB;
        CipherHelper.reverseInts(key);
        chars[CipherHelper.scratchA << 1] = block[0];
        chars[(CipherHelper.scratchA << 1) + 1] = block[1];
        chars[(CipherHelper.scratchA << 1) + 2] = block[2];
        chars[(CipherHelper.scratchA << 1) + 3] = block[3];
        CipherHelper.scratchA += 2;
      }
      // The buffer holds two chars per int and is cut to the requested length.
      decoded = new String(chars, 0, length);
    }
    return decoded;
  }
  
  private int superHashCode()
  {
    return super.hashCode();
  }
}
