// Stand-in for CameraX's androidx.camera.core.ExtendableBuilder.
package androidx.camera.core;

import androidx.camera.core.impl.MutableConfig;

public interface ExtendableBuilder {
    /**
     * Returns Object here; CameraX's builder is generic.
     */
    Object build();

    MutableConfig getMutableConfig();
}
