package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' error: an ad that could not be shown. */
public class AdError {
}
