package com.ixrevan.sns.internal.core.presentation.camera;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LifecycleOwner;
import future.FutureResult;

/** The product's camera wrapper: keeps the camera provider and the lifecycle owner it is bound to. */
public final class CameraX {
    public Object cameraProvider;
    public LifecycleOwner boundOwner;
    public Throwable error;

    /** Binds the camera to the owner once the provider future resolves; a failure is kept and logged. */
    public static void bindWhenReady(FutureResult providerFuture, CameraX cameraX, LifecycleOwner owner) {
        Futures.addCallback(providerFuture, new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                cameraX.cameraProvider = result;
                cameraX.boundOwner = owner;
            }

            @Override
            public void onFailure(Throwable t) {
                cameraX.error = t;
                androidx.camera.core.Logger.e("CameraX", "Camera provider failed", t);
            }
        }, Runnable::run);
    }
}
