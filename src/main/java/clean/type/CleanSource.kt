/*
 * Lists the four cleaning targets: RAM, cache, battery and junk.
 */
package clean.type

enum class CleanSource {
    RAM,
    CACHE,
    BATTERY,
    JUNK
}
