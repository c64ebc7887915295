/*
 * Stand-in for a Google Analytics tracker, which no registry serves: it records and sends nothing.
 */
package com.google.android.gms.analytics;

/**
 * Has no methods, unlike the library's Tracker, which offers send and set.
 */
public class Tracker {
}
