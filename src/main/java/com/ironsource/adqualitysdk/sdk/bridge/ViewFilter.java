/*
 * Adapts a CommandHandler into a ViewPredicate. Each View is wrapped in a one-element list and
 * passed to the handler with the bridge context, and the result's isTrue value decides the test.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

//View断言器
final class ViewFilter implements ViewPredicate {
    private BridgeContext context;
    private CommandHandler handler;

    ViewFilter(BridgeContext bridgeContext, CommandHandler commandHandler) {
        context = bridgeContext;
        handler = commandHandler;
    }

    //判断代理布尔
    @Override
    public final boolean test(View view) {
        // getContext supplies the handler's first argument from the same bridge context that is
        // passed second.
        return handler.invoke(BridgeContext.getContext(context), context, Collections.singletonList(view)).isTrue();
    }
}
