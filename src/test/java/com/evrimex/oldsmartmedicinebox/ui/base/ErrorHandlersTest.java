/*
 * Feeds errors into RequestErrorHandler and ServiceErrorHandler, and answers into
 * ResponseMessageQueue, with a BaseView stub that records each shown message as "error:" or
 * "warning:" plus its text, in order. The request handler must show a 500's responseStatus message
 * when the body parses, and a fixed fallback text when it does not. Other HTTP codes and plain
 * exceptions show the exception's own message. The service handler warns with the body's message
 * on 401 and with a BusinessException's text. An empty 500 and a 403 fall back to error messages.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrimex.oldsmartmedicinebox.exception.BusinessException;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/** How request errors and answer messages reach the user. */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlersTest {

    /**
     * Both handlers report through the presenter into this list; JUnit makes a new instance per
     * test, so each test starts empty.
     */
    private final List<String> shown = new ArrayList<>();

    private final BaseView view = new BaseView() {
        public void showError(String message) {
            shown.add("error:" + message);
        }

        public void showWarning(String message) {
            shown.add("warning:" + message);
        }

        public void hideLoading() {
        }

        public void dismissProgress() {
        }
    };

    private final BasePresenter presenter = new BasePresenter(view);

    private static HttpException http(int code, String json) {
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), json);
        return new HttpException(Response.error(code, body));
    }

    /**
     * A body whose responseStatus.message is the text the 500 and 401 cases expect to see shown.
     */
    private static final String STATUS = "{\"responseStatus\":{\"errorCode\":\"500\",\"message\":\"服务器忙\"}}";

    @Test
    public void requestErrorHandlerShowsTheServerMessageOnlyFor500() {
        RequestErrorHandler handler = new RequestErrorHandler(new ResponseTransformer(presenter));
        handler.call(http(500, STATUS));
        // The body is not JSON, so the fixed fallback text is shown instead of the server message.
        handler.call(http(500, "not json"));
        handler.call(http(404, STATUS));
        handler.call(new IOException("timeout"));
        assertEquals(4, shown.size());
        assertEquals("error:服务器忙", shown.get(0));
        assertEquals("error:似乎出了什么问题~~", shown.get(1));
        // Response.error builds a response whose message reads "Response.error()", hence this text
        // after the code.
        assertEquals("error:HTTP 404 Response.error()", shown.get(2));
        assertEquals("error:timeout", shown.get(3));
    }

    @Test
    public void serviceErrorHandlerWarnsWithTheBodyOf401And500AndBusinessErrors() {
        ServiceErrorHandler handler = new ServiceErrorHandler(presenter);
        handler.call(http(401, STATUS));
        handler.call(http(500, ""));
        handler.call(http(403, STATUS));
        handler.call(new BusinessException("药箱已被绑定"));
        assertEquals("warning:服务器忙", shown.get(0));
        assertEquals("error:HTTP 500 Response.error()", shown.get(1));
        assertEquals("error:HTTP 403 Response.error()", shown.get(2));
        assertEquals("warning:药箱已被绑定", shown.get(3));
    }

    @Test
    public void messageQueueKeepsBusinessErrorsAndUnknownAnswers() {
        ResponseMessageQueue queue = new ResponseMessageQueue();
        ResponseWrapper<Object> ok = new ResponseWrapper<>();
        ok.setCode(1);
        ok.setMessage("操作成功");
        // A code-1 answer is not kept, so polling right after gives null.
        queue.enqueueMessage(ok);
        assertNull(queue.pollMessage());

        ResponseWrapper<Object> failed = new ResponseWrapper<>();
        failed.setCode(0);
        failed.setMessage("验证码错误");
        queue.enqueueMessage(failed);
        // A wrapper with no code set is queued too; once showResponseMessage has shown the code-0
        // warning, this one is what is left, at level 3.
        queue.enqueueMessage(new ResponseWrapper<>());
        presenter.showResponseMessage(queue);
        assertEquals("warning:验证码错误", shown.get(0));
        assertEquals(1, shown.size());
        assertEquals(3, queue.pollMessage().getLevel());
    }
}
