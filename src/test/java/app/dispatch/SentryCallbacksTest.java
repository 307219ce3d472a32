/*
 * Robolectric tests that drive Sentry SDK callbacks through TaskDispatcher and DispatchTask. Each
 * dispatcher is built from an int argument plus the objects the callback closes over. Each test
 * then checks one visible effect: a returned ID, the transaction on a scope, a file written into
 * the cache directory, or the captured view tree.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.widget.FrameLayout;
import app.camera.capture.TaskDispatcher;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.core.cache.AndroidEnvelopeCache;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.replay.ReplayCache;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.util.PersistableLinkedList;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import io.sentry.cache.PersistingScopeObserver;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SentryCallbacksTest {
    @Test
    public void idsAndScopeTransaction() {
        UUID uuid = UUID.randomUUID();
        // The expected ID is the UUID as 32 hex characters with its dashes stripped, and both the
        // UUID and its string form must give that same result.
        String id = uuid.toString().replace("-", "");
        assertEquals(id, new TaskDispatcher(11, null, uuid).evaluate());
        assertEquals(id, new TaskDispatcher(0, null, uuid.toString()).evaluate());

        Scope scope = new Scope(new SentryOptions());
        ITransaction tx = NoOpTransaction.getInstance();
        SentryGestureListener listener = new SentryGestureListener();
        // Both dispatcher calls below see tx as the listener's current transaction. run is
        // expected to put it on the scope, and accept, given that same transaction, to leave the
        // scope with none.
        listener.activeTransaction = tx;
        new TaskDispatcher(0, listener, tx).run(scope);
        assertSame(tx, scope.getTransaction());
        new TaskDispatcher(0, listener, scope).accept(tx);
        assertNull(scope.getTransaction());
    }

    @Test
    public void anrMarkerReplayAndTraceArePersisted() throws Exception {
        SentryAndroidOptions options = new SentryAndroidOptions();
        // A fresh temporary cache directory keeps the marker, replay and trace files of this test
        // apart from any earlier run.
        options.setCacheDirPath(Files.createTempDirectory("sentry").toString());
        // The cast picks the accept overload that takes Object, and the 42 given to the hint is
        // expected back as the whole text of last_anr_report.
        new TaskDispatcher(0, new AndroidEnvelopeCache(), options).accept((Object) new AnrV2Integration.AnrV2Hint(42));
        File dir = new File(options.getCacheDirPath());
        assertEquals("42", Files.readString(new File(dir, "last_anr_report").toPath()));

        new DispatchTask(new PersistableLinkedList(), new ReplayRecording(), new ReplayCache(options, dir), 24).run();
        assertTrue(new File(dir, "rrweb.json").length() > 0);

        List<String> ran = new ArrayList<>();
        // The task records its run and then throws, so the test only gets past run if run catches
        // that exception; the list shows the task ran once.
        new DispatchTask((Runnable) () -> { ran.add("task"); throw new IllegalStateException(); }, options, "task", 23).run();
        assertEquals(List.of("task"), ran);

        SpanContext trace = new SpanContext("op");
        // The observer writes trace.json on this executor, and closing it with a 5000 ms wait
        // before reading lets that write finish first.
        options.setExecutorService(new SentryExecutorService());
        PersistingScopeObserver observer = new PersistingScopeObserver(options);
        new DispatchTask(observer, trace, new Scope(options), 25).run();
        options.getExecutorService().close(5000);
        assertEquals(trace.getTraceId(), observer.read(options, "trace.json", SpanContext.class).getTraceId());
    }

    @Test
    public void replayCapturesViewTree() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        root.addView(new FrameLayout(root.getContext()));
        PixelCopyStrategy strategy = new PixelCopyStrategy();
        // The node tree comes from a root with one child FrameLayout, so the captured node should
        // hold exactly one child.
        new DispatchTask(strategy, ViewHierarchyNode.fromView(root), root, 21).run();
        assertEquals(1, strategy.lastCaptured.children.size());
        ArrayList<Object> masked = new ArrayList<>();
        // The list passed in collects masked items, and for these two plain layouts it is expected
        // to stay empty.
        new DispatchTask(strategy, root, masked, 22).run();
        assertTrue(masked.isEmpty());
    }
}
