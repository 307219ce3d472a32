package com.ixrevan.idensic.mobile.sdk.plugin;

import com.ixrevan.sns.core.data.model.SNSSDKState;
import java.util.HashMap;
import java.util.Map;

/** The SDK state handler built with the SDK: it tells Flutter of each state change. */
public class MethodCallHandler$buildSdk$stateHandler$1 {
    public static void onStateChanged(MethodCallHandler handler, SNSSDKState newState, SNSSDKState prevState) {
        Map<String, Object> args = new HashMap<>();
        args.put("newStatus", newState.name());
        args.put("prevStatus", prevState.name());
        handler.channel.invokeMethod("onStatusChanged", args);
    }
}
