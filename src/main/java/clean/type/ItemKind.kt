/*
 * Kinds of entry a CleanItem can stand for; APP is its default.
 */
package clean.type

enum class ItemKind {
    FOLDER,
    CACHE,
    APP,
    APK,
    AD
}
