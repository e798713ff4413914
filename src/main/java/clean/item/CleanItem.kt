/*
 * Describes one row of the cleaning list, such as an app, cache, APK or folder entry with its
 * size, icon and check state, whose ListItemType supplies the view type passed to ListItem.
 */
package clean.item

import android.graphics.drawable.Drawable
import clean.type.ItemKind
import clean.type.ListItemType
import app.maps.action.ListItems.ListItem

data class CleanItem(

    val name: String = "",
    val packageName: String = "",
    val type: ItemKind = ItemKind.APP,
    var size: Long = 0,
    val fullSize: Long = 0,
    val imageDrawable : Drawable? = null,
    var isChecked: Boolean? = true,
    val filePath: String = "",
    val listItemType: ListItemType = ListItemType.HEAD,
    var isAnimationNeeded: Boolean = false,
    var isAnimationStarted : Boolean = false
    ) : ListItem(listItemType.viewType)
