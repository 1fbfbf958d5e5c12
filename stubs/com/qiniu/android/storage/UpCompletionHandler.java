// Stand-in for the Qiniu Android SDK (com.qiniu.android), whose client uploads only to Qiniu's cloud (none here):
// called on the main thread when an upload ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
