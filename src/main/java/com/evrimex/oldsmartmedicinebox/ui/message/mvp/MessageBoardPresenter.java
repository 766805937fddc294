/*
 * Presenter that starts the message-board requests and routes their outcomes. Each public method
 * gets an Observable from MessageBoardApi, applies BasePresenter's defaultTransformer, and
 * subscribes a matching success and error action pair that holds this presenter, so the success
 * action can reach the view field.
 */
package com.evrimex.oldsmartmedicinebox.ui.message.mvp;

import com.evrimex.oldsmartmedicinebox.ui.base.BasePresenter;

public class MessageBoardPresenter extends BasePresenter {

    MessageBoardView view;

    public MessageBoardPresenter(MessageBoardView view) {
        super(view);
        // Kept as the MessageBoardView type so the actions can call onListSuccess, onAddSuccess
        // and onDelSuccess directly.
        this.view = view;
    }

    public void deleteMessage(String id) {
        MessageBoardApi.getInstance().deleteMessage(id).compose(defaultTransformer()).subscribe(
                new DelMessageSuccessAction(this),
                new DelMessageErrorAction(this)
        );
    }

    public void addMessage(String message) {
        MessageBoardApi.getInstance().addMessage(message).compose(defaultTransformer()).subscribe(
                new AddMessageSuccessAction(this),
                new AddMessageErrorAction(this)
        );
    }

    public void loadMessages() {
        MessageBoardApi.getInstance().listMessages().compose(defaultTransformer()).subscribe(
                new ListMessageSuccessAction(this),
                new ListMessageErrorAction(this)
        );
    }
}
