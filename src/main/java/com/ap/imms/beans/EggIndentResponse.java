/*
 * Holds one egg indent reply decoded by Gson, keeping each value as a String under its JSON key:
 * counts, date ranges, phase flags, check results, and photo and location data. Gson fills the
 * private fields straight from the keys named in @SerializedName without calling the setters, and
 * any key missing from the reply leaves its field null. Many reported values also have a second
 * copy whose names end in 11to12, which is read and written through its own accessors. Callers
 * read values through the getters and parse any numbers themselves.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a no-argument one, and every field starts null
 * until Gson or a setter assigns it.
 */
public class EggIndentResponse {

    /**
     * A JSON number arrives here as its text in a String, so a caller that needs a double must
     * parse it, and Double.parseDouble throws when the key was absent and the value is null.
     */
    public String getAccuracy() {
        return accuracy;
    }

    /**
     * Same kind of value as getAccuracy but for the 11to12 set, read from key AccuracyFor11to12;
     * the two are independent, and either can be null on its own.
     */
    public String getAccuracyFor11to12() {
        return accuracyFor11to12;
    }

    /**
     * Alloted, Consumption and ClosingBalance are three separate strings, and nothing in this
     * class computes or checks one from the others.
     */
    public String getAlloted() {
        return Alloted;
    }

    public String getClosingBalance() {
        return ClosingBalance;
    }

    public String getColorStampEggs() {
        return ColorStampEggs;
    }

    public String getColorStampEggs11to12() {
        return colorStampEggs11to12;
    }

    public String getConsumption() {
        return Consumption;
    }

    /**
     * CurrentFrom, CurrentTo, LastFrom and LastTo are kept as unparsed text in whatever format the
     * reply uses, and no order between a From and its To is checked here.
     */
    public String getCurrentFrom() {
        return CurrentFrom;
    }

    public String getCurrentTo() {
        return CurrentTo;
    }

    public String getCurrentWeekRequirement() {
        return CurrentWeekRequirement;
    }

    public String getEggsReceived11to12() {
        return eggsReceived11to12;
    }

    public String getEnrollment() {
        return Enrollment;
    }

    public String getEnrollmentFor11to12() {
        return enrollmentFor11to12;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * The 11to12 and 1to10 generated flags come from separate keys, and neither getter falls back
     * to the other when its own value is null.
     */
    public String getGeneratedFlagFor11to12() {
        return generatedFlagFor11to12;
    }

    public String getGeneratedFlagFor1to10() {
        return generatedFlagFor1to10;
    }

    /**
     * Returns the photo value exactly as received under key Image; no decoding or size check
     * happens here.
     */
    public String getImage() {
        return image;
    }

    public String getImageFor11to12() {
        return imageFor11to12;
    }

    /**
     * A JSON boolean read into this String field becomes the text "true" or "false", so compare it
     * with equals rather than expect a Boolean.
     */
    public String getIsColorCodeMaintained() {
        return isColorCodeMaintained;
    }

    public String getIsEggWeightMaintained() {
        return isEggWeightMaintained;
    }

    public String getLastFrom() {
        return LastFrom;
    }

    /**
     * The getter is spelled lastPhaseID, but the JSON key on the field is "lastPhaseId". The two
     * are independent, so renaming the getter leaves the JSON key unchanged.
     */
    public String getLastPhaseID() {
        return lastPhaseID;
    }

    /**
     * Comes from key lastPhaseSubmittedFlag, which is spelled the same as the field, unlike
     * getLastPhaseID just above.
     */
    public String getLastPhaseSubmittedFlag() {
        return lastPhaseSubmittedFlag;
    }

    public String getLastTo() {
        return LastTo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLatitudeFor11to12() {
        return latitudeFor11to12;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLongitudeFor11to12() {
        return longitudeFor11to12;
    }

    public String getMaintainedWeight() {
        return maintainedWeight;
    }

    /**
     * OpenPhaseTwo and OpenPhaseThree are their own flags, and nothing here ties them to the
     * numbered Phase flags.
     */
    public String getOpenPhaseThree() {
        return OpenPhaseThree;
    }

    public String getOpenPhaseTwo() {
        return OpenPhaseTwo;
    }

    /**
     * Phase1_Flag through Phase5_Flag are separate fields. Adding a sixth phase needs a new field,
     * getter, setter and JSON key.
     */
    public String getPhase1_Flag() {
        return Phase1_Flag;
    }

    public String getPhase2_Flag() {
        return Phase2_Flag;
    }

    public String getPhase3_Flag() {
        return Phase3_Flag;
    }

    public String getPhase4_Flag() {
        return Phase4_Flag;
    }

    public String getPhase5_Flag() {
        return Phase5_Flag;
    }

    public String getPhaseId() {
        return PhaseId;
    }

    public String getPhaseName() {
        return PhaseName;
    }

    /**
     * QuantityReceivedNow is its own key and is not linked to eggsReceived11to12, which is read
     * under a different key.
     */
    public String getQuantityReceivedNow() {
        return QuantityReceivedNow;
    }

    /**
     * Returns the value of JSON key replacementEggs, not of a key named replacedEggCount.
     */
    public String getReplacedEggCount() {
        return replacedEggCount;
    }

    public String getReplacedEggs11to12() {
        return replacedEggs11to12;
    }

    /**
     * Response_Code and Status are separate strings, and a caller that branches on the outcome of
     * the reply must allow for either being null when its key is absent.
     */
    public String getResponse_Code() {
        return Response_Code;
    }

    public String getReturnEggs() {
        return returnEggs;
    }

    /**
     * Reads key rottenSubmission, while getRottenEggs reads the different key rottenEggs, and the
     * two values are not linked.
     */
    public String getRottenEggSubmission() {
        return rottenEggSubmission;
    }

    public String getRottenEggs() {
        return rottenEggs;
    }

    public String getSmallSizeEggs11to12() {
        return smallSizeEggs11to12;
    }

    public String getSmallSizedEggs() {
        return SmallSizedEggs;
    }

    public String getSpoiledEggs11to12() {
        return spoiledEggs11to12;
    }

    public String getStatus() {
        return Status;
    }

    public String getSubmitted_Flag() {
        return Submitted_Flag;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public String getTotalEggs11to12() {
        return totalEggs11to12;
    }

    /**
     * Returns the value stored under key TotalEggs as received; it is not summed from the other
     * egg counts here.
     */
    public String getTotalEggsCount() {
        return totalEggsCount;
    }

    public String getVocher_Flag() {
        return Vocher_Flag;
    }

    public String getWorkingDays() {
        return WorkingDays;
    }

    /**
     * Each setter only assigns its field, with no validation, trimming or parsing, so a value set
     * here goes out unchanged if Gson later serializes this object.
     */
    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setAccuracyFor11to12(String accuracyFor11to12) {
        this.accuracyFor11to12 = accuracyFor11to12;
    }

    /**
     * The parameter differs from the capitalised field only in its first letter, which is why no
     * this. is needed. If the parameter were renamed to match the field exactly, the line would
     * assign the parameter to itself and the field would stay unchanged.
     */
    public void setAlloted(String alloted) {
        Alloted = alloted;
    }

    public void setClosingBalance(String closingBalance) {
        ClosingBalance = closingBalance;
    }

    public void setColorStampEggs(String colorStampEggs) {
        ColorStampEggs = colorStampEggs;
    }

    public void setColorStampEggs11to12(String colorStampEggs11to12) {
        this.colorStampEggs11to12 = colorStampEggs11to12;
    }

    public void setConsumption(String consumption) {
        Consumption = consumption;
    }

    public void setCurrentFrom(String currentFrom) {
        CurrentFrom = currentFrom;
    }

    public void setCurrentTo(String currentTo) {
        CurrentTo = currentTo;
    }

    public void setCurrentWeekRequirement(String currentWeekRequirement) {
        CurrentWeekRequirement = currentWeekRequirement;
    }

    public void setEggsReceived11to12(String eggsReceived11to12) {
        this.eggsReceived11to12 = eggsReceived11to12;
    }

    public void setEnrollment(String enrollment) {
        Enrollment = enrollment;
    }

    public void setEnrollmentFor11to12(String enrollmentFor11to12) {
        this.enrollmentFor11to12 = enrollmentFor11to12;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGeneratedFlagFor11to12(String generatedFlagFor11to12) {
        this.generatedFlagFor11to12 = generatedFlagFor11to12;
    }

    public void setGeneratedFlagFor1to10(String generatedFlagFor1to10) {
        this.generatedFlagFor1to10 = generatedFlagFor1to10;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageFor11to12(String imageFor11to12) {
        this.imageFor11to12 = imageFor11to12;
    }

    public void setIsColorCodeMaintained(String isColorCodeMaintained) {
        this.isColorCodeMaintained = isColorCodeMaintained;
    }

    public void setIsEggWeightMaintained(String isEggWeightMaintained) {
        this.isEggWeightMaintained = isEggWeightMaintained;
    }

    public void setLastFrom(String lastFrom) {
        LastFrom = lastFrom;
    }

    public void setLastPhaseID(String lastPhaseID) {
        this.lastPhaseID = lastPhaseID;
    }

    public void setLastPhaseSubmittedFlag(String lastPhaseSubmittedFlag) {
        this.lastPhaseSubmittedFlag = lastPhaseSubmittedFlag;
    }

    public void setLastTo(String lastTo) {
        LastTo = lastTo;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLatitudeFor11to12(String latitudeFor11to12) {
        this.latitudeFor11to12 = latitudeFor11to12;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLongitudeFor11to12(String longitudeFor11to12) {
        this.longitudeFor11to12 = longitudeFor11to12;
    }

    public void setMaintainedWeight(String maintainedWeight) {
        this.maintainedWeight = maintainedWeight;
    }

    public void setOpenPhaseThree(String openPhaseThree) {
        OpenPhaseThree = openPhaseThree;
    }

    public void setOpenPhaseTwo(String openPhaseTwo) {
        OpenPhaseTwo = openPhaseTwo;
    }

    /**
     * Each Phase setter writes one flag only; setting one does not clear or change any of the
     * others.
     */
    public void setPhase1_Flag(String phase1_Flag) {
        Phase1_Flag = phase1_Flag;
    }

    public void setPhase2_Flag(String phase2_Flag) {
        Phase2_Flag = phase2_Flag;
    }

    public void setPhase3_Flag(String phase3_Flag) {
        Phase3_Flag = phase3_Flag;
    }

    public void setPhase4_Flag(String phase4_Flag) {
        Phase4_Flag = phase4_Flag;
    }

    public void setPhase5_Flag(String phase5_Flag) {
        Phase5_Flag = phase5_Flag;
    }

    public void setPhaseId(String phaseId) {
        PhaseId = phaseId;
    }

    public void setPhaseName(String phaseName) {
        PhaseName = phaseName;
    }

    public void setQuantityReceivedNow(String quantityReceivedNow) {
        QuantityReceivedNow = quantityReceivedNow;
    }

    public void setReplacedEggCount(String replacedEggCount) {
        this.replacedEggCount = replacedEggCount;
    }

    public void setReplacedEggs11to12(String replacedEggs11to12) {
        this.replacedEggs11to12 = replacedEggs11to12;
    }

    public void setResponse_Code(String response_Code) {
        Response_Code = response_Code;
    }

    public void setReturnEggs(String returnEggs) {
        this.returnEggs = returnEggs;
    }

    public void setRottenEggSubmission(String rottenEggSubmission) {
        this.rottenEggSubmission = rottenEggSubmission;
    }

    public void setRottenEggs(String rottenEggs) {
        this.rottenEggs = rottenEggs;
    }

    public void setSmallSizeEggs11to12(String smallSizeEggs11to12) {
        this.smallSizeEggs11to12 = smallSizeEggs11to12;
    }

    public void setSmallSizedEggs(String smallSizedEggs) {
        SmallSizedEggs = smallSizedEggs;
    }

    public void setSpoiledEggs11to12(String spoiledEggs11to12) {
        this.spoiledEggs11to12 = spoiledEggs11to12;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setSubmitted_Flag(String submitted_Flag) {
        Submitted_Flag = submitted_Flag;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public void setTotalEggs11to12(String totalEggs11to12) {
        this.totalEggs11to12 = totalEggs11to12;
    }

    public void setTotalEggsCount(String totalEggsCount) {
        this.totalEggsCount = totalEggsCount;
    }

    public void setVocher_Flag(String vocher_Flag) {
        Vocher_Flag = vocher_Flag;
    }

    public void setWorkingDays(String workingDays) {
        WorkingDays = workingDays;
    }

    /**
     * Each JSON key below is a separate string from its field name. Renaming a field or accessor
     * leaves its JSON key as it is, and changing a JSON key renames nothing in Java.
     */
    @SerializedName("LastFrom")
    private String LastFrom;

    @SerializedName("LastTo")
    private String LastTo;

    @SerializedName("WorkingDays")
    private String WorkingDays;

    @SerializedName("CurrentWeekRequirement")
    private String CurrentWeekRequirement;

    @SerializedName("QuantityReceivedNow")
    private String QuantityReceivedNow;

    /**
     * Key rottenEggs is lower camel case while neighbouring keys such as ColorStampEggs are
     * capitalised, and Gson matches keys case-sensitively, so each key must match the reply
     * exactly.
     */
    @SerializedName("rottenEggs")
    private String rottenEggs;

    @SerializedName("returnEggs")
    private String returnEggs;

    @SerializedName("ColorStampEggs")
    private String ColorStampEggs;

    @SerializedName("SmallSizedEggs")
    private String SmallSizedEggs;

    /**
     * The field starts lowercase, but its JSON key starts with a capital I, as do the three fields
     * after it.
     */
    @SerializedName("IsColorCodeMaintained")
    private String isColorCodeMaintained;

    @SerializedName("IsEggWeightMaintained")
    private String isEggWeightMaintained;

    @SerializedName("MaintainedWeight")
    private String maintainedWeight;

    /**
     * Key Image starts with a capital while the field starts lowercase, so a reply that used key
     * image would leave this field null.
     */
    @SerializedName("Image")
    private String image;

    /**
     * Latitude, Longitude and Accuracy are Strings here although the submission request sends them
     * as doubles; Gson stores a JSON number in a String field as its text, so 16.5 becomes "16.5".
     */
    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("Accuracy")
    private String accuracy;

    @SerializedName("ExpiryDate")
    private String expiryDate;

    @SerializedName("Enrollment")
    private String Enrollment;

    @SerializedName("Status")
    private String Status;

    @SerializedName("PhaseName")
    private String PhaseName;

    @SerializedName("SupplierName")
    private String SupplierName;

    @SerializedName("PhaseId")
    private String PhaseId;

    @SerializedName("Alloted")
    private String Alloted;

    @SerializedName("Consumption")
    private String Consumption;

    @SerializedName("ClosingBalance")
    private String ClosingBalance;

    @SerializedName("OpenPhaseTwo")
    private String OpenPhaseTwo;

    @SerializedName("OpenPhaseThree")
    private String OpenPhaseThree;

    /**
     * The underscore is part of the JSON key, and the key must match exactly for Gson to fill this
     * field.
     */
    @SerializedName("Response_Code")
    private String Response_Code;

    @SerializedName("Submitted_Flag")
    private String Submitted_Flag;


    /**
     * Phase4_Flag is declared before Phase1_Flag, and the order of declaration has no effect on
     * which JSON key fills which field.
     */
    @SerializedName("Phase4_Flag")
    private String Phase4_Flag;


    @SerializedName("Phase1_Flag")
    private String Phase1_Flag;

    @SerializedName("Phase3_Flag")
    private String Phase3_Flag;

    @SerializedName("CurrentFrom")
    private String CurrentFrom;

    @SerializedName("CurrentTo")
    private String CurrentTo;

    @SerializedName("Phase5_Flag")
    private String Phase5_Flag;

    @SerializedName("Phase2_Flag")
    private String Phase2_Flag;

    /**
     * The JSON key ends in "Id", while the field ends in "ID".
     */
    @SerializedName("lastPhaseId")
    private String lastPhaseID;

    @SerializedName("lastPhaseSubmittedFlag")
    private String lastPhaseSubmittedFlag;

    /**
     * The JSON key here is "rottenSubmission", not the field name.
     */
    @SerializedName("rottenSubmission")
    private String rottenEggSubmission;

    /**
     * The JSON key is "TotalEggs" although the field is totalEggsCount.
     * EggIndentSubmissioneRequest uses the same JSON key.
     */
    @SerializedName("TotalEggs")
    private String totalEggsCount;

    /**
     * The JSON key "replacementEggs" differs from the field name. It matches the JSON key on
     * replacedEggCount in EggIndentSubmissioneRequest.
     */
    @SerializedName("replacementEggs")
    private String replacedEggCount;

    /**
     * The spelling Vocher_Flag is shared by the field, its accessors and its JSON key.
     * EggPhasesResponse uses the same JSON key.
     */
    @SerializedName("Vocher_Flag")
    private String Vocher_Flag;

    @SerializedName("EnrollmentFor11to12")
    private String enrollmentFor11to12;

    @SerializedName("GeneratedFlagFor11to12")
    private String generatedFlagFor11to12;


    /**
     * The 11to12 keys SmallSizeEggs11to12 and SpoiledEggs11to12 are worded differently from the
     * plain keys SmallSizedEggs and rottenEggs, so the two sets cannot be paired just by adding a
     * suffix.
     */
    @SerializedName("ColorStampEggs11to12")
    private String colorStampEggs11to12;

    @SerializedName("SmallSizeEggs11to12")
    private String smallSizeEggs11to12;

    @SerializedName("SpoiledEggs11to12")
    private String spoiledEggs11to12;

    @SerializedName("ReplacedEggs11to12")
    private String replacedEggs11to12;

    @SerializedName("TotalEggs11to12")
    private String totalEggs11to12;

    @SerializedName("EggsReceived11to12")
    private String eggsReceived11to12;

    @SerializedName("ImageFor11to12")
    private String imageFor11to12;

    @SerializedName("LatitudeFor11to12")
    private String latitudeFor11to12;

    @SerializedName("LongitudeFor11to12")
    private String longitudeFor11to12;

    @SerializedName("AccuracyFor11to12")
    private String accuracyFor11to12;

    /**
     * GeneratedFlagFor1to10 is the only key in this class that names the 1to10 range; the plain
     * counts carry no range suffix.
     */
    @SerializedName("GeneratedFlagFor1to10")
    private String generatedFlagFor1to10;

}
