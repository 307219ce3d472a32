/*
 * Async chain step that ignores its input and returns the future from initializer.start(), so the
 * chain continues when that future settles.
 */
package com.ixrevan.sns.internal.core.domain;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import concurrent.ListenableFuture;
import startup.CameraXInitializer;

/** Kind 7: the chain step that ignores its input and starts CameraX initialization. */
public final class CameraXInitFunction implements AsyncFunction {
    public final CameraXInitializer initializer;
    public final int kind;

    public CameraXInitFunction(CameraXInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return initializer.start();
    }
}
