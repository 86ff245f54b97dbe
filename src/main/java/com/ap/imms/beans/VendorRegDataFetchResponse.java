package com.ap.imms.beans;

import hf.b_2;

/**
 * Every field is a plain String with no checks. DOB, pincode, account and identity numbers are
 * kept exactly as given, including null or empty.
 */
public class VendorRegDataFetchResponse
{

    @b_2("AadhaarNumber")
    private String aadhaarNumber;

    @b_2("AccountNumber")
    private String accountNumber;

    @b_2("Address1")
    private String address1;

    @b_2("Address2")
    private String address2;

    @b_2("Address3")
    private String address3;

    @b_2("BankName")
    private String bankName;

    @b_2("City")
    private String city;

    @b_2("Country")
    private String country;

    @b_2("District")
    private String district;

    @b_2("DOB")
    private String dob;

    @b_2("Email")
    private String email;

    @b_2("FatherHusbandName")
    private String fatherHusbandName;

    /**
     * The accessors are getIFSCCode and setIFSCCode, not getiFSCCode. The same capitalised form
     * holds for pANNumber, tANNumber and tINNumber.
     */
    @b_2("IFSCCode")
    private String iFSCCode;

    @b_2("Mobile")
    private String mobile;

    @b_2("PANNumber")
    private String pANNumber;

    @b_2("Phone")
    private String phone;

    @b_2("Pincode")
    private String pincode;

    /**
     * The field is responseCode while its annotation reads "Response_Code", so renaming one does
     * not rename the other.
     */
    @b_2("Response_Code")
    private String responseCode;

    @b_2("ServiceTaxNo")
    private String serviceTaxNo;

    @b_2("State")
    private String state;

    @b_2("Status")
    private String status;

    @b_2("TANNumber")
    private String tANNumber;

    @b_2("TINNumber")
    private String tINNumber;

    @b_2("VendorName")
    private String vendorName;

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
     * None of the setters trims, validates or rejects a value; whatever is passed, null included,
     * is stored unchanged.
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
