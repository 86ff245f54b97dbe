/*
 * Provides one helper for an SQLCipher database that is built from a plain database shipped in the
 * app's assets. On first construction, if no file exists at the database path, createDataBase
 * copies the asset file there and re-encrypts it in place with a key from a native library. Later
 * opens go through SQLiteOpenHelper with that key. A stored version below DATABASE_VERSION sends
 * control to onUpgrade. For old versions under 17, onUpgrade creates the Modules table, fills it
 * with dashboard tile rows keyed by category, designation and dashboard type, and adds a column to
 * USER_DETAILS. Every row is written by insertModules through the static myDataBase handle:
 * onUpgrade and getWritableDB set that handle, and close clears it.
 */
package com.ap.imms.db;

import android.content.Context;

import com.ap.imms.helper.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

/*
 * Encrypted SQLite database setup: creating and copying the database from assets,
 * encrypting it, the schema upgrade that adds and fills the Modules table, and inserting
 * module rows.
 */
public class DataBaseExistanceCheckDB extends SQLiteOpenHelper {


    /**
     * Created on the first getInstance call and never replaced. getWritableDB reads it directly,
     * so getInstance must have run before any call to getWritableDB.
     */
    private static DataBaseExistanceCheckDB instance = null;


    /**
     * Filled in by the constructor with the full path of the encrypted database file.
     * checkDataBase tests this path, and copyDataBase writes the asset bytes to it.
     */
    private static String DB_PATH = null;

    /**
     * Name of the plain database inside the app's assets. It is copied to DB_PATH under the
     * encrypted file name, not under this name.
     */
    private static final String ASSET_DATABASE_NAME = Common.DATABASE_NAME;

    /**
     * The helper opens this name and encryptDB rewrites it, so the encrypted result lands at the
     * same path the helper later opens.
     */
    private static final String DATABASE_NAME = "SCHOOLS_IMMS_ENCRYPTED.sqlite";

    /**
     * The helper compares this against the version stored in the file. encryptDB carries the asset
     * file's own version across, so an asset built at a lower version reaches onUpgrade on the
     * first real open.
     */
    private static final int DATABASE_VERSION = Common.DATABASE_VERSION;

    static {
        // Class initialisation runs this before any constructor, so the native getDBPassword is
        // bound by the time the dbPassword field initializer calls it.
        System.loadLibrary("imms");
    }

    /**
     * Application context, used to open the asset stream during the copy.
     */
    private final Context myContext;

    /**
     * Fetched once per instance, after the super constructor call and before the rest of the
     * constructor body, so createDataBase already has the key. The same key both encrypts the copy
     * and opens it afterwards.
     */
    private String dbPassword = getDBPassword();

    public static native String getDBPassword();

    /**
     * Shared by every caller through the single instance. It is set by onUpgrade during an upgrade
     * and by getWritableDB, and cleared by close. insertModules needs it to be open.
     */
    private static SQLiteDatabase myDataBase = null;

    /**
     * Passing the application context keeps the helper from holding an Activity. The first call
     * also runs createDataBase through the constructor.
     */
    public static DataBaseExistanceCheckDB getInstance(Context ctx) {

        if (instance == null) {
            instance = new DataBaseExistanceCheckDB(ctx.getApplicationContext());
        }
        return instance;
    }

    private DataBaseExistanceCheckDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Derived from the context's database directory and the encrypted name, so it matches the
        // file the helper itself opens.
        DB_PATH = context.getDatabasePath(DATABASE_NAME).getPath();
        this.myContext = context.getApplicationContext();

        // An IOException thrown here is only printed and construction goes on. A failed copy
        // inside createDataBase instead comes out as an Error.
        try {
            createDataBase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    private boolean checkDataBase() {
        // Existence alone decides: any file already at DB_PATH, whatever it holds, skips the asset
        // copy and the encryption.
        File dbFile = new File(DB_PATH);
        return dbFile.exists();
    }

    private void copyDataBase() throws IOException {

        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(ASSET_DATABASE_NAME);

        // Writes straight over whatever file the preceding open in createDataBase left at this
        // path.
        String outFileName = DB_PATH;

        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the asset. For
        // example, a 2500-byte asset is written as 1024, 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Flushes and closes before createDataBase calls encryptDB, which reopens the same file
        // and needs it complete.
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // Opening with the key creates a database file at DB_PATH, with its empty onCreate and
            // the current version. That file is then closed and overwritten by the copy, so its
            // version plays no further part.
            getReadableDatabase(dbPassword);
            // Runs the overridden close, which also drops the static handle before the file is
            // replaced.
            this.close();
            try {
                copyDataBase();
                // Replaces the plain copy with an encrypted file of the same name, keeping the
                // asset's stored version.
                encryptDB(myContext, DATABASE_NAME, dbPassword);
            } catch (IOException e) {
                // Any IOException from the copy or the encryption becomes an Error, which the
                // constructor's IOException catch does not stop.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Left empty because the schema arrives with the asset copy. The only file this helper creates
     * from scratch is overwritten right after.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * An asset database older than 17 gets the Modules table and its rows; insertModules writes
     * through myDataBase, so it is this handle while the upgrade runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        myDataBase = db;
        // For example, an asset file at version 16 gets the table and 148 rows: 124 from
        // changesVersion17 and 24 from addHmDashboardTiles. A file already at 17 or above gets
        // nothing here.
        if (oldVersion < 17) {
            // Must come first, since it creates the Modules table that the dashboard tile inserts
            // write into.
            changesVersion17(db);
            addHmDashboardTiles();
        }
    }

    /**
     * The HM dashboard tiles 125-148 that HMDashboardNewActivity handles but changesVersion17 does
     * not seed. Activity names the class its click handler starts; 128 and 129 open a dialog on the
     * dashboard itself. The sanitary napkin pairs are one row for each category.
     */
    private void addHmDashboardTiles()
    {
        // IDs 125 to 148 carry on from the last ID used in changesVersion17. The table has no key,
        // so keeping ModuleId unique rests on these literals alone.
        insertModules("125","Subhadin Bhojan Details","MDM","HM","HM Dashboard","SubhadinBojanDetails");
        insertModules("126","Kitchen Shed Details","MDM","HM","HM Dashboard","KitchenShedDetails");
        insertModules("127","Cooks Training Details","MDM","HM","HM Dashboard","CooksTrainingDetails");
        insertModules("128","Egg Indent","MDM","HM","HM Dashboard","HMDashboardNewActivity");
        insertModules("129","Chikki Indent","MDM","HM","HM Dashboard","HMDashboardNewActivity");
        insertModules("130","Ragi Jaggery Indent","MDM","HM","HM Dashboard","MDMRagiJaggeryIndentActivity");
        insertModules("131","Ragi Jaggery Receipt","MDM","HM","HM Dashboard","RagiJaggeryReceiptActivity");
        insertModules("132","Sanitary Napkins Closing Balance","SSMS","HM","HM Dashboard","SanitaryNapkinCBActivity");
        insertModules("133","Sanitary Napkins Receipt","SSMS","HM","HM Dashboard","SanitaryNapkinsReceiptPhasesActivity");
        insertModules("134","Sanitary Napkins Closing Balance","MDM","HM","HM Dashboard","SanitaryNapkinCBActivity");
        insertModules("135","Sanitary Napkins Receipt","MDM","HM","HM Dashboard","SanitaryNapkinsReceiptPhasesActivity");
        insertModules("136","Watchmen Registration","SSMS","HM","HM Dashboard","SanitaryWorkerDetails");
        insertModules("137","Sanitary Napkins Signed Document Upload","MDM","HM","HM Dashboard","SanitaryNapkinSignedDocUploadActivity");
        insertModules("138","Sanitary Napkins Signed Document Upload","SSMS","HM","HM Dashboard","SanitaryNapkinSignedDocUploadActivity");
        insertModules("139","Sanitary Napkins Distribution","SSMS","HM","HM Dashboard","SanitaryNapkinsReceiptPhasesActivity");
        insertModules("140","Sanitary Napkins Distribution","MDM","HM","HM Dashboard","SanitaryNapkinsReceiptPhasesActivity");
        insertModules("141","Actual Meals Opted Details","MDM","HM","HM Dashboard","ActualMealsOptedDetailsActivity");
        insertModules("142","Mentor Selection","MDM","HM","HM Dashboard","MDMMentorSelectionActivity");
        insertModules("143","Accept Mentee Request","MDM","HM","HM Dashboard","MDMMenteeRequestAcceptanceActivity");
        insertModules("144","Mega PTM","MDM","HM","HM Dashboard","MegaPTMActivity");
        insertModules("145","Egg Live Tracking","MDM","HM","HM Dashboard","EggLiveTrackingActivity");
        insertModules("146","High School Attendance Confirmation","MDM","HM","HM Dashboard","AttendanceConfirmationActivity");
        insertModules("147","Rice Receipt","MDM","HM","HM Dashboard","MDMRiceReceiptActivity");
        insertModules("148","Rice Quality Inspection","MDM","HM","HM Dashboard","RiceQualityInspectionActivity");
    }

    private void changesVersion17(SQLiteDatabase sqLiteDatabase)
    {
        // Six TEXT columns with no key or constraint. Their order matches the order of the six
        // values that insertModules binds.
        sqLiteDatabase.execSQL("CREATE TABLE \"Modules\" (\"ModuleId\" TEXT, \"ModuleName\" TEXT, \"Category\" TEXT, \"Designation\" TEXT , \"DashboardType\" TEXT,\"Activity\" TEXT)");

        // Each call is its own insert and transaction. A failed row is printed and returns false,
        // which is ignored here, so the remaining rows and the ALTER still run.
        insertModules("1","HM Services","MDM","HM","Main Dashboard","HMDashboardActivity");
        insertModules("2","HM Services","SSMS","HM","Main Dashboard","HMDashboardActivity");
        // Rows 3, 4 and 8 store the text getDetails() in Activity instead of a class name, so code
        // that reads this column has to handle that value as well.
        insertModules("3","Data Capture","SSMS","HM","Main Dashboard","getDetails()");
        insertModules("4","Data Capture","SSMS","SW","Main Dashboard","getDetails()");
        insertModules("5","Image Capture","SSMS","MEO","Main Dashboard","ToiletMonitoringPhotosHomeActivity");
        insertModules("6","Image Capture","SSMS","PC","Main Dashboard","ToiletMonitoringPhotosHomeActivity");
        insertModules("7","Image Capture","SSMS","EWA","Main Dashboard","ToiletMonitoringPhotosHomeActivity");
        insertModules("8","Image Capture","SSMS","HM","Main Dashboard","getDetails()");
        insertModules("9","Inspection Form","MDM","HM","Main Dashboard","InspectionHomeActivity");
        insertModules("10","Inspection Form","MDM","PC","Main Dashboard","InspectionListActivity");
        insertModules("11","Inspection Form","MDM","EWA","Main Dashboard","InspectionListActivity");
        insertModules("12","Inspection Form","MDM","VO","Main Dashboard","InspectionListActivity");
        insertModules("13","Inspection Form","MDM","MEO","Main Dashboard","InspectionListActivity");
        insertModules("14","Inspection Form","MDM","DEO","Main Dashboard","InspectionMandalListActivity");
        insertModules("15","Inspection Form","MDM","COLLECTOR","Main Dashboard","InspectionMandalListActivity");
        insertModules("16","Inspection Form","MDM","JC","Main Dashboard","InspectionMandalListActivity");
        insertModules("17","Inspection Form","MDM","DYEO","Main Dashboard","InspectionDistrictListActivity");
        insertModules("18","Inspection Form","MDM","ADS(MDM)","Main Dashboard","InspectionDistrictListActivity");
        insertModules("19","Inspection Form","MDM","RJD","Main Dashboard","InspectionDistrictListActivity");
        insertModules("20","Inspection Form","MDM","ADDL DIR","Main Dashboard","InspectionDistrictListActivity");
        insertModules("21","Inspection Form","MDM","DIR","Main Dashboard","InspectionDistrictListActivity");
        insertModules("22","Inspection Form","SSMS","HM","Main Dashboard","InspectionHomeActivity");
        insertModules("23","Inspection Form","SSMS","PC","Main Dashboard","InspectionListActivity");
        insertModules("24","Inspection Form","SSMS","EWA","Main Dashboard","InspectionListActivity");
        insertModules("25","Inspection Form","SSMS","MEO","Main Dashboard","InspectionListActivity");
        insertModules("26","Inspection Form","SSMS","SW","Main Dashboard","InspectionListActivity");
        insertModules("27","Raise Tickets","MDM","MEO","Main Dashboard","ATRSchoolList");
        insertModules("28","Raise Tickets","MDM","DEO","Main Dashboard","ATRMandalList");
        insertModules("29","Raise Tickets","SSMS","MEO","Main Dashboard","ATRSchoolList");
        insertModules("30","Raise Tickets","SSMS","DEO","Main Dashboard","ATRMandalList");
        insertModules("31","Close Tickets","MDM","HM","Main Dashboard","ATRHMActivity");
        insertModules("32","Close Tickets","SSMS","HM","Main Dashboard","ATRHMActivity");
        insertModules("33","Final Tickets Closing","MDM","MEO","Main Dashboard","ATRFinalSchoolList");
        insertModules("34","Final Tickets Closing","MDM","DEO","Main Dashboard","ATRFinalMandalList");
        insertModules("35","Final Tickets Closing","MDM","DYEO","Main Dashboard","ATRFinalMandalList");
        insertModules("36","Final Tickets Closing","SSMS","MEO","Main Dashboard","ATRFinalSchoolList");
        insertModules("37","Final Tickets Closing","SSMS","DEO","Main Dashboard","ATRFinalMandalList");
        insertModules("38","Final Tickets Closing","SSMS","DYEO","Main Dashboard","ATRFinalMandalList");
        insertModules("39","ATR Reports","SSMS","HM","Main Dashboard","ATRReportsActivity");
        insertModules("40","ATR Reports","SSMS","PC","Main Dashboard","ATRReportsDistrictList");
        insertModules("41","ATR Reports","SSMS","EWA","Main Dashboard","ATRReportsSchoolList");
        insertModules("42","ATR Reports","SSMS","VO","Main Dashboard","ATRReportsDistrictList");
        insertModules("43","ATR Reports","SSMS","MEO","Main Dashboard","ATRReportsSchoolList");
        insertModules("44","ATR Reports","SSMS","DEO","Main Dashboard","ATRReportsMandalList");
        insertModules("45","ATR Reports","SSMS","COLLECTOR","Main Dashboard","ATRReportsDistrictList");
        insertModules("46","ATR Reports","SSMS","JC","Main Dashboard","ATRReportsDistrictList");
        insertModules("47","ATR Reports","SSMS","DYEO","Main Dashboard","ATRReportsDistrictList");
        insertModules("48","ATR Reports","SSMS","ADS(MDM)","Main Dashboard","ATRReportsDistrictList");
        insertModules("49","ATR Reports","SSMS","RJD","Main Dashboard","ATRReportsDistrictList");
        insertModules("50","ATR Reports","SSMS","ADDL DIR","Main Dashboard","ATRReportsDistrictList");
        insertModules("51","ATR Reports","SSMS","DIR","Main Dashboard","ATRReportsDistrictList");
        insertModules("52","ATR Reports","SSMS","SW","Main Dashboard","ATRReportsSchoolList");
        insertModules("53","ATR Reports","MDM","HM","Main Dashboard","ATRReportsActivity");
        insertModules("54","ATR Reports","MDM","PC","Main Dashboard","ATRReportsDistrictList");
        insertModules("55","ATR Reports","MDM","EWA","Main Dashboard","ATRReportsSchoolList");
        insertModules("56","ATR Reports","MDM","VO","Main Dashboard","ATRReportsDistrictList");
        insertModules("57","ATR Reports","MDM","MEO","Main Dashboard","ATRReportsSchoolList");
        insertModules("58","ATR Reports","MDM","DEO","Main Dashboard","ATRReportsMandalList");
        insertModules("59","ATR Reports","MDM","COLLECTOR","Main Dashboard","ATRReportsDistrictList");
        insertModules("60","ATR Reports","MDM","JC","Main Dashboard","ATRReportsDistrictList");
        insertModules("61","ATR Reports","MDM","DYEO","Main Dashboard","ATRReportsDistrictList");
        insertModules("62","ATR Reports","MDM","ADS(MDM)","Main Dashboard","ATRReportsDistrictList");
        insertModules("63","ATR Reports","MDM","RJD","Main Dashboard","ATRReportsDistrictList");
        insertModules("64","ATR Reports","MDM","ADDL DIR","Main Dashboard","ATRReportsDistrictList");
        insertModules("65","ATR Reports","MDM","DIR","Main Dashboard","ATRReportsDistrictList");
        insertModules("66","ATR Reports","MDM","SW","Main Dashboard","ATRReportsSchoolList");
        insertModules("67","AI Module","MDM","HM","Main Dashboard","AIBlockListActivity");
        insertModules("68","AI Module","MDM","SW","Main Dashboard","AIBlockListActivity");
        insertModules("69","AI Module","MDM","MEO","Main Dashboard","AISchoolListActivity");
        insertModules("70","AI Module","MDM","DYEO","Main Dashboard","AIMandalListActivity");
        insertModules("71","AI Module","MDM","DEO","Main Dashboard","AIMandalListActivity");
        insertModules("72","AI Module","SSMS","HM","Main Dashboard","AIBlockListActivity");
        insertModules("73","AI Module","SSMS","SW","Main Dashboard","AIBlockListActivity");
        insertModules("74","AI Module","SSMS","MEO","Main Dashboard","AISchoolListActivity");
        insertModules("75","AI Module","SSMS","DYEO","Main Dashboard","AIMandalListActivity");
        insertModules("76","AI Module","SSMS","DEO","Main Dashboard","AIMandalListActivity");
        insertModules("77","School Information","MDM","DIR","Main Dashboard","DirectorSchoolInformation");
        insertModules("78","Contact details","MDM","DIR","Main Dashboard","ContactDetails");
        insertModules("79","Contact details","MDM","ADDL DIR","Main Dashboard","ContactDetails");
        insertModules("80","Contact details","MDM","RJD","Main Dashboard","ContactDetails");
        insertModules("81","Contact details","MDM","DEO","Main Dashboard","ContactDetails");
        insertModules("82","Contact details","MDM","MEO","Main Dashboard","ContactDetails");
        insertModules("83","Cleaning chemicals and tools","SSMS","MEO","Main Dashboard","CleaningChemicalsMEODashBoardActivity");
        insertModules("84","Cleaning chemicals and tools","SSMS","HM","Main Dashboard","CleaningChemicalsMEODashBoardActivity");
        insertModules("85","TMF training","SSMS","ADS(MDM)","Main Dashboard","TMFTrainingActivity");
        insertModules("86","TMF training","SSMS","MEO","Main Dashboard","TMFTrainingActivity");
        insertModules("87","TMF training","SSMS","HM","Main Dashboard","TMFTrainingActivity");
        insertModules("88","TMF repairs","SSMS","HM","Main Dashboard","TMFRepairsActivity");
        insertModules("89","TMF repairs action taken","SSMS","HM","Main Dashboard","TMFActionTakenActivity");
        // From row 90 on, DashboardType is HM Dashboard, except rows 121 to 123, which go back to
        // Main Dashboard.
        insertModules("90","Daily Attendance","MDM","HM","HM Dashboard","AttendanceNewActivity");
        insertModules("91","Monthly Rice Indent","MDM","HM","HM Dashboard","MDMRiceIndentActivity");
        insertModules("92","Egg Receipt","MDM","HM","HM Dashboard","EggIndentPhasesActivity");
        insertModules("93","Egg closing balance","MDM","HM","HM Dashboard","EggCBActivity");
        insertModules("94","Chikki Receipt","MDM","HM","HM Dashboard","ChikkiIndentPhasesActivity");
        insertModules("95","Chikki closing balance","MDM","HM","HM Dashboard","EggCBActivity");
        insertModules("96","Dry ration","MDM","HM","HM Dashboard","DryRationActivity");
        insertModules("97","Kitchen garden details","MDM","HM","HM Dashboard","KitchenGardenActivity");
        insertModules("98","Kitchen garden committee","MDM","HM","HM Dashboard","KitchenGardenCommittee");
        insertModules("99","Dal receipt","MDM","HM","HM Dashboard","DalReceiptActivity");
        insertModules("100","Attendance confirmation","MDM","HM","HM Dashboard","AyahAttendanceConfirmationNewActivity");
        insertModules("101","Healthcare services","MDM","HM","HM Dashboard","HealthCareServicesActivity");
        insertModules("102","VO and EWA tagging","MDM","HM","HM Dashboard","VOEWAActivity");
        insertModules("103","CCH Attendance confirmation","MDM","HM","HM Dashboard","CCHAttendanceConfirmation");
        insertModules("104","Donations Required","MDM","HM","HM Dashboard","DonationsRequiredActivity");
        insertModules("105","Day wise attendance Report","MDM","HM","HM Dashboard","AttendanceReportActivity");
        insertModules("106","FPS Stock report","MDM","HM","HM Dashboard","StockDetailsActivity");
        insertModules("107","Stock report","MDM","HM","HM Dashboard","StockReportActivity");
        insertModules("108","Dal distribution status","MDM","HM","HM Dashboard","DalDistributionReportsActivity");
        insertModules("109","school Information","MDM","HM","HM Dashboard","SchoolInformationActivity");
        insertModules("110","VO and EWA tagging","SSMS","HM","HM Dashboard","VOEWAActivity");
        insertModules("111","Ayah Registration","SSMS","HM","HM Dashboard","SanitaryWorkerDetails");
        insertModules("112","Ayah payment details","SSMS","HM","HM Dashboard","AhyaPaymentDetails");
        insertModules("113","TMC registration","SSMS","HM","HM Dashboard","ToiletMaintenanceCommitteeActivity");
        insertModules("114","TMF joint account registration","SSMS","HM","HM Dashboard","JointAccountActivity");
        insertModules("115","Incinerator status","MDM","HM","HM Dashboard","IncineratorActivity");
        insertModules("116","Vending machine Status","MDM","HM","HM Dashboard","VendingMachineStatus");
        insertModules("117","Ayah attendance confirmation","SSMS","HM","HM Dashboard","AyahAttendanceConfirmationNewActivity");
        insertModules("118","Donations Required","SSMS","HM","HM Dashboard","DonationsRequiredActivity");
        insertModules("119","SWACHATHA PROGRAMME","SSMS","HM","HM Dashboard","SwachathaProgramme");
        insertModules("120","DIET College Attendance","MDM","HM","HM Dashboard","DietSchoolsActivity");
        insertModules("121","General Photo Capture","MDM","HM","Main Dashboard","GeneralPhotoCaptureActivity");
        insertModules("122","Memo","MDM","HM","Main Dashboard","DisplaySchoolMemo");
        insertModules("123","Vendor Registration","MDM","HM","Main Dashboard","VendorRegistrationActivity");
        insertModules("124","CCH Registration","MDM","HM","HM Dashboard","SanitaryWorkerDetails");

        // Expects USER_DETAILS to exist already in the asset database. Existing rows read NULL in
        // the new column.
        sqLiteDatabase.execSQL("ALTER TABLE \"USER_DETAILS\" ADD \"IsMobileNoRequired\" TEXT;");
    }

    /**
     * Static and independent of the helper's state. It works on any named file in the app's
     * database directory, using the given key.
     */
    public static void encryptDB(Context context, String databaseName, String encryptionKey)
            throws IOException {
        File oldFile = context.getDatabasePath(databaseName);

        // If no file exists under the name, the method returns without doing anything.
        if (oldFile.exists()) {
            // A temporary file in the cache directory receives the encrypted export before it is
            // moved into place.
            File newFile = File.createTempFile("sqlcipherutils", "tmp", context.getCacheDir());
            // Opens the copied file read-write so that it can be exported.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(oldFile.getAbsolutePath(), "",
                    null, SQLiteDatabase.OPEN_READWRITE);
            // Attaches the temporary file under the alias encrypted, with the given key.
            // sqlcipher_export then copies schema and data into it, and the detach ends the link
            // before the source is closed.
            db.rawExecSQL(
                    String.format("ATTACH DATABASE '%s' AS encrypted KEY '%s';", newFile.getAbsolutePath(), encryptionKey)
            );
            db.rawExecSQL("SELECT sqlcipher_export('encrypted')");
            db.rawExecSQL("DETACH DATABASE encrypted;");
            // The stored version does not travel with the export, so it is read here and written
            // into the new file. Without this the helper would see the file as new, run the empty
            // onCreate, and skip the version 17 upgrade.
            int version = db.getVersion();
            db.close();
            // Reopening with the key is needed to write the version into the encrypted file.
            db = SQLiteDatabase.openDatabase(newFile.getAbsolutePath(), encryptionKey, null,
                    SQLiteDatabase.OPEN_READWRITE);
            db.setVersion(version);
            db.close();
            // Deletes the plain file, then moves the encrypted file to the original name so the
            // helper opens it.
            oldFile.delete();
            newFile.renameTo(oldFile);
        }
    }

    /**
     * Returns the cached handle, opening it with the key on the first call through the static
     * instance. That open can itself run onUpgrade, which sets the same handle before this
     * assignment stores it.
     */
    public synchronized SQLiteDatabase getWritableDB() {
        if (myDataBase == null) {
            myDataBase = instance.getWritableDatabase(dbPassword);
        }
        return myDataBase;
    }

    /**
     * Closes and clears the shared handle before the helper's own close, so the next getWritableDB
     * reopens instead of returning a closed handle.
     */
    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        myDataBase = null;

        super.close();
    }

    /**
     * Requires myDataBase to be open. Each row runs in its own transaction, and the finally block
     * closes the statement and ends the transaction. The row is committed only when
     * setTransactionSuccessful was reached, and the return value is true only then.
     */
    public boolean insertModules(String moduleid,String moduleName,String category, String designation,String dashboardType,String activitity) {
        boolean success = false;
        SQLiteStatement insertStmt = null;
        try {
            myDataBase.beginTransaction();
            // The statement is compiled again on every call and closed in finally, so no statement
            // outlives a single insert.
            insertStmt = myDataBase.compileStatement("INSERT INTO Modules (ModuleId,ModuleName,Category,Designation,DashboardType,Activity)values(?,?,?,?,?,?)");
            insertStmt.clearBindings();
            // Bind positions 1 to 6 follow the column list in the statement, which has the same
            // order as the table created in changesVersion17.
            insertStmt.bindString(1, moduleid);
            insertStmt.bindString(2, moduleName);
            insertStmt.bindString(3, category);
            insertStmt.bindString(4, designation);
            insertStmt.bindString(5, dashboardType);
            insertStmt.bindString(6, activitity);

            // The returned row id is ignored; success depends only on no exception being thrown.
            insertStmt.executeInsert();
            myDataBase.setTransactionSuccessful();
            success = true;
        } catch (Exception e) {
            // Any failure, such as a missing Modules table, is printed and reported as false
            // instead of being thrown.
            success = false;
            e.printStackTrace();
        } finally {
            if (insertStmt != null)
                insertStmt.close();
            myDataBase.endTransaction();
        }
        return success;
    }

}
