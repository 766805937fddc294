// Stand-in for the Qiniu SDK's UpCompletionHandler: not the real library. Called on the main
// thread when an upload ends, with the key asked for, the outcome and the server's JSON answer.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
