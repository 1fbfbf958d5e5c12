/*
 * Base callback for image uploads: HttpUtils calls onBegin, upPicSuccess or onError. The two
 * concrete reporting methods forward to abstract hooks that subclasses implement, and onBegin does
 * nothing unless overridden.
 */
package com.zendabex.android.tuohui_android.utils;

import android.content.Context;

import com.zendabex.android.tuohui_android.weight.LoadingDialog;

public abstract class QiNiuCallBack {
    Context context;
    LoadingDialog loadingDialog;
    public QiNiuCallBack(Context context, boolean showLoading) {
        this.context = context;
    }

    public void onBegin(){

    };

    public void upPicSuccess(String successMsg,String pics){

        upPicToQiNiuSuccess(successMsg,pics);
    };
    public void onError(boolean show, String errorMsg){
        // Calls the one-argument abstract overload, not itself.
        onError(errorMsg);

    };


    /**
     * 接口回调返回成功信息和key值   通知方法
     *
     * @param successMsg
     */

    protected abstract void upPicToQiNiuSuccess(String successMsg, String pics);
    /**
     * 接口回调返回失败信息   通知方法
     *
     * @param errorMsg
     */
    protected abstract void onError(String errorMsg);

}
