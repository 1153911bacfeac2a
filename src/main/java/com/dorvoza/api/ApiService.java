package com.dorvoza.api;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * The backend has one form route and one multipart route. Every map carries "requestCode", which
 * picks the server action. Paths are relative to the base URL (the stored "SERVICE_IP").
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/post")
    Observable<ResponseBody> post(@FieldMap Map<String, String> map);

    @Multipart
    @POST("api/upload")
    Observable<ResponseBody> upload(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);
}
