/*
 * Holds the items a search has gathered so far and whether the search has finished.
 */
package clean.item

import java.util.ArrayList

data class SearchDataResult<Item>(
    var items: MutableList<Item> = ArrayList(),
    var isFinished: Boolean = false
)
