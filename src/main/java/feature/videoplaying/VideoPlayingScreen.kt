package feature.videoplaying

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import app.ui.util.putParcelableArgument

/** The product card's video on the current tab's router: the player reads its args under INIT_ARGS. */
class VideoPlayingScreen(private val args: VideoPlayingNavArgs) : FragmentScreen() {

    override fun createFragment(): Fragment = VideoPlayingFragment().putParcelableArgument(key = "INIT_ARGS", value = args)
}
