/*
 * Declares an empty abstract CountDownTimer type with no members.
 */
package com.zendabex.android.tuohui_android.weight;

public abstract class CountDownTimer {
}
