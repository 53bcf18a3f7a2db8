package com.zenrarix.android.common.s3;

/**
 * Constants for this application.
 */
public class Constants {

    /**
     * S3 bucket name only. The region comes from AmazonS3Util.
     */
    public final static String BUCKET_NAME = "dcreviews";


}
