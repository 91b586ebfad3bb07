/*
 * Lazily builds one shared Retrofit client for the themes endpoint and declares the calls made
 * through it. Callers get the client from getClient and use Retrofit's create on ApiInterface to
 * fetch pages of themes, parsed by Gson into WelritecRes.
 */
package com.example.mehndidesigns.utils;

import android.content.Context;

import com.example.mehndidesigns.model.WelritecRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class APIClient {
    public interface ApiInterface {
        @GET("getallthemes")
        Call<WelritecRes> doGetWelritec(@Query("Application_Id") String app_id,
                                    @Query("page") String page,@Query("languages") String languages);

        /**
         * Same endpoint and queries as doGetWelritec plus category_id, with every value sent as a
         * string.
         */
        @GET("getallthemes")
        Call<WelritecRes> loadMoreList(@Query("Application_Id") String app_id,
                                    @Query("page") String page,
                                     @Query("languages") String languages,
                                     @Query("category_id") String category_id);
    }

    public static Retrofit retrofit = null;
    /**
     * The first call fixes the base URL: the app.api.baseUrl system property if set, else the
     * default. Later calls return the cached instance even if the property changes.
     */
    public static Retrofit getClient(Context context) {
        if (retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("app.api.baseUrl", "https://themes-api.example/master/api/v4/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
