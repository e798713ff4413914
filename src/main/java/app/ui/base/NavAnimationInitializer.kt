/*
 * Sets the enter, exit, pop-enter and pop-exit animations to the navigation library's default
 * resources, and NavOptionsInitializer applies it for navigateTo.
 */
package app.ui.base

import androidx.navigation.AnimBuilder
import androidx.navigation.ui.ktx.R

object NavAnimationInitializer : Function1<AnimBuilder, Unit> {
    override fun invoke(p1: AnimBuilder) {
        p1.let {
            it.enter = R.anim.nav_default_enter_anim
            it.exit = R.anim.nav_default_exit_anim
            it.popEnter = R.anim.nav_default_pop_enter_anim
            it.popExit = R.anim.nav_default_pop_exit_anim
        }
    }

}
