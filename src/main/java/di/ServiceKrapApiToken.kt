package di

import h.a.a.b0
import inc.brody.moderncleaner.tools.web.KrapApi

/**
 * Bound in MainModuleDefinition to the KrapApi that KrapApiDef builds.
 */
class ServiceKrapApiToken : b0<KrapApi>()
