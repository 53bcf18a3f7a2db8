/*
 * Holds the AWS identity pool ID as one public static string that callers may reassign, since it
 * isn't final.
 */
package com.zenrarix.android.common;

public class Constants {

    public static String AWS_IDENTITY_POOL_ID = "YOUR_AWS_IDENTITY_POOL_ID";
}
