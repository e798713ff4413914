/*
 * Kodein type reference for AdLoader2, the created type of the AdSlot binding.
 */
package di

import app.ads.listeners.AdLoader2
import org.kodein.di.TypeReference

class AdManagerImplToken : TypeReference<AdLoader2>()
