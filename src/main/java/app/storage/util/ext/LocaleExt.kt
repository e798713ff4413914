package app.storage.util.ext

import android.content.Context
import android.os.Build
import java.util.Locale

/** The locale the device shows its screens in. */
fun Context.getCurrentLocale(): Locale =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0]
    else @Suppress("DEPRECATION") resources.configuration.locale
