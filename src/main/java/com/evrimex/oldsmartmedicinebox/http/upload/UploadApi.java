/*
 * Retrofit declarations for multipart file uploads, each returning an RxJava 1 Observable that
 * emits the converted response body. Several calls share a path and differ only in the parts they
 * send or in the type the reply is parsed into, so choosing a method chooses the response model.
 */
package com.evrimex.oldsmartmedicinebox.http.upload;

import com.evrimex.oldsmartmedicinebox.http.upload.model.UploadImgInfo;
import com.evrimex.oldsmartmedicinebox.http.upload.model.UploadImgRes;
import com.evrimex.oldsmartmedicinebox.http.upload.model.UploadRet;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface UploadApi {

    @POST("smb-box/medicinebox/upprescription")
    @Multipart
    Observable<UploadImgRes> uploadAuthImg(@Part("data") RequestBody data, @Part MultipartBody.Part file);

    @POST("smb-box/medicinebox/upprescription")
    @Multipart
    Observable<UploadRet> uploadFeedbackImg(@Part MultipartBody.Part file);

    @POST("smb-sys/user/uploadAvatar")
    @Multipart
    Observable<UploadRet> upphone(@Part MultipartBody.Part file);

    /**
     * The three text parts go out as separate form fields, in parameter order, ahead of the file
     * part.
     */
    @POST("servlet/UploadServlet")
    @Multipart
    Observable<UploadRet> uploadImage(@Part("uid") RequestBody uid,
                                     @Part("upload_time") RequestBody time,
                                     @Part("taskId") RequestBody taskId,
                                     @Part MultipartBody.Part file);

    /**
     * upfile and upfileInfo hit the same path with "type" in the query string; they differ only in
     * the response type.
     */
    @POST("smb-box/fileinfo/upfile")
    @Multipart
    Observable<UploadRet> upfile(@Part MultipartBody.Part file, @Query("type") String type);

    @POST("smb-box/fileinfo/upfile")
    @Multipart
    Observable<UploadImgInfo> upfileInfo(@Part MultipartBody.Part file, @Query("type") String type);

}
