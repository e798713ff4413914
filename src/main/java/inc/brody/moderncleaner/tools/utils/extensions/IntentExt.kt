package inc.brody.moderncleaner.tools.utils.extensions

import android.content.Intent
import clean.type.CleanSource

/** Hands on the clean type and size that the overlay put in the relaunch intent, if any. */
fun Intent.withCleanType(block: (CleanSource, Long) -> Unit) {
    val type = getStringExtra("cleantypeintent") ?: return
    removeExtra("cleantypeintent")
    block(CleanSource.valueOf(type), getLongExtra("cleansizeIntent", 0L))
}
