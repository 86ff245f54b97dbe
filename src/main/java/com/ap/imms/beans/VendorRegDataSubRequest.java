/*
 * Builds the JSON body that submits a vendor registration: the caller fills each field through its
 * setter, then Gson writes the fields under their @SerializedName keys. It carries the vendor
 * detail keys that VendorRegDataFetchResponse returns, without Response_Code and Status. It adds
 * the Module, SchoolId, SessionId, UserID and Version keys that VendorRegDataFetchRequest also
 * sends. That overlap lets a fetched record be copied into a submission field by field, edited and
 * then sent.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class VendorRegDataSubRequest
{

    /**
     * Aadhaar, account, PAN, TAN and TIN numbers are all sent as strings, so leading zeros and
     * long digit runs survive; nothing in this bean checks their length or format.
     */
    @SerializedName("AadhaarNumber")
    private String aadhaarNumber;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("Address1")
    private String address1;

    @SerializedName("Address2")
    private String address2;

    @SerializedName("Address3")
    private String address3;

    @SerializedName("BankName")
    private String bankName;

    /**
     * City, District, State and Country are independent strings, and the bean does not check that
     * they agree with each other or with Pincode.
     */
    @SerializedName("City")
    private String city;

    @SerializedName("Country")
    private String country;

    @SerializedName("District")
    private String district;

    /**
     * DOB is sent exactly as set, with no date format applied, so the text the caller stores is
     * the text the server gets.
     */
    @SerializedName("DOB")
    private String dob;

    @SerializedName("Email")
    private String email;

    @SerializedName("FatherHusbandName")
    private String fatherHusbandName;

    /**
     * With this lowercase-first field name the accessors are getIFSCCode and setIFSCCode, while
     * the JSON key remains IFSCCode.
     */
    @SerializedName("IFSCCode")
    private String iFSCCode;

    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("Module")
    private String module;

    @SerializedName("PANNumber")
    private String pANNumber;

    @SerializedName("Phone")
    private String phone;

    /**
     * Pincode is a string, so a value such as 012345 keeps its leading zero instead of becoming
     * 12345.
     */
    @SerializedName("Pincode")
    private String pincode;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("ServiceTaxNo")
    private String serviceTaxNo;

    /**
     * SessionId has no default value, so a field never set stays null, and with a default Gson its
     * key is left out of the body.
     */
    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("State")
    private String state;

    @SerializedName("TANNumber")
    private String tANNumber;

    @SerializedName("TINNumber")
    private String tINNumber;

    @SerializedName("UserID")
    private String userID;

    @SerializedName("VendorName")
    private String vendorName;

    @SerializedName("Version")
    private String version;

    /**
     * Getters return whatever was last set, or null for a field never set.
     */
    public String getAadhaarNumber()
    {
        return aadhaarNumber;
    }

    public String getAccountNumber()
    {
        return accountNumber;
    }

    public String getAddress1()
    {
        return address1;
    }

    public String getAddress2()
    {
        return address2;
    }

    public String getAddress3()
    {
        return address3;
    }

    public String getBankName()
    {
        return bankName;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public String getDistrict()
    {
        return district;
    }

    public String getDob()
    {
        return dob;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFatherHusbandName()
    {
        return fatherHusbandName;
    }

    public String getIFSCCode()
    {
        return iFSCCode;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getModule()
    {
        return module;
    }

    public String getPANNumber()
    {
        return pANNumber;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getPincode()
    {
        return pincode;
    }

    public String getSchoolId()
    {
        return schoolId;
    }

    public String getServiceTaxNo()
    {
        return serviceTaxNo;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public String getState()
    {
        return state;
    }

    public String getTANNumber()
    {
        return tANNumber;
    }

    public String getTINNumber()
    {
        return tINNumber;
    }

    public String getUserID()
    {
        return userID;
    }

    public String getVendorName()
    {
        return vendorName;
    }

    public String getVersion()
    {
        return version;
    }

    /**
     * Each setter overwrites the previous value without validation, and passing null clears it;
     * call order does not matter because nothing is sent until the bean is serialized.
     */
    public void setAadhaarNumber(String aadhaarNumber)
    {
        this.aadhaarNumber = aadhaarNumber;
    }

    public void setAccountNumber(String accountNumber)
    {
        this.accountNumber = accountNumber;
    }

    public void setAddress1(String address1)
    {
        this.address1 = address1;
    }

    public void setAddress2(String address2)
    {
        this.address2 = address2;
    }

    public void setAddress3(String address3)
    {
        this.address3 = address3;
    }

    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setDistrict(String district)
    {
        this.district = district;
    }

    public void setDob(String dob)
    {
        this.dob = dob;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFatherHusbandName(String fatherHusbandName)
    {
        this.fatherHusbandName = fatherHusbandName;
    }

    public void setIFSCCode(String iFSCCode)
    {
        this.iFSCCode = iFSCCode;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setModule(String module)
    {
        this.module = module;
    }

    public void setPANNumber(String pANNumber)
    {
        this.pANNumber = pANNumber;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setPincode(String pincode)
    {
        this.pincode = pincode;
    }

    public void setSchoolId(String schoolId)
    {
        this.schoolId = schoolId;
    }

    public void setServiceTaxNo(String serviceTaxNo)
    {
        this.serviceTaxNo = serviceTaxNo;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setTANNumber(String tANNumber)
    {
        this.tANNumber = tANNumber;
    }

    public void setTINNumber(String tINNumber)
    {
        this.tINNumber = tINNumber;
    }

    /**
     * UserID uses a capital D in both the key and the accessor names, matching the fetch request.
     */
    public void setUserID(String userID)
    {
        this.userID = userID;
    }

    public void setVendorName(String vendorName)
    {
        this.vendorName = vendorName;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

}
