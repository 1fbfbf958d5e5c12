// Stand-in for the Qiniu Android SDK (com.qiniu.android), whose client uploads only to Qiniu's cloud (none here):
// the record of uploaded chunks a Configuration may be given (the app passes null).
package com.qiniu.android.storage;

public interface Recorder {
}
