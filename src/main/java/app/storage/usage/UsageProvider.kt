/*
 * Supplies memory and storage as (used, total) pairs and battery charge as a single level value.
 */
package app.storage.usage

interface UsageProvider {
    fun getMemoryUsage(): Pair<Long, Long>

    fun getBatteryLevel(): Float

    fun getStorageUsage(): Pair<Long, Long>
}
