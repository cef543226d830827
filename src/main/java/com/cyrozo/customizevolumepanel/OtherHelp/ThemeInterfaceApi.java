/*
 * Retrofit interface in which getAll form-posts the package name to api.php and returns a call
 * yielding an AppResponse.
 */
package com.cyrozo.customizevolumepanel.OtherHelp;

import ads.AppResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ThemeInterfaceApi {

    @POST("api.php")
    @FormUrlEncoded
    Call<AppResponse> getAll(@Field("package") String packageName);
}
