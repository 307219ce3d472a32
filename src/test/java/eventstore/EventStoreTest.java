/*
 * Robolectric tests of an event store kept in a SQLite database. Events are scheduled into
 * EventDao through DispatchTask, loaded back for a backend with TaskDispatcher and deleted through
 * a StorageHolder. Drop counts are summed per source. Two further checks cover reading the target
 * SDK into an SdkInfo and running a traced component factory against a ComponentContainer.
 */
package eventstore;

import static org.junit.Assert.*;
import android.content.Context;
import android.database.Cursor;
import app.camera.capture.TaskDispatcher;
import app.dispatch.*;
import components.ComponentContainer;
import events.*;
import info.SdkInfo;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import platform.ContextInfoKind;
import scheduling.StorageHolder;
import tracing.TracedTask;
import transport.*;
import work.Worker;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private EventDao dao;
    private Scheduler scheduler;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        dao = new EventDao(context, "events.db", new QueryParams(2));
        scheduler = new Scheduler(dao);
        // Scheduling for a backend name not registered here, such as missing, is expected to store
        // nothing.
        scheduler.backends.put("cct", new BackendImpl());
    }

    private void schedule(String backend, EventPriority priority, String body, String metaValue) {
        HashMap<String, String> meta = new HashMap<>();
        meta.put("tag", metaValue);
        // events.EventContext here and transport.EventContext in load are different classes with
        // the same simple name, so both are fully qualified.
        new DispatchTask(scheduler, new events.EventContext(backend, priority, null), new Worker(),
                new EventPayload(body.getBytes(), meta)).run();
    }

    private List<EventRecord> load(EventPriority priority) {
        TaskDispatcher loader = new TaskDispatcher(0, dao, new transport.EventContext("cct", priority, null));
        // The cast is needed because loadEvents is not declared to return List<EventRecord>.
        return (List<EventRecord>) loader.loadEvents(dao.getDatabase());
    }

    private long count(String sql, String... args) {
        // The helper reads the first column of the first row, so the query must select a single
        // numeric value.
        try (Cursor c = dao.getDatabase().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void scheduleLoadDeleteLoadAgain() {
        schedule("cct", EventPriority.DEFAULT, "a", "1");
        schedule("cct", EventPriority.HIGHEST, "b", "2");
        schedule("cct", EventPriority.DEFAULT, "c", "3");

        // Although the load asks for HIGHEST, the batch also holds the DEFAULT event a, with b
        // first, and it stops at two of the three stored events.
        List<EventRecord> batch = load(EventPriority.HIGHEST);
        assertEquals(2, batch.size());
        assertEquals("b", new String(batch.get(0).event.payload));
        assertEquals("2", batch.get(0).event.metadata.get("tag"));
        assertEquals("a", new String(batch.get(1).event.payload));
        assertEquals("1", batch.get(1).event.metadata.get("tag"));

        StorageHolder holder = new StorageHolder(dao, dao);
        // A copy of the batch is deleted, and the second call with an empty list must run without
        // error and remove nothing.
        new TaskDispatcher(1, holder, new ArrayList<>(batch)).execute();
        new TaskDispatcher(1, holder, Collections.emptyList()).execute();

        List<EventRecord> rest = load(EventPriority.HIGHEST);
        assertEquals(1, rest.size());
        assertEquals("c", new String(rest.get(0).event.payload));
        assertEquals("3", rest.get(0).event.metadata.get("tag"));
    }

    @Test
    public void unknownBackendStoresNothing() {
        schedule("missing", EventPriority.DEFAULT, "x", "1");
        assertEquals(0, count("SELECT COUNT(*) FROM events"));
    }

    @Test
    public void dropCountsAreRecorded() {
        StorageHolder holder = new StorageHolder(dao, dao);
        // source-a is recorded twice, 3 then 1, so its stored count sums to 4, while source-b
        // keeps its single 5.
        new TaskDispatcher(2, holder, new HashMap<>(Map.of("source-a", 3, "source-b", 5))).execute();
        new TaskDispatcher(2, holder, new HashMap<>(Collections.singletonMap("source-a", 1))).execute();
        String sql = "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?";
        assertEquals(4, count(sql, "source-a", "INVALID_PAYLOD"));
        assertEquals(5, count(sql, "source-b", "INVALID_PAYLOD"));
    }

    @Test
    public void createReadsTargetSdkAndRunsFactory() {
        ComponentContainer container = new ComponentContainer(new byte[0]);
        Context context = RuntimeEnvironment.getApplication();
        container.put(Context.class, context);
        // The created component should report the app's targetSdkVersion as a string under the
        // name given.
        SdkInfo info = (SdkInfo) new TaskDispatcher(17, "android-target-sdk", new ContextInfoKind(2)).create(container);
        assertEquals("android-target-sdk", info.name);
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), info.value);

        // The traced task wraps a factory lambda, and create must return the very Context put in
        // the container, checked by identity.
        TracedTask task = new TracedTask(c -> c.get(Context.class));
        assertTrue(new TaskDispatcher(0, "trace", task).create(container) == context);
    }
}
