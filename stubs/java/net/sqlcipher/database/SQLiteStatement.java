/*
 * STAND-IN for net.sqlcipher.database.SQLiteStatement (see SQLiteDatabase here): hands each call
 * on to android.database.sqlite.SQLiteStatement.
 */
package net.sqlcipher.database;

public class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement delegate;

    SQLiteStatement(android.database.sqlite.SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public void clearBindings() {
        delegate.clearBindings();
    }

    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    public long executeInsert() {
        return delegate.executeInsert();
    }

    public void close() {
        delegate.close();
    }
}
