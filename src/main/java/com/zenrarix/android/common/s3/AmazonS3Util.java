/*
 * Builds the AWS objects used for S3 access: a Cognito credentials provider backed by
 * DiningS3IdentityProvider, an S3 client signed by that provider, and a TransferUtility on that
 * client. All of them are pinned to the AP_NORTHEAST_1 region, so the identity pool and bucket
 * must live there. Nothing is cached, so each call creates new objects.
 */
package com.zenrarix.android.common.s3;

import android.content.Context;

import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

public class AmazonS3Util
{
    public static CognitoCredentialsProvider getCredProvider(String provider_name, String acc_id,
                                                             String pool_id, String identify_id, String token)
    {
        final DiningS3IdentityProvider developerProvider =
                new DiningS3IdentityProvider(provider_name, acc_id, pool_id, identify_id, token);


// MEMO 자격증명키 발급을 위한 CognitoCredentialsProvider 생성 (회원정보 필요)
        final CognitoCredentialsProvider sCredProvider =
                new CognitoCredentialsProvider(developerProvider, Regions.AP_NORTHEAST_1);

        return sCredProvider;
    }

    public static AmazonS3Client getS3Client(CognitoCredentialsProvider sCredProvider)
    {
// MEMO S3클라이언트 생성
        final AmazonS3Client sS3Client = new AmazonS3Client(sCredProvider);
// MEMO 지역은 AP_NORTHEAST_1로 설정
        sS3Client.setRegion(Region.getRegion(Regions.AP_NORTHEAST_1));

        return sS3Client;
    }

    public static TransferUtility getTransferUtility(Context context,
                                                     CognitoCredentialsProvider sCredProvider)
    {
        // Passes the application context rather than the caller's, so the TransferUtility gets no
        // reference to an Activity through this argument. Each call also builds a new S3 client.
        return new TransferUtility(getS3Client(sCredProvider), context.getApplicationContext());
    }
}
