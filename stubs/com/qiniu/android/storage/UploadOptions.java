// Stand-in for the Qiniu Android SDK (com.qiniu.android), whose client uploads only to Qiniu's cloud (none here):
// the per-upload options UploadManager.put takes (the app passes null).
package com.qiniu.android.storage;

public class UploadOptions {
}
