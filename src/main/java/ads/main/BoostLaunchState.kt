package ads.main

import android.view.View
import clean.type.CleanSource
import inc.brody.moderncleaner.ui.main.MainFragment

/** The tile that MainBoostLauncher hides and the clean it then starts. */
class BoostLaunchState(val fragment: MainFragment, val view: View, val type: CleanSource)
