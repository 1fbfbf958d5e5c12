/*
 * Empty class with no fields or methods, usable only as a marker type.
 */
package com.zendabex.android.tuohui_android.act.mine;

public class EventFinish {
}
