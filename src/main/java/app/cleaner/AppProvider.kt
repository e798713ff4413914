package app.cleaner

import h.a.a.b0
import inc.brody.moderncleaner.App

/**
 * Same base and type argument as AppHolder, kept as a distinct class.
 */
class AppProvider : b0<App>()
