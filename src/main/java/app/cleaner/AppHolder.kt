/*
 * Kodein type token that captures App as a generic type at runtime.
 */
package app.cleaner

import org.kodein.di.TypeReference
import inc.brody.moderncleaner.App

class AppHolder : TypeReference<App>()
