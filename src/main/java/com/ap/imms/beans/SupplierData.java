package com.ap.imms.beans;

public class SupplierData {
}
