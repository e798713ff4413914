package di

import android.content.Context
import h.a.a.b0

/**
 * Token for the Context ServiceDef passes into createNetworkInterceptor.
 */
class ServiceContextToken : b0<Context>()
