/*
 * Kodein type token for App, built the same way as AppHolder.
 */
package app.cleaner

import org.kodein.di.TypeReference
import inc.brody.moderncleaner.App

class AppProvider : TypeReference<App>()
