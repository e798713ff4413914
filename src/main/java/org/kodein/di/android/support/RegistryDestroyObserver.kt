package org.kodein.di.android.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import h.a.a.l0.f
import h.a.a.l0.p_2

/**
 * Both lateinit fields must be assigned before the owner reaches ON_DESTROY, or onDestroy throws.
 */
class `AndroidLifecycleScope$getRegistry$$inlined$synchronizedIfNull$lambda$1` : LifecycleObserver {

    lateinit var owner: LifecycleOwner
    lateinit var registry: p_2

    // Stops observing the owner and clears its registry once the owner is destroyed
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        owner.lifecycle.removeObserver(this)
        (registry as f).clear()
    }

}
