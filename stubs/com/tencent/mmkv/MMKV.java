// Stand-in for MMKV: the served AAR holds only Android's native library, which can't load on the
// JVM. It sets up MMKV's root folder under the app's files folder and returns its path.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
