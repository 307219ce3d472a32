/*
 * Robolectric tests of messaging and Firebase plugin callbacks. They cover completed tasks
 * reported to a plugin result, intents handed to a handler, pending tasks removed by key, and app
 * info gathered from static registries. They also cover auto-init being set and read back, and SDK
 * events sent over a Flutter method channel. RecordingResult keeps every success, error and
 * failure in order, so each test checks exactly what its callback reported.
 */
package messaging;

import static org.junit.Assert.*;
import android.content.Intent;
import app.camera.capture.TaskDispatcher;
import app.dispatch.DispatchTask;
import apps.AppRequest;
import auth.AuthState;
import com.google.android.gms.tasks.Task;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler;
import com.ixrevan.idensic.mobile.sdk.plugin.bridge.SNSPluginRemoteMethodBridge;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import common.PluginResult;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import registry.*;
import result.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class MessagingCallbacksTest {

    /**
     * One object implements both PluginResult and ResultCallback, so the same recorder fits either
     * kind of callback; each error keeps code, message and details in that order.
     */
    static class RecordingResult implements PluginResult, ResultCallback {
        final List<Object> successes = new ArrayList<>();
        final List<Object[]> errors = new ArrayList<>();
        final List<Throwable> failures = new ArrayList<>();

        public void success(Object result) { successes.add(result); }
        public void error(String code, String message, Object details) { errors.add(new Object[] {code, message, details}); }
        public void failure(Throwable error) { failures.add(error); }
    }

    @Test
    public void taskCompletionPassesResultOrError() {
        RecordingResult result = new RecordingResult();
        TaskDispatcher dispatcher = new TaskDispatcher(14, new plugin.MessagingHandler(), result);
        // A successful task passes its value to success. A failed one sends error with code
        // firebase_messaging and details holding code unknown plus the exception message, or the
        // fixed unknown-error text when the exception is null.
        dispatcher.onComplete(Task.forResult("token-1"));
        dispatcher.onComplete(Task.forException(new RuntimeException("no network")));
        dispatcher.onComplete(Task.forException(null));
        assertEquals(List.of("token-1"), result.successes);
        assertEquals("firebase_messaging", result.errors.get(0)[0]);
        assertEquals(Map.of("code", "unknown", "message", "no network"), result.errors.get(0)[2]);
        assertEquals(Map.of("code", "unknown", "message", "An unknown error has occurred."), result.errors.get(1)[2]);
    }

    @Test
    public void intentIsDeliveredOrFailureReported() {
        List<Intent> seen = new ArrayList<>();
        Intent intent = new Intent("open");
        // The cast turns seen::add into an IntentHandler, so delivery can be checked by the
        // identity of the same Intent.
        new TaskDispatcher(0, (intents.IntentHandler) seen::add, intent).onComplete(Task.forResult(null));
        assertSame(intent, seen.get(0));

        RecordingResult callback = new RecordingResult();
        intents.IntentHandler failing = i -> { throw new IllegalStateException("bad intent"); };
        // When the handler throws, its exception should reach failure with the message intact, and
        // success must not be called.
        new DispatchTask(failing, intent, callback, 99).run();
        assertEquals("bad intent", callback.failures.get(0).getMessage());
        assertTrue(callback.successes.isEmpty());
    }

    @Test
    public void removeTaskDropsOnlyItsKey() {
        PendingStore store = new PendingStore();
        store.pending.put("a", "task-a");
        store.pending.put("b", "task-b");
        Task<String> task = Task.forResult("done");
        // removeTask should hand back the same task and remove only key a, leaving b pending.
        assertSame(task, new TaskDispatcher(3, store, "a").removeTask(task));
        assertEquals(Set.of("b"), store.pending.keySet());
    }

    @Test
    public void appRegistryReportsAppOrFails() {
        FirebaseOptions options = new FirebaseOptions("key", "app-1", "proj");
        // The static registries are filled first: the options under app-1, and an empty constants
        // map under the messaging channel name, which the lookup reports as pluginConstants.
        AppRegistry.instances.put("app-1", options);
        FlutterFirebasePluginRegistry.registeredPlugins.put("plugins.flutter.io/firebase_messaging", new HashMap<>());
        RecordingResult callback = new RecordingResult();
        // A live request for the default app should produce one AppInfo carrying the registered
        // options and autoInit true.
        new DispatchTask(new AppRegistry(), new AppRequest("[DEFAULT]", "app-1", new AuthState(true)), callback, 26).run();
        AppInfo first = (AppInfo) callback.successes.get(0);
        assertEquals("[DEFAULT]", first.name);
        assertSame(options, first.options);
        assertEquals(Boolean.TRUE, first.autoInit);
        assertNotNull(first.pluginConstants);

        AppRequest dead = new AppRequest("gone", "app-1", new AuthState(true));
        // A request marked not alive should fail with IllegalStateException, and one with a null
        // name fails with the quoted message, so successes stay at one.
        dead.alive = false;
        new DispatchTask(new AppRegistry(), dead, callback, 26).run();
        new DispatchTask(new AppRegistry(), new AppRequest(null, "app-1", new AuthState(true)), callback, 26).run();
        assertEquals(1, callback.successes.size());
        assertTrue(callback.failures.get(0) instanceof IllegalStateException);
        assertEquals("Nonnull field \"name\" is null.", callback.failures.get(1).getMessage());
    }

    @Test
    public void autoInitIsSetAndReadBack() {
        RecordingResult callback = new RecordingResult();
        Map<String, Object> args = new HashMap<>();
        args.put("enabled", true);
        // Setting enabled to true should reply with a map reporting isAutoInitEnabled true.
        new DispatchTask(new MessagingHandler(), args, callback, 27).run();
        assertEquals(Map.of("isAutoInitEnabled", true), callback.successes.get(0));
        // A map with no enabled key and then a string value are expected to fail with
        // NullPointerException and ClassCastException, in that order.
        new DispatchTask(new MessagingHandler(), new HashMap<>(), callback, 27).run();
        args.put("enabled", "yes");
        new DispatchTask(new MessagingHandler(), args, callback, 27).run();
        assertTrue(callback.failures.get(0) instanceof NullPointerException);
        assertTrue(callback.failures.get(1) instanceof ClassCastException);
    }

    @Test
    public void pluginBridgesSendToChannel() {
        MethodChannel channel = new MethodChannel("idensic_mobile_sdk_plugin");
        // A status change is sent as onStatusChanged with the new and previous states by name, and
        // the bridge then forwards onTokenExpired, so the channel records both methods in order.
        new DispatchTask(new MethodCallHandler(channel), SNSSDKState.Ready, SNSSDKState.Initial, 18).run();
        assertEquals(Map.of("newStatus", "Ready", "prevStatus", "Initial"), channel.arguments.get(0));
        Map<String, Object> args = Map.of("reason", "timeout");
        new DispatchTask(new SNSPluginRemoteMethodBridge(channel), "onTokenExpired", args, 19).run();
        assertEquals(List.of("onStatusChanged", "onTokenExpired"), channel.methods);
        // assertSame shows the bridge passes on the very map it was given, not a copy.
        assertSame(args, channel.arguments.get(1));
    }
}
