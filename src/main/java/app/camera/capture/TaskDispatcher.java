/*
 * Serves as one callback object for many unrelated interfaces. Each instance holds an integer
 * kind, an owner and a payload, all fixed at construction, and each interface method casts owner,
 * payload or both to the types it expects before delegating to them. Methods with more than one
 * behaviour switch on kind, and any unmatched kind falls to the default branch, so a kind must be
 * paired with the method and objects that branch casts to or a ClassCastException follows.
 * Callbacks cover capture options and camera futures, Firebase tasks and component factories, a
 * local event store, and Sentry scope and cache hooks. No state is shared between calls beyond the
 * three final fields.
 */
package app.camera.capture;

import startup.CameraXInitializer;

import scheduling.StorageHolder;

import video.CaptureCallback;
import video.StreamSession;
import video.SurfaceCallback;

import components.ComponentContainer;

import preview.PreviewViewImpl;

import futures.Completer;
import futures.CompleterHandle;
import futures.Resolver;

import platform.ContextInfoKind;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.view.Surface;

import androidx.camera.core.CameraX;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.streamsharing.VirtualCameraControl;

import app.dispatch.DispatchTask;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;

import common.PluginResult;

import concurrent.ListenableFuture;

import collection.PendingMap;

import eventstore.QueryParams;

import events.EventPriority;

import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.AnrV2Integration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.cache.AndroidEnvelopeCache;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.protocol.SentryId;
import io.sentry.util.HintUtils;
import io.sentry.util.LazyEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import runnables.ScheduledTask;

import tracing.TracedTask;

import transport.EventContext;

import camera2.FocusController;
import camera2.CaptureSessionBase;
import camera2.ScreenFlashController;
import camera2.ReleasableSession;

/**
 * Shared callback target; {@code kind} selects which behaviour a callback runs.
 */
public final class TaskDispatcher implements Config.OptionMatcher, sync.ConfigurationSource, eventstore.EventStoreCallback, Completer, AsyncFunction, HintUtils.SentryConsumer, Scope.IWithTransaction, ScopeCallback, LazyEvaluator.Evaluator, listeners.HintConsumer, listeners.Evaluator, tracing.TracedCallable {
    /**
     * Selects the branch in methods that switch on it; methods with a single behaviour ignore it.
     */
    public final int kind;
    /**
     * Object the callback acts on; its runtime type depends on kind and on which interface method
     * is called.
     */
    public final Object owner;
    /**
     * Extra argument bound at construction and cast per branch; for example kind 0 passes the
     * source Config here so matched options can be read from it.
     */
    public final Object payload;

    public TaskDispatcher(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Reports a finished Task; only kind 14 looks at the task's outcome.
     */
    @Override
    public final void onComplete(Task task) {
        int type = this.kind;
        Object extra = this.payload;
        Object target = this.owner;
        switch (type) {
            case 14:
                plugin.MessagingHandler messagingHandler = (plugin.MessagingHandler) target;
                PluginResult pluginResult = (PluginResult) extra;
                messagingHandler.getClass();
                if (task.isSuccessful()) {
                    Object value = task.getResult();
                    pluginResult.success(value);
                    break;
                } else {
                    // On failure the details map always carries code "unknown"; its message falls
                    // back to a fixed text when the task has no exception, while the error's own
                    // message argument is then null.
                    Throwable exception = task.getException();
                    String message = exception != null ? exception.getMessage() : null;
                    HashMap hashMap = new HashMap();
                    hashMap.put("code", "unknown");
                    if (exception != null) {
                        hashMap.put("message", exception.getMessage());
                    } else {
                        hashMap.put("message", "An unknown error has occurred.");
                    }
                    pluginResult.error("firebase_messaging", message, hashMap);
                    break;
                }
            default:
                // Any kind other than 14 treats the payload as an Intent and hands it to the
                // owner's handler, ignoring the task's outcome.
                Intent intent = (Intent) extra;
                messaging.IntentHandler intentHandler = (messaging.IntentHandler) target;
                intentHandler.handle(intent);
                break;
        }
    }

    /**
     * Clears the gesture listener's transaction from the payload scope; owner must be a
     * SentryGestureListener and payload an IScope.
     */
    @Override // io.sentry.Scope.IWithTransaction
    public final void accept(ITransaction iTransaction) {
        SentryGestureListener sentryGestureListener = (SentryGestureListener) this.owner;
        IScope iScope = (IScope) this.payload;
        SentryGestureListener.clearTransaction(iScope, iTransaction, sentryGestureListener);
    }

    /**
     * Loads up to loadBatchSize events from the given database for the payload context, tops the
     * batch up with other priorities, then attaches each event's metadata rows and returns the
     * list.
     */
    @Override
    public final Object loadEvents(Object input) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) input;
        eventstore.EventDao eventDao = (eventstore.EventDao) this.owner;
        QueryParams queryParams = eventDao.config;
        // The first query may take the whole batch for the requested priority alone.
        int batchSize = queryParams.loadBatchSize;
        EventContext eventContext = (EventContext) this.payload;
        ArrayList eventsFor = eventDao.loadEventsFor(sQLiteDatabase, eventContext, batchSize);
        EventPriority[] eventPriorityArr = EventPriority.values();
        // Fill the remaining batch with events of the other priorities
        for (EventPriority eventPriority : eventPriorityArr) {
            // The requested priority is skipped because its events were already loaded above.
            if (eventPriority != eventContext.priority) {
                int size = eventsFor.size();
                // Example: batch size 50 with 30 loaded leaves 20 for the next priority; once
                // nothing remains the loop stops, and priorities are tried in enum declaration
                // order.
                int remaining = queryParams.loadBatchSize - size;
                if (remaining <= 0) {
                    break;
                }
                common.EventContextBuilder contextBuilder = EventContext.builder();
                contextBuilder.setBackendName(eventContext.backendName);
                if (eventPriority != null) {
                    contextBuilder.priority = eventPriority;
                    // Backend name and extras are copied from the original context so only the
                    // priority differs between queries.
                    contextBuilder.extras = eventContext.extras;
                    eventsFor.addAll(eventDao.loadEventsFor(sQLiteDatabase, contextBuilder.build(), remaining));
                } else {
                    throw new NullPointerException("Null priority");
                }
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a clause such as event_id IN (3,7,9) from the loaded ids, with commas between ids
        // but none after the last.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < eventsFor.size(); i++) {
            sb.append(((eventstore.EventRecord) eventsFor.get(i)).id);
            if (i < eventsFor.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Reads only the event_id, name and value columns for the loaded ids.
        Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Groups metadata rows into one set per event id, creating the set the first time
                // an id is seen.
                Set set = (Set) hashMap.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(eventId), set);
                }
                set.add(new eventstore.EventMetadata(query.getString(1), query.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            query.close();
        }
        // Records are replaced in place through the ListIterator, so list order is kept; events
        // with no metadata rows are left unchanged.
        ListIterator listIterator = eventsFor.listIterator();
        while (listIterator.hasNext()) {
            eventstore.EventRecord eventRecord = (eventstore.EventRecord) listIterator.next();
            if (hashMap.containsKey(Long.valueOf(eventRecord.id))) {
                ComponentContainer metadataBuilder = eventRecord.event.toBuilder();
                long eventId = eventRecord.id;
                Iterator it = ((Set) hashMap.get(Long.valueOf(eventId))).iterator();
                while (it.hasNext()) {
                    eventstore.EventMetadata eventMetadata = (eventstore.EventMetadata) it.next();
                    metadataBuilder.addMetadata(eventMetadata.name, eventMetadata.value);
                }
                // The new record keeps the id and transport context but carries the event rebuilt
                // with every metadata pair for that id.
                listIterator.set(new eventstore.EventRecord(eventId, eventRecord.transportContext, metadataBuilder.build()));
            }
        }
        return eventsFor;
    }

    /**
     * Starts asynchronous work tied to a completer handle and returns a text label for it; the
     * default branch starts focus and metering.
     */
    @Override
    public final Object attachCompleter(CompleterHandle completerHandle) {
        switch (this.kind) {
            case 4:
                lifecycle.CameraProviderHolder cameraProviderHolder = (lifecycle.CameraProviderHolder) this.owner;
                CameraX cameraX = (CameraX) this.payload;
                // The chain is built from initFuture while holding the holder's lock; the
                // initialization function runs once initFuture completes, on the completing
                // thread, and the outcome goes to FutureCallback kind 4 together with the
                // completer and the CameraX instance.
                synchronized (cameraProviderHolder.lock) {
                    com.ixrevan.sns.internal.core.domain.CameraXInitFunction initFunction = new com.ixrevan.sns.internal.core.domain.CameraXInitFunction(new CameraXInitializer(cameraX, 4), 7);
                    ListenableFuture listenableFuture = cameraProviderHolder.initFuture;
                    FutureChain chain = FutureChain.from(listenableFuture).transformAsync(initFunction, CameraXExecutors.directExecutor());
                    Futures.addCallback(chain, new FutureCallback(4, completerHandle, cameraX), CameraXExecutors.directExecutor());
                }
                return "ProcessCameraProvider-initializeCameraX";
            case 5:
                ((StreamSession) this.owner).getClass();
                // The completer's hash code is stored as a tag under the stream-update key and is
                // also printed in hex in the returned label, e.g. a hash of 255 gives the suffix
                // [0xff].
                Integer tag = completerHandle.hashCode();
                ((SessionConfig.Builder) this.payload).addTag("androidx.camera.video.VideoCapture.streamUpdate", tag);
                // The same flag and session builder go to both the repeating capture callback and
                // the cancellation task, so both work on one shared state.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                CaptureCallback captureCallback = new CaptureCallback(atomicBoolean, completerHandle, (SessionConfig.Builder) this.payload);
                Executor directExecutor = CameraXExecutors.directExecutor();
                DispatchTask dispatchTask = new DispatchTask(atomicBoolean, (SessionConfig.Builder) this.payload, captureCallback, 4);
                // The cancellation listener is registered before the capture callback is added to
                // the builder, and it runs on the thread that cancels.
                completerHandle.addCancellationListener(dispatchTask, directExecutor);
                ((SessionConfig.Builder) this.payload).addRepeatingCameraCaptureCallback(captureCallback);
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completerHandle.hashCode()));
            case 6:
                PreviewViewImpl previewViewImpl = (PreviewViewImpl) this.owner;
                previewViewImpl.getClass();
                Logger.d("TextureViewImpl", "Surface set on Preview.");
                // Hands the payload surface to the pending surface request; SurfaceCallback kind 3
                // receives the result along with the completer.
                previewViewImpl.surfaceRequest.provideSurface((Surface) this.payload, CameraXExecutors.directExecutor(), new SurfaceCallback(completerHandle, 3));
                return "provideSurface[request=" + previewViewImpl.surfaceRequest + " surface=" + ((Surface) this.payload) + "]";
            case 19:
                ScreenFlashController screenFlashController = (ScreenFlashController) this.owner;
                screenFlashController.getClass();
                // The flash work is posted to the main thread rather than run on the caller's
                // thread.
                CameraXExecutors.mainThreadExecutor().execute(new ScheduledTask(screenFlashController, (AtomicReference) this.payload, completerHandle, 3));
                return "OnScreenFlashStart";
            default:
                FocusController focusController = (FocusController) this.owner;
                focusController.getClass();
                // The focus work runs on the controller's own executor, not on the caller's
                // thread.
                ScheduledTask scheduledTask = new ScheduledTask(focusController, completerHandle, (FocusMeteringAction) this.payload, 4);
                focusController.executor.execute(scheduledTask);
                return "startFocusAndMetering";
        }
    }

    /**
     * Builds a component from the container: kind 17 returns an SdkInfo pairing the owner name
     * with a value read from the device or package, other kinds run the payload factory inside a
     * trace section named by the owner.
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 17:
                Context context = (Context) componentContainer.get(Context.class);
                ContextInfoKind contextInfoKind = (ContextInfoKind) this.payload;
                // The value stays empty when application info, a matching device feature or the
                // installer name is missing.
                String value = "";
                // The inner kind picks the value: 2 the target SDK, 3 the minimum SDK, 4 the
                // device form factor, and any other kind the installer package name.
                switch (contextInfoKind.kind) {
                    case 2:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        break;
                    case 3:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        }
                        break;
                    case 4:
                        int sdkInt = Build.VERSION.SDK_INT;
                        PackageManager packageManager = context.getPackageManager();
                        // Features are checked in the order tv, watch, automotive, embedded, so
                        // the first match wins; embedded is only checked on API 26 or later.
                        if (packageManager.hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        }
                        break;
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.safeValue(installerPackageName);
                            break;
                        }
                        break;
                }
                return new info.SdkInfo((String) this.owner, value);
            default:
                String str = (String) this.owner;
                TracedTask tracedTask = (TracedTask) this.payload;
                // endSection in finally keeps begin and end paired even when the factory throws.
                try {
                    Trace.beginSection(str);
                    return tracedTask.factory.create(componentContainer);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Runs one storage operation and always returns null; kind 1 deletes events, other kinds
     * record dropped-event counts.
     */
    @Override
    public final Object execute() {
        int type = this.kind;
        Object extra = this.payload;
        Object target = this.owner;
        switch (type) {
            case 1:
                eventstore.EventDao eventDao = (eventstore.EventDao) ((StorageHolder) target).eventStore;
                Iterable iterable = (Iterable) extra;
                eventDao.getClass();
                // An empty id collection skips the statement entirely, so no DELETE is built or
                // run.
                if (iterable.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in " + eventstore.EventDao.toIdList(iterable);
                    eventDao.getDatabase().compileStatement(str).execute();
                    return null;
                }
                return null;
            default:
                StorageHolder storageHolder = (StorageHolder) target;
                storageHolder.getClass();
                // The payload maps a key to a dropped-event count; each entry is recorded once
                // under the invalid-payload reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) extra).entrySet()) {
                    int intValue = ((Integer) entry.getValue()).intValue();
                    ((eventstore.EventDao) storageHolder.healthCounter).recordLogEventDropped(intValue, logging.PayloadReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Formats the payload as a SentryId string; kind 11 expects a UUID payload, every other kind a
     * String.
     */
    @Override // io.sentry.util.LazyEvaluator.Evaluator
    public final Object evaluate() {
        switch (this.kind) {
            case 11:
                return new SentryId((UUID) this.payload).toString();
            default:
                return new SentryId((String) this.payload).toString();
        }
    }

    /**
     * Removes the payload key from the store's pending map and returns the same task it was given.
     */
    @Override
    public final Object removeTask(Task task) {
        messaging.PendingStore pendingStore = (messaging.PendingStore) this.owner;
        String str = (String) this.payload;
        // Synchronizes on the store object itself, so other code touching pending must lock that
        // same object to be serialized with this removal.
        synchronized (pendingStore) {
            ((PendingMap) pendingStore.pending).remove(str);
        }
        return task;
    }

    /**
     * Copies a matched option into the builder's bundle with the priority and value it had in the
     * source Config; returning true lets findOptions go on to further matches.
     */
    @Override // androidx.camera.core.impl.Config.OptionMatcher
    public final boolean onOptionMatched(Config.Option<?> option) {
        MutableConfig mutableConfig = ((CaptureOptionsBuilder) this.owner).options;
        Config config = (Config) this.payload;
        mutableConfig.insertOption((Config.Option<Object>) option, config.getOptionPriority(option), config.retrieveOption(option));
        return true;
    }

    /**
     * Binds the payload transaction to the given scope through the gesture listener.
     */
    @Override // io.sentry.ScopeCallback
    public final void run(IScope iScope) {
        SentryGestureListener sentryGestureListener = (SentryGestureListener) this.owner;
        ITransaction iTransaction = (ITransaction) this.payload;
        SentryGestureListener.bindTransaction(iScope, iTransaction, sentryGestureListener);
    }

    /**
     * Writes an ANR marker through the envelope cache for the given hint; input must be an
     * AnrV2Hint, owner the cache and payload the options.
     */
    @Override // io.sentry.util.HintUtils.SentryConsumer
    public final void accept(Object input) {
        AnrV2Integration.AnrV2Hint anrV2Hint = (AnrV2Integration.AnrV2Hint) input;
        AndroidEnvelopeCache androidEnvelopeCache = (AndroidEnvelopeCache) this.owner;
        SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.payload;
        AndroidEnvelopeCache.writeAnrMarker(androidEnvelopeCache, sentryAndroidOptions, anrV2Hint);
    }

    /**
     * Returns the next future in a chain: kind 7 submits capture requests, 18 closes and releases
     * a session, 20 returns a timeout future, and the default checks a list of surfaces.
     */
    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object input) {
        int type = this.kind;
        Object extra = this.payload;
        Object target = this.owner;
        switch (type) {
            case 7:
                return VirtualCameraControl.submitCaptureRequests((VirtualCameraControl) target, (List) extra, (Void) input);
            case 18:
                Void ignored = (Void) input;
                ReleasableSession releasableSession = (ReleasableSession) target;
                // Session and surface are both closed before release is requested; the returned
                // future is the session's release.
                releasableSession.close();
                ((ImmediateSurface) extra).close();
                return releasableSession.release();
            case 20:
                ScreenFlashController screenFlashController = (ScreenFlashController) target;
                screenFlashController.getClass();
                // The timeout of 3 seconds converts to 3000 ms and is scheduled on the
                // controller's scheduler, with the payload Resolver driving completion.
                return Futures.makeTimeoutFuture(TimeUnit.SECONDS.toMillis(3L), screenFlashController.scheduler, null, true, (Resolver) extra);
            default:
                CaptureSessionBase captureSessionBase = (CaptureSessionBase) target;
                List list = (List) input;
                captureSessionBase.getClass();
                Logger.d("SyncCaptureSessionBase", "[" + captureSessionBase + "] getSurface done with results: " + list);
                // An empty result list fails with IllegalArgumentException before nulls are looked
                // at.
                if (list.isEmpty()) {
                    return Futures.immediateFailedFuture(new IllegalArgumentException("Unable to open capture session without surfaces"));
                }
                if (list.contains(null)) {
                    // A null at index i means the payload surface at the same index is closed;
                    // e.g. results [s0, null] report payload item 1, and only the first null found
                    // is reported.
                    return Futures.immediateFailedFuture(new DeferrableSurface.SurfaceClosedException("Surface closed", (DeferrableSurface) ((ArrayList) extra).get(list.indexOf(null))));
                }
                // With every surface present the list passes through unchanged as an already
                // completed future.
                return Futures.immediateFuture(list);
        }
    }
}
