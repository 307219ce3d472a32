// Stand-in for Flutter's MethodChannel: records each method and arguments sent to the Dart side.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.List;

public class MethodChannel {
    public final String name;
    public final List<String> methods = new ArrayList<>();
    public final List<Object> arguments = new ArrayList<>();

    public MethodChannel(String name) {
        this.name = name;
    }

    public void invokeMethod(String method, Object args) {
        methods.add(method);
        arguments.add(args);
    }
}
