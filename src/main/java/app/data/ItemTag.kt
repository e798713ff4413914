/*
 * onSearchData returns nothing, so results reach callers by other means; cleanItems accepts a null
 * callback when no report is wanted.
 */
package app.data

import app.maps.legacy.CleanCallback
import clean.item.CleanItem
import clean.type.CleanSource

/**
 * The data manager the view models are given: it searches the items of a clean type and cleans the
 * chosen ones.
 */
interface ItemTag {

    fun onSearchData(type: CleanSource)

    fun cleanItems(type: CleanSource, items: List<CleanItem>, callback: CleanCallback?)
}
