/*
 * Retrofit declarations for wallet calls covering balance, bank cards, commission, withdrawal and
 * transaction records. Each call posts the caller's map as the request body. The server operation
 * is chosen by the operationno value fixed in each path, so several methods share one endpoint and
 * differ only in that value. Replies come wrapped in ResponseWrapper.
 */
package com.evrimex.oldsmartmedicinebox.http.wallet;

import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface WalletApi {

    /**
     * 查询可用余额
     */
    @POST("dynamic/ydj_service?operationno=queryamount")
    Observable<ResponseWrapper<Map>> getAvailableAmountBalance(@Body Map<String, Object> param);


    /**
     * 绑定银行卡
     */
    @POST("bill/ydj_master?operationno=bindbankcard")
    Observable<ResponseWrapper> bindBankcard(@Body Map<String, Object> param);

    /**
     * 银行卡列表
     */
    @POST("bill/ydj_master?operationno=listbankcard")
    Observable<ResponseWrapper<List<Map>>> getBankcardList(@Body Map<String, Object> param);


    /**
     * 根据订单ID查询分佣金额
     */
    @POST("bill/ydj_master?operationno=queryincomedetail")
    Observable<ResponseWrapper<Map>> queryincomedetail(@Body Map<String, Object> param);

    /**
     * 解除绑定的银行卡
     */
    @POST("bill/ydj_master?operationno=unbindbankcard")
    Observable<ResponseWrapper> unbindcard(@Body Map<String, Object> param);


    /**
     * 提现
     */
    @POST("dynamic/ydj_service?operationno=takecash")
    Observable<ResponseWrapper> withDraw(@Body Map<String, Object> param);
    /**
     * 交易记录
     */
    @POST("dynamic/ydj_master?operationno=querytrans")
    Observable<ResponseWrapper<Map>> tranList(@Body Map<String, Object> param);

}
