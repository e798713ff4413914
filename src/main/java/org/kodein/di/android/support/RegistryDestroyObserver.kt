package org.kodein.di.android.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import org.kodein.di.bindings.ScopeRegistry

/**
 * Both lateinit fields must be assigned before the owner reaches ON_DESTROY, or onDestroy throws.
 */
class RegistryDestroyObserver : LifecycleObserver {

    lateinit var owner: LifecycleOwner
    lateinit var registry: ScopeRegistry

    // Stops observing the owner and clears its registry once the owner is destroyed
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        owner.lifecycle.removeObserver(this)
        registry.clear()
    }

}
