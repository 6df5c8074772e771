package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyBridge extends BridgeBase {
	public TapjoyBridge(String mainVersion) {
		super(mainVersion);
	}

	// maps an encoded class name to the matching Tapjoy class
	@Override
	final Class resolveClass(String className) {
		char c;
		switch (className.hashCode()) {
			case -1983375197:
				if (className.equals(decodeShifted(Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 189,
						false, 4 - (ViewConfiguration.getEdgeSlop() >> 16), "", TextUtils.lastIndexOf("", '0') + 16).intern())) {
					c = 22;
					break;
				}
				c = (char) 65535;
				break;
			case -1628534628:
				if (className.equals(decodeShifted(190 - KeyEvent.normalizeMetaState(0),
						false, 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", 9 - TextUtils.indexOf("", "")).intern())) {
					c = 9;
					break;
				}
				c = (char) 65535;
				break;
			case -1640254126:
				if (className.equals(decodeShifted(Long.compare(SystemClock.uptimeMillis(), 0L) + 191,
						false, Color.alpha(0) + 13, "", TextUtils.indexOf("", "", 0) + 17).intern())) {
					c = 2;
					break;
				}
				c = (char) 65535;
				break;
			case -1687314074:
				if (className.equals(decodeDigraph((byte) (73 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))),
						"", Color.red(0) + 29).intern())) {
					c = '\b';
					break;
				}
				c = (char) 65535;
				break;
			case -1429063965:
				if (className.equals(decodeShifted(Long.compare(Process.getElapsedCpuTime(), 0L) + 189,
						true, 18 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), "", 20 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).intern())) {
					c = 14;
					break;
				}
				c = (char) 65535;
				break;
			case -1414965228:
				if (className.equals(decodeShifted(View.resolveSizeAndState(0, 0, 0) + 190, true, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5, "", 14 - (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1))).intern())) {
					c = 5;
					break;
				}
				c = (char) 65535;
				break;
			case -1147119309:
				if (className.equals(decodeDigraph((byte) (81 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "",
						20 - TextUtils.indexOf("", "", 0, 0)).intern())) {
					c = 12;
					break;
				}
				c = (char) 65535;
				break;
			case -872754855:
				if (className.equals(decodeShifted((ViewConfiguration.getWindowTouchSlop() >> 8) + 187, false, 8 - View.resolveSizeAndState(0, 0, 0), "", 15 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
					c = 4;
					break;
				}
				c = (char) 65535;
				break;
			case -721136035:
				if (className.equals(decodeDigraph((byte) (14 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), "",
						9 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)).intern())) {
					c = 13;
					break;
				}
				c = (char) 65535;
				break;
			case -668579974:
				if (className.equals(decodeShifted((ViewConfiguration.getFadingEdgeLength() >> 16) + 188, true, 25 + (Process.myPid() >> 22), "", 31 - Drawable.resolveOpacity(0, 0)).intern())) {
					c = 10;
					break;
				}
				c = (char) 65535;
				break;
			case -593336436:
				if (className.equals(decodeDigraph((byte) (TextUtils.getOffsetAfter("", 0) + 37), "",
						23 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))).intern())) {
					c = 23;
					break;
				}
				c = (char) 65535;
				break;
			case -217417742:
				if (className.equals(decodeShifted(Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 187,
						false, 4 - Gravity.getAbsoluteGravity(0, 0), "", 34 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
					c = 6;
					break;
				}
				c = (char) 65535;
				break;
			case 178410181:
				if (className.equals(decodeShifted(187 - TextUtils.lastIndexOf("", '0', 0, 0), true, View.getDefaultSize(0, 0) + 4, "", TextUtils.indexOf("", '0', 0) + 26).intern())) {
					c = 25;
					break;
				}
				c = (char) 65535;
				break;
			case 206635148:
				if (className.equals(decodeShifted(189 - (ViewConfiguration.getDoubleTapTimeout() >> 16), false, (ViewConfiguration.getEdgeSlop() >> 16) + 9, "", (ViewConfiguration.getFadingEdgeLength() >> 16) + 16).intern())) {
					c = 0;
					break;
				}
				c = (char) 65535;
				break;
			case 268330895:
				if (className.equals(decodeDigraph((byte) (78 - ExpandableListView.getPackedPositionGroup(0L)), "", (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)) + 16).intern())) {
					c = 19;
					break;
				}
				c = (char) 65535;
				break;
			case 327820672:
				if (className.equals(decodeDigraph((byte) (Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 84), "",
						25 - Long.compare(Process.getElapsedCpuTime(), 0L)).intern())) {
					c = 18;
					break;
				}
				c = (char) 65535;
				break;
			case 705136807:
				if (className.equals(decodeShifted(190 - (ViewConfiguration.getPressedStateDuration() >> 16), false, TextUtils.getCapsMode("", 0, 0) + 6, "", 10 - TextUtils.indexOf("", "", 0, 0)).intern())) {
					c = 20;
					break;
				}
				c = (char) 65535;
				break;
			case 741045788:
				if (className.equals(decodeShifted(187 - ExpandableListView.getPackedPositionChild(0L), true, Color.rgb(0, 0, 0) + 16777226, "", 27 - (Process.getThreadPriority(0) + 20 >> 6)).intern())) {
					c = 1;
					break;
				}
				c = (char) 65535;
				break;
			case 832039888:
				if (className.equals(decodeShifted(188 - TextUtils.indexOf("", "", 0), true,
						15 + (ViewConfiguration.getLongPressTimeout() >> 16), "", (Process.getThreadPriority(0) + 20 >> 6) + 23).intern())) {
					c = 16;
					break;
				}
				c = (char) 65535;
				break;
			case 906946425:
				if (className.equals(decodeShifted(189 - (KeyEvent.getMaxKeyCode() >> 16), true, View.getDefaultSize(0, 0) + 1, "", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15).intern())) {
					c = 15;
					break;
				}
				c = (char) 65535;
				break;
			case 1317517621:
				if (className.equals(decodeDigraph((byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 25), "", 14 - KeyEvent.keyCodeFromString("")).intern())) {
					c = 24;
					break;
				}
				c = (char) 65535;
				break;
			case 1504750787:
				if (className.equals(decodeShifted(185 - Color.argb(0, 0, 0, 0), true, 6 - Gravity.getAbsoluteGravity(0, 0), "", TextUtils.lastIndexOf("", '0', 0, 0) + 10).intern())) {
					c = 11;
					break;
				}
				c = (char) 65535;
				break;
			case 1519750415:
				if (className.equals(decodeShifted(188 - TextUtils.indexOf("", ""), true, (Process.myPid() >> 22) + 6, "", (KeyEvent.getMaxKeyCode() >> 16) + 11).intern())) {
					c = 21;
					break;
				}
				c = (char) 65535;
				break;
			case 1815593736:
				if (className.equals(decodeShifted(TextUtils.lastIndexOf("", '0', 0, 0) + 196, false, 5 - TextUtils.indexOf("", '0', 0), "", 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
					c = 7;
					break;
				}
				c = (char) 65535;
				break;
			case 1891461874:
				if (className.equals(decodeShifted(189 - Color.green(0), true, 14 - TextUtils.indexOf("", "", 0, 0), "", 21 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
					c = 17;
					break;
				}
				c = (char) 65535;
				break;
			case 2041573826:
				if (className.equals(decodeDigraph((byte) (77 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "", TextUtils.getTrimmedLength("") + 28).intern())) {
					c = 3;
					break;
				}
				c = (char) 65535;
				break;
			default:
				c = (char) 65535;
				break;
		}
		switch (c) {
			default:
				return null;
			case 0:
			case 1:
				return TJAdUnitActivity.class;
			case 2:
			case 3:
				return TJContentActivity.class;
			case 4:
				return TJPlacementData.class;
			case 5:
			case 6:
				return ActionHandler.class;
			case 7:
			case '\b':
				return Browser.class;
			case '\t':
			case '\n':
				return MraidView.class;
			case 11:
			case '\f':
				return TJWebView.class;
			case '\r':
				return TJAdUnit.class;
			case 14:
				return TJPlacementListener.class;
			case 15:
				return TJVideoListener.class;
			case 16:
				return TJAdUnit.TJAdUnitWebViewListener.class;
			case 17:
				return TJAdUnit.TJAdUnitVideoListener.class;
			case 18:
				return TJPlacementVideoListener.class;
			case 19:
				return TJAdUnitJSBridge.class;
			case 20:
				return TJCurrency.class;
			case 21:
				return TJPlacement.class;
			case 22:
				return TJActionRequest.class;
			case 23:
				return TJAwardCurrencyListener.class;
			case 24:
			case 25:
				return TJSplitWebView.class;
		}
	}

	@Override
	public final String getVersion() {
		return Tapjoy.getVersion();
	}

	@Override
	final Map<String, Handler2> getHandlers() {
		Map<String, Handler2> handlers = new HashMap<>();
		handlers.put(decodeShifted(View.MeasureSpec.getMode(0) + 191, false,
				1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", Long.compare(SystemClock.uptimeMillis(), 0L) + 15).intern(),
				new Handler2() {
					@Override
					public final Object invoke(
							List<Object> args,
							ResultCallback cb) {
						return getPlacementName((TJPlacementData) args.get(0));
					}
				});
		handlers.put(decodeShifted((Process.getThreadPriority(0) + 20 >> 6) + 194, true,
				4 - (ViewConfiguration.getTouchSlop() >> 8), "", View.MeasureSpec.getSize(0) + 6).intern(), new Handler2() {
			@Override
			public final Object invoke(List<Object> args, ResultCallback cb) {
				return getUrl((TJPlacementData) args.get(0));
			}
		});
		handlers.put(decodeDigraph((byte) (44 - Color.red(0)), "",
				(ViewConfiguration.getDoubleTapTimeout() >> 16) + 15).intern(), new Handler2() {
			@Override
			public final Object invoke(List<Object> args, ResultCallback cb) {
				return getHttpResponse((TJPlacementData) args.get(0));
			}
		});
		handlers.put(decodeDigraph((byte) (3 - TextUtils.indexOf("", "")), "", 7 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).intern(), new Handler2() {
			@Override
			public final Object invoke(List<Object> args, ResultCallback cb) {
				return getName((TJPlacement) args.get(0));
			}
		});
		handlers.put(decodeShifted(TextUtils.getOffsetBefore("", 0) + 195, true, View.combineMeasuredStates(0, 0) + 10, "", Gravity.getAbsoluteGravity(0, 0) + 11).intern(), new Handler2() {
			@Override
			public final Object invoke(List<Object> args, ResultCallback cb) {
				return getPlacementListener((TJPlacement) args.get(0));
			}
		});
		handlers.put(decodeShifted(193 - View.MeasureSpec.makeMeasureSpec(0, 0), false, 10 - Color.argb(0, 0, 0, 0), "",
				17 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)).intern(), new Handler2() {
			@Override
			public final Object invoke(List<Object> args, ResultCallback cb) {
				return getPlacementVideoListener((TJPlacement) args.get(0));
			}
		});
		handlers.put(decodeShifted(194 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), true,
				View.resolveSizeAndState(0, 0, 0) + 6, "", 16 - Color.blue(0)).intern(), new Handler2() {
			@Override
			public final Object invoke(List<Object> args, ResultCallback cb) {
				setVideoListener((TJPlacement) args.get(0), (TJPlacementVideoListener) args.get(1));
				return null;
			}
		});
		handlers.put(decodeShifted(MotionEvent.axisFromString("") + 194, false, 8 - MotionEvent.axisFromString(""), "",
				11 - Long.compare(SystemClock.uptimeMillis(), 0L)).intern(), new Handler2() {
			@Override
			public final Object invoke(List<Object> args, ResultCallback cb) {
				return getLastUrl((TJSplitWebView) args.get(0));
			}
		});
		return handlers;
	}

	private static int shiftOffset = 90;
	private static char radix = '\u0006';
	private static char[] alphabet = {};

	private static String getPlacementName(TJPlacementData instance) {
		String name = instance.getPlacementName();
		return name;
	}

	private static String getUrl(TJPlacementData instance) {
		String url = instance.getUrl();
		return url;
	}

	private static String getHttpResponse(TJPlacementData instance) {
		String response = instance.getHttpResponse();
		return response;
	}

	private static String getName(TJPlacement instance) {
		String name = instance.getName();
		return name;
	}

	private static TJPlacementListener getPlacementListener(TJPlacement instance) {
		TJPlacementListener listener = instance.getListener();
		return listener;
	}

	private static TJPlacementVideoListener getPlacementVideoListener(TJPlacement instance) {
		TJPlacementVideoListener listener = instance.getVideoListener();
		return listener;
	}

	private static void setVideoListener(TJPlacement instance, TJPlacementVideoListener videoListener) {
		instance.setVideoListener(videoListener);
	}

	private static String getLastUrl(TJSplitWebView instance) {
		String lastUrl = instance.getLastUrl();
		return lastUrl;
	}

	private static String decodeShifted(int charOffset, boolean reverse, int rotation, String encoded, int inputLength) {
		char[] input = encoded != null ? encoded.toCharArray() : null;
		synchronized (ShiftState.lock) {
			char[] temp_buf = new char[inputLength];
			ShiftState.index = 0;
			while (ShiftState.index < inputLength) {
				ShiftState.tempValue = input[ShiftState.index];
				temp_buf[ShiftState.index] = (char) (ShiftState.tempValue + charOffset);
				temp_buf[ShiftState.index] = (char) (temp_buf[ShiftState.index] - shiftOffset);
				ShiftState.index++;
			}
			if (rotation > 0) {
				ShiftState.shift = rotation;
				char[] temp_buf2 = new char[inputLength];
				System.arraycopy(temp_buf, 0, temp_buf2, 0, inputLength);
				System.arraycopy(temp_buf2, 0, temp_buf, inputLength - ShiftState.shift, ShiftState.shift);
				System.arraycopy(temp_buf2, ShiftState.shift, temp_buf, 0, inputLength - ShiftState.shift);
			}
			if (reverse) {
				char[] temp_buf3 = new char[inputLength];
				ShiftState.index = 0;
				while (ShiftState.index < inputLength) {
					temp_buf3[ShiftState.index] = temp_buf[(inputLength - ShiftState.index) - 1];
					ShiftState.index++;
				}
				return new String(temp_buf3);
			}
			return new String(temp_buf);
		}
	}

	private static String decodeDigraph(byte key, String encoded, int strLen) {
		char[] strArray = encoded != null ? encoded.toCharArray() : null;
		synchronized (DecodeState3.lock) {
			char[] strArrayCharset = alphabet;
			char modulus = radix;
			char[] result = new char[strLen];
			if (strLen % 2 != 0) {
				// last character gets shifted
				result[strLen - 1] = (char) (strArray[strLen - 1] - key);
				strLen--;
			}
			if (strLen > 1) {
				DecodeState3.index = 0;
				while (DecodeState3.index < strLen) {
					DecodeState3.charA = strArray[DecodeState3.index];
					DecodeState3.charB = strArray[DecodeState3.index + 1];
					if (DecodeState3.charA == DecodeState3.charB) {
						// identical pair: both characters get shifted by the key
						result[DecodeState3.index] = (char) (DecodeState3.charA - key);
						result[DecodeState3.index + 1] = (char) (DecodeState3.charB - key);
					} else {	// same column: rows step back; same row: columns step back; otherwise the rectangle's corners get swapped
						DecodeState3.rowA = DecodeState3.charA / modulus;
						DecodeState3.colA = DecodeState3.charA % modulus;
						DecodeState3.rowB = DecodeState3.charB / modulus;
						DecodeState3.colB = DecodeState3.charB % modulus;
						if (DecodeState3.colA == DecodeState3.colB) {
							DecodeState3.rowA = (DecodeState3.rowA + modulus - 1) % modulus;
							DecodeState3.rowB = (DecodeState3.rowB + modulus - 1) % modulus;
							int first = (DecodeState3.rowA * modulus) + DecodeState3.colA;
							int second = (DecodeState3.rowB * modulus) + DecodeState3.colB;
							result[DecodeState3.index] = strArrayCharset[first];
							result[DecodeState3.index + 1] = strArrayCharset[second];
						} else if (DecodeState3.rowA == DecodeState3.rowB) {
							DecodeState3.colA = (DecodeState3.colA + modulus - 1) % modulus;
							DecodeState3.colB = (DecodeState3.colB + modulus - 1) % modulus;
							int first = (DecodeState3.rowA * modulus) + DecodeState3.colA;
							int second = (DecodeState3.rowB * modulus) + DecodeState3.colB;
							result[DecodeState3.index] = strArrayCharset[first];
							result[DecodeState3.index + 1] = strArrayCharset[second];
						} else {
							int first = (DecodeState3.rowA * modulus) + DecodeState3.colB;
							int second = (DecodeState3.rowB * modulus) + DecodeState3.colA;
							result[DecodeState3.index] = strArrayCharset[first];
							result[DecodeState3.index + 1] = strArrayCharset[second];
						}
					}
					DecodeState3.index += 2;
				}
			}
			return new String(result);
		}
	}
}
