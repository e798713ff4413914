/*
 * Marker interface with no members; AdLoader2 implements it.
 */
package app.ads.listeners

interface AdSlot
