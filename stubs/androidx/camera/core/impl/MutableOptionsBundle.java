// Stand-in for CameraX's androidx.camera.core.impl.MutableOptionsBundle.
package androidx.camera.core.impl;

public class MutableOptionsBundle extends OptionsBundle implements MutableConfig {
    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    @Override
    public <T> void insertOption(Option<T> option, OptionPriority priority, T value) {
        // Replaces outright; CameraX's resolves conflicts by priority.
        options.put(option.getId(), new Object[]{option, priority, value});
    }
}
