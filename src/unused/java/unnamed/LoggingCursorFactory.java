/*
 * Cursor factory that records each query in the QueryLogger as a QueryRecord before returning a
 * plain SQLiteCursor for it. Because the record is made first, a logger call that throws stops the
 * cursor from being created.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public class LoggingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final QueryLogger queryLogger;

    public LoggingCursorFactory(DatabaseHost host, QueryLogger queryLogger) {
        this.queryLogger = queryLogger;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        this.queryLogger.record(new QueryRecord(query));
        return new SQLiteCursor(driver, editTable, query);
    }
}
