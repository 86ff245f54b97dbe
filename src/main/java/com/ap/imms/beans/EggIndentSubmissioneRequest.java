/*
 * Builds the body sent when an egg indent is submitted, ready for Gson to write as JSON under the
 * key named on each field. One constructor fills the full set of counts, check results and 11to12
 * values. The other fills identity, location and period fields plus the 11to12 supplied quantity,
 * and leaves the egg counts unset. There are no getters or setters, so after construction code
 * outside the class can change only returnEggs, which is public, and the twelve final fields
 * cannot change at all.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so every instance comes from one of the two constructors
 * below.
 */
public class EggIndentSubmissioneRequest {

    /**
     * This constructor assigns each parameter to its field and leaves suppliedQuantityFor11to12,
     * returnEggs and otp unset. Under Gson's default settings, unset String fields stay null and
     * are left out of the JSON. The double fields are always written, so a caller with no location
     * must still pass a number, such as 0.0.
     */
    public EggIndentSubmissioneRequest(String userID, String module,
                                       String schoolId, String phaseId,
                                       String suppliedQuantity, String version,
                                       String image, double latitude,
                                       double longitude, double accuracy,
                                       String isEdited, String QRValue,
                                       String workingDays, String enrollment,
                                       String month, String year,
                                       String monthYear, String ColorStampEggs,
                                       String SmallSizedEggs,
                                       String rotteneggs_recieved,
                                       String replacedEggCount,
                                       String totalEggsCount, String expiryDate,
                                       String isColorCodeMantained,
                                       String isEggWeightMaintained,
                                       String maintainedWeight,
                                       String eggsReceived11to12,
                                       String colorStampEggs11to12,
                                       String smallSizeEggs11to12,
                                       String spoiledEggs11to12,
                                       String replacedEggs11to12,
                                       String totalEggs11to12,
                                       String imageFor11to12,
                                       double latitudeFor11to12,
                                       double longitudeFor11to12,
                                       double accuracyFor11to12,
                                       String enrollmentFor11to12,
                                       String loginType) {
        this.userID = userID;
        this.module = module;
        this.SchoolId = schoolId;
        this.PhaseId = phaseId;
        this.SuppliedQuantity = suppliedQuantity;
        this.Version = version;
        this.image = image;
        this.Latitude = latitude;
        this.Longitude = longitude;
        this.Accuracy = accuracy;
        this.isEdited = isEdited;
        // QRValue is both a parameter name and a field name, so this. is what makes the assignment
        // reach the field.
        this.QRValue = QRValue;
        this.WorkingDays = workingDays;
        this.Enrollment = enrollment;
        this.month = month;
        this.year = year;
        this.MonthYear = monthYear;
        this.ColorStampEggs = ColorStampEggs;
        this.SmallSizedEggs = SmallSizedEggs;
        this.rotteneggs_recieved = rotteneggs_recieved;
        this.replacedEggCount = replacedEggCount;
        this.totalEggsCount = totalEggsCount;
        this.expiryDate = expiryDate;
        this.isColorCodeMantained = isColorCodeMantained;
        this.isEggWeightMaintained = isEggWeightMaintained;
        this.maintainedWeight = maintainedWeight;
        this.eggsReceived11to12 = eggsReceived11to12;
        this.colorStampEggs11to12 = colorStampEggs11to12;
        this.smallSizeEggs11to12 = smallSizeEggs11to12;
        this.spoiledEggs11to12 = spoiledEggs11to12;
        this.replacedEggs11to12 = replacedEggs11to12;
        this.totalEggs11to12 = totalEggs11to12;
        this.imageFor11to12 = imageFor11to12;
        this.latitudeFor11to12 = latitudeFor11to12;
        this.longitudeFor11to12 = longitudeFor11to12;
        this.accuracyFor11to12 = accuracyFor11to12;
        this.enrollmentFor11to12 = enrollmentFor11to12;
        this.loginType = loginType;
    }

    /**
     * After monthYear the parameter order differs from the full constructor, with expiryDate,
     * loginType, enrollmentFor11to12 and suppliedQuantityFor11to12 at the end, so arguments must
     * be matched by position with care. All egg count, check and 11to12 count Strings stay null,
     * while latitudeFor11to12, longitudeFor11to12 and accuracyFor11to12 stay 0.0 and are still
     * written.
     */
    public EggIndentSubmissioneRequest(String userID, String module,
                                       String schoolId, String phaseId,
                                       String suppliedQuantity, String version,
                                       String image, double latitude,
                                       double longitude, double accuracy,
                                       String isEdited, String QRValue,
                                       String workingDays, String enrollment,
                                       String month, String year,
                                       String monthYear,
                                       String expiryDate,
                                       String loginType,
                                       String enrollmentFor11to12,
                                       String suppliedQuantityFor11to12) {
        this.userID = userID;
        this.module = module;
        this.SchoolId = schoolId;
        this.PhaseId = phaseId;
        this.SuppliedQuantity = suppliedQuantity;
        this.Version = version;
        this.image = image;
        this.Latitude = latitude;
        this.Longitude = longitude;
        this.Accuracy = accuracy;
        this.isEdited = isEdited;
        this.QRValue = QRValue;
        this.WorkingDays = workingDays;
        this.Enrollment = enrollment;
        this.month = month;
        this.year = year;
        this.MonthYear = monthYear;
        this.expiryDate = expiryDate;
        this.loginType = loginType;
        this.enrollmentFor11to12 = enrollmentFor11to12;
        // Only this constructor sets suppliedQuantityFor11to12; the full constructor leaves it
        // null.
        this.suppliedQuantityFor11to12=suppliedQuantityFor11to12;
    }

    /**
     * Both constructors assign each of the twelve final fields below, and Java requires any new
     * constructor to assign every one of them too.
     */
    @SerializedName("UserID")
    private final String userID;

    @SerializedName("Module")
    private final String module;

    @SerializedName("SchoolId")
    private final String SchoolId;

    @SerializedName("PhaseId")
    private final String PhaseId;

    @SerializedName("SuppliedQuantity")
    private final String SuppliedQuantity;

    @SerializedName("Version")
    private final String Version;

    @SerializedName("Image")
    private final String image;

    /**
     * Latitude, Longitude and Accuracy are doubles, so Gson writes them as JSON numbers, whereas
     * EggIndentResponse reads the same keys into Strings.
     */
    @SerializedName("Latitude")
    private final double Latitude;

    @SerializedName("Longitude")
    private final double Longitude;

    @SerializedName("Accuracy")
    private final double Accuracy;

    /**
     * Key isEdited starts lowercase, unlike most keys here, and it is sent exactly as written.
     */
    @SerializedName("isEdited")
    private final String isEdited;

    @SerializedName("QRValue")
    private final String QRValue;

    /**
     * The fields from here on are not final, but they are private and have no setters, so only the
     * constructors assign them.
     */
    @SerializedName("WorkingDays")
    private String WorkingDays;

    @SerializedName("Enrollment")
    private String Enrollment;

    /**
     * Month, Year and MonthYear are three separate values, and nothing here derives one from the
     * others.
     */
    @SerializedName("Month")
    private String month;

    @SerializedName("Year")
    private String year;

    @SerializedName("MonthYear")
    private String MonthYear;

    @SerializedName("ExpiryDate")
    private String expiryDate;

    @SerializedName("LoginType")
    private String loginType;

    @SerializedName("EnrollmentFor11to12")
    private String enrollmentFor11to12;

    @SerializedName("SuppliedQuantityFor11to12")
    private String suppliedQuantityFor11to12;


    @SerializedName("ColorStampEggs")
    private String ColorStampEggs;

    @SerializedName("SmallSizedEggs")
    private String SmallSizedEggs;

    /**
     * The JSON key "rottenEggs" differs from the field name. EggIndentResponse uses the same JSON
     * key for rotten eggs.
     */
    @SerializedName("rottenEggs")
    private String rotteneggs_recieved;

    @SerializedName("replacementEggs")
    private String replacedEggCount;

    @SerializedName("TotalEggs")
    private String totalEggsCount;

    /**
     * The field spelling isColorCodeMantained differs from its JSON key IsColorCodeMaintained.
     * Only the JSON key matches the response class.
     */
    @SerializedName("IsColorCodeMaintained")
    private String isColorCodeMantained;

    @SerializedName("IsEggWeightMaintained")
    private String isEggWeightMaintained;

    @SerializedName("MaintainedWeight")
    private String maintainedWeight;

    @SerializedName("EggsReceived11to12")
    private String eggsReceived11to12;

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

    @SerializedName("ImageFor11to12")
    private String imageFor11to12;

    @SerializedName("LatitudeFor11to12")
    private double latitudeFor11to12;

    @SerializedName("LongitudeFor11to12")
    private double longitudeFor11to12;

    @SerializedName("AccuracyFor11to12")
    private double accuracyFor11to12;


    /**
     * returnEggs is public and no constructor takes it, so it stays null unless code assigns it
     * directly; under Gson's defaults a null value is left out of the JSON.
     */
    @SerializedName("returnEggs")
    public String returnEggs;

    @SerializedName("OTP")
    private String otp;

}
