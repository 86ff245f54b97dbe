package com.ap.imms.beans;

import hf.b_2;

/**
 * Values are set only through a constructor, and no setters are shown, so every value must be
 * passed in. Coordinates and accuracy are doubles here, while EggIndentResponse keeps the same
 * names as Strings.
 */
public class EggIndentSubmissioneRequest {

    /**
     * The full form sets egg counts, quality flags and all 11to12 fields, but leaves
     * suppliedQuantityFor11to12 null. Most parameters are Strings, so a swapped argument still
     * compiles.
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
     * The short form sets identity, quantity, location, enrollment and suppliedQuantityFor11to12.
     * Count, quality and 11to12 String fields stay null. The 11to12 doubles stay 0.0, which looks
     * the same as a real zero reading. Here loginType comes before enrollmentFor11to12, the
     * reverse of the long constructor.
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
        this.suppliedQuantityFor11to12=suppliedQuantityFor11to12;
    }

    /**
     * The first twelve fields are final and assigned by both constructors. The fields after them
     * are not final.
     */
    @b_2("UserID")
    private final String userID;

    @b_2("Module")
    private final String module;

    @b_2("SchoolId")
    private final String SchoolId;

    @b_2("PhaseId")
    private final String PhaseId;

    @b_2("SuppliedQuantity")
    private final String SuppliedQuantity;

    @b_2("Version")
    private final String Version;

    @b_2("Image")
    private final String image;

    @b_2("Latitude")
    private final double Latitude;

    @b_2("Longitude")
    private final double Longitude;

    @b_2("Accuracy")
    private final double Accuracy;

    @b_2("isEdited")
    private final String isEdited;

    @b_2("QRValue")
    private final String QRValue;

    @b_2("WorkingDays")
    private String WorkingDays;

    @b_2("Enrollment")
    private String Enrollment;

    @b_2("Month")
    private String month;

    @b_2("Year")
    private String year;

    @b_2("MonthYear")
    private String MonthYear;

    @b_2("ExpiryDate")
    private String expiryDate;

    @b_2("LoginType")
    private String loginType;

    @b_2("EnrollmentFor11to12")
    private String enrollmentFor11to12;

    @b_2("SuppliedQuantityFor11to12")
    private String suppliedQuantityFor11to12;


    @b_2("ColorStampEggs")
    private String ColorStampEggs;

    @b_2("SmallSizedEggs")
    private String SmallSizedEggs;

    /**
     * The b_2 name "rottenEggs" differs from the field name. EggIndentResponse uses the same b_2
     * name for rotten eggs.
     */
    @b_2("rottenEggs")
    private String rotteneggs_recieved;

    @b_2("replacementEggs")
    private String replacedEggCount;

    @b_2("TotalEggs")
    private String totalEggsCount;

    /**
     * The field spelling isColorCodeMantained differs from its b_2 name IsColorCodeMaintained.
     * Only the b_2 string matches the response class.
     */
    @b_2("IsColorCodeMaintained")
    private String isColorCodeMantained;

    @b_2("IsEggWeightMaintained")
    private String isEggWeightMaintained;

    @b_2("MaintainedWeight")
    private String maintainedWeight;

    @b_2("EggsReceived11to12")
    private String eggsReceived11to12;

    @b_2("ColorStampEggs11to12")
    private String colorStampEggs11to12;

    @b_2("SmallSizeEggs11to12")
    private String smallSizeEggs11to12;

    @b_2("SpoiledEggs11to12")
    private String spoiledEggs11to12;

    @b_2("ReplacedEggs11to12")
    private String replacedEggs11to12;

    @b_2("TotalEggs11to12")
    private String totalEggs11to12;

    @b_2("ImageFor11to12")
    private String imageFor11to12;

    @b_2("LatitudeFor11to12")
    private double latitudeFor11to12;

    @b_2("LongitudeFor11to12")
    private double longitudeFor11to12;

    @b_2("AccuracyFor11to12")
    private double accuracyFor11to12;


    /**
     * This field is public and neither constructor sets it, so it stays null unless assigned
     * directly on the instance.
     */
    @b_2("returnEggs")
    public String returnEggs;

    @b_2("OTP")
    private String otp;

}
