/*
 * Static helper with no state; every call asks PackageManager again for this package's own
 * application info with its meta-data.
 */
package com.norriria.usrcck.units;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class BstConfig {
    /**
     * 读取AndroidManifest中application的int型meta-data，没有时为0
     */
    public static int getIntMeta(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt also returns 0 when the key is absent or holds a value that is not an
            // int, so a stored 0 cannot be told apart from a missing entry.
            return info.metaData == null ? 0 : info.metaData.getInt(name);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
