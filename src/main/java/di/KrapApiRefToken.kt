package di

import h.a.a.b0
import inc.brody.moderncleaner.tools.web.KrapApi

/**
 * Second token of the KrapApiDef binding in MainModuleDefinition.
 */
class KrapApiRefToken : b0<KrapApi>()
