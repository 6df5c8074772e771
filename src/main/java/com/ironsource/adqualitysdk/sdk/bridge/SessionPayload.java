/*
 * Keeps per-session ad data for a bridge that receives calls by string name. The data is five
 * de-duplicated id lists, two DeviceInfo slots, and a JSONObject of single scalar values. invoke
 * is the only public entry point: it matches the call name against decoded strings, turns the
 * match into an action index, then runs the matching private getter, adder or setter with
 * arguments taken from the argument list. buildJson gathers everything into a fresh JSONObject,
 * and hasData reports whether any record, campaign or tag id has been collected. Only the two
 * decoding helpers take a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CallHandler, so every behaviour declared here is reached through invoke; each other
 * method in this class is private.
 */
public class SessionPayload extends BaseBinding implements CallHandler {

    /**
     * Multiplier for the per-position term in decodeChars: character i is XORed with i times this
     * value.
     */
    private static long sSeedA = 5758348030405292153L;
    /**
     * Table that decodeChars reads from; a call reads indexes offset through offset plus length
     * minus one, so that whole range must lie inside the array.
     */
    private static char[] sKeyChars = {};
    /**
     * Constant XORed into every character by decodeString, next to the per-position key term.
     */
    private static long sSeedB = 8505718445457011988L;
    /**
     * Shared static counter, paired with sCounterB. Most methods rewrite one counter as the other
     * plus a constant, modulo 128, so both stay in 0 to 127. invoke reads their parity in a few
     * cases to choose between two action indexes.
     */
    private static int sCounterA = 1;

    /**
     * One list per id kind. Each keeps insertion order and, when filled through addIfAbsent, holds
     * no null or empty strings and no duplicates. The fields are final, so the getters hand out
     * the live list rather than a copy.
     */
    private final List<String> mRecordIds = new ArrayList<>();
    private final List<String> mCampaignIds = new ArrayList<>();
    private final List<String> mPlacementIds = new ArrayList<>();
    private final List<String> mErrorIds = new ArrayList<>();
    private final List<String> mTagIds = new ArrayList<>();

    /**
     * Scalar values written by the single-value setters under StringConstants keys. setJsonObject
     * replaces the whole object, and buildJson emits it as one string under KEY_EXTRA.
     */
    private JSONObject mJson = new JSONObject();
    /**
     * Null until a non-null DeviceInfo reaches the matching setter; buildJson leaves out each slot
     * while it is null.
     */
    private DeviceInfo mSessionInfo;
    private DeviceInfo mDeviceInfo;

    private static int sCounterB = 0;

    /**
     * Returns the live list, so changes the caller makes show up in later buildJson and hasData
     * results. The counter writes around it do not touch the list.
     */
    private List<String> getRecordIds() {
        sCounterA = (sCounterB + 101) % 128;
        List<String> list = mRecordIds;
        sCounterB = (sCounterA + 43) % 128;
        return list;
    }

    /**
     * Same contract as getRecordIds, for campaign ids. invoke reaches this from two call names,
     * one of them only when the counter parity is even.
     */
    private List<String> getCampaignIds() {
        sCounterA = (sCounterB + 55) % 128;
        List<String> list = mCampaignIds;
        sCounterA = (sCounterB + 1) % 128;
        return list;
    }

    /**
     * Live placement list. hasData ignores this list, but buildJson includes it once it is
     * non-empty.
     */
    private List<String> getPlacementIds() {
        sCounterB = (sCounterA + 85) % 128;
        List<String> list = mPlacementIds;
        sCounterA = (sCounterB + 97) % 128;
        return list;
    }

    /**
     * Live error-id list. Like placements, it counts toward buildJson but not toward hasData.
     */
    private List<String> getErrorIds() {
        sCounterA = (sCounterB + 65) % 128;
        List<String> list = mErrorIds;
        sCounterA = (sCounterB + 73) % 128;
        return list;
    }

    /**
     * Live tag list. A non-empty tag list alone is enough for hasData to return true.
     */
    private List<String> getTagIds() {
        sCounterB = (sCounterA + 65) % 128;
        List<String> list = mTagIds;
        sCounterB = (sCounterA + 101) % 128;
        return list;
    }

    /**
     * Returns the stored slot, which stays null until setSessionInfo receives a non-null value.
     * invoke calls getValue on the result directly.
     */
    private DeviceInfo getSessionInfo() {
        sCounterA = (sCounterB + 119) % 128;
        return mSessionInfo;
    }

    /**
     * Returns the stored device slot; its value is what buildJson writes under KEY_DEVICE_INFO.
     */
    private DeviceInfo getDeviceInfo() {
        sCounterB = (sCounterA + 5) % 128;
        return mDeviceInfo;
    }

    /**
     * Adds one record id through addIfAbsent, so a null, empty or already present id leaves the
     * list unchanged.
     */
    private void addRecordId(String str) {
        sCounterA = (sCounterB + 13) % 128;
        addIfAbsent(str, mRecordIds);
        sCounterB = (sCounterA + 11) % 128;
    }

    /**
     * Merges a caller list into the record ids one element at a time. A null list is ignored, and
     * the caller's list is only read, not stored.
     */
    private void addAllRecordIds(List<String> list) {
        sCounterB = (sCounterA + 29) % 128;
        copyAllInto(list, mRecordIds);
        sCounterA = (sCounterB + 67) % 128;
    }

    /**
     * Adds one campaign id with the same empty and duplicate filtering as addRecordId.
     */
    private void addCampaignId(String str) {
        sCounterB = (sCounterA + 9) % 128;
        addIfAbsent(str, mCampaignIds);
        sCounterA = (sCounterB + 99) % 128;
    }

    /**
     * Merges campaign ids. Existing entries keep their position and new ones are appended in
     * source order.
     */
    private void addAllCampaignIds(List<String> list) {
        sCounterB = (sCounterA + 89) % 128;
        copyAllInto(list, mCampaignIds);
        sCounterA = (sCounterB + 113) % 128;
    }

    /**
     * Adds one placement id; a repeat of an existing id is skipped.
     */
    private void addPlacementId(String str) {
        sCounterA = (sCounterB + 63) % 128;
        addIfAbsent(str, mPlacementIds);
        sCounterB = (sCounterA + 113) % 128;
    }

    /**
     * Merges placement ids. A null source list leaves mPlacementIds unchanged.
     */
    private void addAllPlacementIds(List<String> list) {
        sCounterA = (sCounterB + 13) % 128;
        copyAllInto(list, mPlacementIds);
        sCounterA = (sCounterB + 17) % 128;
    }

    /**
     * Adds one error id, dropping null, empty and duplicate values.
     */
    private void addErrorId(String str) {
        sCounterA = (sCounterB + 105) % 128;
        addIfAbsent(str, mErrorIds);
        sCounterB = (sCounterA + 7) % 128;
    }

    /**
     * Merges error ids element by element through addIfAbsent.
     */
    private void addAllErrorIds(List<String> list) {
        sCounterB = (sCounterA + 23) % 128;
        copyAllInto(list, mErrorIds);
    }

    /**
     * Adds one tag id, dropping null, empty and duplicate values.
     */
    private void addTagId(String str) {
        sCounterB = (sCounterA + 113) % 128;
        addIfAbsent(str, mTagIds);
    }

    /**
     * Merges tag ids; duplicates inside the source list are collapsed as well.
     */
    private void addAllTagIds(List<String> list) {
        sCounterA = (sCounterB + 97) % 128;
        copyAllInto(list, mTagIds);
        sCounterB = (sCounterA + 37) % 128;
    }

    /**
     * A null argument leaves any earlier session info in place, so this setter can replace the
     * value but never clear it.
     */
    private void setSessionInfo(DeviceInfo info) {
        if (info != null) {
            sCounterB = (sCounterA + 55) % 128;
            mSessionInfo = info;
            sCounterA = (sCounterB + 57) % 128;
        }
        sCounterB = (sCounterA + 75) % 128;
    }

    /**
     * Like setSessionInfo: a null argument keeps the previous device info.
     */
    private void setDeviceInfo(DeviceInfo info) {
        sCounterB = (sCounterA + 99) % 128;
        if (info != null) {
            sCounterB = (sCounterA + 73) % 128;
            mDeviceInfo = info;
        }
    }

    /**
     * optString returns an empty string rather than null when KEY_RECORD_ID is absent, so a
     * missing id cannot be told apart from an empty one.
     */
    private String getRecordId() {
        sCounterB = (sCounterA + 69) % 128;
        return mJson.optString(StringConstants.KEY_RECORD_ID);
    }

    /**
     * Writes the scalar record id into mJson, not into mRecordIds. With org.json, putting a null
     * value removes the key. A JSONException is swallowed, and the trailing counter update is then
     * skipped.
     */
    private void setRecordId(String str) {
        sCounterB = (sCounterA + 89) % 128;
        try {
            mJson.put(StringConstants.KEY_RECORD_ID, str);
        } catch (JSONException ignored) {
            return;
        }
        sCounterA = (sCounterB + 99) % 128;
    }

    /**
     * Reads the scalar tag id from mJson; it gives an empty string when the key is unset.
     */
    private String getTagId() {
        sCounterB = (sCounterA + 107) % 128;
        String str = mJson.optString(StringConstants.KEY_TAG_ID);
        sCounterA = (sCounterB + 99) % 128;
        return str;
    }

    /**
     * Stores the scalar tag id. It is kept apart from mTagIds and reaches buildJson only inside
     * the KEY_EXTRA string.
     */
    private void setTagId(String str) {
        sCounterB = (sCounterA + 59) % 128;
        try {
            mJson.put(StringConstants.KEY_TAG_ID, str);
        } catch (JSONException ignored) {
            return;
        }
        sCounterB = (sCounterA + 15) % 128;
    }

    /**
     * Reads the scalar campaign id; it gives an empty string when the key is absent.
     */
    private String getCampaignId() {
        sCounterA = (sCounterB + 67) % 128;
        String str = mJson.optString(StringConstants.KEY_CAMPAIGN_ID);
        sCounterA = (sCounterB + 99) % 128;
        return str;
    }

    /**
     * Stores the scalar campaign id. Any JSONException is ignored, so a failed put leaves mJson as
     * it was.
     */
    private void setCampaignId(String str) {
        sCounterB = (sCounterA + 39) % 128;
        try {
            mJson.put(StringConstants.KEY_CAMPAIGN_ID, str);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Reads the scalar error id from mJson.
     */
    private String getErrorId() {
        sCounterA = (sCounterB + 9) % 128;
        String str = mJson.optString(StringConstants.KEY_ERROR_ID);
        sCounterB = (sCounterA + 105) % 128;
        return str;
    }

    /**
     * Stores the scalar error id; a null value removes the key, and failures are ignored.
     */
    private void setErrorId(String str) {
        sCounterB = (sCounterA + 1) % 128;
        try {
            mJson.put(StringConstants.KEY_ERROR_ID, str);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Reads the scalar placement id; it gives an empty string when the key is unset.
     */
    private String getPlacementId() {
        sCounterB = (sCounterA + 99) % 128;
        return mJson.optString(StringConstants.KEY_PLACEMENT_ID);
    }

    /**
     * Stores the scalar placement id under KEY_PLACEMENT_ID inside mJson.
     */
    private void setPlacementId(String str) {
        sCounterB = (sCounterA + 31) % 128;
        try {
            mJson.put(StringConstants.KEY_PLACEMENT_ID, str);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Returns the live mJson, so edits the caller makes change what buildJson later emits under
     * KEY_EXTRA.
     */
    private JSONObject getJsonObject() {
        sCounterB = (sCounterA + 3) % 128;
        JSONObject json = mJson;
        sCounterB = (sCounterA + 19) % 128;
        return json;
    }

    /**
     * Replaces mJson with whatever JsonUtils.copyJsonObject returns for the argument. Later scalar
     * setters write into that new object.
     */
    private void setJsonObject(JSONObject json) {
        sCounterA = (sCounterB + 101) % 128;
        mJson = JsonUtils.copyJsonObject(json);
    }

    /**
     * Stores the id under KEY_ID in mJson. On a JSONException it returns before the second counter
     * update.
     */
    private void setId(String str) {
        sCounterB = (sCounterA + 1) % 128;
        try {
            mJson.put(StringConstants.KEY_ID, str);
        } catch (JSONException ignored) {
            return;
        }
        sCounterA = (sCounterB + 55) % 128;
    }

    /**
     * Reads KEY_ID from mJson; it gives an empty string when that key was never set.
     */
    private String getId() {
        sCounterA = (sCounterB + 67) % 128;
        return mJson.optString(StringConstants.KEY_ID);
    }

    /**
     * Checks run in order: a null list is ignored, then TextUtils.isEmpty drops null and empty
     * strings, then contains skips duplicates. contains scans the list, so each add takes time
     * linear in its size. Example: adding b to [a, b] changes nothing, while adding c gives [a, b,
     * c].
     */
    private static void addIfAbsent(String str, List<String> list) {
        sCounterB = (sCounterA + 53) % 128;
        if (list != null) {
            sCounterA = (sCounterB + 33) % 128;
            if (TextUtils.isEmpty(str)) {
                return;
            }
            if (!list.contains(str)) {
                list.add(str);
            }
        }
    }

    /**
     * Sends each source element through addIfAbsent, so duplicates inside the source collapse too.
     * For example, source [a, empty, a, b] merged into [b] gives [b, a]. A null source does
     * nothing, and a null target makes every add a no-op.
     */
    private static void copyAllInto(List<String> list, List<String> list2) {
        if (list != null) {
            sCounterB = (sCounterA + 3) % 128;
            for (String str : list) {
                sCounterB = (sCounterA + 13) % 128;
                addIfAbsent(str, list2);
            }
        }
    }

    /**
     * Returns a boxed Boolean: true when the record, campaign or tag list holds anything.
     * Placement ids, error ids and the scalar values are not checked. Record ids are checked
     * first, and a non-empty campaign list returns at once.
     */
    private Object hasData() {
        sCounterA = (sCounterB + 77) % 128;
        boolean result = false;
        if (mRecordIds.size() <= 0) {
            sCounterB = (sCounterA + 89) % 128;
            if (mCampaignIds.size() > 0) {
                return true;
            }
            if (mTagIds.size() > 0) {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Builds a new object on each call and does not change stored state. Each DeviceInfo is
     * written through getValue, and each non-empty list becomes a JSONArray of its current
     * elements. Empty lists and empty slots are left out entirely.
     */
    private JSONObject buildJson() {
        JSONObject json = new JSONObject();
        try {
            if (mSessionInfo != null) {
                sCounterB = (sCounterA + 29) % 128;
                json.put(StringConstants.KEY_SESSION_INFO, mSessionInfo.getValue());
            }
            if (mDeviceInfo != null) {
                json.put(StringConstants.KEY_DEVICE_INFO, mDeviceInfo.getValue());
                sCounterB = (sCounterA + 67) % 128;
            }
            // Output keys reuse the scalar key names, but the scalars sit inside the KEY_EXTRA
            // string, so the list arrays and the scalar values never overwrite each other.
            if (mRecordIds.size() > 0) {
                json.put(StringConstants.KEY_RECORD_ID, new JSONArray(mRecordIds));
            }
            if (mCampaignIds.size() > 0) {
                json.put(StringConstants.KEY_CAMPAIGN_ID, new JSONArray(mCampaignIds));
            }
            if (mPlacementIds.size() > 0) {
                json.put(StringConstants.KEY_PLACEMENT_ID, new JSONArray(mPlacementIds));
            }
            if (mErrorIds.size() > 0) {
                json.put(StringConstants.KEY_ERROR_ID, new JSONArray(mErrorIds));
                sCounterA = (sCounterB + 33) % 128;
            }
            if (mTagIds.size() > 0) {
                json.put(StringConstants.KEY_TAG_ID, new JSONArray(mTagIds));
            }
            // mJson is nested as its string form rather than as an object, so a reader of this
            // payload must parse KEY_EXTRA again to reach the scalar values.
            if (mJson.length() > 0) {
                json.putOpt(StringConstants.KEY_EXTRA, mJson.toString());
            }
        } catch (JSONException ignored) {
            // A JSONException stops the build and returns whatever entries were added before it.
            return json;
        }
        return json;
    }

    /**
     * Works in two stages: the first switch turns the call name into an action index, and the
     * second performs that action. Getters return their value. Adders and setters break out and
     * return null, as does any name that matches nothing. Arguments are read from position 0
     * through getArgument with the expected type.
     */
    @Override
    public final Object invoke(String str, List<Object> list, ResultCallback callback) {
        // -1 means no match; it falls to the default branch of the second switch and yields null.
        int index = -1;
        // Maps the call name to an action index.
        switch (str.hashCode()) {
            // Each case first matches the hash code, then confirms with equals against a decoded
            // string, because distinct names can share a hash code. The length, offset and key
            // passed to the decoder are built from framework calls on zero or empty inputs.
            case -1836320845: {
                int length = 12 - View.MeasureSpec.getMode(0);
                float minVolume = AudioTrack.getMinVolume();
                // intern returns the pooled instance of the decoded string; equals compares
                // content, so the match result is the same either way.
                if (str.equals(decodeChars(length, 72 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (char) (TextUtils.indexOf("", '0', 0) + 1919)).intern())) {
                    index = 7;
                }
                break;
            }
            case -1833890347:
                if (str.equals(decodeString("",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 49547).intern())) {
                    index = 9;
                }
                break;
            case -1803337567:
                if (str.equals(decodeString("",
                        TextUtils.lastIndexOf("", '0', 0, 0) + 35160).intern())) {
                    index = 27;
                }
                break;
            case -1712168770:
                if (str.equals(decodeChars(Drawable.resolveOpacity(0, 0) + 11, Color.argb(0, 0, 0, 0) + 97,
                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                    // The index depends on the parity of the sCounterB value just written. With
                    // sCounterA at 10, sCounterB becomes 59, which is odd, giving 67. An index
                    // with no case in the second switch reaches its default and returns null.
                    sCounterB = (sCounterA + 49) % 128;
                    index = sCounterB % 2 != 0 ? 67 : 14;
                }
                break;
            case -1409157227:
                if (str.equals(decodeChars(13 - KeyEvent.keyCodeFromString(""),
                        ViewConfiguration.getMaximumFlingVelocity() >> 16,
                        (char) (60313 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern())) {
                    // Parity chooses between the campaign and record getters. With sCounterB at 0,
                    // sCounterA becomes 55, which is odd, so index 0 returns the record ids.
                    sCounterA = (sCounterB + 55) % 128;
                    index = sCounterA % 2 == 0 ? 1 : 0;
                }
                break;
            case -1362450249:
                if (str.equals(decodeString("",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 5147).intern())) {
                    index = 33;
                }
                break;
            case -1273813711:
                if (str.equals(decodeString("",
                        55579 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    index = 23;
                }
                break;
            case -1249364341:
                if (str.equals(decodeChars((ViewConfiguration.getTouchSlop() >> 8) + 6,
                        224 - TextUtils.lastIndexOf("", '0'),
                        (char) (Gravity.getAbsoluteGravity(0, 0) + 59606)).intern())) {
                    index = 31;
                }
                break;
            case -1245993915: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeChars(17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 170,
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 34940)).intern())) {
                    index = 22;
                }
                break;
            }
            case -1190960472:
                if (str.equals(decodeString("",
                        29599 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    index = 29;
                }
                break;
            case -1099149698:
                if (str.equals(decodeChars(TextUtils.lastIndexOf("", '0', 0) + 23,
                        50 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 34844)).intern())) {
                    // With sCounterB at 3, sCounterA becomes 64, which is even, giving 72, which
                    // has no action and returns null. An odd value gives 6, the device info
                    // getter.
                    sCounterA = (sCounterB + 61) % 128;
                    index = sCounterA % 2 == 0 ? 72 : 6;
                }
                break;
            case -1091371232:
                if (str.equals(decodeChars(13 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        MotionEvent.axisFromString("") + 85, (char) KeyEvent.getDeadChar(0, 0)).intern())) {
                    index = 8;
                }
                break;
            case -1016025794:
                if (str.equals(decodeString("",
                        View.combineMeasuredStates(0, 0) + 17137).intern())) {
                    sCounterB = (sCounterA + 105) % 128;
                    // With sCounterA at 0, sCounterB becomes 105, which is odd, so index 28 reads
                    // the placement id. An even value gives 10, which merges campaign ids.
                    index = sCounterB % 2 != 0 ? 28 : 10;
                }
                break;
            case -924327250: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeString("",
                        21727 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    index = 12;
                }
                break;
            }
            case -905814529: {
                int length = View.resolveSize(0, 0) + 6;
                int offset = 231 - TextUtils.indexOf("", "", 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeChars(length, offset,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)).intern())) {
                    index = 32;
                }
                break;
            }
            case -890333697: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeString("",
                        36342 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                    index = 5;
                }
                break;
            }
            case -887729623: {
                int length = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeChars(length, 13 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 27512)).intern())) {
                    // The counter write here does not affect the index, which is always 1 for this
                    // name.
                    sCounterB = (sCounterA + 45) % 128;
                    index = 1;
                }
                break;
            }
            case -869156349:
                if (str.equals(decodeString("",
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 677).intern())) {
                    index = 34;
                }
                break;
            case -747967915: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decodeString("",
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2878).intern())) {
                    index = 13;
                }
                break;
            }
            case -333660891: {
                int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 17;
                int offset = 187 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decodeChars(length, offset, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                        .intern())) {
                    sCounterA = (sCounterB + 13) % 128;
                    index = 24;
                }
                break;
            }
            case -259609707:
                if (str.equals(decodeString("",
                        View.resolveSize(0, 0) + 1453).intern())) {
                    index = 28;
                }
                break;
            case -140869031: {
                int length = 18 - Color.alpha(0);
                int offset = Color.alpha(0) + 135;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeChars(length, offset,
                        (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                        .intern())) {
                    sCounterA = (sCounterB + 61) % 128;
                    index = 20;
                }
                break;
            }
            case 20418827:
                if (str.equals(decodeChars(15 - Color.argb(0, 0, 0, 0), Color.argb(0, 0, 0, 0) + 120,
                        (char) (5176 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                    index = 17;
                }
                break;
            case 108267695:
                if (str.equals(decodeString("",
                        5407 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    index = 25;
                }
                break;
            case 177098421:
                if (str.equals(decodeString("",
                        21858 - TextUtils.indexOf("", '0', 0)).intern())) {
                    index = 15;
                }
                break;
            case 213978610:
                if (str.equals(decodeString("",
                        3498 - MotionEvent.axisFromString("")).intern())) {
                    index = 18;
                }
                break;
            case 779164621:
                if (str.equals(decodeString("",
                        32203 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    sCounterA = (sCounterB + 45) % 128;
                    // With sCounterB at 1, sCounterA becomes 46, which is even, giving 35 with no
                    // action. An odd value gives 19, which sets the record id.
                    index = sCounterA % 2 == 0 ? 35 : 19;
                }
                break;
            case 801466981:
                if (str.equals(decodeString("",
                        TextUtils.indexOf("", "") + 37747).intern())) {
                    index = 11;
                }
                break;
            case 1195083870:
                if (str.equals(decodeChars(12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        108 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 12009)).intern())) {
                    index = 16;
                }
                break;
            case 1323380041:
                if (str.equals(decodeString("",
                        40422 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    sCounterB = (sCounterA + 119) % 128;
                    index = 2;
                }
                break;
            case 1340011123:
                if (str.equals(decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 11,
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25,
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 22722)).intern())) {
                    index = 3;
                }
                break;
            case 1345250484: {
                int length = 21 - (ViewConfiguration.getEdgeSlop() >> 16);
                int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 204;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeChars(length, offset,
                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 46625))
                        .intern())) {
                    index = 30;
                }
                break;
            }
            case 1939710523:
                if (str.equals(decodeString("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31687).intern())) {
                    index = 26;
                }
                break;
            case 2108820561:
                if (str.equals(decodeChars(android.os.Process.getGidForName("") + 18,
                        ExpandableListView.getPackedPositionType(0L) + 153,
                        (char) (TextUtils.getOffsetAfter("", 0) + 29494)).intern())) {
                    index = 21;
                }
                break;
            case 2109208793: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length = 14 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int offset = KeyEvent.normalizeMetaState(0) + 36;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeChars(length, offset, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                        .intern())) {
                    index = 4;
                }
                break;
            }
            default:
                break;
        }
        // Indexes 0 to 6 read the lists and DeviceInfo slots, 7 to 16 add ids, 17 to 32 set or
        // read the DeviceInfo slots and the mJson values, and 33 and 34 summarize the state.
        switch (index) {
            case 0:
                return getRecordIds();
            case 1:
                return getCampaignIds();
            case 2:
                return getTagIds();
            case 3:
                return getErrorIds();
            case 4:
                return getPlacementIds();
            case 5:
                // Returns the stored DeviceInfo's value rather than the object itself, the same
                // form that buildJson writes.
                return getSessionInfo().getValue();
            case 6:
                return getDeviceInfo().getValue();
            case 7:
                // The first argument is read as a String; an empty or repeated id is dropped by
                // addIfAbsent.
                addRecordId(getArgument(list, 0, String.class));
                break;
            case 8:
                // The list argument is handed on as a list of strings; each element goes through
                // addIfAbsent in turn.
                addAllRecordIds(getArgument(list, 0, List.class));
                break;
            case 9:
                addCampaignId(getArgument(list, 0, String.class));
                break;
            case 10:
                addAllCampaignIds(getArgument(list, 0, List.class));
                break;
            case 11:
                addPlacementId(getArgument(list, 0, String.class));
                break;
            case 12:
                addAllPlacementIds(getArgument(list, 0, List.class));
                break;
            case 13:
                addErrorId(getArgument(list, 0, String.class));
                break;
            case 14:
                addAllErrorIds(getArgument(list, 0, List.class));
                break;
            case 15:
                addTagId(getArgument(list, 0, String.class));
                break;
            case 16:
                addAllTagIds(getArgument(list, 0, List.class));
                // An extra counter update after the merge; the call still returns null.
                sCounterB = (sCounterA + 75) % 128;
                break;
            case 17:
                // The integer argument is mapped through DeviceInfo.fromValue. A null result keeps
                // the old session info because setSessionInfo ignores null.
                setSessionInfo(DeviceInfo.fromValue(getArgument(list, 0, Integer.class).intValue()));
                break;
            case 18:
                setDeviceInfo(DeviceInfo.fromValue(getArgument(list, 0, Integer.class).intValue()));
                break;
            case 19:
                // Scalar setters write to mJson, which is separate from the id list of the same
                // kind.
                setRecordId(getArgument(list, 0, String.class));
                break;
            case 20:
                // Returns an empty string when no record id has been set, as optString does.
                return getRecordId();
            case 21:
                setCampaignId(getArgument(list, 0, String.class));
                break;
            case 22:
                return getCampaignId();
            case 23:
                setTagId(getArgument(list, 0, String.class));
                break;
            case 24:
                return getTagId();
            case 25:
                setErrorId(getArgument(list, 0, String.class));
                break;
            case 26:
                return getErrorId();
            case 27:
                setPlacementId(getArgument(list, 0, String.class));
                break;
            case 28:
                return getPlacementId();
            case 29:
                // Hands out the live object, so edits the caller makes carry into buildJson.
                return getJsonObject();
            case 30:
                setJsonObject(getArgument(list, 0, JSONObject.class));
                break;
            case 31:
                return getId();
            case 32:
                setId(getArgument(list, 0, String.class));
                break;
            case 33:
                // hasData's boxed Boolean is returned as is.
                return hasData();
            case 34:
                // A fresh object from buildJson, detached from the stored lists and slots.
                return buildJson();
            default:
                break;
        }
        // Reached by every adder and setter and by names that matched nothing.
        return null;
    }

    // XOR-decodes a slice of the key table.
    private static String decodeChars(int length, int offset, char key) {
        // Builds the result one character at a time: position i takes sKeyChars at offset plus i,
        // XORed with i times sSeedA and with key, then cut to 16 bits by the char cast.
        String str;
        // The loop index is the static field SyncLock.count, so the lock stops concurrent calls
        // from sharing one index. It is reset to 0 inside the lock before each use.
        synchronized (SyncLock.lock) {
            char[] chars = new char[length];
            SyncLock.count = 0;
            while (SyncLock.count < length) {
                // The product of the index and sSeedA is computed in long arithmetic and may wrap,
                // but only its low 16 bits survive the char cast.
                chars[SyncLock.count] = (char) (int) (sKeyChars[SyncLock.count + offset] ^ SyncLock.count * sSeedA ^ key);
                SyncLock.count++;
            }
            str = new String(chars);
        }
        return str;
    }

    // XOR-decodes the given text with a positional key.
    private static String decodeString(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // CipherState holds the key and the loop index in static fields, so the lock gives each
        // call its own key and index from start to finish.
        synchronized (CipherState.lock) {
            CipherState.keyValue = key;
            char[] decoded = new char[chars.length];
            CipherState.charIndex = 0;
            while (CipherState.charIndex < chars.length) {
                // Position i becomes the input character XORed with i times the key and with
                // sSeedB, then truncated to a char.
                decoded[CipherState.charIndex] = (char) (int) (chars[CipherState.charIndex] ^ CipherState.charIndex * CipherState.keyValue ^ sSeedB);
                CipherState.charIndex++;
            }
            // The String is built while the lock is still held, so the shared fields are free for
            // the next caller only after the result is complete.
            result = new String(decoded);
        }
        return result;
    }
}
