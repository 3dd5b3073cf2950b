/*
 * Static helpers that take a SupportSQLiteDatabase but never read it or any other argument.
 */
package app.database.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SqliteStatements {

    public static void executeStatement(
            SupportSQLiteDatabase database,
            String sqlStatement,
            Object[] bindArgs
    ) {
        // Every call throws, so no SQL statement runs.
        throw new UnsupportedOperationException();
    }

    public static boolean isWriteAheadEnabled(
            SupportSQLiteDatabase database
    ) {
        // Returns false whatever the database's journal mode is.
        return false;
    }
}
