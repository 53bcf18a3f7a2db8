/*
 * Supplies Cognito with an identity id and token obtained elsewhere instead of fetching them. Both
 * getIdentityId and refresh write the stored values into the inherited identityId and token fields
 * before delegating to the superclass. The constructor calls refresh once, so both fields are set
 * before the provider is first used.
 */
package com.zenrarix.android.common.s3;

import com.amazonaws.auth.AWSAbstractCognitoIdentityProvider;
import com.amazonaws.regions.Regions;

public class DiningS3IdentityProvider extends AWSAbstractCognitoIdentityProvider
{
    private final String provider_name;
    private final String identify_id;
    private final String aws_token;
    public DiningS3IdentityProvider(String provider_name,
                                    String acc_id, String pool_id, String identify_id, String token)
    {
        super(acc_id, pool_id, Regions.AP_NORTHEAST_1);
        this.provider_name = provider_name;
        this.identify_id = identify_id;
        this.aws_token = token;

        refresh();
    }



    @Override
    public String getIdentityId() {
        identityId = identify_id;
        return super.getIdentityId();
    }



    @Override
    public String getProviderName()
    {
        return provider_name;
    }

    @Override
    public String refresh() {
        identityId = identify_id;
        token = aws_token;
        return super.refresh();
    }


}
