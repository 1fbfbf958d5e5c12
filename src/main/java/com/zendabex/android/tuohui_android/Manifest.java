/*
 * Exposes one permission name as a constant string inside a nested permission class.
 */
package com.zendabex.android.tuohui_android;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.zendabex.android.tuohui_android.permission.JPUSH_MESSAGE";
    }
}
