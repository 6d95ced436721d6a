/*
 * Shows a YouTube player for a video whose url arrives in the fragment arguments under INIT_ARGS.
 * When the view is created, the last path segment of that url is taken as the video id. The player
 * is registered as an observer of the view lifecycle and given a CueVideoListener, so the video is
 * cued once the player is ready. While resumed, the status bar is black. On pause it is set back
 * to white with a light-status-bar flag. Tapping the thumbnail pops the back stack.
 */
package feature.videoplaying

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.core.LazyProperty
import app.lifecycle.OwnerResolver as ComponentHolder
import app.injection.ProductInjector
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.reflect.KProperty
import app.youtube.binding.VideoViewBinding
import ru.teldevex.petshop.R

class VideoPlayingFragment : Fragment(R.layout.fragment_playing_video) {

    /**
     * Obtained through NavArgsProvider, which throws when INIT_ARGS is missing or holds another
     * type.
     */
    private val navArgs: VideoPlayingNavArgs by LazyProperty(NavArgsProvider())
    private val binding: VideoViewBinding by viewBinding(FragmentBinder)

    override fun onAttach(context: Context) {
        // Resolves the product component for this fragment
        ComponentHolder.findComponent(FragmentComponentMatcher()) as ProductInjector
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the dark bars apply only while this fragment is resumed.
        setSystemBarsDark(true)
    }

    override fun onPause() {
        super.onPause()
        setSystemBarsDark(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val videoUrl = navArgs.videoUrl
        // Last path segment of the url, ignoring a trailing slash
        val pattern = Pattern.compile("[^/]+(?=/$|$)", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
        val matcher: Matcher = pattern.matcher(videoUrl)
        val videoId = if (matcher.find(0)) matcher.group() else " "

        binding.run {
            // The player view observes the fragment's view lifecycle, so it follows this view's
            // lifecycle events.
            viewLifecycleOwner.lifecycle.addObserver(player)
            // The listener receives the extracted id, not the full url.
            val listener = CueVideoListener(videoId)
            player.apply {
                addYouTubePlayerListener(listener)
            }
            thumbnail.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity. Assigning systemUiVisibility replaces every
     * flag set before it rather than adding to them.
     */
    private fun setSystemBarsDark(isDark: Boolean) {
        activity?.window?.apply {
            if (isDark) {
                statusBarColor = Color.BLACK
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                statusBarColor = Color.WHITE
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Used by the viewBinding delegate to bind the fragment's root view.
     */
    object FragmentBinder : (View) -> VideoViewBinding {
        override fun invoke(root: View) = VideoViewBinding.bind(root)
    }

    /**
     * Matches any component that is a ProductInjector. toString gives that class's simple name.
     */
    class FragmentComponentMatcher : (Any) -> Boolean {
        override fun invoke(component: Any) = component is ProductInjector

        override fun toString(): String = ProductInjector::class.java.simpleName
    }

    class NavArgsProvider : (Fragment, KProperty<*>) -> VideoPlayingNavArgs {
        override fun invoke(thisRef: Fragment, property: KProperty<*>): VideoPlayingNavArgs {
            // A value of the wrong type throws ClassCastException. A missing value throws
            // NullPointerException.
            return (thisRef.arguments?.get("INIT_ARGS").let { value ->
                if (value != null && value !is VideoPlayingNavArgs) {
                    throw ClassCastException("Property for INIT_ARGS has different class type")
                }
                value as? VideoPlayingNavArgs
            } ?: throw NullPointerException("null cannot be cast to non-null type ru.teldevex.petshop.feature_product.presentation.video_playing.VideoPlayingNavArgs"))
        }
    }

}
