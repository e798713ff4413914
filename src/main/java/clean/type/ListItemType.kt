/*
 * Row kinds for the list; each viewType Int is passed to ListItem.
 */
package clean.type

enum class ListItemType(val viewType: Int) {

    HEAD(0), SUB(1), BOOST(2), CLEAN(3)

}
