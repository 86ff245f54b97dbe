/*
 * Empty final class with no fields or methods.
 */
package app.data;

public final class Placeholder {}
