/*
 * Empty class: no fields or methods, so only its type matters.
 */
package com.zendabex.android.tuohui_android.EventBean;

public class FinishMianFei {
}
