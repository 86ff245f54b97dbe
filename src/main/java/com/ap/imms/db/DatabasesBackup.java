package com.ap.imms.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ap.imms.helper.Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * SQLite helper that copies the application database into the app's own files folder.
 */

public class DatabasesBackup extends SQLiteOpenHelper {

    // The Android's default system path of your application database.
    private static String DB_PATH;

    // The app's private files folder, which holds the backup.
    private static String FILES_PATH;

    private static final String DATABASE_NAME = Common.DATABASE_NAME;

    private static final int DATABASE_VERSION = 1;
    private static SQLiteDatabase myDataBase;

    /**
     * Creates the helper and backs up the database if it already exists.
     *
     * @param context used to resolve the database path
     */

    public DatabasesBackup(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        DB_PATH = context.getDatabasePath(DATABASE_NAME).getPath();
        FILES_PATH = context.getFilesDir().getPath();
        context.getApplicationContext();

        try {

            createDataBase();

        } catch (IOException e) {

            e.printStackTrace();
        }

    }

    /**
     * Checks whether the database file exists.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {

        File dbFile = new File(DB_PATH);
        return dbFile.exists();
    }

    /**
     * Copies the database file into the STMS folder of the app's files folder.
     */
    private void copyDataBase() throws IOException {

        File oldLocation = new File(DB_PATH);
        FileInputStream inStream = new FileInputStream(oldLocation);
        try {

        File direct = new File(FILES_PATH + "/STMS");
        if (!direct.exists()) {
            direct.mkdirs();
        }
        String outFileName = FILES_PATH
                + "/STMS/" + DATABASE_NAME;

        OutputStream outStream = new FileOutputStream(outFileName);
        try {
        byte[] buff = new byte[1024];
        int length;
        while ((length = inStream.read(buff)) > 0) {
            outStream.write(buff, 0, length);
        }
        outStream.flush();
        } finally {
        outStream.close();
        }
        } finally {
        inStream.close();
        }
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    public void createDataBase() throws IOException {

        boolean dbExist = checkDataBase();

        // Only an existing database is backed up.
        if (dbExist) {

            this.getReadableDatabase();

            try {

                copyDataBase();

            } catch (IOException e) {

                throw e;
            }

        }

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }

    // Opens the DB
    public void openDataBase() throws SQLException {
        // Opens the database
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH, null,
                SQLiteDatabase.OPEN_READONLY);
    }


}
