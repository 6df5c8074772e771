package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class SendResponseHandler implements ResponseHandler {
    private static int round;
    private static int seed = 1;
    private static char gridSize = '\u0006';
    private static char[] encodedChars = {};
    final BatchSendListener sendListener;

    SendResponseHandler(BatchSendListener sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public final void onSuccess(Response response) {
        int code = response.getResult().getCode();
        String body = response.getResult().getBody();
        int succeeded = 1;
        if (code >= 200 && code <= 299) {
            SdkLogger.logDebug(decode((byte) (View.MeasureSpec.getMode(0) + 97), "",
                    9 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                    decode((byte) (66 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                    "",
                    37 - Gravity.getAbsoluteGravity(0, 0)).intern(), this.sendListener.array);
        } else {
            if (code == 403) {
                synchronized (this.sendListener.eventManager) {
                    for (Callbacks.DoneCallback doneCallback : EventManager.access$47900(this.sendListener.eventManager)) {
                        ThreadPoster.runOnMainThread(new DoneCallbackTask(doneCallback));
                    }
                }
            } else {
                SdkLogger.logInfo(decode((byte) (97 - View.getDefaultSize(0, 0)), "",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9).intern(),
                        new StringBuilder()
                        .append(decode((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34),
                        "",
                        (ViewConfiguration.getTapTimeout() >> 16) + 51).intern()).append(code)
                        .append(decode((byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 114), "",
                        KeyEvent.getDeadChar(0, 0) + 1).intern()).append(body).toString());
            }
            succeeded = 0;
        }
        if (succeeded != 0) {
            for (EventRecord eventRecord : (List<EventRecord>) this.sendListener.records) {
                EventManager.access$48800(this.sendListener.eventManager).add(eventRecord.getRecord());
            }
            ThreadPoster.runOnMainThread(new SuccessTask(this, response));
            return;
        }
        ThreadPoster.runOnMainThread(new AiClosure6x3x2(this, response, code, body));
    }

    @Override
    public final void onFailure(Response response, String str) {
        ThreadPoster.runOnMainThread(new FailureTask(this, response, str));
        int step = round + 3;
        seed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string pair by pair through a square character grid of the encoded table.
    private static String decode(byte shift, String encoded, int length) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (PairDecodeState.lock) {
            char[] table = encodedChars;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                PairDecodeState.index = 0;
                while (PairDecodeState.index < length) {
                    PairDecodeState.first = source[PairDecodeState.index];
                    PairDecodeState.second = source[PairDecodeState.index + 1];
                    if (PairDecodeState.first == PairDecodeState.second) {
                        output[PairDecodeState.index] = (char) (PairDecodeState.first - shift);
                        output[PairDecodeState.index + 1] = (char) (PairDecodeState.second - shift);
                    } else {
                        PairDecodeState.firstRow = PairDecodeState.first / size;
                        PairDecodeState.firstColumn = PairDecodeState.first % size;
                        PairDecodeState.secondRow = PairDecodeState.second / size;
                        PairDecodeState.secondColumn = PairDecodeState.second % size;
                        if (PairDecodeState.firstColumn == PairDecodeState.secondColumn) {
                            PairDecodeState.firstRow = (PairDecodeState.firstRow + size - 1) % size;
                            PairDecodeState.secondRow = (PairDecodeState.secondRow + size - 1) % size;
                            int firstIndex = PairDecodeState.firstRow * size + PairDecodeState.firstColumn;
                            int secondIndex = PairDecodeState.secondRow * size + PairDecodeState.secondColumn;
                            output[PairDecodeState.index] = table[firstIndex];
                            output[PairDecodeState.index + 1] = table[secondIndex];
                        } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                            PairDecodeState.firstColumn = (PairDecodeState.firstColumn + size - 1) % size;
                            PairDecodeState.secondColumn = (PairDecodeState.secondColumn + size - 1) % size;
                            int firstIndex = PairDecodeState.firstRow * size + PairDecodeState.firstColumn;
                            int secondIndex = PairDecodeState.secondRow * size + PairDecodeState.secondColumn;
                            output[PairDecodeState.index] = table[firstIndex];
                            output[PairDecodeState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairDecodeState.firstRow * size + PairDecodeState.secondColumn;
                            int secondIndex = PairDecodeState.secondRow * size + PairDecodeState.firstColumn;
                            output[PairDecodeState.index] = table[firstIndex];
                            output[PairDecodeState.index + 1] = table[secondIndex];
                        }
                    }
                    PairDecodeState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
