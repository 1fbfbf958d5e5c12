package com.zendabex.android.tuohui_android.EventBean;

/**
 * 接收刷新错题
 */
public class ShuaXinCuoTi {
}
