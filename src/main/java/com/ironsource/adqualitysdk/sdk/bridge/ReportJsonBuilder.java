package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON report object.
 */
public final class ReportJsonBuilder {

  private static int counter = 1;
  private static int index;
  private static char[] alphabet = {};
  private static char alphabetSize = '\u0006';

  /**
   * Builds JSON data.
   *
   * @return JSON object with the given values and the extras merged in.
   */
  public static JSONObject buildReportJson(String resultJsonForWeb, ReportExtras reportExtras, PackageTimeProvider packageTimes, Context context, boolean isFirstRun, ReportSettings reportSettings) {
    JSONObject report = new JSONObject();
    long installTime = packageTimes.getInstallTime(context.getPackageName());
    long updateTime = packageTimes.getUpdateTime(context.getPackageName());
    try {
      if (installTime > 0L) {
        report.put(decodeString((byte) (114 - ImageFormat.getBitsPerPixel(0)), "", 2 - ((ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1)))).intern(), installTime);
      }
      if (updateTime > 0L) {
        report.put(decodeString((byte) (11 + (ViewConfiguration.getDoubleTapTimeout() >> 16)), "", 3 - ((ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)))).intern(), updateTime);
      }
      if (isFirstRun) {
        int i = index + 1;
        counter = i % 128;
        int i2 = i % 2;
        float length = PointF.length(0.0f, 0.0f);
        report.put(decodeString((byte) ((length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 97), "", 2 + TextUtils.getOffsetAfter("", 0)).intern(), true);
      }
      if (reportSettings.isEnabled()) {
        int i3 = counter + 71;
        index = i3 % 128;
        int i4 = i3 % 2;
        report.put(decodeString((byte) (94 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", View.resolveSizeAndState(0, 0, 0) + 5).intern(), true);
        int i5 = counter + 7;
        index = i5 % 128;
        int i6 = i5 % 2;
      }
      long uptimeMillis = SystemClock.uptimeMillis();
      report.put(decodeString((byte) (26 - View.MeasureSpec.makeMeasureSpec(0, 0)), "", 3 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), resultJsonForWeb);
    } catch (JSONException e) {
      SdkLogger.logException(decodeString((byte) (18 + (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1))), "", 27 - (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1))).intern(), decodeString((byte) (111 - (Process.myPid() >> 22)), "", 50 - ExpandableListView.getPackedPositionChild(0L)).intern(), e);
    }
    JsonUtils.mergeJson(report, reportExtras.getCustomData());
    JsonUtils.mergeJson(report, reportExtras.getOptionalData());
    return report;
  }

  // Decodes an obfuscated string pair by pair using a square character table.
  private static String decodeString(byte b, String str, int length) {
    char[] chars = (char[]) (str != null ? str.toCharArray() : str);
    String decoded;
    synchronized (PairDecodeState.lock) {
      char[] table = alphabet;
      char size = alphabetSize;
      char[] result = new char[length];
      if (length % 2 != 0) {
        length--;
        result[length] = (char) (chars[length] - b);
      }
      if (length > 1) {
        PairDecodeState.index = 0;
        while (PairDecodeState.index < length) {
          PairDecodeState.charA = chars[PairDecodeState.index];
          PairDecodeState.charB = chars[PairDecodeState.index + 1];
          if (PairDecodeState.charA == PairDecodeState.charB) {
            result[PairDecodeState.index] = (char) (PairDecodeState.charA - b);
            result[PairDecodeState.index + 1] = (char) (PairDecodeState.charB - b);
          } else {
            PairDecodeState.rowA = PairDecodeState.charA / size;
            PairDecodeState.colA = PairDecodeState.charA % size;
            PairDecodeState.rowB = PairDecodeState.charB / size;
            PairDecodeState.colB = PairDecodeState.charB % size;
            if (PairDecodeState.colA == PairDecodeState.colB) {
              PairDecodeState.rowA = (PairDecodeState.rowA + size - 1) % size;
              PairDecodeState.rowB = (PairDecodeState.rowB + size - 1) % size;
              int first = PairDecodeState.rowA * size + PairDecodeState.colA;
              int second = PairDecodeState.rowB * size + PairDecodeState.colB;
              result[PairDecodeState.index] = table[first];
              result[PairDecodeState.index + 1] = table[second];
            } else if (PairDecodeState.rowA == PairDecodeState.rowB) {
              PairDecodeState.colA = (PairDecodeState.colA + size - 1) % size;
              PairDecodeState.colB = (PairDecodeState.colB + size - 1) % size;
              int first = PairDecodeState.rowA * size + PairDecodeState.colA;
              int second = PairDecodeState.rowB * size + PairDecodeState.colB;
              result[PairDecodeState.index] = table[first];
              result[PairDecodeState.index + 1] = table[second];
            } else {
              int first = PairDecodeState.rowA * size + PairDecodeState.colB;
              int second = PairDecodeState.rowB * size + PairDecodeState.colA;
              result[PairDecodeState.index] = table[first];
              result[PairDecodeState.index + 1] = table[second];
            }
          }
          PairDecodeState.index += 2;
        }
      }
      decoded = new String(result);
    }
    return decoded;
  }
}
