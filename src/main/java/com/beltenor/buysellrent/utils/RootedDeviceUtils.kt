package com.beltenor.buysellrent.utils

import android.os.Build
import java.io.File

/**
 * Tells whether the device is rooted: a test-keys build, or an su binary or Superuser app on disk.
 */
object RootedDeviceUtils {
    private val suPaths = arrayOf("/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/data/local/su", "/su/bin/su")

    @JvmStatic
    fun isDeviceRooted(): Boolean =
            Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
}
