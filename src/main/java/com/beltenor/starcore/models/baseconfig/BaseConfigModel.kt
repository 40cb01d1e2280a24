/*
 * Gathers device and app details on construction: the field initializers run first, then the init
 * block overwrites the empty defaults with build properties, the secure Android ID and the package
 * version name. The ID stays empty when AppCore.instance or its content resolver is null.
 */
package com.beltenor.starcore.models.baseconfig

import android.content.pm.PackageInfo
import android.os.Build
import com.beltenor.starcore.utils.AppCore
import com.beltenor.starcore.utils.CoreUtils

class BaseConfigModel {

    /**
     * Seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000; it is declared above init
     * so it is set before getVCKey reads it.
     */
    var mDate = System.currentTimeMillis() / 1000
    var mVc: String = ""
    var mDeviceId: String = ""
    var mDeviceModel: String = ""
    var mDeviceManufacture: String = ""
    var mOS: String = "Android"
    var mOsVersion: String = ""
    var mVersionName: String? = ""


    init {
        mVc = CoreUtils.getVCKey(mDate)
        mDeviceId = AppCore.instance?.contentResolver?.let {
            android.provider.Settings.Secure.getString(it, android.provider.Settings.Secure.ANDROID_ID)
        } ?: ""
        mDeviceModel = Build.MODEL
        mDeviceManufacture = Build.MANUFACTURER
        mOsVersion = Build.VERSION.RELEASE
        val pInfo: PackageInfo? =
            AppCore.instance?.packageManager?.getPackageInfo(
                AppCore.instance?.packageName,
                0
            )
        // Null when AppCore.instance returns null, hence the nullable type.
        mVersionName = pInfo?.versionName

    }
}
