package app.dispatch;

import static org.junit.Assert.*;

import androidx.camera.core.impl.Observable;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import audio.AudioRecordingSession;
import audio.AudioStreamHolder;
import audio.AudioStreamImpl;
import common.StateSnapshot;
import encoder.CameraError;
import encoder.EncoderOwner;
import encoder.ErrorListener;
import encoder.ObserverRegistry;
import encoder.VideoEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import routing.AudioSessionRouter;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskCameraTest {
    static class Listener implements ErrorListener {
        final List<String> events = new ArrayList<>();
        public void onError(CameraError e) { events.add("error:" + e.getMessage()); }
        public void onStopped() { events.add("stopped"); }
    }

    @Test
    public void type4OffMainThreadFails() throws Exception {
        Throwable[] seen = new Throwable[1];
        Thread t = new Thread(() -> {
            try { new DispatchTask(new AtomicBoolean(), null, null, 4).run(); } catch (Throwable e) { seen[0] = e; }
        });
        t.start();
        t.join();
        assertTrue(seen[0] instanceof IllegalStateException);
    }

    @Test(expected = AssertionError.class)
    public void type5AfterStartFails() {
        AudioRecordingSession s = new AudioRecordingSession();
        s.state = 2;
        new DispatchTask(s, (java.util.concurrent.Executor) Runnable::run, null, 5).run();
    }

    @Test
    public void type6RegistersOnceAndForwards() {
        AudioStreamImpl stream = new AudioStreamImpl(42);
        List<Boolean> got = new ArrayList<>();
        video.AudioDataCallback cb = got::add;
        java.util.concurrent.Executor ex = Runnable::run;
        new DispatchTask(new AudioStreamHolder(stream), cb, ex, 6).run();
        new DispatchTask(new AudioStreamHolder(stream), cb, ex, 6).run();
        AudioSessionRouter.dispatch(42, true);
        assertEquals(1, got.size());
    }

    @Test(expected = IllegalArgumentException.class)
    public void type6NullExecutorFails() {
        new DispatchTask(new AudioStreamHolder(new AudioStreamImpl(1)), (video.AudioDataCallback) b -> { }, null, 6).run();
    }

    @Test
    public void type7And10ReachListener() {
        Listener l = new Listener();
        new DispatchTask(l, 0, "boom", null).run();
        VideoEncoder enc = new VideoEncoder("enc", null);
        new DispatchTask(new EncoderOwner(enc), (java.util.concurrent.Executor) Runnable::run, l, 10).run();
        assertEquals(List.of("error:boom", "stopped"), l.events);
    }

    @Test
    public void type8StopsCodecFromStopping() {
        List<String> calls = new ArrayList<>();
        VideoEncoder enc = new VideoEncoder("enc", new VideoEncoder.Codec() {
            public void flush() { calls.add("flush"); }
            public void stop() { calls.add("stop"); }
        });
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
        new DispatchTask(reg, o, (java.util.concurrent.Executor) Runnable::run, 9).run();
        assertEquals(List.of("v"), got);
    }

    @Test
    public void type12RunsFallbackWhenReleased() {
        DefaultSurfaceProcessor p = new DefaultSurfaceProcessor();
        p.released = true;
        List<String> calls = new ArrayList<>();
        new DispatchTask(p, (Runnable) () -> calls.add("task"), (Runnable) () -> calls.add("fallback"), 12).run();
        assertEquals(List.of("fallback"), calls);
    }
}
