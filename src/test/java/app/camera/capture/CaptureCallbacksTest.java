/*
 * Robolectric tests for capture-side helpers: a capture options builder that copies prefixed
 * options and snapshots them on build, TaskDispatcher kinds that each settle a future made by
 * FutureFactory, and TaskDispatcher apply steps that chain session work as futures.
 */
package app.camera.capture;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.util.Size;
import androidx.camera.core.*;
import androidx.camera.core.impl.*;
import androidx.camera.core.streamsharing.VirtualCameraControl;
import async.FutureFactory;
import camera2.*;
import concurrent.Resolver;
import future.FutureResult;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import lifecycle.CameraProviderHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import preview.PreviewViewImpl;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class CaptureCallbacksTest {
    /**
     * The builder copies options under this prefix; the second option in the first test uses
     * another prefix and is left out.
     */
    static final Config.Option<Integer> MODE = Config.Option.create("camera2.captureRequest.option.mode", Integer.class);

    @Test
    public void copiesPrefixedOptionsAndSnapshotsOnBuild() {
        MutableOptionsBundle config = MutableOptionsBundle.create();
        Config.Option<String> other = Config.Option.create("camerax.core.target", String.class);
        config.insertOption(MODE, Config.OptionPriority.REQUIRED, 3);
        config.insertOption(other, Config.OptionPriority.OPTIONAL, "x");
        CaptureOptionsBuilder builder = CaptureOptionsBuilder.fromConfig(config);
        Config first = builder.build().getConfig();
        // Build snapshots the config: inserting 4 afterwards leaves the first result at 3 with
        // REQUIRED priority, the unprefixed option is absent, so reading it throws, and a fresh
        // build sees 4.
        builder.getMutableConfig().insertOption(MODE, Config.OptionPriority.OPTIONAL, 4);
        assertEquals(Integer.valueOf(3), first.retrieveOption(MODE));
        assertEquals(Config.OptionPriority.REQUIRED, first.getOptionPriority(MODE));
        assertThrows(IllegalArgumentException.class, () -> first.retrieveOption(other));
        assertEquals(Integer.valueOf(4), builder.build().getConfig().retrieveOption(MODE));
    }

    @Test
    public void completersSettleTheirFutures() {
        CameraProviderHolder holder = new CameraProviderHolder();
        FutureResult init = new FutureResult();
        holder.initFuture = init;
        // Kind 4 waits for holder.initFuture before starting CameraX, so the camera future stays
        // pending until init completes normally.
        Resolver camera = FutureFactory.create(new TaskDispatcher(4, holder, new CameraX()));
        assertFalse(camera.isDone());
        init.complete(null);
        assertTrue(camera.isDone() && !camera.isCompletedExceptionally());

        SessionConfig.Builder session = new SessionConfig.Builder();
        // Kind 5 tags the session config for a stream update and adds a repeating CaptureCallback;
        // the first completed capture settles the future and removes the callback.
        Resolver stream = FutureFactory.create(new TaskDispatcher(5, new StreamSession(), session));
        assertTrue(session.tags.containsKey("androidx.camera.video.VideoCapture.streamUpdate"));
        ((CaptureCallback) session.repeatingCallbacks.get(0)).onCaptureCompleted();
        assertTrue(stream.isDone() && session.repeatingCallbacks.isEmpty());
        // Cancelling a second such future also leaves no repeating callback behind.
        FutureFactory.create(new TaskDispatcher(5, new StreamSession(), session)).cancel(true);
        assertTrue(session.repeatingCallbacks.isEmpty());

        PreviewViewImpl preview = new PreviewViewImpl();
        preview.surfaceRequest = new SurfaceRequest(new Size(640, 480));
        // Kind 6 services the preview's request at once but settles only when the request's result
        // listener reports, here with "used".
        Resolver provided = FutureFactory.create(new TaskDispatcher(6, preview, null));
        assertTrue(preview.surfaceRequest.isServiced() && !provided.isDone());
        preview.surfaceRequest.resultListener.accept("used");
        assertTrue(provided.isDone());

        // With an empty flash reference the future settles only after the main looper runs its
        // queued work.
        Resolver flash = FutureFactory.create(new TaskDispatcher(19, new ScreenFlashController(null), new AtomicReference<>()));
        assertFalse(flash.isDone());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(flash.isDone());

        FocusMeteringAction action = new FocusMeteringAction();
        FocusController focus = new FocusController(Runnable::run);
        // With a direct executor, kind 0 settles at once and leaves the action on the focus
        // controller.
        assertTrue(FutureFactory.create(new TaskDispatcher(0, focus, action)).isDone());
        assertSame(action, focus.action);
    }

    @Test
    public void applyStepsChainSessionWork() throws Exception {
        VirtualCameraControl control = new VirtualCameraControl();
        // Kind 7 submits the request list to the virtual camera control.
        new TaskDispatcher(7, control, List.of("req")).apply(null).get();
        assertEquals(List.of("req"), control.submitted);

        ReleasableSession released = new ReleasableSession();
        ImmediateSurface surface = new ImmediateSurface();
        // Kind 18 closes both the session and the surface and returns a done future.
        assertTrue(new TaskDispatcher(18, released, surface).apply(null).isDone());
        assertTrue(released.closed && surface.closed);

        futures.Resolver input = new futures.Resolver();
        ScreenFlashController flash = new ScreenFlashController(Executors.newSingleThreadScheduledExecutor());
        // Kind 20 relays the input's value through the flash controller's scheduled executor; the
        // one-second bound on get keeps a hang from blocking the test.
        Future<Object> timed = new TaskDispatcher(20, flash, input).apply(null);
        input.complete("on");
        assertEquals("on", timed.get(1, TimeUnit.SECONDS));

        ArrayList<DeferrableSurface> surfaces = new ArrayList<>(List.of(new DeferrableSurface(), new DeferrableSurface()));
        TaskDispatcher open = new TaskDispatcher(0, new CaptureSessionBase(), surfaces);
        assertEquals(List.of("s"), open.apply(Arrays.asList("s")).get());
        // A null entry at index 1 fails with SurfaceClosedException naming the second
        // DeferrableSurface.
        Throwable closed = assertThrows(ExecutionException.class, () -> open.apply(Arrays.asList("s", null)).get()).getCause();
        assertSame(surfaces.get(1), ((DeferrableSurface.SurfaceClosedException) closed).getDeferrableSurface());
        // An empty surface list fails with IllegalArgumentException.
        Throwable empty = assertThrows(ExecutionException.class, () -> open.apply(List.of()).get()).getCause();
        assertTrue(empty instanceof IllegalArgumentException);
    }
}
