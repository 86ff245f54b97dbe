/*
 * Persists the app's string settings in one private SharedPreferences file and reads them back,
 * with one setter and getter per key constant. Some keys (device ID, user name, JWT token,
 * cleaning-chemicals module, cluster HM and the feedback video path) pass through
 * AESEncryption.encrypt before writing and AESEncryption.decrypt after reading. The video path
 * takes the same route unless encryption throws. The rest are stored as given, and the two list
 * keys are stored as Gson JSON text. A value must be read through the getter that matches its
 * setter, because the raw text of an encrypted key differs from what was passed in. Plain getters
 * return an empty string for a key that was never written.
 */
package com.ap.imms.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class CommonSharedPreference {

    // Shared Preferences
    SharedPreferences pref;
    /**
     * Created once in the constructor and shared by every setter, so each put is followed by
     * commit or apply on this same editor; a put left without either would be written by whichever
     * setter commits next.
     */
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * Zero is the value of Context.MODE_PRIVATE, so only this app can open the file.
     */
    int PRIVATE_MODE = 0;
    public static final String PREFER_NAME = "PDData";
    public static final String KEY_SERVICE_URL = "KeyServiceUrl";
    public static final String KEY_JWT_TOKEN = "KeyJwtToken";
    public static final String KEY_DEVICE_ID = "KeyDeviceId";
    public static final String KEY_APP_USERNAME = "KeyAppUserName";
    public static final String KEY_WATCHMEN_FLAG = "WatchmenFlag";
    public static final String KEY_CHANGE_PASSWORD_SUCCESS = "KeyChangePasswordSuccess";
    public static final String KEY_WATCHMAN__DETAILS_IMAGE = "WatchManImage";
    public static final String KEY_SANITARY_WORKER_DETAILS_IMAGE = "SanitaryWorkerImage";
    public static final String KEY_KITCHEN_UTENSILS_FLAG = "KitchenUtensilsFlag";
    public static final String KEY_CLEANING_CHEMICALS_MODULE = "KeyCleaningChemicalsModule";
    public static final String KEY_SANITARY_NAPKIN_MODULE = "KeySanitaryNapkinModule";
    public static final String KEY_TMF_INSPECTION_FORM_MODULE = "KeyTmfInspectionFormModule";

    public static final String KEY_SANITARY_FLAG = "SanitaryFlag";
    public static final String KEY_ANGANWADI_FLAG = "AnganwadiFlag";
    public static final String KEY_CLUSTER_HM = "KeyClusterHM";
    public static final String KEY_IMAGE_CAPTURE_MODULE = "KeyImageCaptureModule";
    public static final String KEY_IS_JUNIOR_COLLEGE = "IsJuniorCollege";
    public static final String KEY_IS_JRCOLLEGE_LOGIN = "KeyIsJrCollegeLogin";
    public static final String KEY_MENU_CAPTURE_SELFIE = "KeyMenuCaptureSelfie";
    public static final String KEY_VIDEO_FILE = "VideoFile";
    public static final String KEY_PC_VIDEO_FILE = "PCVideoFile";
    public static final String KEY_NAMES_LIST = "NamesList";
    public static final String KEY_IMAGES_LIST = "ImagesList";
    public static final String KEY_SELFIE_STRING = "InspectionSelfie";

    /**
     * Every instance opens the same "PDData" file whatever context it gets, so values written
     * through one instance can be read through another.
     */
    public CommonSharedPreference(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
    /**
     * If encryption throws, the raw path is stored and committed instead, so this call does not
     * fail on encryption; getVideoFile decrypts whatever is stored, so a path saved by this
     * fallback reaches decrypt unchanged.
     */
    public void saveVideoFile(File file){
        try {
            editor.putString(KEY_VIDEO_FILE, AESEncryption.encrypt(file.getPath()));
        }catch (Exception e){
            editor.putString(KEY_VIDEO_FILE, file.getPath());
        }
        editor.commit();
    }
    /**
     * Unlike saveVideoFile, an encryption failure is rethrown as a RuntimeException before
     * putString runs, so nothing is written and the previously stored path stays.
     */
    public void saveFeedbackVideoFile(File file){
        try {
            editor.putString(KEY_PC_VIDEO_FILE, AESEncryption.encrypt(file.getPath()));
        }catch (Exception e){
                throw new RuntimeException(e);
        }
        editor.commit();
    }
    /**
     * Plain setters store the string as given and commit synchronously, so it is on disk when the
     * call returns; a null argument removes the key, after which the getter returns an empty
     * string.
     */
    public void setKeyImageCaptureModule(String keyImageCaptureModule) {
        editor.putString(KEY_IMAGE_CAPTURE_MODULE, keyImageCaptureModule);
        editor.commit();
    }
    public void setKeyTmfInspectionFormModule(String keyTmfInspectionFormModule) {
        editor.putString(KEY_TMF_INSPECTION_FORM_MODULE, keyTmfInspectionFormModule);
        editor.commit();
    }

    public void setKeyServiceUrl(String keyServiceUrl){
        editor.putString(KEY_SERVICE_URL, keyServiceUrl);
        editor.commit();
    }
    /**
     * Encrypted setters encrypt, put, then commit; an exception from encrypt surfaces as an
     * unchecked RuntimeException and skips the commit, leaving the old value in place.
     */
    public void setKeyDeviceID(String keyDeviceID){
        try {
            editor.putString(KEY_DEVICE_ID, AESEncryption.encrypt(keyDeviceID));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        editor.commit();
    }
    public void setKeyCleaningChemicalsModule(String keyCleaningChemicalsModule) {
        try {
            editor.putString(KEY_CLEANING_CHEMICALS_MODULE, AESEncryption.encrypt(keyCleaningChemicalsModule));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        editor.commit();
    }
    public void setKeyAppUsername(String keyAppUsername) {
        try {
            editor.putString(KEY_APP_USERNAME, AESEncryption.encrypt(keyAppUsername));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        editor.commit();
    }
    public void setKeyWatchmenFlag(String setKeyWatchmenFlag) {
        editor.putString(KEY_WATCHMEN_FLAG, setKeyWatchmenFlag);
        editor.commit();
    }
    public void setKeySanitaryFlag(String setKeySanitaryFlag) {
        editor.putString(KEY_SANITARY_FLAG, setKeySanitaryFlag);
        editor.commit();
    }
    public void setKeyKitchenUtensilsFlag(String setKeyKitchenUtensilsFlag) {
        editor.putString(KEY_KITCHEN_UTENSILS_FLAG, setKeyKitchenUtensilsFlag);
        editor.commit();
    }
    public void setKeyChangePasswordSuccess(String keyChangePasswordSuccess) {
        editor.putString(KEY_CHANGE_PASSWORD_SUCCESS, keyChangePasswordSuccess);
        editor.commit();
    }

    public void setKeyJwtToken(String keyJwtToken) {
        try {
            editor.putString(KEY_JWT_TOKEN, AESEncryption.encrypt(keyJwtToken));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        editor.commit();
    }
    public void setKeyWatchman_detailsImage(String keyWatchman__) {
        editor.putString(KEY_WATCHMAN__DETAILS_IMAGE, keyWatchman__);
        editor.commit();
    }
    public void setKeySanitaryWorkerDetailsImage(String keySanitaryWorkerDetails) {
        editor.putString(KEY_SANITARY_WORKER_DETAILS_IMAGE, keySanitaryWorkerDetails);
        editor.commit();
    }
    public void setKeyAnganwadiFlag(String setKeyAnganwadiFlag) {
        editor.putString(KEY_ANGANWADI_FLAG, setKeyAnganwadiFlag);
        editor.commit();
    }

    public void setKeyClusterHM(String keyClusterHM) {
        try {
            editor.putString(KEY_CLUSTER_HM, AESEncryption.encrypt(keyClusterHM));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        editor.commit();

    }
    public void setKeySanitaryNapkinModule(String keySanitaryNapkinModule) {
        editor.putString(KEY_SANITARY_NAPKIN_MODULE, keySanitaryNapkinModule);
        editor.commit();
    }
    public void setJrCollegeFlag(String setJrCollegeFlag) {
        editor.putString(KEY_IS_JUNIOR_COLLEGE, setJrCollegeFlag);
        editor.commit();
    }
    public void setKeyIsJrCollegeLogin(String setKeyIsJrCollegeLogin) {
        editor.putString(KEY_IS_JRCOLLEGE_LOGIN, setKeyIsJrCollegeLogin);
        editor.commit();
    }
    public void saveMenuCaptueIOString(String setMenuCaptureSelfie) {
        editor.putString(KEY_MENU_CAPTURE_SELFIE, setMenuCaptureSelfie);
        editor.commit();
    }
    public void saveSelfieString(String setSelfieString) {
        editor.putString(KEY_SELFIE_STRING, setSelfieString);
        editor.commit();
    }
    /**
     * Serialises the list to JSON, e.g. a list holding a and b becomes the text ["a","b"]; apply
     * writes to disk in the background but updates the in-memory preferences at once, so
     * getNamesList sees the list immediately.
     */
    public void saveNamesList(ArrayList<String> setNamesList) {
        Gson gson = new Gson();
        String jsonText = gson.toJson(setNamesList);
        editor.putString(KEY_NAMES_LIST, jsonText);
        editor.apply();
    }

    /**
     * Nested lists keep their shape in JSON, e.g. [["x","y"],["z"]], and getImagesList rebuilds
     * the same nesting.
     */
    public void saveImagesList(ArrayList<ArrayList<String>> setImagesList) {
        Gson gson = new Gson();
        String jsonTest = gson.toJson(setImagesList);
        editor.putString(KEY_IMAGES_LIST, jsonTest);
        editor.apply();
    }
    /**
     * Reads the stored value, or an empty string when none was saved, and hands it to decrypt; any
     * failure is rethrown unchecked, so callers get either the decrypted path or an exception,
     * never a silent default.
     */
    public String getVideoFile(){
        try {
            return AESEncryption.decrypt(pref.getString(KEY_VIDEO_FILE,""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public String getFeedbackVideoFile(){
        try {
            String encryptedId = pref.getString(KEY_PC_VIDEO_FILE,"");
            return AESEncryption.decrypt(encryptedId);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public String getKeyImageCaptureModule() {
        return pref.getString(KEY_IMAGE_CAPTURE_MODULE, "");
    }
    public String getKeyTmfInspectionFormModule() {
        return pref.getString(KEY_TMF_INSPECTION_FORM_MODULE, "");
    }
    public String getKeyServiceUrl(){
        return pref.getString(KEY_SERVICE_URL, "");
    }
    /**
     * result starts empty but is overwritten when decrypt succeeds, and the catch rethrows, so the
     * returned value is the decrypted text.
     */
    public String getKeyDeviceID(){
        String result = "";
        try {
            result = AESEncryption.decrypt(pref.getString(KEY_DEVICE_ID,""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }
   public String getKeyWatchmenFlag() {
        return pref.getString(KEY_WATCHMEN_FLAG, "");
    }
    public String getKeySanitaryFlag() {
        return pref.getString(KEY_SANITARY_FLAG, "");
    }
    public String getKeyKitchenUtensilsFlag() {
        return pref.getString(KEY_KITCHEN_UTENSILS_FLAG, "");
    }
    public String getKeyAnganwadiFlag() {
        return pref.getString(KEY_ANGANWADI_FLAG, "");
    }
    public String getKeyCleaningChemicalsModule(){
        String result = "";
        try {
            result = AESEncryption.decrypt(pref.getString(KEY_CLEANING_CHEMICALS_MODULE,""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }
    public String getKeySanitaryNapkinModule() {
        return pref.getString(KEY_SANITARY_NAPKIN_MODULE, "");
    }
    public String getKeyAppUsername(){
        try {
            return AESEncryption.decrypt(pref.getString(KEY_APP_USERNAME,""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getKeyJwtToken() {
        try {
            return AESEncryption.decrypt(pref.getString(KEY_JWT_TOKEN,""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
   public String getJrCollegeFlag() {
       return pref.getString(KEY_IS_JUNIOR_COLLEGE, "");
   }
   public String getKeyIsJrCollegeLogin() {
       return pref.getString(KEY_IS_JRCOLLEGE_LOGIN, "");
   }
   public String getMenuCaptureIOString() {
       return pref.getString(KEY_MENU_CAPTURE_SELFIE, "");
   }
   public String getSelfieString() {
       return pref.getString(KEY_SELFIE_STRING, "");
   }
   /**
    * When no list was saved the stored text is empty, for which Gson returns null, so callers must
    * handle null rather than an empty list.
    */
   public ArrayList<String> getNamesList() {
       Gson gson = new Gson();
       String jsonText = pref.getString(KEY_NAMES_LIST, "");
       // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
       // builds an ArrayList of String instead of a raw list.
       TypeToken<?> type = TypeToken.get(new TypeToken<ArrayList<String>>(){}.getType());
       return (ArrayList<String>) gson.fromJson(jsonText, type);
   }

   /**
    * The same null result as getNamesList comes back when saveImagesList was never called.
    */
   public ArrayList<ArrayList<String>> getImagesList() {
       Gson gson = new Gson();
       String jsonText = pref.getString(KEY_IMAGES_LIST, "");
       TypeToken<?> type = TypeToken.get(new TypeToken<ArrayList<ArrayList<String>>>(){}.getType());
       return (ArrayList<ArrayList<String>>) gson.fromJson(jsonText, type);
    }
    public String getKeyWatchman_detailsImage() {
        return pref.getString(KEY_WATCHMAN__DETAILS_IMAGE, "");
    }
    public String getKeySanitaryWorkerDetailsImage(){
        return pref.getString(KEY_SANITARY_WORKER_DETAILS_IMAGE, "");
    }
    public String getKeyChangePasswordSuccess() {
        return pref.getString(KEY_CHANGE_PASSWORD_SUCCESS, "");
    }
    public String getKeyClusterHM(){
        String result = "";
        try {
            result = AESEncryption.decrypt(pref.getString(KEY_CLUSTER_HM,""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }
}
