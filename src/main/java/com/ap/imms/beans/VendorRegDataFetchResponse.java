/*
 * Receives a vendor registration record from the server: Gson copies each JSON key into the field
 * with the same @SerializedName and leaves unmatched fields null. Besides the vendor's identity,
 * address, bank and tax details, it carries Response_Code and Status, which report the outcome of
 * the call. The vendor fields match the detail keys of VendorRegDataSubRequest one for one, so a
 * fetched record can be copied into a submission through the getter and setter pairs.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class VendorRegDataFetchResponse
{

    /**
     * Identity and account numbers are kept as text, so whatever digits the server sends arrive
     * unchanged and cannot overflow a numeric type.
     */
    @SerializedName("AadhaarNumber")
    private String aadhaarNumber;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Three free-text address lines; any of them may be null when the server omits the key.
     */
    @SerializedName("Address1")
    private String address1;

    @SerializedName("Address2")
    private String address2;

    @SerializedName("Address3")
    private String address3;

    @SerializedName("BankName")
    private String bankName;

    @SerializedName("City")
    private String city;

    @SerializedName("Country")
    private String country;

    @SerializedName("District")
    private String district;

    /**
     * Date of birth stays as the raw string from the server; no date format is parsed or checked
     * here.
     */
    @SerializedName("DOB")
    private String dob;

    @SerializedName("Email")
    private String email;

    @SerializedName("FatherHusbandName")
    private String fatherHusbandName;

    /**
     * Because the field name starts with a lowercase letter followed by capitals, its accessors
     * are getIFSCCode and setIFSCCode, while the JSON key stays IFSCCode.
     */
    @SerializedName("IFSCCode")
    private String iFSCCode;

    /**
     * Mobile and Phone are separate keys, each a plain string with no format check.
     */
    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("PANNumber")
    private String pANNumber;

    @SerializedName("Phone")
    private String phone;

    /**
     * Held as a String, so a pincode such as 012345 keeps its leading zero instead of becoming
     * 12345.
     */
    @SerializedName("Pincode")
    private String pincode;

    /**
     * The Java name differs from the key Response_Code and only the annotation ties them together,
     * so renaming the field does not change parsing.
     */
    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("ServiceTaxNo")
    private String serviceTaxNo;

    @SerializedName("State")
    private String state;

    /**
     * Status belongs to the response envelope rather than the vendor record, and it has no
     * counterpart in the submission request.
     */
    @SerializedName("Status")
    private String status;

    @SerializedName("TANNumber")
    private String tANNumber;

    @SerializedName("TINNumber")
    private String tINNumber;

    @SerializedName("VendorName")
    private String vendorName;

    /**
     * Getters return the parsed values as they are, including null for any missing key.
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

    public String getResponseCode()
    {
        return responseCode;
    }

    public String getServiceTaxNo()
    {
        return serviceTaxNo;
    }

    public String getState()
    {
        return state;
    }

    public String getStatus()
    {
        return status;
    }

    public String getTANNumber()
    {
        return tANNumber;
    }

    public String getTINNumber()
    {
        return tINNumber;
    }

    public String getVendorName()
    {
        return vendorName;
    }

    /**
     * Gson sets fields by reflection and does not call these setters; they serve code that builds
     * or edits a record by hand.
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

    public void setResponseCode(String responseCode)
    {
        this.responseCode = responseCode;
    }

    public void setServiceTaxNo(String serviceTaxNo)
    {
        this.serviceTaxNo = serviceTaxNo;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setTANNumber(String tANNumber)
    {
        this.tANNumber = tANNumber;
    }

    public void setTINNumber(String tINNumber)
    {
        this.tINNumber = tINNumber;
    }

    public void setVendorName(String vendorName)
    {
        this.vendorName = vendorName;
    }

}
