/*
 * Once the player reports it is ready, cues the string the listener was built with at start time
 * 0, so it loads without starting playback.
 */
package feature.videoplaying

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class CueVideoListener(private val videoUrl: String) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(videoUrl, 0f)
    }
}
