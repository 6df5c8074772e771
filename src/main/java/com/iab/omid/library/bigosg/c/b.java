/*
 * Tracks whether the device screen is locked and pushes a foregrounded or backgrounded state
 * whenever that changes. The single instance from a() needs its Context a set before b() registers
 * a receiver for screen-off, screen-on and user-present broadcasts. Each broadcast changes the
 * locked flag d only on a real change. Once started (c), d() then sends the new state to the
 * entries of a.a()'s collection, and listener e gets the same value that c() reports.
 */
package com.iab.omid.library.bigosg.c;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.iab.omid.library.bigosg.b.l;

import java.util.Collections;
import java.util.Iterator;

public final class b {
   private static b f = new b();
   /**
    * Set true by b() after registration; until then d can change but nothing is sent.
    */
   public boolean c;
   /**
    * True while the screen is off or locked; it starts false, so c() reports foreground before any
    * broadcast.
    */
   public boolean d;
   /**
    * Optional callback, told the foreground value after each real change while started.
    */
   public b.a e;
   public BroadcastReceiver b;
   /**
    * Must be non-null before b() runs, since the receiver is registered on it.
    */
   public Context a;

   private b() {
   }

   public static b a() {
      return f;
   }

   public final void b() {
      this.b = new BroadcastReceiver() {
         public final void onReceive(Context context, Intent intent) {
            if(intent != null) {
               boolean foreground;
               if("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                  // Only a change of d triggers a push, so a repeated screen-off broadcast sends
                  // nothing twice.
                  if(b.this.d != true) {
                     b.this.d = true;
                     if(b.this.c) {
                        b.this.d();
                        b.a listener = b.this.e;
                        if(listener != null) {
                           foreground = b.this.c();
                           listener.a(foreground);
                        }
                     }
                  }
               } else if("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                  if(b.this.d != false) {
                     b.this.d = false;
                     if(b.this.c) {
                        b.this.d();
                        b.a listener = b.this.e;
                        if(listener != null) {
                           foreground = b.this.c();
                           listener.a(foreground);
                        }
                     }
                  }
               } else if("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
                  KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService("keyguard");
                  // Screen-on counts as unlocked only when no keyguard is showing; with a lock
                  // screen up, d stays true until USER_PRESENT arrives.
                  if(keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode() && b.this.d != false) {
                     b.this.d = false;
                     if(b.this.c) {
                        b.this.d();
                        b.a listener = b.this.e;
                        if(listener != null) {
                           foreground = b.this.c();
                           listener.a(foreground);
                        }
                     }
                  }
               }

            }
         }
      };
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.intent.action.SCREEN_OFF");
      filter.addAction("android.intent.action.SCREEN_ON");
      filter.addAction("android.intent.action.USER_PRESENT");
      this.a.registerReceiver(this.b, filter);
      this.c = true;
      // Sends the current state at once, so entries learn it without waiting for the first
      // broadcast.
      this.d();
   }

   public final boolean c() {
      // The inverse of d: true means unlocked, that is, foreground.
      return this.d ^ true;
   }

   final void d() {
      boolean foreground;
      if(!this.d) {
         foreground = true;
      } else {
         foreground = false;
      }

      // Walks a read-only view of a.a()'s collection; entries whose a.get() is null are skipped,
      // not removed.
      Iterator iterator = Collections.unmodifiableCollection(com.iab.omid.library.bigosg.c.a.a().a).iterator();

      while(iterator.hasNext()) {
         l session = (l)iterator.next();
         com.iab.omid.library.bigosg.g.a target = session.c;
         if(target.a.get() != null) {
            String state;
            if(foreground) {
               state = "foregrounded";
            } else {
               state = "backgrounded";
            }

            com.iab.omid.library.bigosg.c.e.a().a(target.c(), "setState", state);
         }
      }

   }

   public interface a {
      void a(boolean foreground);
   }
}
