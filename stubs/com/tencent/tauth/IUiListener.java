// Stand-in for the QQ open SDK (com.tencent.tauth), which is not served here:
// the callback the app gives to Tencent.login, Tencent.shareToQQ and UserInfo.getUserInfo.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
