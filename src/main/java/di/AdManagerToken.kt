/*
 * Kodein type reference for AdSlot, read by ViewModelFactoryDef as the ad slot argument.
 */
package di

import app.ads.listeners.AdSlot
import org.kodein.di.TypeReference

class AdManagerToken : TypeReference<AdSlot>()
