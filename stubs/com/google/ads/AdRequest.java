package com.google.ads;

/**
 * Stand-in for the ad service's request (AdMob), which cannot be had here. It carries nothing.
 */
public class AdRequest {
}
