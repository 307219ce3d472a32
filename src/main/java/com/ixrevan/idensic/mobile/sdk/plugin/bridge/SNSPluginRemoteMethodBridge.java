/*
 * Forwards a named method and its argument map to the Dart side over the Flutter method channel
 * the bridge was built with.
 */
package com.ixrevan.idensic.mobile.sdk.plugin.bridge;

import io.flutter.plugin.common.MethodChannel;
import java.util.Map;

/** Calls methods on the Flutter side for the SDK. */
public class SNSPluginRemoteMethodBridge {
    public final MethodChannel channel;

    public SNSPluginRemoteMethodBridge(MethodChannel channel) {
        this.channel = channel;
    }

    /**
     * No result callback is passed, so any reply is ignored.
     */
    public static void invokeMethod(SNSPluginRemoteMethodBridge bridge, String method, Map args) {
        bridge.channel.invokeMethod(method, args);
    }
}
