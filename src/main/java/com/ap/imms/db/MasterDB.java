package com.ap.imms.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.ap.imms.beans.ActualMealsOptedData;
import com.ap.imms.beans.AttendanceData;
import com.ap.imms.beans.ModulesBean;
import com.ap.imms.helper.Common;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;

/*
 * The app's offline store. It works on the shared encrypted handle of DataBaseExistanceCheckDB
 * (file SCHOOLS_IMMS_ENCRYPTED.sqlite, copied from the asset SCHOOLS_NEW.sqlite, which holds the
 * tables below; the Modules table is added by DataBaseExistanceCheckDB.changesVersion17).
 * Rows go in and come out as positional ArrayList<String>; the column lists below give the
 * positions the screens and workers read. Dates are dd-MM-yyyy, as the callers write them.
 * Status letters: "S" saved on the device, "U" uploaded.
 */
public class MasterDB {

    /** USER_DETAILS columns in the order of the login row (insertUserDetails in, checkLogin out). */
    private static final String[] USER_COLUMNS = {"UserId", "Password", "Designation", "Version",
            "DistrictId", "DistrictName", "MandalId", "IsMDM", "IsSSMS", "IsSwachatha", "IsFirstTime",
            "SessionId", "Remarks", "MessageId", "LastLogin", "IncineratorFlag", "CookingCostFlag",
            "EggChikkiCBFlag", "RiceCBFlag", "ChikkiCBFlag", "DietFlag", "KichidiPongalFlag",
            "IsMobileNoRequired", "SanitaryNapkinFlag", "JrCollegeFlag", "WatchmenFlag", "AnganwadiFlag",
            "KitchenUtensilsFlag", "ImageCaptureFlag", "TmfInspectionFormFlag", "AppUserName",
            "IsJrCollegeLogin"};

    /** The offline login reads index 30 as IsJrCollegeLogin, so the read order swaps the last two. */
    private static final String USER_SELECT = "SELECT UserId, Password, Designation, Version, DistrictId,"
            + " DistrictName, MandalId, IsMDM, IsSSMS, IsSwachatha, IsFirstTime, SessionId, Remarks, MessageId,"
            + " LastLogin, IncineratorFlag, CookingCostFlag, EggChikkiCBFlag, RiceCBFlag, ChikkiCBFlag, DietFlag,"
            + " KichidiPongalFlag, IsMobileNoRequired, SanitaryNapkinFlag, JrCollegeFlag, WatchmenFlag,"
            + " AnganwadiFlag, KitchenUtensilsFlag, ImageCaptureFlag, TmfInspectionFormFlag, IsJrCollegeLogin,"
            + " AppUserName FROM USER_DETAILS ";

    private static final String[] UDISE_COLUMNS = {"School_ID", "School_Name", "District_ID",
            "District_Name", "Mandal_ID", "Mandal_Name", "Panchayat", "NoOfBoysBlocks", "NoOfGirlsBlocks",
            "SubmitFlag", "WaterSourceFlag", "UserId", "Latitude", "Longitude", "Distance"};

    /**
     * One school as the block entry and school screens read it: 0 id, 1 boys blocks, 2 girls
     * blocks, 4 name, 5 mandal id, 6 mandal name, 7 village, 9 district id, 10 district name.
     */
    private static final String SCHOOL_SELECT = "SELECT School_ID, NoOfBoysBlocks, NoOfGirlsBlocks, SubmitFlag,"
            + " School_Name, Mandal_ID, Mandal_Name, Panchayat, WaterSourceFlag, District_ID, District_Name,"
            + " UserId, Latitude, Longitude, Distance FROM UDISE_DETAILS ";

    /** Rows of the school lists: 0 id, 1 name, 2 district id, 3 mandal id, 4 district, 5 mandal. */
    private static final String SCHOOL_LIST_SELECT = "SELECT School_ID, School_Name, District_ID, Mandal_ID,"
            + " District_Name, Mandal_Name FROM UDISE_DETAILS ";

    private static final String[] MDM_SCHOOL_COLUMNS = {"School_ID", "School_Name", "SchoolType",
            "District_ID", "District_Name", "Mandal_Name", "TaggedShop", "Enrollment", "HeadMaster", "TaggedUid",
            "NoOfBoysBlocks", "NoOfGirlsBlocks", "SubmitFlag", "UserId", "Latitude", "Longitude", "Distance",
            "HMMobile", "SHGName", "SHGPhone", "SHGAadhaar", "Mandal_ID"};

    private static final String[] MASTER_PHOTO_COLUMNS = {"SchoolID", "StudentType", "Block", "ToiletType",
            "MEO_Remark", "DEO_Remark", "UserId"};

    private static final String[] BLOCK_COLUMNS = {"SchoolID", "StudentType", "Block", "NoOfToilets",
            "NoOfUrinals", "NoOfWashBasins", "UserId", "ExistingWestNoOfToilets", "ExistingLongHNoOfUrinals",
            "ExistingCeraNoOfWashBasins", "ExistingIndNoOfToilets", "ExistingShortPNoOfUrinals",
            "ExistingCemNoOfWashBasins"};

    /** A toilet, urinal, wash basin or block photo of a block, with the capture columns. */
    private static final String[] TOILET_COLUMNS = {"SchoolID", "StudentType", "Block", "ToiletType",
            "Image1", "Image2", "Latitude1", "Latitude2", "Longitude1", "Longitude2", "Rating", "CapturedDate",
            "SubmitFlag", "Accuracy1", "Accuracy2"};

    /** PHOTO_DETAILS rows read back: the toilet columns, then 15 user and 16 label. */
    private static final String PHOTO_SELECT = "SELECT SchoolID, StudentType, Block, ToiletType, Image1, Image2,"
            + " Latitude1, Latitude2, Longitude1, Longitude2, Rating, CapturedDate, SubmitFlag, Accuracy1,"
            + " Accuracy2, UserId, Label FROM PHOTO_DETAILS ";

    private static final String TOILET_KEY = "SchoolID = ? AND StudentType = ? AND Block = ? AND ToiletType = ?";

    /** True for a toilet row t that the server or this device reported submitted on the given day. */
    private static final String SUBMITTED_ON = "(EXISTS (SELECT 1 FROM SUBMITTED_TOILET_DETAILS s"
            + " WHERE s.SchoolID = t.SchoolID AND s.StudentType = t.StudentType AND s.Block = t.Block"
            + " AND s.ToiletType = t.ToiletType AND s.SubmittedDate = ?) OR EXISTS (SELECT 1 FROM PHOTO_DETAILS p"
            + " WHERE p.SchoolID = t.SchoolID AND p.StudentType = t.StudentType AND p.Block = t.Block"
            + " AND p.ToiletType = t.ToiletType AND p.CapturedDate = ? AND p.SubmitFlag = 'U'))";

    private static final String[] WATER_SOURCE_ANSWERS = {"WaterSourceAvailable", "WaterSource",
            "OverHeadTank", "FunctioningOverHeadTank", "OverHeadTankReason", "WaterSump",
            "FunctioningWaterSump", "WaterSumpReason", "SafeDrinkingWater", "ROPlant", "DrinkingWater",
            "ThreePhaseConnection", "SanitaryWorker"};

    private static final String[] INSPECTION_CATEGORY_COLUMNS = {"CatId", "CatName", "NAValue", "Module",
            "SchoolId", "UserId", "TeluguName", "MenuFlag", "Optional", "OptionalId", "ServedFlag", "Remarks",
            "InputType", "InputAllowedValues", "DisplayImage", "NAFlag"};

    /**
     * Components as the inspection screens read them: 0 id, 1 name, 2 NA state, 3 status, 4 image,
     * 5-7 location, 8 module, 9 submit flag, 10 officer, 11 remarks, 12 Telugu name, 13 photo
     * required, 14 optional, 15 optional group, 16 served flag, 17 remarks of the component,
     * 18 input type, 19 allowed values, 20 display image, 21 NA flag, 22 school, 23 user.
     */
    private static final String CATEGORY_SELECT = "SELECT CatId, CatName, NAValue, Status, Image, Latitude,"
            + " Longitude, Accuracy, Module, SubmitFlag, OfficerName, OverallRemarks, TeluguName, MenuFlag,"
            + " Optional, OptionalId, ServedFlag, Remarks, InputType, InputAllowedValues, DisplayImage, NAFlag,"
            + " SchoolId, UserId FROM INSPECTION_CATEGORY ";

    private static final String[] ATTENDANCE_COLUMNS = {"UserId", "SchoolId", "AttendanceDate",
            "ClassCategory", "Class", "NoOfStudents", "IsAttdSaved", "NoOfStudentsAttended", "MealsAvailed",
            "EggsAvailed", "ChikkiAvailed", "IsEgg", "IsChikki", "SubmitFlag", "HmFlag", "HMNapkinsFlag",
            "IsRagiJava", "RagiJavaAvailed"};

    private final SQLiteDatabase db;

    @Inject
    public MasterDB(Context context) {
        SQLiteDatabase.loadLibs(context);
        db = DataBaseExistanceCheckDB.getInstance(context).getWritableDB();
    }

    // ---------------------------------------------------------------- login and user

    public boolean insertUserDetails(ArrayList<String> userDetailsList) {
        return replaceUser(userDetailsList, "UserId = ?", at(userDetailsList, 0));
    }

    /** A single sign-on user is found again by the app user name at index 30. */
    public boolean insertSuperAppUserDetails(ArrayList<String> userDetails) {
        return replaceUser(userDetails, "UserId = ? OR AppUserName = ?", at(userDetails, 0), at(userDetails, 30));
    }

    private boolean replaceUser(ArrayList<String> row, String where, String... args) {
        return replace("USER_DETAILS", values(USER_COLUMNS, row), where, args);
    }

    public ArrayList<String> checkLogin(String userId, String password) {
        return firstRow(USER_SELECT + "WHERE UserId = ? AND Password = ?", userId, password);
    }

    public ArrayList<String> checkSuperAppLogin(String appUserName) {
        return firstRow(USER_SELECT + "WHERE AppUserName = ?", appUserName);
    }

    /** The row of the user now logged in. */
    public ArrayList<String> checkUser() {
        return firstRow(USER_SELECT + "WHERE UserId = ?", Common.getUserName());
    }

    /** "Y" when user and password match, "S" when only the user is known, else "N". */
    public String checkUserLogin(String userId, String password) {
        if (count("SELECT COUNT(*) FROM USER_DETAILS WHERE UserId = ? AND Password = ?", userId, password) > 0) {
            return "Y";
        }
        return count("SELECT COUNT(*) FROM USER_DETAILS WHERE UserId = ?", userId) > 0 ? "S" : "N";
    }

    public String checkSuperAppUserLogin(String appUserName) {
        return count("SELECT COUNT(*) FROM USER_DETAILS WHERE AppUserName = ?", appUserName) > 0 ? "Y" : "N";
    }

    /** The last login stored for this user and password, or "" when there is none. */
    public String checkLoginTime(String userId, String password) {
        return value("", "SELECT LastLogin FROM USER_DETAILS WHERE UserId = ? AND Password = ?", userId, password);
    }

    /** 0 mandal id, 1 district id of the user logged in. */
    public ArrayList<String> getMandalAndDistrictId() {
        return firstRow("SELECT MandalId, DistrictId FROM USER_DETAILS WHERE UserId = ?", Common.getUserName());
    }

    public String getdDistrictId() {
        return value("", "SELECT DistrictId FROM USER_DETAILS WHERE UserId = ?", Common.getUserName());
    }

    /** The cooking cost was given: no more prompt. */
    public void updateCookingCostFlag(String userName) {
        updateUser("CookingCostFlag", "N", userName);
    }

    /** The contact number was given: no more prompt. */
    public void updateMobileNUmberFlag(String userName) {
        updateUser("IsMobileNoRequired", "N", userName);
    }

    /** The kichidi/pongal answer was given: no more prompt. */
    public void updateKichidiPongalFlag(String userName) {
        updateUser("KichidiPongalFlag", "Y", userName);
    }

    private void updateUser(String column, String value, String userName) {
        set("USER_DETAILS", column, value, "UserId = ?", userName);
    }

    // ---------------------------------------------------------------- schools

    public boolean insertUdiseDetails(ArrayList<ArrayList<String>> schoolDetailsList) {
        return replaceRows("UDISE_DETAILS", UDISE_COLUMNS, schoolDetailsList, "School_ID = ? AND UserId = ?", 0, 11);
    }

    public boolean insertMDMSchoolDetails(ArrayList<ArrayList<String>> schoolDetailsHM) {
        return replaceRows("MDM_SCHOOL_DETAILS", MDM_SCHOOL_COLUMNS, schoolDetailsHM, "School_ID = ? AND UserId = ?", 0, 13);
    }

    public ArrayList<ArrayList<String>> getMDMSchoolDetails(String userName) {
        return rows("SELECT " + TextUtils.join(", ", MDM_SCHOOL_COLUMNS) + " FROM MDM_SCHOOL_DETAILS WHERE UserId = ?",
                userName);
    }

    /** The school now chosen (Common.getSchoolId()). */
    public ArrayList<String> getUdiseDetails() {
        return firstRow(SCHOOL_SELECT + "WHERE School_ID = ?", Common.getSchoolId());
    }

    /** The schools of the user in a mandal; the list is the same every day. */
    public ArrayList<ArrayList<String>> getUdiseDetails(String date, String userName, String mandalId) {
        return rows(SCHOOL_LIST_SELECT + "WHERE UserId = ? AND Mandal_ID = ? ORDER BY School_ID", userName, mandalId);
    }

    /** The headmaster's own school. */
    public ArrayList<String> getHmDetails() {
        return firstRow(SCHOOL_SELECT + "WHERE UserId = ?", Common.getUserName());
    }

    public ArrayList<String> getMasterSchoolsList(String mandalId, String schoolId) {
        return firstRow(SCHOOL_SELECT + "WHERE Mandal_ID = ? AND School_ID = ?", mandalId, schoolId);
    }

    /** The mandals of the user's schools, in the row layout of the school lists. */
    public ArrayList<ArrayList<String>> getMandalList() {
        return rows("SELECT DISTINCT Mandal_ID, Mandal_Name, District_ID, Mandal_ID, District_Name, Mandal_Name"
                + " FROM UDISE_DETAILS WHERE UserId = ? ORDER BY Mandal_Name", Common.getUserName());
    }

    public ArrayList<ArrayList<String>> getSchoolList(String mandalId) {
        return rows(SCHOOL_LIST_SELECT + "WHERE Mandal_ID = ? AND UserId = ? ORDER BY School_ID", mandalId,
                Common.getUserName());
    }

    /** 0 boys blocks, 1 girls blocks, 2 latitude, 3 longitude, 4 permitted distance of the school. */
    public ArrayList<String> getUdiseListDetails(String date, String schoolId) {
        return firstRow("SELECT NoOfBoysBlocks, NoOfGirlsBlocks, Latitude, Longitude, Distance FROM UDISE_DETAILS"
                + " WHERE School_ID = ?", schoolId);
    }

    public boolean updateBlockData(String boysBlocks, String girlsBlocks, String schoolId) {
        ContentValues values = new ContentValues();
        values.put("NoOfBoysBlocks", boysBlocks);
        values.put("NoOfGirlsBlocks", girlsBlocks);
        return succeeds(() -> db.update("UDISE_DETAILS", values, "School_ID = ?", args(schoolId)));
    }

    /** Bad photos named at login or when a photo is rated bad; the designation that saw them is kept. */
    public boolean insertMasterPhotoDetails(ArrayList<ArrayList<String>> rows, String designation) {
        return inTransaction(() -> {
            for (ArrayList<String> row : rows) {
                db.delete("MASTER_PHOTO_DETAILS", TOILET_KEY, args(at(row, 0), at(row, 1), at(row, 2), at(row, 3)));
                ContentValues values = values(MASTER_PHOTO_COLUMNS, row);
                values.put("Designation", designation);
                db.insert("MASTER_PHOTO_DETAILS", null, values);
            }
        });
    }

    /** The bad photos of a school: 0 student type, 1 block, 2 toilet type, 3 MEO, 4 DEO remark. */
    public ArrayList<ArrayList<String>> getSchoolDetails(String schoolId) {
        return rows("SELECT StudentType, Block, ToiletType, MEO_Remark, DEO_Remark FROM MASTER_PHOTO_DETAILS"
                + " WHERE SchoolID = ?", schoolId);
    }

    // ---------------------------------------------------------------- existing toilet status (water source)

    /**
     * Schools whose water source the server has not yet got (WaterSourceFlag "N") open the
     * existing status screen first; a submitted status sets the flag to "Y".
     */
    public int isSchoolAvailable(String schoolId) {
        return count("SELECT COUNT(*) FROM UDISE_DETAILS WHERE School_ID = ? AND WaterSourceFlag = 'N'", schoolId);
    }

    /** The water sources offered for "Y" (available) or "N" (proposed). */
    public ArrayList<String> getSpinnerData(String flag, String udiseCode) {
        ArrayList<String> list = new ArrayList<>();
        for (ArrayList<String> row : rows("SELECT SourceName FROM WATER_SOURCES WHERE Flag = ? ORDER BY rowid", flag)) {
            list.add(row.get(0));
        }
        return list;
    }

    /**
     * The saved status of a school: 0-11 its school columns, 12 the operation letter, 13-25 the
     * answers in the order ExistingToiletStatusActivity.updateData writes them.
     */
    public ArrayList<String> getSavedWaterSourceData(String udiseCode) {
        return firstRow("SELECT u.School_ID, u.School_Name, u.District_ID, u.District_Name, u.Mandal_ID, u.Mandal_Name,"
                + " u.Panchayat, u.NoOfBoysBlocks, u.NoOfGirlsBlocks, u.SubmitFlag, u.WaterSourceFlag, u.UserId,"
                + " w.Operation, w." + TextUtils.join(", w.", WATER_SOURCE_ANSWERS)
                + " FROM WATER_SOURCE_DETAILS w JOIN UDISE_DETAILS u ON u.School_ID = w.School_ID WHERE w.School_ID = ?",
                udiseCode);
    }

    /** 0-12 the answers, 13 operation "S" (saved) or "U" (submitted), 14 the school. */
    public boolean updateWaterSource(ArrayList<String> arrayList) {
        String schoolId = at(arrayList, 14);
        ContentValues values = values(WATER_SOURCE_ANSWERS, arrayList);
        values.put("Operation", at(arrayList, 13));
        values.put("School_ID", schoolId);
        return inTransaction(() -> {
            replaceRow("WATER_SOURCE_DETAILS", values, "School_ID = ?", schoolId);
            if ("U".equalsIgnoreCase(at(arrayList, 13))) {
                set("UDISE_DETAILS", "WaterSourceFlag", "Y", "School_ID = ?", schoolId);
            }
        });
    }

    public Boolean deleteSavedData(String udiseCode) {
        return db.delete("WATER_SOURCE_DETAILS", "School_ID = ?", args(udiseCode)) > 0;
    }

    // ---------------------------------------------------------------- toilet blocks

    /** Block rows, each replacing the row of its school, student type and block. */
    public boolean insertBlockDetails(ArrayList<ArrayList<String>> blockDetails) {
        return replaceRows("BLOCK_DETAILS", BLOCK_COLUMNS, blockDetails, "SchoolID = ? AND StudentType = ? AND Block = ?",
                0, 1, 2);
    }

    /** 0 school, 1 student type, 2 block, 3 toilets, 4 urinals, 5 wash basins, 6 date. */
    public boolean insertToiletDetails(ArrayList<String> data) {
        ContentValues values = new ContentValues();
        values.put("SchoolID", at(data, 0));
        values.put("StudentType", at(data, 1));
        values.put("Block", at(data, 2));
        values.put("NoOfToilets", at(data, 3));
        values.put("NoOfUrinals", at(data, 4));
        values.put("NoOfWashBasins", at(data, 5));
        values.put("CapturedDate", at(data, 6));
        values.put("UserId", Common.getUserName());
        String[] key = args(at(data, 0), at(data, 1), at(data, 2));
        return inTransaction(() -> {
            if (db.update("BLOCK_DETAILS", values, "SchoolID = ? AND StudentType = ? AND Block = ?", key) == 0) {
                db.insert("BLOCK_DETAILS", null, values);
            }
        });
    }

    /** All block rows on the device. */
    public ArrayList<ArrayList<String>> getToiletData() {
        return rows("SELECT " + TextUtils.join(", ", BLOCK_COLUMNS) + " FROM BLOCK_DETAILS ORDER BY rowid");
    }

    /** The block row: 3 toilets, 4 urinals, 5 wash basins. */
    public ArrayList<String> getToiletDetails(String date, String schoolId, String genderType, String block, String userName) {
        return firstRow("SELECT " + TextUtils.join(", ", BLOCK_COLUMNS) + " FROM BLOCK_DETAILS"
                + " WHERE SchoolID = ? AND StudentType = ? AND Block = ? AND UserId = ?", schoolId, genderType, block, userName);
    }

    /** 0 school, 1 toilets, 2 urinals, 3 wash basins summed over the blocks of one student type. */
    public ArrayList<String> getTotalToiletDetails(String date, String schoolId, String genderType, String userName) {
        return firstRow("SELECT ?, SUM(CAST(NoOfToilets AS INTEGER)), SUM(CAST(NoOfUrinals AS INTEGER)),"
                + " SUM(CAST(NoOfWashBasins AS INTEGER)) FROM BLOCK_DETAILS WHERE SchoolID = ? AND StudentType = ?",
                schoolId, schoolId, genderType);
    }

    /** "Block1" to "BlockN", N being the school's number of boys or girls blocks. */
    public ArrayList<String> getBlockListDetails(String date, String schoolId, String genderType) {
        ArrayList<String> blocks = new ArrayList<>();
        ArrayList<String> counts = getUdiseListDetails(date, schoolId);
        if (counts.size() > 1) {
            String number = "GirlsBlocks".equalsIgnoreCase(genderType) ? counts.get(1) : counts.get(0);
            int n = 0;
            try {
                n = Integer.parseInt(number.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 1; i <= n; i++) {
                blocks.add("Block" + i);
            }
        }
        return blocks;
    }

    public int getTotalToiletsCount(String schoolId) {
        return count("SELECT COUNT(*) FROM BLOCK_DETAILS WHERE SchoolID = ?", schoolId);
    }

    /** Clears the blocks and their toilets, wash basins and urinals. */
    public boolean deleteToiletData() {
        return succeeds(() -> {
            db.delete("BLOCK_DETAILS", null, null);
            db.delete("TOILET_DETAILS", null, null);
        });
    }

    // ---------------------------------------------------------------- toilets, photos and their submission

    /** One row per toilet, urinal, wash basin or block photo, replacing the same item. */
    public boolean insertToiletWashBasinDetails(ArrayList<ArrayList<String>> toiletListData) {
        return replaceRows("TOILET_DETAILS", TOILET_COLUMNS, toiletListData, TOILET_KEY, 0, 1, 2, 3);
    }

    public long getToiletWashBasinDetails(String schoolId) {
        return count("SELECT COUNT(*) FROM TOILET_DETAILS WHERE SchoolID = ?", schoolId);
    }

    public int getCountOfToilets(String schoolId, String userName) {
        return count("SELECT COUNT(*) FROM TOILET_DETAILS WHERE SchoolID = ?", schoolId);
    }

    /** Items of the school submitted today (told by the server or uploaded from here). */
    public int getCountFromTCMSsStore(String schoolId, String userName) {
        String today = today();
        return count("SELECT COUNT(*) FROM TOILET_DETAILS t WHERE t.SchoolID = ? AND " + SUBMITTED_ON, schoolId, today, today);
    }

    public int getCountofBlocksIndividual(String schoolId, String genderType, String block) {
        return count("SELECT COUNT(*) FROM TOILET_DETAILS WHERE SchoolID = ? AND StudentType = ? AND Block = ?",
                schoolId, genderType, block);
    }

    public int getFinalCount(String schoolId, String genderType, String block) {
        String today = today();
        return count("SELECT COUNT(*) FROM TOILET_DETAILS t WHERE t.SchoolID = ? AND t.StudentType = ? AND t.Block = ?"
                + " AND " + SUBMITTED_ON, schoolId, genderType, block, today, today);
    }

    /**
     * The items of a block still open on the date, with that day's photo, if any, over the
     * placeholders (column 12 "S" saved, "U" uploaded from here).
     */
    public ArrayList<ArrayList<String>> getToiletWBListDetails(String date, String schoolId, String genderType, String blockNum) {
        StringBuilder sql = new StringBuilder("SELECT t.SchoolID, t.StudentType, t.Block, t.ToiletType");
        for (int i = 4; i < TOILET_COLUMNS.length; i++) {
            sql.append(", COALESCE(p.").append(TOILET_COLUMNS[i]).append(", t.").append(TOILET_COLUMNS[i]).append(')');
        }
        sql.append(" FROM TOILET_DETAILS t LEFT JOIN PHOTO_DETAILS p ON p.SchoolID = t.SchoolID")
                .append(" AND p.StudentType = t.StudentType AND p.Block = t.Block AND p.ToiletType = t.ToiletType")
                .append(" AND p.CapturedDate = ? WHERE t.SchoolID = ? AND t.StudentType = ? AND t.Block = ?")
                .append(" AND NOT EXISTS (SELECT 1 FROM SUBMITTED_TOILET_DETAILS s WHERE s.SchoolID = t.SchoolID")
                .append(" AND s.StudentType = t.StudentType AND s.Block = t.Block AND s.ToiletType = t.ToiletType")
                .append(" AND s.SubmittedDate = ?) ORDER BY t.rowid");
        return rows(sql.toString(), date, schoolId, genderType, blockNum, date);
    }

    /** How many items of this type in the block were submitted on the date. */
    public long getToiletWBListDetails(String date, String schoolId, String genderType, String blockNum, String type) {
        return count("SELECT COUNT(*) FROM TOILET_DETAILS t WHERE t.SchoolID = ? AND t.StudentType = ? AND t.Block = ?"
                + " AND t.ToiletType = ? AND " + SUBMITTED_ON, schoolId, genderType, blockNum, type, date, date);
    }

    /** Photos of this kind (e.g. "Toilet") of the school uploaded today. */
    public int getIndividualSubmitCount(String schoolId, String type) {
        return count("SELECT COUNT(*) FROM PHOTO_DETAILS WHERE SchoolID = ? AND ToiletType LIKE ? || '%'"
                + " AND SubmitFlag = 'U' AND CapturedDate = ?", schoolId, type, today());
    }

    /** The server's list of items submitted today replaces today's list of those schools. */
    public boolean insertSubmittedToiletWashBasinDetails(ArrayList<ArrayList<String>> submittedBlocksList) {
        String today = today();
        return inTransaction(() -> {
            for (ArrayList<String> row : submittedBlocksList) {
                db.delete("SUBMITTED_TOILET_DETAILS", "SchoolID = ? AND SubmittedDate = ?", args(at(row, 0), today));
            }
            for (ArrayList<String> row : submittedBlocksList) {
                ContentValues values = values(new String[]{"SchoolID", "StudentType", "Block", "ToiletType"}, row);
                values.put("SubmittedDate", today);
                db.insert("SUBMITTED_TOILET_DETAILS", null, values);
            }
        });
    }

    /** The toilet columns of a captured photo, then 15 its label; the photo of that day is replaced. */
    public boolean insertPhotoDetails(ArrayList<String> updatingList) {
        ContentValues values = values(TOILET_COLUMNS, updatingList);
        values.put("Label", at(updatingList, 15));
        values.put("UserId", Common.getUserName());
        return replace("PHOTO_DETAILS", values, TOILET_KEY + " AND CapturedDate = ?", at(updatingList, 0),
                at(updatingList, 1), at(updatingList, 2), at(updatingList, 3), at(updatingList, 11));
    }

    /** Drops the photo of an item that has not been uploaded. */
    public boolean deletePhotoddetails(String schoolId, String genderType, String blockNum, String type) {
        return succeeds(() -> db.delete("PHOTO_DETAILS", TOILET_KEY + " AND SubmitFlag <> 'U'",
                args(schoolId, genderType, blockNum, type)));
    }

    public ArrayList<String> getPhotoDetails(String schoolId, String genderType, String blockNum, String type, String date) {
        return firstRow(PHOTO_SELECT + "WHERE " + TOILET_KEY + " AND CapturedDate = ?", schoolId, genderType, blockNum, type, date);
    }

    /** Photos of the block saved on the date and not uploaded yet (rows in the PHOTO_SELECT layout). */
    @SuppressWarnings("rawtypes")
    public ArrayList getSavedPhotoDetails(String schoolId, String genderType, String blockNum, String date, String userName) {
        return rows(PHOTO_SELECT + "WHERE SchoolID = ? AND StudentType = ? AND Block = ? AND CapturedDate = ?"
                + " AND UserId = ? AND SubmitFlag = 'S' ORDER BY rowid", schoolId, genderType, blockNum, date, userName);
    }

    public ArrayList<ArrayList<String>> getAllSavedDetails(String date, String schoolId, String genderType, String blockNum) {
        return rows(PHOTO_SELECT + "WHERE SchoolID = ? AND StudentType = ? AND Block = ? AND CapturedDate = ?"
                + " AND SubmitFlag = 'S' ORDER BY rowid", schoolId, genderType, blockNum, date);
    }

    /** 0 school, 1 student type, 2 block, 3 item, 4 date: that photo is uploaded. */
    public boolean updateSubmitFlag(ArrayList<String> updatingList) {
        return markPhotosUploaded(TOILET_KEY + " AND CapturedDate = ?", at(updatingList, 0), at(updatingList, 1),
                at(updatingList, 2), at(updatingList, 3), at(updatingList, 4));
    }

    /** 0 school, 1 student type, 2 block: today's saved photos of the block are uploaded. */
    public void updateSubmitMultipleFlag(ArrayList<String> list) {
        markPhotosUploaded("SchoolID = ? AND StudentType = ? AND Block = ? AND CapturedDate = ? AND SubmitFlag = 'S'",
                at(list, 0), at(list, 1), at(list, 2), today());
    }

    /** Rows of getSavedPhotoDetails that the worker has uploaded. */
    public boolean updateSavedPhotoSubmitFlag(ArrayList<ArrayList<String>> commentData) {
        boolean done = true;
        for (ArrayList<String> row : commentData) {
            done &= markPhotosUploaded(TOILET_KEY + " AND CapturedDate = ?", at(row, 0), at(row, 1), at(row, 2),
                    at(row, 3), at(row, 11));
        }
        return done;
    }

    private boolean markPhotosUploaded(String where, String... whereArgs) {
        return succeeds(() -> set("PHOTO_DETAILS", "SubmitFlag", "U", where, whereArgs));
    }

    // ---------------------------------------------------------------- inspection

    public boolean insertInspectionSchoolDetails(ArrayList<ArrayList<String>> schoolList) {
        return replaceRows("INSPECTION_SCHOOL_DETAILS", new String[]{"School_ID", "School_Name", "Panchayat",
                "Mandal_Name", "District_Name", "UserId", "Latitude", "Longitude", "Distance"}, schoolList,
                "School_ID = ? AND UserId = ?", 0, 5);
    }

    public boolean insertInspectionMDMDetails(ArrayList<ArrayList<String>> mdmList) {
        return replaceRows("INSPECTION_MDM_DETAILS", new String[]{"StudentsEnrolled", "StudentsAttended", "MealsOpted",
                "AgencyName", "School_ID", "UserId"}, mdmList, "School_ID = ? AND UserId = ?", 4, 5);
    }

    public boolean insertInspectionSSMSDetails(ArrayList<ArrayList<String>> ssmsList) {
        return replaceRows("INSPECTION_SSMS_DETAILS", new String[]{"NoOfBoysBlocks", "NoOfGirlsBlocks", "School_ID",
                "UserId"}, ssmsList, "School_ID = ? AND UserId = ?", 2, 3);
    }

    /** 0 enrolled, 1 attended, 2 meals opted, 3 school: today's attendance totals of the school. */
    public void insertInspectionMDMDetailsAttendance(ArrayList<ArrayList<String>> mdmList) {
        for (ArrayList<String> row : mdmList) {
            ContentValues values = values(new String[]{"StudentsEnrolled", "StudentsAttended", "MealsOpted"}, row);
            if (db.update("INSPECTION_MDM_DETAILS", values, "School_ID = ?", args(at(row, 3))) == 0) {
                values.put("AgencyName", "");
                values.put("School_ID", at(row, 3));
                values.put("UserId", Common.getUserName());
                db.insert("INSPECTION_MDM_DETAILS", null, values);
            }
        }
    }

    /** 0 id, 1 name, 2 village, 3 mandal, 4 district, 5 enrolled, 6 attended, 7 meals opted, 8 agency, 9 boys, 10 girls blocks. */
    public ArrayList<String> getInspectionSchoolData(String udiseCode) {
        return firstRow("SELECT s.School_ID, s.School_Name, s.Panchayat, s.Mandal_Name, s.District_Name,"
                + " m.StudentsEnrolled, m.StudentsAttended, m.MealsOpted, m.AgencyName, b.NoOfBoysBlocks, b.NoOfGirlsBlocks,"
                + " s.Latitude, s.Longitude, s.Distance FROM INSPECTION_SCHOOL_DETAILS s"
                + " LEFT JOIN INSPECTION_MDM_DETAILS m ON m.School_ID = s.School_ID"
                + " LEFT JOIN INSPECTION_SSMS_DETAILS b ON b.School_ID = s.School_ID WHERE s.School_ID = ?", udiseCode);
    }

    /** The components of an inspection, each replacing the same component of its school and module. */
    public boolean insertInspectionCategory(ArrayList<ArrayList<String>> menuItemsList) {
        return replaceRows("INSPECTION_CATEGORY", INSPECTION_CATEGORY_COLUMNS, menuItemsList,
                "CatId = ? AND Module = ? AND SchoolId = ?", 0, 3, 4);
    }

    public ArrayList<ArrayList<String>> getInspectionCatData(String udiseCode, String module) {
        return rows(CATEGORY_SELECT + "WHERE SchoolId = ? AND Module = ? ORDER BY rowid", udiseCode, module);
    }

    /**
     * Saved, not yet uploaded, components that are served ("A" or "Y"): 0 id, 3 status, 4 image,
     * 5-7 location, 8 module, 14 remarks of the component.
     */
    public ArrayList<ArrayList<String>> getInspectionCatData1(String userName, String schoolId, String module) {
        return rows("SELECT CatId, CatName, NAValue, Status, Image, Latitude, Longitude, Accuracy, Module, SubmitFlag,"
                + " OfficerName, OverallRemarks, TeluguName, ServedFlag, Remarks, SchoolId, UserId FROM INSPECTION_CATEGORY"
                + " WHERE UserId = ? AND SchoolId = ? AND Module = ? AND SubmitFlag = 'S' AND ServedFlag IN ('A', 'Y')"
                + " ORDER BY rowid", userName, schoolId, module);
    }

    /** 0 selfie, 1 latitude, 2 longitude, 3 accuracy saved with the inspection. */
    public ArrayList<String> getInspectionImageData(String udiseCode, String module) {
        return firstRow("SELECT Selfie, SelfieLatitude, SelfieLongitude, SelfieAccuracy FROM INSPECTION_CATEGORY"
                + " WHERE SchoolId = ? AND Module = ? ORDER BY rowid", udiseCode, module);
    }

    /** Keeps the answers of the components (getInspectionCatData rows) and the inspection's details as saved ("S"). */
    public boolean updateSavedDetails(ArrayList<ArrayList<String>> items, String officerName, String remarks,
                                      String selfie, String latitude, String longitude, String accuracy, String module) {
        return inTransaction(() -> {
            for (ArrayList<String> item : items) {
                ContentValues values = new ContentValues();
                values.put("NAValue", at(item, 2));
                values.put("Status", at(item, 3));
                values.put("Image", at(item, 4));
                values.put("Latitude", at(item, 5));
                values.put("Longitude", at(item, 6));
                values.put("Accuracy", at(item, 7));
                values.put("ServedFlag", at(item, 16));
                values.put("Remarks", at(item, 17));
                values.put("OfficerName", officerName);
                values.put("OverallRemarks", remarks);
                values.put("Selfie", selfie);
                values.put("SelfieLatitude", latitude);
                values.put("SelfieLongitude", longitude);
                values.put("SelfieAccuracy", accuracy);
                values.put("SubmitFlag", "S");
                db.update("INSPECTION_CATEGORY", values, "CatId = ? AND SchoolId = ? AND Module = ?",
                        args(at(item, 0), at(item, 22), module));
            }
        });
    }

    /** The components (0 id, 8 module) are uploaded. */
    public void updateSubmitDataFlag(ArrayList<ArrayList<String>> items, String userName, String schoolId) {
        for (ArrayList<String> item : items) {
            set("INSPECTION_CATEGORY", "SubmitFlag", "U", "CatId = ? AND Module = ? AND SchoolId = ? AND UserId = ?",
                    at(item, 0), at(item, 8), schoolId, userName);
        }
    }

    /** 0 user, 1 school, 2 module, 3 component, 4 radio id, 5 radio value. */
    public boolean insertInspectionRadioValues(ArrayList<ArrayList<String>> radioList) {
        return replaceRows("INSPECTION_RADIO_VALUES", new String[]{"UserId", "SchoolId", "Module", "ComponentId",
                "RadioId", "RadioValue"}, radioList, "SchoolId = ? AND Module = ? AND ComponentId = ? AND RadioId = ?", 1, 2, 3, 4);
    }

    /** 0 component, 1 radio id, 2 radio value. */
    public ArrayList<ArrayList<String>> getInspectionRadioData(String udiseCode, String module) {
        return rows("SELECT ComponentId, RadioId, RadioValue FROM INSPECTION_RADIO_VALUES WHERE SchoolId = ? AND Module = ?"
                + " ORDER BY rowid", udiseCode, module);
    }

    /** 0 user, 1 school, 2 module, 3 component, 4 NA text, 5 optional text. */
    public boolean insertInspectionCheckboxValues(ArrayList<ArrayList<String>> checkBoxList) {
        return replaceRows("INSPECTION_CHECKBOX_VALUES", new String[]{"UserId", "SchoolId", "Module", "ComponentId",
                "NAValue", "OptionalValue"}, checkBoxList, "SchoolId = ? AND Module = ? AND ComponentId = ?", 1, 2, 3);
    }

    /** 0 component, 1 NA text, 2 optional text. */
    public ArrayList<ArrayList<String>> getInspectionCheckboxData(String udiseCode, String module) {
        return rows("SELECT ComponentId, NAValue, OptionalValue FROM INSPECTION_CHECKBOX_VALUES WHERE SchoolId = ?"
                + " AND Module = ? ORDER BY rowid", udiseCode, module);
    }

    /** 0 district id, 1 name, 2 module, 3 user. */
    public void insertInspectionDistrictDetails(ArrayList<ArrayList<String>> districtList) {
        replaceRows("INSPECTION_DISTRICTS", new String[]{"DistrictId", "DistrictName", "Module", "UserId"}, districtList,
                "DistrictId = ? AND Module = ? AND UserId = ?", 0, 2, 3);
    }

    public ArrayList<ArrayList<String>> getInspectionDistrictList(String module, String userName) {
        return rows("SELECT DistrictId, DistrictName FROM INSPECTION_DISTRICTS WHERE Module = ? AND UserId = ?"
                + " ORDER BY rowid", module, userName);
    }

    /** 0 mandal id, 1 name, 2 district, 3 module, 4 user. */
    public void insertInspectionMandalDetails(ArrayList<ArrayList<String>> mandalList) {
        replaceRows("INSPECTION_MANDALS", new String[]{"MandalId", "MandalName", "DistrictId", "Module", "UserId"},
                mandalList, "MandalId = ? AND Module = ? AND UserId = ?", 0, 3, 4);
    }

    public ArrayList<ArrayList<String>> getInspectionMandalList(String districtId, String module, String userName) {
        return rows("SELECT MandalId, MandalName FROM INSPECTION_MANDALS WHERE DistrictId = ? AND Module = ? AND UserId = ?"
                + " ORDER BY rowid", districtId, module, userName);
    }

    /** 0 school id, 1 name, 2 village, 3 mandal, 4 district, 5 module, 6 user. */
    public void insertInspectionSchoolListDetails(ArrayList<ArrayList<String>> schoolDataList) {
        replaceRows("INSPECTION_SCHOOL_LIST", new String[]{"School_ID", "School_Name", "Panchayat", "MandalId",
                "DistrictId", "Module", "UserId"}, schoolDataList, "School_ID = ? AND Module = ? AND UserId = ?", 0, 5, 6);
    }

    public ArrayList<ArrayList<String>> getInspectionSchoolList(String mandalId, String module, String userName) {
        return rows("SELECT School_ID, School_Name, Panchayat FROM INSPECTION_SCHOOL_LIST WHERE MandalId = ? AND Module = ?"
                + " AND UserId = ? ORDER BY rowid", mandalId, module, userName);
    }

    // ---------------------------------------------------------------- attendance

    /** The classes of a school as fetched (ATTENDANCE_COLUMNS order); they replace the school's rows. */
    public void insertattendanceDetails(ArrayList<ArrayList<String>> schoolListData) {
        transaction(() -> {
            for (ArrayList<String> row : schoolListData) {
                db.delete("ATTENDANCE_DETAILS", "UserId = ? AND SchoolId = ?", args(at(row, 0), at(row, 1)));
            }
            for (ArrayList<String> row : schoolListData) {
                db.insert("ATTENDANCE_DETAILS", null, values(ATTENDANCE_COLUMNS, row));
            }
        });
    }

    /** Today's classes of the school now chosen, in ATTENDANCE_COLUMNS order. */
    public ArrayList<ArrayList<String>> getAttendanceDetails() {
        return rows("SELECT " + TextUtils.join(", ", ATTENDANCE_COLUMNS) + " FROM ATTENDANCE_DETAILS"
                + " WHERE UserId = ? AND SchoolId = ? AND AttendanceDate = ? ORDER BY rowid",
                Common.getUserName(), Common.getSchoolId(), today());
    }

    /**
     * Counts entered per class (4 class, 7 attended, 8 meals, 9 eggs, 10 chikki, and ragi java at
     * 14 in a saved row or 17 in a fetched row), with the status letter and the saved flag.
     */
    public boolean updateattendanceDetails(ArrayList<ArrayList<String>> data, String status, String savedFlag,
                                           String userName, String schoolId) {
        return inTransaction(() -> {
            for (ArrayList<String> row : data) {
                ContentValues values = new ContentValues();
                values.put("AttendanceDate", at(row, 2));
                values.put("NoOfStudentsAttended", at(row, 7));
                values.put("MealsAvailed", at(row, 8));
                values.put("EggsAvailed", at(row, 9));
                values.put("ChikkiAvailed", at(row, 10));
                values.put("RagiJavaAvailed", at(row, row.size() >= ATTENDANCE_COLUMNS.length ? 17 : 14));
                values.put("SubmitFlag", status);
                values.put("IsAttdSaved", savedFlag);
                db.update("ATTENDANCE_DETAILS", values, "UserId = ? AND SchoolId = ? AND Class = ?",
                        args(userName, schoolId, at(row, 4)));
            }
        });
    }

    /**
     * Saved ("S") classes of a category: 0 user, 1 school, 2 date, 3 category, 4 class, 5 students,
     * 6 saved flag, 7 attended, 8 meals, 9 eggs, 10 chikki, 11 egg, 12 chikki opted, 13 status, 14 ragi java.
     */
    public ArrayList<ArrayList<String>> getSavedAttendanceDetails(String userName, String schoolId, String classCategory) {
        return rows("SELECT UserId, SchoolId, AttendanceDate, ClassCategory, Class, NoOfStudents, IsAttdSaved,"
                + " NoOfStudentsAttended, MealsAvailed, EggsAvailed, ChikkiAvailed, IsEgg, IsChikki, SubmitFlag, RagiJavaAvailed"
                + " FROM ATTENDANCE_DETAILS WHERE UserId = ? AND SchoolId = ? AND ClassCategory = ? AND SubmitFlag = 'S'"
                + " ORDER BY rowid", userName, schoolId, classCategory);
    }

    /** How many classes wait saved for upload. */
    public int getAttendanceDetails1(String userId, String schoolId) {
        return count("SELECT COUNT(*) FROM ATTENDANCE_DETAILS WHERE UserId = ? AND SchoolId = ? AND SubmitFlag = 'S'",
                userId, schoolId);
    }

    public void updateHmFlag(String schoolId, String userName) {
        updateAttendanceFlag("HmFlag", schoolId, userName);
    }

    public void updateHmSanitaryFlag(String schoolId, String userName) {
        updateAttendanceFlag("HMNapkinsFlag", schoolId, userName);
    }

    private void updateAttendanceFlag(String column, String schoolId, String userName) {
        set("ATTENDANCE_DETAILS", column, "Y", "UserId = ? AND SchoolId = ?", userName, schoolId);
    }

    /** The enrolment of each class as submitted. */
    public void updateEnrolmentAttendanceDetails(List<AttendanceData> list, String userName, String schoolId) {
        for (AttendanceData data : list) {
            set("ATTENDANCE_DETAILS", "NoOfStudents", data.getNoOfStudents(), "UserId = ? AND SchoolId = ? AND Class = ?",
                    userName, schoolId, data.getClassName());
        }
    }

    // ---------------------------------------------------------------- actual meals opted

    /** The classes as fetched, with the server's submitted flag, replace those of the school now chosen. */
    public void insertActualMealsOptedDetails(ArrayList<ActualMealsOptedData> list, String isSubmitted) {
        transaction(() -> {
            db.delete("ACTUAL_MEALS_OPTED", "UserId = ? AND SchoolId = ?", args(Common.getUserName(), Common.getSchoolId()));
            for (ActualMealsOptedData data : list) {
                ContentValues values = mealsValues(data, isSubmitted);
                values.put("UserId", Common.getUserName());
                values.put("SchoolId", Common.getSchoolId());
                values.put("ClassId", data.getClassId());
                values.put("ClassName", data.getClassName());
                db.insert("ACTUAL_MEALS_OPTED", null, values);
            }
        });
    }

    public ArrayList<ActualMealsOptedData> getActualMealsOptedDetails() {
        return meals("UserId = ? AND SchoolId = ?", Common.getUserName(), Common.getSchoolId());
    }

    /** Classes saved ("S") and not yet uploaded. */
    public ArrayList<ActualMealsOptedData> getSavedActualMealsDetails(String userName, String schoolId) {
        return meals("UserId = ? AND SchoolId = ? AND Flag = 'S'", userName, schoolId);
    }

    public int checkActualOptedMealsSavedDetails(String userId, String schoolId) {
        return count("SELECT COUNT(*) FROM ACTUAL_MEALS_OPTED WHERE UserId = ? AND SchoolId = ? AND Flag = 'S'",
                userId, schoolId);
    }

    /** The counts of each class with the flag ("S" saved, "Y" submitted). */
    public boolean saveAndUpdateActualMealsOptedDetails(ArrayList<ActualMealsOptedData> list, String flag) {
        return inTransaction(() -> {
            for (ActualMealsOptedData data : list) {
                db.update("ACTUAL_MEALS_OPTED", mealsValues(data, flag), "UserId = ? AND SchoolId = ? AND ClassId = ?",
                        args(Common.getUserName(), Common.getSchoolId(), data.getClassId()));
            }
        });
    }

    private static ContentValues mealsValues(ActualMealsOptedData data, String flag) {
        ContentValues values = new ContentValues();
        values.put("EnrolledCount", data.getEnrolledCount());
        values.put("AttendedCount", data.getAttendedCount());
        values.put("MealsOptedCount", data.getMealsOptedCount());
        values.put("ActualMealsOptedCount", data.getActualMealsOptedCount());
        values.put("Flag", flag);
        return values;
    }

    private ArrayList<ActualMealsOptedData> meals(String where, String... whereArgs) {
        ArrayList<ActualMealsOptedData> list = new ArrayList<>();
        for (ArrayList<String> row : rows("SELECT ClassId, ClassName, EnrolledCount, AttendedCount, MealsOptedCount,"
                + " ActualMealsOptedCount, Flag FROM ACTUAL_MEALS_OPTED WHERE " + where + " ORDER BY rowid", whereArgs)) {
            ActualMealsOptedData data = new ActualMealsOptedData();
            data.setClassId(row.get(0));
            data.setClassName(row.get(1));
            data.setEnrolledCount(row.get(2));
            data.setAttendedCount(row.get(3));
            data.setMealsOptedCount(row.get(4));
            data.setActualMealsOptedCount(row.get(5));
            data.setFlag(row.get(6));
            list.add(data);
        }
        return list;
    }

    // ---------------------------------------------------------------- rice receipt draft

    /** The draft (JSON) of the user and school now chosen; it replaces an earlier one. */
    public boolean insertRiceReceiptDetails(String json) {
        ContentValues values = new ContentValues();
        values.put("UserId", Common.getUserName());
        values.put("SchoolId", Common.getSchoolId());
        values.put("ReceiptData", json);
        return replace("RICE_RECEIPT_DETAILS", values, "UserId = ? AND SchoolId = ?", Common.getUserName(),
                Common.getSchoolId());
    }

    /** The saved draft, or null when there is none. */
    public String getSavedRiceReceiptData(String userName, String schoolId) {
        return value(null, "SELECT ReceiptData FROM RICE_RECEIPT_DETAILS WHERE UserId = ? AND SchoolId = ?",
                userName, schoolId);
    }

    public boolean deleteRiceReceiptData() {
        return succeeds(() -> db.delete("RICE_RECEIPT_DETAILS", "UserId = ? AND SchoolId = ?",
                args(Common.getUserName(), Common.getSchoolId())));
    }

    // ---------------------------------------------------------------- TMF training

    /** 0 designation id, 1 name, 2 attended; stored with the flag and date, replacing the user's rows. */
    public boolean insertTMFTrainingDesignationData(ArrayList<ArrayList<String>> data, String flag, String date,
                                                    String userName) {
        return inTransaction(() -> {
            db.delete("TMF_TRAINING_DESIGNATION", "UserId = ?", args(userName));
            for (ArrayList<String> row : data) {
                ContentValues values = values(new String[]{"DesignationId", "DesignationName", "AttendedCount"}, row);
                values.put("TrainingDate", date);
                values.put("UserId", userName);
                values.put("Flag", flag);
                db.insert("TMF_TRAINING_DESIGNATION", null, values);
            }
        });
    }

    /** 0 designation id, 1 name, 2 attended, 3 date, 4 user. */
    public ArrayList<ArrayList<String>> getTMFTrainingDesignationData(String flag, String userName) {
        return rows("SELECT DesignationId, DesignationName, AttendedCount, TrainingDate, UserId FROM TMF_TRAINING_DESIGNATION"
                + " WHERE Flag = ? AND UserId = ? ORDER BY rowid", flag, userName);
    }

    /** 0 user, 1 id, 2 image, 3 flag, 4 latitude, 5 longitude, 6 accuracy, 7 gallery flag. */
    public boolean insertTMFTrainingImageData(ArrayList<ArrayList<String>> images, String flag, String userName) {
        String[] columns = {"UserId", "ImageId", "Image", "Flag", "Latitude", "Longitude", "Accuracy", "GalleryFlag"};
        return inTransaction(() -> {
            db.delete("TMF_TRAINING_IMAGES", "UserId = ?", args(userName));
            for (ArrayList<String> row : images) {
                ContentValues values = values(columns, row);
                values.put("UserId", userName);
                values.put("Flag", flag);
                db.insert("TMF_TRAINING_IMAGES", null, values);
            }
        });
    }

    public ArrayList<ArrayList<String>> getTMFTrainingImageData(String flag, String userName) {
        return rows("SELECT UserId, ImageId, Image, Flag, Latitude, Longitude, Accuracy, GalleryFlag FROM TMF_TRAINING_IMAGES"
                + " WHERE Flag = ? AND UserId = ? ORDER BY rowid", flag, userName);
    }

    // ---------------------------------------------------------------- dashboard tiles

    /** The tiles of the Modules table for a designation, category (MDM/SSMS) and dashboard, by id. */
    public ArrayList<ModulesBean> getModulesList(String designation, String category, String dashboardType) {
        ArrayList<ModulesBean> list = new ArrayList<>();
        Gson gson = new Gson();
        for (ArrayList<String> row : rows("SELECT ModuleId, ModuleName FROM Modules WHERE Designation = ? AND Category = ?"
                + " AND DashboardType = ? ORDER BY CAST(ModuleId AS INTEGER)", designation, category, dashboardType)) {
            JsonObject bean = new JsonObject();
            bean.addProperty("ModuleId", row.get(0));
            bean.addProperty("ModuleName", row.get(1));
            list.add(gson.fromJson(bean, ModulesBean.class));
        }
        return list;
    }

    // ---------------------------------------------------------------- helpers

    private static String today() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    private static String at(List<String> row, int index) {
        return row != null && index < row.size() && row.get(index) != null ? row.get(index) : "";
    }

    /** Bind arguments may not be null. */
    private static String[] args(String... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = values[i] == null ? "" : values[i];
        }
        return args;
    }

    /** Column i gets position i of the row; positions the row lacks are stored as "". */
    private static ContentValues values(String[] columns, List<String> row) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            values.put(columns[i], at(row, i));
        }
        return values;
    }

    /** Inserts the rows, each after deleting the row that has the same values at the key positions. */
    private boolean replaceRows(String table, String[] columns, ArrayList<ArrayList<String>> rows, String keyWhere,
                                int... keyPositions) {
        return inTransaction(() -> {
            for (ArrayList<String> row : rows) {
                String[] key = new String[keyPositions.length];
                for (int i = 0; i < keyPositions.length; i++) {
                    key[i] = at(row, keyPositions[i]);
                }
                replaceRow(table, values(columns, row), keyWhere, key);
            }
        });
    }

    /** The row with these values replaces the rows that match the where clause. */
    private void replaceRow(String table, ContentValues values, String where, String... whereArgs) {
        db.delete(table, where, args(whereArgs));
        db.insert(table, null, values);
    }

    private boolean replace(String table, ContentValues values, String where, String... whereArgs) {
        return inTransaction(() -> replaceRow(table, values, where, whereArgs));
    }

    private void set(String table, String column, String value, String where, String... whereArgs) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        db.update(table, values, where, args(whereArgs));
    }

    /** Runs the writes in one transaction; an exception leaves nothing kept and goes on to the caller. */
    private void transaction(Runnable writes) {
        db.beginTransaction();
        try {
            writes.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the writes in one transaction: true when all of them went in, false (nothing kept) when one failed. */
    private boolean inTransaction(Runnable writes) {
        return succeeds(() -> transaction(writes));
    }

    /** True when the writes ran without an exception (which is printed). */
    private static boolean succeeds(Runnable writes) {
        try {
            writes.run();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private ArrayList<ArrayList<String>> rows(String sql, String... selectionArgs) {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args(selectionArgs))) {
            while (cursor.moveToNext()) {
                ArrayList<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private ArrayList<String> firstRow(String sql, String... selectionArgs) {
        ArrayList<ArrayList<String>> rows = rows(sql, selectionArgs);
        return rows.isEmpty() ? new ArrayList<>() : rows.get(0);
    }

    /** The first column of the first row, or the fallback when there is no row. */
    private String value(String fallback, String sql, String... selectionArgs) {
        ArrayList<String> row = firstRow(sql, selectionArgs);
        return row.isEmpty() ? fallback : row.get(0);
    }

    private int count(String sql, String... selectionArgs) {
        String count = value(null, sql, selectionArgs);
        return count == null ? 0 : Integer.parseInt(count);
    }
}
