/*
 * Keeps the process-wide MasterApplication instance. When the stored "agreeBugly" preference is
 * non-empty, it starts push, crash reporting and the upgrade manager. The upgrade config carries
 * the current version code as a custom param, which checkUpgrade sends with every request.
 */
package com.galnotia.master

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import app.handler.UpgradeManager
import cn.jpush.android.api.JPushInterface
import com.galnotia.master.utils.PreferenceCache
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.upgrade.bean.UpgradeConfig

class MasterApplication : Application() {
    val activityList: MutableList<AppCompatActivity> = ArrayList()

    companion object {
        // The getter's JVM name is app.
        @get:JvmName("app")
        lateinit var instance: MasterApplication

        fun getInstance(): MasterApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, because reading instance or calling getInstance throws until
        // this line has run.
        instance = this
        // SplashActivity starts the SDKs on the run where the user agrees; later runs start them here.
        if (!PreferenceCache.getInstance(this).getStringOrDefault("agreeBugly", "").isNullOrEmpty()) {
            JPushInterface.init(this)
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
            val params = mutableMapOf("currentVersionCode" to packageManager.getPackageInfo(packageName, 0).versionCode.toString())
            UpgradeManager.getInstance().init(this, UpgradeConfig.Builder().appId("YOUR_UPGRADE_APP_ID")
                .appKey("YOUR_UPGRADE_APP_KEY").systemVersion(Build.VERSION.SDK_INT.toString()).customParams(params).build())
        }
    }
}
