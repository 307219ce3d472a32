// Stand-in for CameraX's androidx.camera.core.impl.MutableConfig.
package androidx.camera.core.impl;

public interface MutableConfig extends Config {
    <T> void insertOption(Option<T> option, OptionPriority priority, T value);
}
