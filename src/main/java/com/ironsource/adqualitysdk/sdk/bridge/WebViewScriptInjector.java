/*
 * Fills a script template from shared ScriptSettings with the user agent, the app key, an optional
 * version value and this instance's script, then hands the result to ExternalLinkHandler.inject
 * for a WebView. The settings sit in a static field that setProvider sets and every instance
 * reads, so setProvider must run before inject. Template placeholders are found by regular
 * expressions whose text decodeStringInvoke produces at run time. Any exception while building or
 * injecting is caught in inject and logged instead of being thrown to the caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.regex.Matcher;

/**
 * Class for injecting WebView scripts into WebView html content.
 */
public final class WebViewScriptInjector {

  private static int stateCounter = 1;
  /**
   * XOR mask applied to every character in decodeStringInvoke; only its low 16 bits affect the
   * result, because the value is cast to char.
   */
  private static long decodeKey = -7013683710349380153L;
  private static ScriptSettings provider;
  private static int counter;

  private final String script;
  /**
   * When false, buildScript removes the optional template section; when true, it fills that
   * section with the provider's version.
   */
  private final boolean enabled;

  /**
   * Constructor.
   * Creates instance of the class.
   *
   * @param script string script which contains JavaScript code injected into WebView.
   * @param enabled flag that decides whether an optional template part is filled in or removed.
   */
  public WebViewScriptInjector(String script, boolean enabled) {
    this.script = script;
    this.enabled = enabled;
  }

  /**
   * Starting the script injection process.
   *
   * @param webView target WebView for script injection.
   */
  public final void inject(WebView webView) {
    int i = stateCounter + 119;
    counter = i % 128;
    int i2 = i % 2;
    try {
      ExternalLinkHandler.inject(webView, buildScript());
    } catch (Exception e) {
      // Logs the error with the exception's localized message appended and returns, so a missing
      // provider or a failed substitution never reaches the caller.
      SdkLogger.logError(decodeStringInvoke("", (ViewConfiguration.getLongPressTimeout() >> 16) + 41017).intern(), decodeStringInvoke("", 14723 - Color.red(0)).intern() + e.getLocalizedMessage());
      return;
    }
    int i3 = stateCounter + 67;
    counter = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 40 / 0;
    }
  }

  /**
   * Setting the settings source for script injection.
   *
   * @param provider2 settings used to build the injected script.
   */
  public static void setProvider(ScriptSettings provider2) {
    int i = counter + 47;
    stateCounter = i % 128;
    int i2 = i % 2;
    provider = provider2;
    int i3 = stateCounter + 39;
    counter = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 89 / 0;
    }
  }

  /**
   * Substitutions run in a fixed order, and the caller's script goes in last, so no placeholder
   * pattern is ever matched inside the script text; Matcher.quoteReplacement keeps any $ or
   * backslash in the inserted values literal.
   */
  private String buildScript() {
    int i = counter + 95;
    stateCounter = i % 128;
    int i2 = i % 2;
    String withUserAgent = provider.getTemplate().replaceAll(decodeStringInvoke("", 60449 - View.MeasureSpec.getSize(0)).intern(), Matcher.quoteReplacement(getUserAgent()));
    String appKey = provider.getAppKey();
    String filled = withUserAgent.replaceAll(decodeStringInvoke("", 14813 - (Process.getThreadPriority(0) + 20 >> 6)).intern(), Matcher.quoteReplacement(appKey));
    if (!(this.enabled)) {
      filled = filled.replaceAll(decodeStringInvoke("", 53161 - (Process.myTid() >> 22)).intern(), "");
      int i3 = stateCounter + 101;
      counter = i3 % 128;
      int i4 = i3 % 2;
    } else {
      long uptimeMillis = SystemClock.uptimeMillis();
      filled = filled.replaceAll(decodeStringInvoke("", 53162 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), Matcher.quoteReplacement(provider.getVersion()));
    }
    String result = filled.replaceAll(decodeStringInvoke("", View.MeasureSpec.getMode(0) + 21647).intern(), Matcher.quoteReplacement(this.script));
    int i7 = stateCounter + 105;
    counter = i7 % 128;
    int i8 = i7 % 2;
    return result;
  }

  private static String getUserAgent() {
    int i = counter + 117;
    stateCounter = i % 128;
    String str = "";
    if (!(i % 2 == 0)) {
      str = SdkConfig.getInstance().getSettings().getUserAgent();
    } else {
      str = SdkConfig.getInstance().getSettings().getUserAgent();
      int length = 32 / 0;
    }
    return str;
  }

  // Decodes an obfuscated string with a position-dependent XOR.
  private static String decodeStringInvoke(String str, int key) {
    char[] chars = (char[]) (str != null ? str.toCharArray() : str);
    String decoded;
    // All callers share one lock, because the index and key are kept in static DecodeState fields.
    synchronized (DecodeState.lock) {
      DecodeState.keyValue = key;
      char[] result = new char[chars.length];
      DecodeState.charIndex = 0;
      while (DecodeState.charIndex < chars.length) {
        result[DecodeState.charIndex] = (char) (int) (chars[DecodeState.charIndex] ^ DecodeState.charIndex * DecodeState.keyValue ^ decodeKey);
        DecodeState.charIndex++;
      }
      decoded = new String(result);
    }
    return decoded;
  }
}
