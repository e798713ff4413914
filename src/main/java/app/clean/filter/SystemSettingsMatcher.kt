/*
 * Accepts only the two exact package names of system settings screens.
 */
package app.clean.filter

object SystemSettingsMatcher : (String) -> Boolean {
    override fun invoke(packageName: String): Boolean {
        return packageName == "com.miui.securitycenter" || packageName == "com.android.settings"
    }
}
