/*
 * Reads live device figures from Android services. Memory comes from ActivityManager, battery from
 * the sticky battery broadcast, and storage from StatFs on the data partition plus mounted
 * external storage. Every call queries the system again, with nothing cached.
 */
package app.storage.usage

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs

class SystemUsageProvider(private val context: Context) : UsageProvider {
    /**
     * Returns used and total RAM in bytes, where used means the total minus what the system
     * reports as available.
     */
    override fun getMemoryUsage(): Pair<Long, Long> {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val memoryInfo = ActivityManager.MemoryInfo()

        activityManager.getMemoryInfo(memoryInfo)

        return Pair(
            memoryInfo.totalMem - memoryInfo.availMem,
            memoryInfo.totalMem
        )
    }

    override fun getBatteryLevel(): Float {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

        // Passing a null receiver registers nothing. It just returns the last sticky battery
        // intent.
        val batteryStatus = context.registerReceiver(null, intentFilter)

        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

        // The result is a fraction, not a percentage. For example, level 45 on scale 100 gives
        // 0.45.
        return level.toFloat() / scale
    }

    override fun getStorageUsage(): Pair<Long, Long> {

        // Internal usage is measured on the data partition's filesystem.
        val internalStatFs = StatFs(Environment.getDataDirectory().path)
        val (internalUsage, internalTotal) = internalStatFs.usageOf()

        // When external storage is not mounted it adds nothing, so the result is internal storage
        // alone.
        val (externalUsage, externalTotal) = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalStatFs = StatFs(Environment.getExternalStorageDirectory().path)
            externalStatFs.usageOf()
        } else {
            Pair(0L, 0L)
        }

        // Returns used and total bytes summed across both volumes.
        return Pair(
            internalUsage + externalUsage,
            internalTotal + externalTotal
        )
    }

    /**
     * "Free" counts only blocks available to apps, so reserved blocks count as used. For example,
     * block 4096, count 1000 and available 250 give total 4096000, used 3072000.
     */
    fun StatFs.usageOf(): Pair<Long, Long> {
        val total = blockSizeLong * blockCountLong
        val free = blockSizeLong * availableBlocksLong

        val used = total - free

        return Pair(used, total)
    }
}
