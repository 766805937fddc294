/*
 * Collects user-facing messages from response wrappers in a first-in, first-out queue, which
 * BasePresenter.showResponseMessage polls one at a time.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ResponseMessageQueue {
    private Queue<QueuedMessage> messages = new LinkedBlockingQueue<>();

    private boolean hasError;

    public QueuedMessage pollMessage() {
        return messages.poll();
    }

    public <T> void enqueueMessage(ResponseWrapper<T> response) {
        // A null message queues a fixed error text. Otherwise, any code other than 1 queues the
        // server message and sets hasError, and code 1 queues nothing.
        if(response.getMessage() == null) {
            messages.offer(new QueuedMessage(3, "程序发生未知错误！operationResult 为null"));
        } else if(response.getCode() != 1) {
            String errorMessage = response.getMessage();
            if(errorMessage != null) {
                hasError = true;
                messages.offer(new QueuedMessage(1, errorMessage));
            }
        }

    }
}
