package app.maps.action

import app.maps.junk.BoostProgressListener
import clean.item.CleanItem

/** Used in HeaderCheckClickListener to report the changed checked size to the listener. */
class CheckedSizeCallback(private val adapter: BoostItemAdapter, val item: CleanItem, checked: Boolean?) : (Long) -> Unit {

    override fun invoke(checkedSize: Long) {
        // No listener means nothing is reported. A listener that is not a BoostProgressListener
        // throws here. When the item is unchecked the size is sent as is; when it is checked or
        // null, it is negated.
        adapter.listener?.let {
            (it as BoostProgressListener).onProgress(
                l = if (item.isChecked == false) checkedSize else -checkedSize
            )
        }
    }
}
