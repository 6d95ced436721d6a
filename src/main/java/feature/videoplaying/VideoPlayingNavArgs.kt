/*
 * Parcelable argument that carries the video url to VideoPlayingFragment, which reads it under
 * INIT_ARGS.
 */
package feature.videoplaying

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoPlayingNavArgs(val videoUrl: String) : Parcelable
