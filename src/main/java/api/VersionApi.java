package api;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * The version server's API. Its base URL is the setting "version.api.url" (a system property),
 * by default a server on this machine.
 */
public interface VersionApi {
    String DEFAULT_BASE_URL = "http://localhost:8089/";

    @GET("version")
    Call<VersionResponse> getVersion();

    static VersionApi getInstance() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("version.api.url", DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VersionApi.class);
    }
}
