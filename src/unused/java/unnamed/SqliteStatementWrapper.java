/*
 * Wraps a SQLiteStatement; executeUpdate runs it and returns the number of rows changed, as
 * reported by executeUpdateDelete.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SqliteStatementWrapper extends SqliteProgramWrapper {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    public int executeUpdate() {
        return this.statement.executeUpdateDelete();
    }
}
