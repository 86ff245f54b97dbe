/*
 * Declares an empty public class with no fields and no methods.
 */
package com.ap.imms.headmaster;

public class AsyncEcxample {
}
