package com.ixrevan.idensic.mobile.sdk.plugin;

import io.flutter.plugin.common.MethodChannel;

/** The SDK plugin's handler; it reports SDK events over its channel. */
public class MethodCallHandler {
    public final MethodChannel channel;

    public MethodCallHandler(MethodChannel channel) {
        this.channel = channel;
    }
}
