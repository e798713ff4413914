package app.maps.item

import android.content.Context
import app.data.DataManagerImpl
import app.maps.folder.CoroutineHelper
import clean.type.ItemKind
import java.io.File

/**
 * Consumes scan results. For each result with a type, builds a clean item and forwards it to the
 * provided listener.
 */
class ScanResultConsumer(
    private val file: File,
    private val listener: DataManagerImpl.ResultListener?,
    private val context: Context,
) : (ItemKind?, Long?, String?) -> Unit {
    override fun invoke(type: ItemKind?, size: Long?, path: String?) {
        // Results without a type are dropped, as is everything when no listener is set; size and
        // path may be null.
        if (type != null && listener != null) {
            listener(CoroutineHelper.createItem(file, context, type, size, path))
        }
    }
}
