package com.zenrarix.android.common.http;

import com.zenrarix.android.feature.intro.model.Enviroment;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

import rx.Single;

/**
 * Retrofit API service.
 */
public interface ZenrarixService {
	
	/**
	 * get env. data from env.API
	 * @param url environment url path
	 */
	@GET("{environmentUrl}")
	Single<ArrayList<Enviroment>> getEnvironment(
		@Path(value = "environmentUrl", encoded = true) String url,
		@Header("version") int appVer,
		@Header("device") String os);

}
