/*
 * Decides whether an installed app counts as a user app and belongs in the list.
 */
package app.clean.filter

import android.content.Context
import android.content.pm.ApplicationInfo

class UserAppFilter(private val context: Context) : (ApplicationInfo) -> Boolean {
    override fun invoke(info: ApplicationInfo): Boolean {
        // The app is rejected if its package has a listed prefix, if it is this app, or if it is a
        // system or updated-system app. FLAG_SYSTEM is 1 and FLAG_UPDATED_SYSTEM_APP is 128, so
        // the mask is 129 and either bit set excludes the app.
        return !(
                info.packageName.startsWith("com.facebook") ||
                        info.packageName.startsWith("com.google") ||
                        info.packageName.startsWith("com.android.gesture") ||
                        info.packageName == context.packageName ||
                        info.flags and ApplicationInfo.FLAG_SYSTEM == 1 ||
                        info.flags and (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP + ApplicationInfo.FLAG_SYSTEM) > 0
                )
    }
}
