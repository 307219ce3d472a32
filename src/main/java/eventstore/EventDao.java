/*
 * SQLite event store. onCreate makes an events table, an event_metadata table tied to it by
 * event_id, and a drop-count table keyed by log source and reason. persist writes one events row
 * and one metadata row per entry, and loadEventsFor reads payloads back by backend, priority and
 * extras. insert runs a ScheduleTask inside a transaction, so a task that persists here commits
 * both tables together or neither.
 */
package eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import app.dispatch.ScheduleTask;
import components.ComponentContainer;
import events.EventPayload;
import logging.PayloadReason;
import storage.EventStore;
import transport.EventContext;
import java.util.*;

/** Opens the SQLite event database, creates its schema, and reads and writes events. */
public final class EventDao extends SQLiteOpenHelper implements EventStore {
    public final QueryParams config;

    public EventDao(Context context, String name, QueryParams config) {
        super(context, name, null, 1);
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // extras is stored as Base64 text so loadEventsFor can match it with =, while payload
        // stays a raw BLOB.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras TEXT, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason TEXT NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    @Override
    public void insert(ScheduleTask task) {
        SQLiteDatabase db = getDatabase();
        // Commits only if task.run returns; a throw skips setTransactionSuccessful, so
        // endTransaction rolls back the task's writes.
        db.beginTransaction();
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long persist(events.EventContext context, EventPayload payload) {
        SQLiteDatabase db = getDatabase();
        ContentValues values = new ContentValues();
        values.put("backend_name", context.transportName);
        values.put("priority", context.priority.ordinal());
        values.put("extras", encodeExtras(context.extras));
        values.put("payload", payload.data);
        // insertOrThrow throws on failure, so metadata never gets a -1 event id; outside a
        // transaction, rows written before a failure stay.
        long id = db.insertOrThrow("events", null, values);
        for (Map.Entry<String, String> entry : payload.metadata.entrySet()) {
            ContentValues meta = new ContentValues();
            meta.put("event_id", id);
            meta.put("name", entry.getKey());
            meta.put("value", entry.getValue());
            db.insertOrThrow("event_metadata", null, meta);
        }
        return id;
    }

    /** Up to limit events of exactly this backend, priority and extras, oldest first. */
    public ArrayList loadEventsFor(SQLiteDatabase db, EventContext context, int limit) {
        ArrayList result = new ArrayList();
        // Encoded the same way as in persist, so equal bytes give equal text; null needs IS NULL,
        // since = never matches NULL.
        String extras = encodeExtras(context.extras);
        String selection = "backend_name = ? AND priority = ? AND "
                + (extras == null ? "extras IS NULL" : "extras = ?");
        // The arguments match the placeholders: backend "b", priority HIGHEST and null extras give
        // ("b", "2"), and non-null extras add a third.
        String[] args = extras == null
                ? new String[]{context.backendName, String.valueOf(context.priority.ordinal())}
                : new String[]{context.backendName, String.valueOf(context.priority.ordinal()), extras};
        // Ordered by _id, oldest first; only _id and payload are read, so each container has no
        // components or metadata.
        try (Cursor cursor = db.query("events", new String[]{"_id", "payload"}, selection, args,
                null, null, "_id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                result.add(new EventRecord(cursor.getLong(0), context, new ComponentContainer(cursor.getBlob(1))));
            }
        }
        return result;
    }

    /** Adds count to the drops recorded for this log source and reason. */
    public void recordLogEventDropped(long count, PayloadReason reason, String logSource) {
        // Upsert on the composite key: counts of 3 then 2 for the same source and reason leave 5.
        getDatabase().execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)"
                + " ON CONFLICT (log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
                new Object[]{logSource, reason.name(), count});
    }

    /** Joins record ids as "(1,2,3)" for an IN clause. */
    public static String toIdList(Iterable iterable) {
        // Example: ids 4, 7 and 9 give "(4,7,9)", and an empty iterable gives "()"; an element
        // that is not an EventRecord throws ClassCastException.
        StringBuilder sb = new StringBuilder("(");
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            sb.append(((EventRecord) it.next()).id);
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        sb.append(')');
        return sb.toString();
    }

    private static String encodeExtras(byte[] extras) {
        return extras == null ? null : Base64.encodeToString(extras, Base64.NO_WRAP);
    }
}
