/*
 * Declares the JSON POST calls against the backend's smb-sys and smb-box paths. Each method sends
 * its argument as the JSON body and wraps the reply in ResponseWrapper. The returned Observable is
 * cold: no request is sent until it is subscribed, and each subscription sends the request again.
 */
package com.evrimex.oldsmartmedicinebox.http.task;

import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.box.info.AddEmergencySetVoReq;
import com.evrimex.oldsmartmedicinebox.ui.box.info.UpdateboxsetRsp;
import com.evrimex.oldsmartmedicinebox.ui.home.info.UpdateReq;
import com.evrimex.oldsmartmedicinebox.ui.home.info.UpdateRsp;
import com.evrimex.oldsmartmedicinebox.ui.login.info.LoginReq;
import com.evrimex.oldsmartmedicinebox.ui.login.info.LoginRsp;
import com.evrimex.oldsmartmedicinebox.ui.peace.info.SafelyBellInfoRsp;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.UpdateRemindSetReq;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.UpdateRemindSetRsp;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service for the calls that post a JSON body.
 */
public interface TaskApi {

    /**
     * The paths have no leading "/", so they are appended to the base URL that AppLike ends with
     * "/".
     */
    @POST("smb-sys/user/login")
    Observable<ResponseWrapper<LoginRsp>> login(@Body LoginReq req);

    @POST("smb-sys/user/update")
    Observable<ResponseWrapper<UpdateRsp>> update(@Body UpdateReq req);

    @POST("smb-box/medicinebox/addEmergencySetVo")
    Observable<ResponseWrapper<UpdateboxsetRsp>> addEmergencySetVo(@Body AddEmergencySetVoReq req);

    /**
     * The body type is SafelyBellInfoRsp, and the reply uses the same UpdateRemindSetRsp type as
     * updateRemindSet below.
     */
    @POST("smb-box/seniors/updateSafelyBell")
    Observable<ResponseWrapper<UpdateRemindSetRsp>> updateSafelyBell(@Body SafelyBellInfoRsp req);

    @POST("smb-box/seniors/updateRemindSet")
    Observable<ResponseWrapper<UpdateRemindSetRsp>> updateRemindSet(@Body UpdateRemindSetReq req);
}
