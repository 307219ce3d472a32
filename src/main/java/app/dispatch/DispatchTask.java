/*
 * Runs one of many small deferred actions, chosen by an integer type fixed at construction, with
 * three untyped slots (owner, argument, extra) whose meaning depends on that type. run() switches
 * on the type, casts each slot to what that case expects, and performs the action. The actions
 * include scheduling an event on a transport backend, loading an emoji font, configuring video
 * encoder sessions and audio streams, stopping an encoder, registering observers, preparing a
 * preview surface, and completing fragment effects. Other cases forward the slots to camera,
 * replay, Firebase, messaging and Tika helpers. The caller must pair each type with slot objects
 * of the classes that case casts to, or run() throws ClassCastException at the cast. A type
 * outside 0 to 28 falls to the default branch, which treats the slots as an intent handler, an
 * intent and a result callback.
 */
package app.dispatch;

import android.content.Intent;
import android.os.Build;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ImageProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DefaultSpecialEffectsController.AnimationEffect;
import androidx.fragment.app.DefaultSpecialEffectsController.TransitionEffect;
import androidx.fragment.app.SpecialEffectsController.Operation;
import androidx.lifecycle.LifecycleOwner;

import apps.AppRequest;

import async.FutureFactory;

import audio.AudioCallbackAdapter;
import audio.AudioRecordingSession;
import audio.AudioStreamHolder;
import audio.AudioStreamImpl;

import auth.AuthState;

import backends.TransportBackend;

import app.camera.capture.FutureCallback;


import com.google.firebase.messaging.FirebaseMessaging;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler$buildSdk$stateHandler$1;
import com.ixrevan.idensic.mobile.sdk.plugin.bridge.SNSPluginRemoteMethodBridge;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.internal.core.presentation.camera.CameraX;

import common.Clock;
import common.StateSnapshot;

import concurrent.CompleterHandle;
import concurrent.Resolver;

import emoji.FontLoadCallback;
import emoji.FontLoader;
import emoji.FontLoaderImpl;
import emoji.FontProviderResult;
import emoji.FontProviderTask;

import encoder.CameraError;
import encoder.EncoderOwner;
import encoder.ErrorListener;
import encoder.FlushRecovery;
import encoder.ObserverRegistry;
import encoder.PostAction;
import encoder.VideoEncoder;

import events.EventContext;
import events.EventPayload;

import fontprovider.FontProviderHelper;

import future.FutureResult;

import intents.IntentHandler;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.sentry.IScope;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.SpanContext;
import io.sentry.android.replay.ReplayCache;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.util.ExecutorsKt;
import io.sentry.android.replay.util.PersistableLinkedList;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import io.sentry.cache.PersistingScopeObserver;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import messaging.MessagingHandler;
import messaging.ResultMap;

import names.StateNames;

import notify.Notifier;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;

import preconditions.Checks;

import preview.SurfaceViewHolder;
import preview.SurfaceViewImpl;

import quirks.Quirks;

import registry.AppInfo;
import registry.AppRegistry;
import registry.FirebaseOptions;

import result.ResultCallback;

import routing.AudioSessionRouter;

import session.SessionCallback;

import states.StateMapper;

import storage.EventStore;

import tasks.InitCallback;

import transport.BackendImpl;

import video.AudioDataCallback;
import video.CaptureCallback;
import video.EncoderFactory;
import video.Recorder;
import video.SessionConfigurer;
import video.SessionFutureSupplier;
import video.SurfaceRequestHandler;
import video.VideoEncoderSession;

import work.Worker;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run() that executes; the two specific constructors fix it at 0 or 7,
     * and the general constructor takes it from the caller.
     */
    public final int type;
    /**
     * First slot, cast in run() to the object the action works on, such as the scheduler,
     * recorder, encoder or registry.
     */
    public final Object owner;
    /**
     * Second slot, usually the input of the action, such as an event context, surface request,
     * executor or intent.
     */
    public final Object argument;
    /**
     * Third slot, usually a payload, executor or the callback that receives the outcome.
     */
    public final Object extra;

    /**
     * Builds a type 0 task: the scheduler in owner, the context in argument and the payload in
     * extra.
     */
    public DispatchTask(Scheduler scheduler, EventContext eventContext, Worker worker, EventPayload eventPayload) {
        this.type = 0;
        owner = scheduler;
        argument = eventContext;
        extra = eventPayload;
    }

    /**
     * Builds a type 7 task: the listener in owner, the message in argument and the cause in extra.
     */
    public DispatchTask(ErrorListener errorListener, int i, String message, Throwable cause) {
        this.type = 7;
        owner = errorListener;
        argument = message;
        extra = cause;
    }

    /**
     * General constructor whose last parameter is the type; the three slots must match what that
     * case in run() casts them to.
     */
    public DispatchTask(Object owner, Object argument, Object extra, int s) {
        type = s;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                Scheduler scheduler = (Scheduler)owner;

                EventContext context = (EventContext)argument;
                String backendName = context.transportName;
                EventPayload payload = (EventPayload)extra;

                // getClass() on the scheduler acts as a null check; a null owner throws
                // NullPointerException here, outside the try, so it escapes run().
                scheduler.getClass();
                Logger logger = Scheduler.logger;
                try {
                    // Backends are looked up by the context's transport name; an unknown name is
                    // only logged, so the event is dropped and nothing is stored.
                    TransportBackend backend = scheduler.backends.get(backendName);
                    if (backend == null) {
                        String msg = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(msg);
                        new IllegalArgumentException(msg);
                    } else {
                        // The backend encodes the payload first, and the stored ScheduleTask
                        // carries the encoded payload rather than the original.
                        EventPayload finalPayload = ((BackendImpl)backend).encode(payload);
                        ((EventStore)scheduler.storage).insert(new ScheduleTask(scheduler, context, finalPayload, 0));
                    }
                } catch (Exception ex) {
                    // Any failure while encoding or inserting is caught and logged with its
                    // message only, so run() returns normally.
                    logger.warning("Error scheduling event " + ex.getMessage());
                }
                break;
            case 1:
                FontProviderTask providerTask = (FontProviderTask)owner;

                InitCallback initCallback = (InitCallback)argument;
                ThreadPoolExecutor executor = (ThreadPoolExecutor)extra;
                // Null check on the task before the try, so a null owner is not reported through
                // the init callback.
                providerTask.getClass();
                try {
                    // When no provider is found, the null result is turned into a RuntimeException
                    // so that it reaches the same failure path as every other error.
                    FontProviderResult result = FontProviderHelper.findProvider(providerTask.context);
                    if (result != null) {
                        FontLoaderImpl loaderImpl = (FontLoaderImpl)result.loader;
                        // The executor is assigned under the loader's own lock, before load() is
                        // called, so the loader already holds it when loading starts.
                        synchronized (loaderImpl.lock) {
                            loaderImpl.executor = executor;
                        }
                        ((FontLoader)result.loader).load(new FontLoadCallback(initCallback, executor));
                    } else throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable throwable) {
                    // On any failure, the missing provider included, the init callback is failed
                    // and the executor passed in is shut down so it takes no further tasks.
                    initCallback.fail(throwable);
                    executor.shutdown();
                }
                break;
            case 2:
                Recorder recorder = (Recorder)owner;

                // An earlier request that was never given a surface is told that none will come
                // before it is replaced; a serviced or absent request is left alone.
                if (recorder.pendingSurface != null && !recorder.pendingSurface.isServiced()) {
                    recorder.pendingSurface.willNotProvideSurface();
                }
                recorder.pendingSurface = (SurfaceRequest)argument;
                recorder.pendingTimebase = (Timebase)extra;
                // The new request and timebase are stored on the recorder first, then handed to
                // configure() with the final flag set to true.
                recorder.configure(recorder.pendingSurface, recorder.pendingTimebase, true);
                break;
            case 3:
                SurfaceRequestHandler requestHandler = (SurfaceRequestHandler)owner;

                int stateIndex;
                SurfaceRequest request = (SurfaceRequest)argument;
                Recorder recorder2 = (Recorder)requestHandler.recorder;
                boolean isShouldReconfigure = false;
                // A request that is already serviced skips the state check, so isShouldReconfigure
                // stays false and the request is only logged.
                if (!request.isServiced()) {
                    VideoEncoderSession session = recorder2.session;
                    // The session state is reduced to an index: 0, 2 and 4 always rebuild the
                    // session, 1 and 3 rebuild only when the current session holds a different
                    // request, and any other index throws.
                    stateIndex = StateMapper.indexOf(session.state);
                    if (stateIndex == 0 || stateIndex == 2 || stateIndex == 4) {
                        isShouldReconfigure = true;
                    } else if (stateIndex == 1 || stateIndex == 3) {
                        // a session already set up for this request is kept
                        isShouldReconfigure = session.surfaceRequest != request;
                    } else {
                        throw new IllegalStateException("State " + StateNames.nameOf(session.state) + " is not handled");
                    }
                }
                if (!isShouldReconfigure) {
                    // Reached for a serviced request, or for a session that already holds this
                    // same request; nothing is changed.
                    String str = "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced() + " VideoEncoderSession: " + recorder2.session + " has been configured with a persistent in-progress recording.";
                    androidx.camera.core.Logger.w("Recorder", str);
                } else {
                    VideoEncoderSession newSession = new VideoEncoderSession(
                            recorder2.context,
                            recorder2.executor,
                            recorder2.sessionFactory);
                    Executor executor4 = recorder2.executor;
                    EncoderFactory encoderFactory = (EncoderFactory)Recorder.unwrap(recorder2.config);

                    Clock clock = recorder2.clock;
                    FutureResult future;
                    stateIndex = StateMapper.indexOf(newSession.state);
                    // configure proceeds only when the new session's state maps to index 0; any
                    // other state yields an already failed future naming that state.
                    if (stateIndex != 0) {
                        future = Futures.immediateFailedFuture(new IllegalStateException("configure() shouldn't be called in " + StateNames.nameOf(newSession.state)));
                    } else {
                        // The state becomes 2 and the request is recorded on the session before
                        // its futures are created.
                        newSession.state = 2;
                        newSession.surfaceRequest = request;
                        androidx.camera.core.Logger.d("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
                        // Two futures come from the same supplier class, with selector 0 and 1,
                        // and are stored as the encoder future and the close future.
                        Resolver newEncoderFuture = FutureFactory.create(new SessionFutureSupplier(newSession, 0));
                        newSession.encoderFuture = newEncoderFuture;
                        Resolver newSourceFuture = FutureFactory.create(new SessionFutureSupplier(newSession, 1));
                        newSession.closeFuture = newSourceFuture;
                        // The configuration work runs in SessionConfigurer with the request, the
                        // timebase from extra, the clock and the encoder factory; SessionCallback
                        // with code 4 observes it on the session's executor.
                        Resolver setFuture = FutureFactory.create(new SessionConfigurer(newSession, request, (Timebase)extra, clock, encoderFactory));
                        Futures.addCallback(setFuture, new SessionCallback(newSession, 4), newSession.executor);
                        // The returned view does not pass cancellation back, so cancelling it
                        // leaves the underlying configuration running.
                        FutureResult futureResult = Futures.nonCancellationPropagating(setFuture);
                        future = futureResult;
                    }
                    // The recorder switches to the new session even when configure failed at once;
                    // that failed future still reaches the callback below.
                    recorder2.session = newSession;
                    VideoEncoderSession sessionCopy = newSession;
                    // The callback of kind 9 gets the handler and the new session and runs on the
                    // recorder's executor.
                    Futures.addCallback(future, new FutureCallback(9, requestHandler, sessionCopy, false), executor4);
                }
                break;
            case 4:
                // Must run on the main thread; checkState throws otherwise, before the flag is set
                // or the callback is removed.
                Checks.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread());
                ((AtomicBoolean)owner).set(true);
                ((SessionConfig.Builder)argument).removeCameraCaptureCallback((CaptureCallback)extra);
                break;
            case 5:
                AudioRecordingSession recordingSession = (AudioRecordingSession)owner;

                // Callbacks can only be set while the state maps to index 0; indices 1 and 2 raise
                // an AssertionError, and any other index leaves the session unchanged without
                // error.
                int i = StateMapper.indexOf(recordingSession.state);
                if (i == 0) {
                    recordingSession.callbackExecutor = (Executor)argument;
                    recordingSession.recordingCallback = (FutureCallback)extra;
                } else if (i == 1 || i == 2) {
                    throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                }
                break;
            case 6:
                final AudioDataCallback value = (AudioDataCallback)argument;
                AudioStreamImpl stream = ((AudioStreamHolder)owner).stream;
                boolean started = stream.started.get();
                // Setting the callback is rejected once the stream has started; checkState throws
                // before prepare() runs.
                Checks.checkState("AudioStream can not be started when setCallback.", !started);
                stream.prepare();
                final Executor valueExecutor = (Executor)extra;
                final boolean valueNotNull = valueExecutor != null;
                // A null callback may come with a null executor, but a non-null callback requires
                // an executor.
                Checks.checkArgument("executor can't be null with non-null callback.", value == null || valueNotNull);
                // Callback and executor are stored only after both checks pass, so a rejected call
                // leaves the old pair in place.
                stream.callback = value;
                stream.executor = valueExecutor;
                // On API 29 and up, any existing adapter is unregistered before being registered
                // again, so it never appears twice, and only a non-null callback registers it. It
                // is created only on first use and reused after that.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (stream.adapter != null) {
                        AudioCallbackAdapter adapter = stream.adapter;
                        AudioSessionRouter.unregister(stream.sessionId, adapter);
                    }
                    if (stream.adapter == null) {
                        final AudioCallbackAdapter adapter2 = new AudioCallbackAdapter(stream);
                        stream.adapter = adapter2;
                    }
                    if (value != null) AudioSessionRouter.register(stream.sessionId, valueExecutor, stream.adapter);
                }
                break;
            case 7:
                ErrorListener errorListener = (ErrorListener)owner;
                // The message and cause given at construction are wrapped in a CameraError and
                // delivered on the thread running this task.
                CameraError cameraError = new CameraError((String)argument, (Throwable)extra);
                errorListener.onError(cameraError);
                break;
            case 8:
                VideoEncoder encoder = (VideoEncoder)owner;

                ArrayList ignore = (ArrayList)argument;
                Runnable releaseCallback = (Runnable)extra;
                // In state 8 the codec is not touched, but the release callback and the state
                // handling below still run.
                if (encoder.state != 8) {
                    // A non-empty list only produces a debug log; its contents are not used
                    // otherwise.
                    if (!ignore.isEmpty()) {
                        androidx.camera.core.Logger.d(encoder.tag, "encoded data and input buffers are returned");
                    }
                    // The codec is flushed instead of stopped only when the input is a
                    // FlushRecovery, the encoder is not stopping, and the device lacks the quirk;
                    // flushPending then holds back finishStop.
                    if ((encoder.input instanceof FlushRecovery)
                            && !encoder.stopping
                            && Quirks.deviceQuirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        encoder.codec.flush();
                        encoder.flushPending = true;
                    } else {
                        encoder.codec.stop();
                    }
                }
                // The release callback runs before the state is read, so the checks below see
                // whatever state it leaves.
                releaseCallback.run();
                int state = encoder.state;
                // State 7 finishes the release; any other state resets to 1, and states 5 and 6
                // also flush resources. Example: state 6 with no pending flush runs finishStop,
                // setState(1), flushResources and notifyStopped, in that order.
                if (state == 7) {
                    encoder.finishRelease();
                } else {
                    if (!encoder.flushPending) {
                        encoder.finishStop();
                    }
                    encoder.setState(1);
                    if (state == 5 || state == 6) {
                        encoder.flushResources();
                        if (state == 6) {
                            encoder.notifyStopped();
                        }
                    }
                }
                break;
            case 9:
                ObserverRegistry observerRegistry = (ObserverRegistry)owner;
                Observable.Observer observer2 = (Observable.Observer)argument;
                Map observers = observerRegistry.observers;
                // Both getClass() calls act as null checks, so a null observer or executor throws
                // before the registry map is changed.
                observer2.getClass();
                Executor executor5 = (Executor)extra;
                executor5.getClass();
                // The observer maps to its executor, so registering the same observer again
                // replaces its executor.
                observers.put(observer2, executor5);
                StateSnapshot snapshot = observerRegistry.snapshot;
                // The new observer is notified at once with the current snapshot, posted as
                // Notifier kind 17 on the observer's own executor.
                Notifier notifier = new Notifier(17, observer2, snapshot);
                executor5.execute(notifier);
                break;
            case 10:
                EncoderOwner encoderOwner = (EncoderOwner)owner;
                VideoEncoder encoder2 = encoderOwner.encoder;

                Executor executor2 = (Executor)argument;
                ErrorListener errorListener2 = (ErrorListener)extra;
                // Nothing is posted once the encoder is in state 8.
                if (encoder2.state != 8) {
                    try {
                        // A null listener throws NullPointerException here, which is not caught,
                        // because only RejectedExecutionException is handled.
                        Objects.requireNonNull(errorListener2);
                        PostAction postAction = new PostAction(errorListener2, 1);
                        executor2.execute(postAction);
                    } catch (RejectedExecutionException ex) {
                        // An executor that refuses the task is logged as an error instead of
                        // propagating the exception out of run().
                        androidx.camera.core.Logger.e(encoderOwner.encoder.tag, "Unable to post to the supplied executor.", ex);
                    }
                }
                break;
            case 11:
                SurfaceViewImpl impl2 = ((SurfaceViewHolder)owner).impl;
                // reset() runs before the invalidated flag is read; a set flag is cleared and the
                // new request is invalidated instead of used.
                impl2.reset();

                boolean invalidated = impl2.invalidated;
                SurfaceRequest surfaceRequest = (SurfaceRequest)argument;
                if (invalidated) {
                    impl2.invalidated = false;
                    surfaceRequest.invalidate();
                    break;
                } else {
                    // Otherwise the request, its callback and its resolution are stored and
                    // surfaceReady is cleared.
                    impl2.request = surfaceRequest;
                    impl2.callback = (ScheduleTask)extra;
                    Size size = surfaceRequest.getResolution();
                    impl2.size = size;
                    impl2.surfaceReady = false;
                    // Without a current surface, the holder is sized to the requested resolution,
                    // e.g. a 1280x720 request calls setFixedSize(1280, 720), and setup waits for
                    // the new surface; both paths return without further work.
                    if (!impl2.hasSurface()) {
                        androidx.camera.core.Logger.d("SurfaceViewImpl", "Wait for new Surface creation.");
                        SurfaceView view = impl2.host.surfaceView;
                        SurfaceHolder holder = view.getHolder();
                        int width = size.getWidth();
                        int height = size.getHeight();
                        holder.setFixedSize(width, height);
                        return;
                    }
                    return;
                }
            case 12:
                // Cases 12 to 15 pass the three slots, in order, to static helpers of the camera
                // processing classes.
                DefaultSurfaceProcessor.runOrFallback((DefaultSurfaceProcessor)owner, (Runnable)argument, (Runnable)extra);
                break;
            case 13:
                InternalImageProcessor.processRequest((InternalImageProcessor)owner, (ImageProcessor.Request)argument, (CompleterHandle)extra);
                break;
            case 14:
                SurfaceProcessorNode.updateOutputRotation((SurfaceProcessorNode)owner, (SurfaceEdge)argument, (Map.Entry)extra);
                break;
            case 15:
                DualSurfaceProcessor.runOrFallback((DualSurfaceProcessor)owner, (Runnable)argument, (Runnable)extra);
                break;
            case 16:
                ((ViewGroup)owner).endViewTransition((View)argument);
                AnimationEffect effect = (AnimationEffect)extra;
                effect.animationInfo.operation.completeEffect(effect);
                break;
            case 17:
                Fragment fragment = ((Operation)owner).fragment;
                Fragment fragment2 = ((Operation)argument).fragment;
                boolean popping = ((TransitionEffect)extra).isPop;
                // When popping, the fragment of the second operation is queried; otherwise the
                // fragment of the first.
                if (popping) {
                    fragment2.getEnterTransitionCallback();
                } else {
                    fragment.getEnterTransitionCallback();
                }
                break;
            case 18:
                SNSSDKState newState = (SNSSDKState)argument;
                // Forwards the handler, the state in argument and the state in extra to the static
                // state handler.
                MethodCallHandler$buildSdk$stateHandler$1.onStateChanged((MethodCallHandler)owner, newState, (SNSSDKState)extra);
                break;
            case 19:
                // Cases 19 to 25 forward the slots unchanged to static helpers or instance methods
                // of the plugin, camera and replay classes.
                SNSPluginRemoteMethodBridge.invokeMethod((SNSPluginRemoteMethodBridge)owner, (String)argument, (Map)extra);
                break;
            case 20:
                CameraX.bindWhenReady((FutureResult)owner, (CameraX)argument, (LifecycleOwner)extra);
                break;
            case 21:
                PixelCopyStrategy.captureHierarchy((PixelCopyStrategy)owner, (ViewHierarchyNode)argument, (View)extra);
                break;
            case 22:
                PixelCopyStrategy.addMaskRect((PixelCopyStrategy)owner, (View)argument, (ArrayList)extra);
                break;
            case 23:
                ExecutorsKt.runSafely((Runnable)owner, (SentryOptions)argument, (String)extra);
                break;
            case 24:
                PersistableLinkedList.persistRecordings((PersistableLinkedList)owner, (ReplayRecording)argument, (ReplayCache)extra);
                break;
            case 25:
                ((PersistingScopeObserver)owner).setTrace((SpanContext)argument, (IScope)extra);
                break;
            case 26:
                AppRequest request1 = (AppRequest)argument;
                ResultCallback callback = (ResultCallback)extra;
                HashMap instances = AppRegistry.instances;
                ((AppRegistry)owner).getClass();
                String appName = null;
                Boolean dataCollectionEnabled = null;
                try {
                    // checkAlive() is called before each read from the request; anything it throws
                    // lands in the catch and goes to callback.failure.
                    request1.checkAlive();
                    appName = request1.appName;
                    request1.checkAlive();
                    FirebaseOptions options = AppRegistry.optionsOf(request1.appIdentifier);
                    request1.checkAlive();
                    AuthState authState = (AuthState)request1.authHolder.get();
                    boolean enabled;
                    // The enabled flag is read while holding the auth state's monitor, and becomes
                    // the app's autoInit value.
                    synchronized (authState) {
                        enabled = authState.enabled;
                    }
                    dataCollectionEnabled = enabled;
                    Map pluginConstants = (Map)InitCallback.toMap(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(request1));
                    AppInfo appInfo = new AppInfo();
                    // name and pluginConstants are required: a null in either throws
                    // IllegalStateException, which the catch turns into callback.failure instead
                    // of success.
                    if (appName != null) {
                        appInfo.name = appName;
                        appInfo.options = options;
                        appInfo.autoInit = dataCollectionEnabled;
                        if (pluginConstants != null) {
                            appInfo.pluginConstants = pluginConstants;
                            callback.success(appInfo);
                            // Leaves the switch right after success, so the failure path is never
                            // reached for the same request.
                            break;
                        } else {
                            throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                        }
                    } else {
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    }
                } catch (Exception ex2) {

                    callback.failure(ex2);
                }
                break;
            case 27:
                Map request2 = (Map)argument;
                ResultCallback callback2 = (ResultCallback)extra;
                ((MessagingHandler)owner).getClass();
                try {
                    FirebaseMessaging firebaseMsg = FirebaseMessaging.getInstance();
                    Object enabledObj = request2.get("enabled");
                    // A missing or null enabled entry throws NullPointerException inside the try
                    // and is reported through failure; a non-Boolean value fails the cast the same
                    // way.
                    Objects.requireNonNull(enabledObj);
                    firebaseMsg.setAutoInitEnabled((Boolean)enabledObj);
                    Map resultMap = new ResultMap();
                    // The reported value is read back from the messaging instance after it is set,
                    // not echoed from the request.
                    resultMap.put("isAutoInitEnabled", firebaseMsg.isAutoInitEnabled());
                    callback2.success(resultMap);
                } catch (Exception ex2) {

                    callback2.failure(ex2);
                }
                break;
            case 28:
                Metadata data = (Metadata)extra;
                try {
                    ((ExternalParser)owner).getConfig().getStdoutHandler().parse(org.apache.tika.io.TikaInputStream.get((InputStream)argument), new org.xml.sax.helpers.DefaultHandler(), data, new org.apache.tika.parser.ParseContext());
                } catch (Exception ex) {
                    // Any parser exception is rethrown unchecked, because run() cannot declare
                    // checked exceptions.
                    throw new RuntimeException(ex);
                }
                break;
            // Covers every type outside 0 to 28, negative values included.
            default:
                Intent intent = (Intent)argument;
                ResultCallback resultCallback = (ResultCallback)extra;
                IntentHandler handler = (IntentHandler)owner;
                // Null check on the handler before the try, so a null owner escapes run() instead
                // of reaching failure.
                handler.getClass();

                try {
                    handler.handle(intent);
                    // Success reports null only after handle() returns normally; any Exception
                    // from handle() goes to failure instead.
                    resultCallback.success(null);
                } catch (Exception ex) {
                    resultCallback.failure(ex);
                }
                break;
        }
    }
}
