/*
 * Implements the listener interfaces the plug-ins call back on and turns each callback into one
 * text line, its name followed by its arguments separated by spaces, appended to events. Tests
 * compare events with expected lists, so the line format is part of their contract. Static helpers
 * drive the Robolectric main looper, read what was logged under the "Unity" tag and write fixture
 * files to fresh temporary directories.
 */
package com.calvolia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvolia.crosspromotion.WebViewAdEventListener;
import com.zalvaza.inapppurchases.google.data.Purchase;

import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The game's side of the plug-ins in tests and the start example: records every callback as a line of text.
 */
public class Game implements AppLinksEventListener, WebViewAdEventListener,
    com.zalvaza.inapppurchases.google.UnityProxyListener,
    com.zalvaza.firebase.remoteconfig.unityproxy.UnityProxyListener,
    com.zalvaza.advertisements.unityproxy.UnityProxyListener,
    com.zalvaza.gaid.unityproxy.UnityProxyListener,
    com.zalvaza.privacy.usercentrics.unityproxy.UnityProxyListener
{
    /**
     * Wrapped with Collections.synchronizedList so callbacks on other threads and the test
     * thread's size and get calls can use it together.
     */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /**
     * Keeps the whole latest purchase from PurchaseUpdated, so callers can read fields such as
     * debugMessage that the event line leaves out.
     */
    public Purchase lastPurchase;

    /**
     * Messages that reached the game objects through UnityPlayer.UnitySendMessage, pause and resume.
     */
    public static List<String> unityMessages()
    {
        List<String> messages = new ArrayList<>();
        // A new list is built on every call, so it holds what was logged up to now and is emptied
        // by ShadowLog.clear.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
        {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Runs the main looper until the condition holds, for at most five seconds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException
    {
        // Up to 500 rounds of idle, check and a 10 ms sleep: 500 × 10 ms is the five seconds of
        // sleep, with idling time on top.
        for (int i = 0; i < 500; i++)
        {
            idle();
            // Checked after idling, so tasks just posted to the main looper have run; even a
            // condition already true gets one idle. If it never holds, the loop ends and the
            // method returns normally, leaving the mismatch to the caller's assertions.
            if (condition.getAsBoolean())
            {
                return;
            }
            Thread.sleep(10);
        }
    }

    public static void idle()
    {
        // Runs the main looper's due tasks on the calling thread, which delivers results posted to
        // the main thread before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String write(String name, String content) throws Exception
    {
        // Each call makes its own temporary directory, so one name can be written many times
        // without clashing; the returned absolute path is what plug-ins and system properties
        // take.
        File file = new File(Files.createTempDirectory("game").toFile(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    private void add(String event)
    {
        events.add(event);
    }

    @Override
    public void OnNewIntentReceived()
    {
        add("OnNewIntentReceived");
    }

    @Override
    public void OnAdEventReceived(String adId, String eventName, String data)
    {
        add("OnAdEventReceived " + adId + " " + eventName + " " + data);
    }

    @Override
    public void InitializeSucceeded()
    {
        add("InitializeSucceeded");
    }

    @Override
    public void InitializeFailed(String error)
    {
        add("InitializeFailed " + error);
    }

    @Override
    public void QueryInventorySucceeded()
    {
        add("QueryInventorySucceeded");
    }

    @Override
    public void QueryInventoryFailed(String error)
    {
        add("QueryInventoryFailed " + error);
    }

    @Override
    public void QueryPurchasesStarted()
    {
        add("QueryPurchasesStarted");
    }

    @Override
    public void QueryPurchasesSucceeded()
    {
        add("QueryPurchasesSucceeded");
    }

    @Override
    public void QueryPurchasesFailed(String error)
    {
        add("QueryPurchasesFailed " + error);
    }

    @Override
    public void PurchaseUpdated(Purchase purchase)
    {
        lastPurchase = purchase;
        add("PurchaseUpdated " + purchase.productId + " " + purchase.billingResponse);
    }

    @Override
    public void ConsumeSucceeded(String productId, String purchaseToken)
    {
        add("ConsumeSucceeded " + productId + " " + purchaseToken);
    }

    @Override
    public void ConsumeFailed(String productId, String error)
    {
        add("ConsumeFailed " + productId + " " + error);
    }

    @Override
    public void AcknowledgeSucceeded(String productId, String purchaseToken)
    {
        add("AcknowledgeSucceeded " + productId + " " + purchaseToken);
    }

    @Override
    public void AcknowledgeFailed(String productId, String error)
    {
        add("AcknowledgeFailed " + productId + " " + error);
    }

    @Override
    public void FetchSucceeded()
    {
        add("FetchSucceeded");
    }

    @Override
    public void FetchFailed()
    {
        add("FetchFailed");
    }

    @Override
    public void onAdvertisingIdentifierStatusReceived(String adId, String errorMessage, boolean isLimitAdTrackingEnabled)
    {
        // errorMessage is quoted so an empty message stays visible: adId abc, no error and false
        // give "onAdvertisingIdentifierStatusReceived abc '' false".
        add("onAdvertisingIdentifierStatusReceived " + adId + " '" + errorMessage + "' " + isLimitAdTrackingEnabled);
    }

    @Override
    public void AdvertisingIdInfoReceived(boolean isLimitAdTrackingEnabled, String id, String errorMessage)
    {
        add("AdvertisingIdInfoReceived " + isLimitAdTrackingEnabled + " " + id + " '" + errorMessage + "'");
    }

    @Override
    public void ResponseReceived(String responseJsonString)
    {
        add("ResponseReceived " + responseJsonString);
    }

    @Override
    public void ResponseFailed(String errorMessage)
    {
        add("ResponseFailed " + errorMessage);
    }
}
