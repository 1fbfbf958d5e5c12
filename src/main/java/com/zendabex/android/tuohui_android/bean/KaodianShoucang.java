package com.zendabex.android.tuohui_android.bean;

/**
 * 考点收藏
 */

public class KaodianShoucang {
}
