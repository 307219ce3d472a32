/*
 * Robolectric tests that drive DispatchTask by kind code, each building the owner and arguments
 * its kind expects and checking the side effects: audio registration, encoder stop and error
 * reporting, observer posting, emoji font lookup, recorder surface requests, surface-view
 * requests, fragment effects and transitions, metadata capture from tool output, surface
 * processors and camera provider binding.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.content.pm.*;
import android.util.Size;
import android.view.*;
import android.widget.FrameLayout;
import androidx.camera.core.*;
import androidx.camera.core.impl.*;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.*;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.fragment.app.*;
import androidx.fragment.app.DefaultSpecialEffectsController.*;
import androidx.fragment.app.SpecialEffectsController.Operation;
import androidx.lifecycle.LifecycleOwner;
import audio.*;
import com.ixrevan.sns.internal.core.presentation.camera.CameraX;
import common.StateSnapshot;
import concurrent.*;
import emoji.FontProviderTask;
import encoder.*;
import java.io.ByteArrayInputStream;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.*;
import org.apache.tika.parser.external.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import preview.SurfaceViewHolder;
import routing.AudioSessionRouter;
import tasks.InitCallback;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Records error and stop events in arrival order, so a test can check both what reached it and
     * the sequence.
     */
    static class Listener implements ErrorListener {
        final List<String> events = new ArrayList<>();
        public void onError(CameraError e) { events.add("error:" + e.getMessage()); }
        public void onStopped() { events.add("stopped"); }
    }

    @Test
    public void type4OffMainThreadFails() throws Exception {
        // Run off the main thread, kind 4 fails with IllegalStateException, which surfaces as the
        // cause of the executor's ExecutionException.
        Future<?> off = Executors.newSingleThreadExecutor().submit(new DispatchTask(new AtomicBoolean(), null, null, 4));
        assertTrue(assertThrows(ExecutionException.class, off::get).getCause() instanceof IllegalStateException);
    }

    @Test(expected = AssertionError.class)
    public void type5AfterStartFails() {
        AudioRecordingSession s = new AudioRecordingSession();
        // On a session in state 2, kind 5 trips an assertion rather than throwing an exception.
        s.state = 2;
        new DispatchTask(s, (Executor) Runnable::run, null, 5).run();
    }

    @Test
    public void type6RegistersOnceAndForwards() {
        AudioStreamImpl stream = new AudioStreamImpl(42);
        List<Boolean> got = new ArrayList<>();
        AudioDataCallback cb = got::add;
        Executor ex = Runnable::run;
        new DispatchTask(new AudioStreamHolder(stream), cb, ex, 6).run();
        // Registering the same callback twice for session 42 still gives one delivery per
        // dispatch.
        new DispatchTask(new AudioStreamHolder(stream), cb, ex, 6).run();
        AudioSessionRouter.dispatch(42, true);
        assertEquals(1, got.size());
        // A callback with a null executor is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new DispatchTask(new AudioStreamHolder(stream), cb, null, 6).run());
        // After a null callback, dispatch no longer reaches the earlier callback, so the count
        // stays 1.
        new DispatchTask(new AudioStreamHolder(stream), null, null, 6).run();
        AudioSessionRouter.dispatch(42, true);
        assertEquals(1, got.size());
    }

    @Test
    public void type7And10ReachListener() {
        Listener l = new Listener();
        // This constructor form with the message "boom" reports an error to the listener; kind 10
        // then reports stopped through the direct executor, giving error before stopped.
        new DispatchTask(l, 0, "boom", null).run();
        VideoEncoder enc = new VideoEncoder("enc", null);
        new DispatchTask(new EncoderOwner(enc), (Executor) Runnable::run, l, 10).run();
        assertEquals(List.of("error:boom", "stopped"), l.events);
    }

    @Test
    public void type8StopsCodecFromStopping() {
        List<String> calls = new ArrayList<>();
        VideoEncoder enc = new VideoEncoder("enc", new VideoEncoder.Codec() {
            public void flush() { calls.add("flush"); }
            public void stop() { calls.add("stop"); }
        });
        // From encoder state 5, kind 8 calls codec stop but not flush, then the release runnable,
        // and leaves the encoder in state 1 with stop finished.
        enc.state = 5;
        new DispatchTask(enc, new ArrayList<>(), (Runnable) () -> calls.add("release"), 8).run();
        assertEquals(List.of("stop", "release"), calls);
        assertEquals(1, enc.state);
        assertTrue(enc.stopFinished);
    }

    @Test
    public void type9PostsSnapshot() {
        ObserverRegistry reg = new ObserverRegistry();
        reg.snapshot = new StateSnapshot("v", null);
        List<Object> got = new ArrayList<>();
        Observable.Observer o = new Observable.Observer() {
            public void onNewData(Object v) { got.add(v); }
            public void onError(Throwable t) { got.add(t); }
        };
        // Kind 9 posts the registry's snapshot to the observer; with no error, "v" reaches
        // onNewData.
        new DispatchTask(reg, o, (Executor) Runnable::run, 9).run();
        assertEquals(List.of("v"), got);
    }

    static class Asked extends Fragment {
        static final List<Fragment> asked = new ArrayList<>();
        /**
         * Logs each fragment asked for its enter transition callback, so the kind 17 test can see
         * which side was asked.
         */
        public Object getEnterTransitionCallback() { asked.add(this); return null; }
    }

    @Test
    public void type1LoadsFontFromProviderOrFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> got = new ArrayList<>();
        InitCallback callback = new InitCallback() {
            public void success(Object font) { got.add(font); }
            public void fail(Throwable t) { got.add(t.getMessage()); }
        };
        ThreadPoolExecutor first = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        // With no provider registered, kind 1 fails the callback with the unavailability message
        // and shuts its executor down.
        new DispatchTask(new FontProviderTask(context), callback, first, 1).run();
        assertEquals(List.of("EmojiCompat font provider not available on this device."), got);
        assertTrue(first.isShutdown());

        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = "fonts";
        // A resolve info for the emoji font action makes a provider available; the success value
        // is its ProviderInfo, checked by authority once the executor terminates.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        ThreadPoolExecutor second = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        new DispatchTask(new FontProviderTask(context), callback, second, 1).run();
        assertTrue(second.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals("fonts", ((ProviderInfo) got.get(1)).authority);
    }

    @Test
    public void types2And3ReplaceRequestAndConfigureSession() {
        VideoEncoder encoder = new VideoEncoder("enc", null);
        Recorder recorder = new Recorder(null, Runnable::run, (e, t, c) -> encoder, () -> 0L);
        SurfaceRequest old = new SurfaceRequest(new Size(1, 1));
        recorder.pendingSurface = old;
        SurfaceRequest request = new SurfaceRequest(new Size(1920, 1080));
        // Kind 2 marks the old pending request serviced and configures a new session with the
        // request; the direct executor and factory bring it to state 4 holding the factory's
        // encoder.
        new DispatchTask(recorder, request, Timebase.UPTIME, 2).run();
        VideoEncoderSession session = recorder.session;
        assertTrue(old.isServiced());
        assertEquals(4, session.state);
        assertSame(request, session.surfaceRequest);
        assertSame(encoder, session.videoEncoder);

        // Kind 3 with the same request keeps the existing session.
        new DispatchTask(new SurfaceRequestHandler(recorder), request, Timebase.UPTIME, 3).run();
        assertSame(session, recorder.session);
        // With the unknown state 9, kind 3 with a new request throws IllegalStateException.
        session.state = 9;
        assertThrows(IllegalStateException.class, () -> new DispatchTask(new SurfaceRequestHandler(recorder), new SurfaceRequest(new Size(1, 1)), null, 3).run());
    }

    @Test
    public void type11KeepsRequestOrConsumesInvalidation() {
        SurfaceViewHolder holder = new SurfaceViewHolder(new SurfaceView(RuntimeEnvironment.getApplication()));
        SurfaceRequest request = new SurfaceRequest(new Size(1920, 1080));
        // On a fresh impl, kind 11 keeps the request and its size.
        new DispatchTask(holder, request, null, 11).run();
        assertSame(request, holder.impl.request);
        assertEquals(new Size(1920, 1080), holder.impl.size);

        // With invalidated set, the next request is marked invalidated, the held one ends
        // serviced, and both the flag and the request are cleared.
        holder.impl.invalidated = true;
        SurfaceRequest next = new SurfaceRequest(new Size(1, 1));
        new DispatchTask(holder, next, null, 11).run();
        assertTrue(next.invalidated && request.isServiced());
        assertFalse(holder.impl.invalidated);
        assertNull(holder.impl.request);
    }

    @Test
    public void types16And17EndTransitionAndAskEnteringFragment() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        Operation operation = new Operation(null);
        AnimationEffect effect = new AnimationEffect(new AnimationInfo(operation));
        // Kind 16 ends the animation effect and records it as completed on its operation.
        new DispatchTask(container, new View(container.getContext()), effect, 16).run();
        assertEquals(Set.of(effect), operation.completedEffects);

        TransitionEffect record = new TransitionEffect();
        Fragment first = new Asked(), second = new Asked();
        // When not a pop, kind 17 asks the first operation's fragment; with isPop true it asks the
        // second's.
        new DispatchTask(new Operation(first), new Operation(second), record, 17).run();
        record.isPop = true;
        new DispatchTask(new Operation(first), new Operation(second), record, 17).run();
        assertEquals(List.of(first, second), Asked.asked);
    }

    @Test
    public void type28CapturesMetadataFromToolOutput() {
        RegexCaptureParserConfig capture = new RegexCaptureParserConfig();
        capture.setCaptureMap(Map.of("title", "^title: (.*)$", "author", "^author: (.*)$"));
        ExternalParserConfig config = new ExternalParserConfig();
        config.setStdoutHandler(new RegexCaptureParser(capture));
        Metadata metadata = new Metadata();
        // Kind 28 runs the external parser on the stream; the capture map turns the "title:
        // Report" and "author: Ann" lines into metadata values.
        new DispatchTask(new ExternalParser(config), new ByteArrayInputStream("title: Report\nauthor: Ann\n".getBytes()), metadata, 28).run();
        assertEquals("Report", metadata.get("title"));
        assertEquals("Ann", metadata.get("author"));
    }

    @Test
    public void processorsAndCameraProviderForward() {
        List<String> calls = new ArrayList<>();
        DefaultSurfaceProcessor single = new DefaultSurfaceProcessor();
        DualSurfaceProcessor dual = new DualSurfaceProcessor();
        dual.released = true;
        // Kind 12 runs the task on a live single processor; kind 15 on a released dual processor
        // runs the fallback instead.
        new DispatchTask(single, (Runnable) () -> calls.add("task"), (Runnable) () -> calls.add("fallback"), 12).run();
        new DispatchTask(dual, (Runnable) () -> calls.add("task"), (Runnable) () -> calls.add("fallback"), 15).run();
        assertEquals(List.of("task", "fallback"), calls);

        ImageProcessor.Response response = new ImageProcessor.Response() { };
        CompleterHandle handle = new CompleterHandle(new Resolver());
        // Kind 13 passes the request through the image processor and settles the handle with its
        // response.
        new DispatchTask(new InternalImageProcessor(r -> response), new ImageProcessor.Request() { }, handle, 13).run();
        assertSame(response, handle.future.getNow(null));

        SurfaceEdge in = new SurfaceEdge(), out = new SurfaceEdge();
        in.rotationDegrees = 90;
        // Kind 14 copies the input edge's rotation, 90, to the mapped output edge.
        new DispatchTask(new SurfaceProcessorNode(), in, Map.entry("edge", out), 14).run();
        assertEquals(90, out.rotationDegrees);

        CameraX cameraX = new CameraX();
        LifecycleOwner owner = () -> null;
        // Kind 20 stores the done provider future's value on cameraX and binds the lifecycle
        // owner.
        new DispatchTask(Futures.immediateFuture("provider"), cameraX, owner, 20).run();
        assertEquals("provider", cameraX.cameraProvider);
        assertSame(owner, cameraX.boundOwner);
    }
}
