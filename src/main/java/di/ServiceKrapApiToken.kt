/*
 * Kodein type reference for KrapApi; MainModuleDefinition binds it to KrapApiDef's singleton.
 */
package di

import org.kodein.di.TypeReference
import inc.brody.moderncleaner.tools.web.KrapApi

class ServiceKrapApiToken : TypeReference<KrapApi>()
