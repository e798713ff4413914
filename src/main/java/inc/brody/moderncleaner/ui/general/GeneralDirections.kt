package inc.brody.moderncleaner.ui.general

import androidx.navigation.ActionOnlyNavDirections
import inc.brody.moderncleaner.R

object GeneralDirections {
    fun actionToMain() = ActionOnlyNavDirections(R.id.action_to_main)
}
