package com.zendabex.android.tuohui_android.bean;

/**
 * Helper for keeping lists in SharedPreferences. Its two callers (DaTiBaoGaoActivity,
 * LianXiBaoGaoActivity) only declare a field of this type and never use it, so it has no members.
 */
public class ListDataSave {
}
