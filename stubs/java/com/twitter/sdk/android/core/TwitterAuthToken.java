package com.twitter.sdk.android.core;

/** Stand-in for Twitter Kit (not served). */
public class TwitterAuthToken {
}
