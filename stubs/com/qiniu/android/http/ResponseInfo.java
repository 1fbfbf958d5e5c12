// Stand-in for the Qiniu Android SDK (com.qiniu.android), whose client uploads only to Qiniu's cloud (none here):
// how an upload ended: the HTTP status code, or -1 when the store could not be reached.
package com.qiniu.android.http;

public final class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200;
    }
}
