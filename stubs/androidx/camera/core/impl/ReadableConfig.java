// Stand-in for CameraX's androidx.camera.core.impl.ReadableConfig.
package androidx.camera.core.impl;

public interface ReadableConfig {
    Config getConfig();
}
