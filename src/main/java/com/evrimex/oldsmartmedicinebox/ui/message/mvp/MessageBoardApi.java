/*
 * Lazily created singleton that wraps the account API's three message-board calls. Each method
 * builds a fresh Observable and passes it through RxSchedulers.applySchedulers(), so callers such
 * as MessageBoardPresenter receive streams with the app's scheduler setup already applied.
 */
package com.evrimex.oldsmartmedicinebox.ui.message.mvp;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.schedulers.RxSchedulers;

import rx.Observable;

public class MessageBoardApi {

    private static MessageBoardApi instance;

    private MessageBoardApi(){}

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the inner
     * check stops two racing threads from both constructing one.
     */
    public static MessageBoardApi getInstance(){
        if(instance == null){
            synchronized (MessageBoardApi.class){
                if(instance == null){
                    instance = new MessageBoardApi();
                }
            }
        }
        return instance;
    }

    public Observable<ResponseWrapper> deleteMessage(String id) {
        return AppLike.getAccountApi().delMessageBoard(id)
                .compose(RxSchedulers.applySchedulers());
    }

    public Observable<ResponseWrapper> listMessages() {
        return AppLike.getAccountApi().messageBoardList()
                .compose(RxSchedulers.applySchedulers());
    }

    public Observable<ResponseWrapper> addMessage( String message) {
        return AppLike.getAccountApi().addMessageBoard(message)
                .compose(RxSchedulers.applySchedulers());
    }
}
