package app.cleaner

import h.a.a.b0
import inc.brody.moderncleaner.App

/**
 * Binds the shared base to App; AppProvider declares the same type.
 */
class AppHolder : b0<App>()
