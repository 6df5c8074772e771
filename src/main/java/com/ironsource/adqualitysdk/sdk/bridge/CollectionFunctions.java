package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class CollectionFunctions extends BaseFunctions {

    // Side length of the key square used by stringAt.
    private static char keySquareSize = '\u0005';

    // Counters updated along the way; they never change a method's result.
    private static int counter = 1;

    private static int previousCounter;

    // Key square alphabet used by stringAt.
    private static char[] alphabet = {};

    public final Object mapEach(Environment environment, List<Object> data) {
        List list = getArg(data, 0, List.class);
        try {
            ScriptFunction function = getArg(data, 1, ScriptFunction.class);
            List<Object> executionData = new ArrayList<>();
            Environment param;
            if (data.size() > 2) {
                int increased = counter + 91;
                previousCounter = increased % 128;
                int parity = increased % 2;
                if (parity != 0 ? hasArg(data, 3, Environment.class) : hasArg(data, 2, Environment.class)) {
                    param = getArg(data, 2, Environment.class);
                    if (data.size() > 3) {
                        executionData = getArgsFrom(data, 3);
                    }
                } else {
                    executionData = getArgsFrom(data, 2);
                    param = environment;
                }
            } else {
                param = environment;
            }
            List<Object> results = new ArrayList<>();
            int increased2 = counter + 5;
            previousCounter = increased2 % 128;
            int parity2 = increased2 % 2;
            for (int i = 0; i < list.size(); i++) {
                int increased3 = counter + 125;
                previousCounter = increased3 % 128;
                int parity3 = increased3 % 2;
                executionData.add(0, list.get(i));
                results.add(function.execute(param.getNamespace(), param, executionData).getResult());
                executionData.remove(0);
            }
            int increased4 = previousCounter + 113;
            counter = increased4 % 128;
            int parity4 = increased4 % 2;
            return results;
        } catch (Exception e) {
            ErrorLogger.log(environment.getName(),
                    stringAt((byte) (70 - (ViewConfiguration.getScrollBarSize() >> 8)),
                            "",
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 33).intern(), e);
            return list;
        }
    }

    public final Object invokeVoid(Environment environment, List<Object> data) {
        int i = previousCounter + 103;
        counter = i % 128;
        if (i % 2 == 0) {
            mapEach(environment, data);
            // Always throws NullPointerException on this path.
            ((CollectionFunctions) null).superHashCode();
        } else {
            mapEach(environment, data);
        }
        return null;
    }

    public final Object filterEach(Environment environment, List<Object> data) {
        List list = getArg(data, 0, List.class);
        try {
            ScriptFunction function = getArg(data, 1, ScriptFunction.class);
            List<Object> executionData = new ArrayList<>();
            Environment param;
            if (data.size() <= 2) {
                param = environment;
            } else if (!hasArg(data, 2, Environment.class)) {
                executionData = getArgsFrom(data, 2);
                param = environment;
            } else {
                int increased = counter + 11;
                previousCounter = increased % 128;
                int parity = increased % 2;
                param = getArg(data, 2, Environment.class);
                if (data.size() > 3) {
                    int increased2 = previousCounter + 53;
                    counter = increased2 % 128;
                    int parity2 = increased2 % 2;
                    executionData = getArgsFrom(data, 3);
                }
            }
            List<Object> results = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                executionData.add(0, list.get(i));
                if (function.execute(param.getNamespace(), param, executionData).isSuccess()) {
                    results.add(list.get(i));
                    int increased3 = previousCounter + 13;
                    counter = increased3 % 128;
                    int parity3 = increased3 % 2;
                }
                executionData.remove(0);
            }
            return results;
        } catch (Exception e) {
            ErrorLogger.log(environment.getName(),
                    stringAt((byte) (-16777199 - Color.rgb(0, 0, 0)),
                            "",
                            Color.red(0) + 28).intern(), e);
            return list;
        }
    }

    // Decodes character pairs through the key square (Playfair-style).
    private static String stringAt(byte offset, String encoded, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeState3.lock) {
            char[] alphabet = CollectionFunctions.alphabet;
            char size = keySquareSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - offset);
            }
            if (length > 1) {
                DecodeState3.index = 0;
                while (DecodeState3.index < length) {
                    DecodeState3.charA = source[DecodeState3.index];
                    DecodeState3.charB = source[DecodeState3.index + 1];
                    if (DecodeState3.charA == DecodeState3.charB) {
                        decoded[DecodeState3.index] = (char) (DecodeState3.charA - offset);
                        decoded[DecodeState3.index + 1] = (char) (DecodeState3.charB - offset);
                    } else {
                        DecodeState3.rowA = DecodeState3.charA / size;
                        DecodeState3.colA = DecodeState3.charA % size;
                        DecodeState3.rowB = DecodeState3.charB / size;
                        DecodeState3.colB = DecodeState3.charB % size;
                        if (DecodeState3.colA == DecodeState3.colB) {
                            DecodeState3.rowA = (DecodeState3.rowA + size - 1) % size;
                            DecodeState3.rowB = (DecodeState3.rowB + size - 1) % size;
                            int first = DecodeState3.rowA * size + DecodeState3.colA;
                            int second = DecodeState3.rowB * size + DecodeState3.colB;
                            decoded[DecodeState3.index] = alphabet[first];
                            decoded[DecodeState3.index + 1] = alphabet[second];
                        } else if (DecodeState3.rowA == DecodeState3.rowB) {
                            DecodeState3.colA = (DecodeState3.colA + size - 1) % size;
                            DecodeState3.colB = (DecodeState3.colB + size - 1) % size;
                            int first = DecodeState3.rowA * size + DecodeState3.colA;
                            int second = DecodeState3.rowB * size + DecodeState3.colB;
                            decoded[DecodeState3.index] = alphabet[first];
                            decoded[DecodeState3.index + 1] = alphabet[second];
                        } else {
                            int first = DecodeState3.rowA * size + DecodeState3.colB;
                            int second = DecodeState3.rowB * size + DecodeState3.colA;
                            decoded[DecodeState3.index] = alphabet[first];
                            decoded[DecodeState3.index + 1] = alphabet[second];
                        }
                    }
                    DecodeState3.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
