/*
 * STAND-IN for net.sqlcipher.database.SQLiteDatabase (net.zetetic:android-database-sqlcipher).
 * SQLCipher ships native libraries for Android devices only, so the JVM that Robolectric runs on
 * cannot load them. This stand-in keeps just the members the project calls and hands each one on
 * to android.database.sqlite.SQLiteDatabase (plain SQLite, which Robolectric runs).
 * Passwords are accepted and ignored: files are NOT encrypted. Plain SQLite parses
 * "ATTACH ... AS x KEY '...'" itself and ignores the key; "SELECT sqlcipher_export('x')" is not a
 * plain SQLite function, so rawExecSQL does that statement plainly here (copies every table,
 * index, view and trigger of main, with its rows, into the attached database x).
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLiteDatabase {

    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;

    private static final Pattern EXPORT = Pattern.compile(
            "\\s*SELECT\\s+sqlcipher_export\\s*\\(\\s*'([^']+)'\\s*\\)\\s*;?\\s*",
            Pattern.CASE_INSENSITIVE);

    /** Factory type of the real API; callers pass null. */
    public interface CursorFactory {
    }

    final android.database.sqlite.SQLiteDatabase delegate;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /** The real one loads libsqlcipher; plain SQLite needs nothing loaded. */
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public void rawExecSQL(String sql) {
        Matcher export = EXPORT.matcher(sql);
        if (export.matches()) {
            export(export.group(1));
        } else {
            delegate.execSQL(sql);
        }
    }

    private void export(String schema) {
        String file = null;
        try (Cursor c = delegate.rawQuery("PRAGMA database_list", null)) {
            while (c.moveToNext()) {
                if (schema.equalsIgnoreCase(c.getString(1))) {
                    file = c.getString(2);
                }
            }
        }
        if (file == null) {
            throw new android.database.sqlite.SQLiteException("unknown database " + schema);
        }
        // The schema is written through a connection of its own to the attached file, the rows
        // through the attached name.
        List<String> tables = new ArrayList<>();
        android.database.sqlite.SQLiteDatabase target = android.database.sqlite.SQLiteDatabase.openDatabase(
                file, null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
        try (Cursor c = delegate.rawQuery("SELECT type, name, sql FROM main.sqlite_master WHERE sql IS NOT NULL"
                + " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata' ORDER BY type <> 'table'", null)) {
            while (c.moveToNext()) {
                target.execSQL(c.getString(2));
                if ("table".equals(c.getString(0))) {
                    tables.add(c.getString(1));
                }
            }
        } finally {
            target.close();
        }
        for (String table : tables) {
            String name = table.replace("\"", "\"\"");
            delegate.execSQL("INSERT INTO " + schema + ".\"" + name + "\" SELECT * FROM main.\"" + name + "\"");
        }
    }

    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        delegate.execSQL(sql, bindArgs);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return delegate.rawQuery(sql, selectionArgs);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return delegate.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return delegate.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return delegate.delete(table, whereClause, whereArgs);
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(delegate.compileStatement(sql));
    }

    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }

    public int getVersion() {
        return delegate.getVersion();
    }

    public void setVersion(int version) {
        delegate.setVersion(version);
    }

    public boolean isOpen() {
        return delegate.isOpen();
    }

    public void close() {
        delegate.close();
    }
}
