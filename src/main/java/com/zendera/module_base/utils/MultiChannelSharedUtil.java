/*
 * Returns the value stored under a key in the default shared preferences, whatever its type, or
 * the given default when the key is absent; a stored value is returned even if its type differs
 * from the default's.
 */
package com.zendera.module_base.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class MultiChannelSharedUtil {
    public static Object getParam(Context context, String key, Object defaultObject) {
        Object value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
        return value != null ? value : defaultObject;
    }
}
