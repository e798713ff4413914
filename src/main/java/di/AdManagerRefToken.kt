/*
 * Kodein type reference for AdSlot; MainModuleDefinition binds it to AdManagerDef's singleton.
 */
package di

import app.ads.listeners.AdSlot
import org.kodein.di.TypeReference

class AdManagerRefToken : TypeReference<AdSlot>()
