/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation at runtime.
 * Each method only describes a request and returns an RxJava 1 Observable; with Retrofit's RxJava
 * adapter, the call is made when that Observable is subscribed. Account calls (login, password
 * update and reset, SMS codes, registration, logout) come first, followed by medicine box,
 * message, family, alarm and device calls. Most methods return the raw ResponseWrapper, so the
 * caller decides how to read its payload. Relative paths resolve against the base URL, while the
 * few paths starting with "/" resolve from the host root and drop any path prefix in the base URL.
 */
package com.evrimex.oldsmartmedicinebox.http.account;

import com.evrimex.oldsmartmedicinebox.http.account.model.AuthenticateResponse;
import com.evrimex.oldsmartmedicinebox.http.account.model.RegisterResponse;
import com.evrimex.oldsmartmedicinebox.http.account.model.UpdatePwdReq;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Query parameters typed as String are left out of the URL when null. Primitive int parameters
 * such as pageSize, startIndex, type or lockstate are always sent, so paging calls always carry
 * both numbers. Almost every call here is a GET, including those that delete or change server
 * state, so each call's arguments appear in the query string.
 */
public interface AccountApi {
    /**
     * Form-encoded login: the four arguments become the userName, password, deviceId and meta
     * fields of the request body, and a null argument leaves its field out.
     */
    @FormUrlEncoded
    @POST("auth/credentials")
    Observable<AuthenticateResponse> login(@Field("userName") String username, @Field("password") String pwd,@Field("deviceId")String deviceId ,@Field("meta")String meta);
    /**
     * Uses the same path as the form login, but the configured converter serializes the map as the
     * request body. The server therefore receives a different content type, and the map keys must
     * match what it expects.
     */
    @POST("auth/credentials")
    Observable<AuthenticateResponse> login(@Body Map<String, Object> maps);

    /**
     * The username argument is sent under the mobilePhone key, and the SMS activation code travels
     * in the form body together with both password fields.
     */
    @FormUrlEncoded
    @POST("authuser/update")
    Observable<ResponseWrapper> updatePwd(@Field("mobilePhone") String username, @Field("activeCode") String activeCode, @Field("password") String password,@Field("ConfirmPassword ")String ConfirmPassword);
    /**
     * Body variant of the form update above: the converter serializes the whole UpdatePwdReq
     * object, so its field names decide the keys.
     */
    @POST("authuser/update")
    Observable<ResponseWrapper> updatePwd(@Body UpdatePwdReq red);

    /**
     * Unlike resetPwd, this call puts the phone number and the code in the URL query string, and
     * the result comes back in a ResponseWrapper.
     */
    @GET("sms/code/validate")
    Observable<ResponseWrapper> validateSMSCode(@Query("mobilePhone")String mobilePhone, @Query("authCode")String authCode);
    /**
     * Form keys are userName, activeCode and "Pwd" with a capital P. The authCode parameter is
     * sent as activeCode; the code and the new password travel in the body, not the URL.
     */
    @FormUrlEncoded
    @POST("authuser/resetpwd")
    Observable<ResponseWrapper> resetPwd(@Field("userName")String userName, @Field("activeCode")String authCode,@Field("Pwd")String Pwd);
    /**
     * Returns the raw OkHttp ResponseBody without conversion; the subscriber owns it and should
     * close it to release the connection.
     */
    @GET("auth/logout")
    Observable<ResponseBody> logout();

    /**
     * The leading "/" makes this path resolve from the host root. Each map value is turned into a
     * string form field, so RegisterRequest.toMap's long UserType of 2 becomes "2". Retrofit
     * rejects a null value in a field map, so every entry must be set before the call.
     */
    @FormUrlEncoded
    @POST("/reguser")
    Observable<RegisterResponse> register(@FieldMap Map<String, Object> fields);


    /**
     * Wraps the result in a list of AcquireSMSResponse. acquireSMSBody calls the same path but
     * returns the raw body.
     */
    @GET("sms/code")
    Observable<ResponseWrapper<List<AcquireSMSResponse>>> acquireSMS(@Query("mobilePhone") String mobilePhone);

    /**
     * Both arguments are URL-encoded into the path, so a user name containing "/" or spaces is
     * escaped rather than splitting segments. The converter must be able to read the whole body as
     * a Boolean.
     */
    @GET("authuser/userexist/{UserName}/{CompanyId}")
    Observable<Boolean> isUserExist(@Path("UserName") String UserName, @Path("CompanyId") String CompanyId);

    //我的消息
    @GET("smb-msg/msg/msglist")
    Observable<ResponseWrapper> msglist(@Query("medicineboxSN")String medicineboxSN, @Query("msgType")int msgType, @Query("pageSize")int pageSize, @Query("startIndex")int startIndex);

    //药品列表
    @GET("smb-box/medicinebox/medicinelist")
    Observable<ResponseWrapper> medicinelist(@Query("medicineboxSN")String medicineboxSN, @Query("pageSize")int pageSize, @Query("startIndex")int startIndex);

    //消息:统计列表
    @GET("smb-msg/msg/msgstatisticlist")
    Observable<ResponseWrapper> msgstatisticlist();

    //用药明细：按提醒设定统计
    @GET("smb-box/medicinebox/medicinesetstatistics")
    Observable<ResponseWrapper> medicinesetstatistics(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("personId") String personId, @Query("medicineboxSN") String medicineboxSN);

    //用药时间明细
    @GET("smb-box/medicinebox/alarmtimes")
    Observable<ResponseWrapper> alarmtimes(@Query("alarmDate")String alarmDate,@Query("personId")String personId,@Query("medicineboxSN")String medicineboxSN,@Query("startDate")String startDate);

    //用药时间明细详情
    @GET("smb-box/medicinebox/takemedicinedetail")
    Observable<ResponseWrapper> takemedicinedetail(@Query("takeSetId") String takeSetId);

    //更新消息-药品状态
    @GET("smb-box/medicinebox/updateTakeState")
    Observable<ResponseWrapper> updateTakeState(@Query("id")String id, @Query("state")String state);


    //药品详情
    @GET("smb-box/medicinebox/medicinedetail")
    Observable<ResponseWrapper> medicinedetail(@Query("id")String id);

    //删除药品
    @GET("smb-box/medicinebox/delmedicine")
    Observable<ResponseWrapper> delmedicine(@Query("id")String id);

    //用药明细：用药统计时间明细设定详情
    @GET("smb-box/medicinebox/takemedicinesets")
    Observable<ResponseWrapper> takemedicinesets(@Query("medicineboxSN")String medicineboxSN, @Query("pageSize")int pageSize, @Query("startIndex")int startIndex);

    //某个时间段的用药情况
    @GET("smb-box/medicinebox/findAllMedicineSet")
    Observable<ResponseWrapper> findAllMedicineSet(@Query("boxPartition") String boxPartition, @Query("medicineboxSN") String medicineboxSN, @Query("personId") String personId, @Query("setId") String setId);

    //获取药箱里面的人员信息
    @GET("smb-box/medicinebox/findMedicineBoxPerson")
    Observable<ResponseWrapper> findMedicineBoxPerson(@Query("medicineboxSN")String medicineboxSN);

    //获取用户信息
    @GET("smb-sys/user/getcurrentuserinfo")
    Observable<ResponseWrapper> getcurrentuserinfo();

    //扫码获取药品信息
    @GET("smb-box/medicinebox/scanbarcode")
    Observable<ResponseWrapper> scanbarcode(@Query("code")String code);

    //获取用户的药箱
    @GET("smb-box/medicinebox/userboxs")
    Observable<ResponseWrapper> userboxs(@Query("usertoken")String usertoken);

    //获取药箱信息
    @GET("smb-box/medicinebox/bannerinfo")
    Observable<ResponseWrapper> bannerinfo(@Query("usertoken")String usertoken, @Query("type")int type);


    //检测用户是否存在，是否关联药箱
    @GET("smb-sys/user/checkuser")
    Observable<ResponseWrapper> checkuser(@Query("phone") String mobilePhone);


    //获取验证码
    @GET("smb-msg/msg/msgcode")
    Observable<ResponseWrapper> getMsgCode(@Query("phone") String mobilePhone);

    //保存紧急呼救(修改)
    @GET("smb-box/medicinebox/savemergencyset")
    Observable<ResponseWrapper> savemergencyset(@Query("familyIds") String familyIds);

    //删除紧急呼救
    @GET("smb-box/medicinebox/delemergencyset")
    Observable<ResponseWrapper> delemergencyset(@Query("emergencyId") String emergencyId);

    //获取紧急呼救设置(家人列表)
    @GET("smb-box/medicinebox/emergencycalls")
    Observable<ResponseWrapper> emergencycalls(@Query("medicineboxSN") String medicineboxSN);

    //获取family列表
    @GET("smb-box/medicinebox/family")
    Observable<ResponseWrapper> family(@Query("usertoken") String usertoken, @Query("medicineboxSN") String medicineboxSN);

    //获取头像框
    @GET("smb-sys/user/getAvatarFrames")
    Observable<ResponseWrapper> getAvatarFrames();

    //添加留言
    @GET("smb-box/medMember/addMessageBoard")
    Observable<ResponseWrapper> addMessageBoard(@Query("content")String content);

    //删除家人
    @GET("smb-box/medicinebox/delFamily")
    Observable<ResponseWrapper> delFamily(@Query("id")String id);

    //获取留言簿列表
    @GET("smb-box/medMember/messageBoardList")
    Observable<ResponseWrapper> messageBoardList();

    //删除留言簿
    @GET("smb-box/medMember/delMessageBoard")
    Observable<ResponseWrapper> delMessageBoard(@Query("id")String id);


    //删除绑定申请
    @GET("smb-box/medicinebox/delBindApply")
    Observable<ResponseWrapper> delBindApply(@Query("medicineboxSN") String medicineboxSN);

    //获取药店绑定的家人
    @GET("smb-box/medMember/pharmacyFamily")
    Observable<ResponseWrapper> pharmacyFamily(@Query("medicineboxSN")String medicineSN,@Query("type")String type);


    //删除药店绑定的家人
    @GET("smb-box/medMember/delPharmacyFamily")
    Observable<ResponseWrapper> delPharmacyFamily(@Query("id")String familyId);

    //解绑药箱
    @GET("smb-box/seniors/unbindBox")
    Observable<ResponseWrapper> unbind(@Query("medicineboxSN")String medicineboxSN);

    //删除安全员事件上图片
    @GET("smb-box/fileinfo/delfile")
    Observable<ResponseWrapper> delfile(@Query("fileId")String fileId);

    //删除服药记录(用药处方)上图片
    @GET("smb-box/medicinebox/delprescription")
    Observable<ResponseWrapper> delprescription(@Query("fileId")String fileId);

    //获取安全员信息
    @GET("smb-box/safely/bellInfo")
    Observable<ResponseWrapper> bellInfo(@Query("medicineboxSN")String medicineboxSN);

    //获取安全员列表
    @GET("smb-box/safely/bellList")
    Observable<ResponseWrapper> bellList(@Query("medicineboxSN")String medicineboxSN);

    //更新安全员状态
    @GET("smb-box/safely/updateBell")
    Observable<ResponseWrapper> updateBell(@Query("id")String id, @Query("status")String status);

    //绑定药箱
    @GET("smb-box/seniors/bindBox")
    Observable<ResponseWrapper> bindBox(@Query("boxName")String boxName,@Query("medicineboxSN")String medicineboxSN);

    //修改可以处理任务的权限
    @GET("smb-box/medicinebox/changefamilystate")
    Observable<ResponseWrapper> changefamilystate(@Query("estate")int estate,@Query("familyId")String familyId);

    //获取历史记录
    @GET("/smb-box/seniors/getHistories")
    Observable<ResponseWrapper> getHistories(@Query("medicineboxSN") String medicineboxSN);
    //儿童锁
    @GET("smb-box/medicinebox/kidlock")
    Observable<ResponseWrapper> kidlock(@Query("lockstate")int state,@Query("medicineSetsByBoxSN")String sn);

    //uv锁定
    @GET("smb-box/medicinebox/uvlock")
    Observable<ResponseWrapper> uvlock(@Query("lockstate")int state,@Query("medicineSetsByBoxSN")String sn);

    //删除个人图片
    @GET("smb-box/seniors/delQiNiuFile")
    Observable<ResponseWrapper> delQiNiuFile(@Query("url") String url);

    //获取七牛参数
    @GET("/smb-box/param/getQiniuParams")
    Observable<ResponseWrapper> updateQiniuToken();

    //修改药箱管理员
    @GET("smb-box/medicinebox/changeboxadmin")
    Observable<ResponseWrapper> changeboxadmin(@Query("userId")String userId, @Query("medicineboxSN")String medicineboxSN);

    //我的所有药箱
    @GET("smb-box/medicinebox/myMedicineBoxs")
    Observable<ResponseWrapper> myMedicineBoxs();

    /**
     * Sends only the box serial number as a query parameter, and the reply is an untyped
     * ResponseWrapper like its neighbours.
     */
    @GET("smb-box/medicinebox/reAuditBox")
    Observable<ResponseWrapper> reAuditBox(@Query("medicineboxSN")String medicineboxSN);

    //删除服药设置
    @GET("smb-box/medicinebox/deltackmedicineset")
    Observable<ResponseWrapper> deltackmedicineset(@Query("id")String id);

    //根据sn获取药箱名称
    @GET("smb-box/medicinebox/getBoxNameBySN")
    Observable<ResponseWrapper> getBoxNameBySN(@Query("medicineboxSN") String sn);

    //获取安全员信息
    @GET("smb-box/seniors/safelyBellInfo")
    Observable<ResponseWrapper> safelyBellInfo(@Query("medicineboxSN")String medicineboxSN);

    //更新检查
    @GET("smb-box/seniors/updateCheck")
    Observable<ResponseWrapper> updatecheck(@Query("version")String version, @Query("type")int type);

    //取药提醒设置
    @GET("smb-box/seniors/getRemindSet")
    Observable<ResponseWrapper> getRemindSet(@Query("medicineboxSN")String medicineboxSN);


    //获取我的药箱
    @GET("smb-box/seniors/getMyBox")
    Observable<ResponseWrapper> getMyBox();

    //标记消息已读
    @GET("smb-msg/msg/makehasread")
    Observable<ResponseWrapper> makehasread(@Query("msgId")String msgId);
    /**
     * Hits the same sms/code endpoint as acquireSMS but skips conversion, so the caller gets the
     * unparsed body to read and close itself.
     */
    @GET("sms/code")
    Observable<ResponseBody> acquireSMSBody(@Query("mobilePhone") String mobilePhone);
}
