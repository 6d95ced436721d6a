package app.youtube.binding;

import android.widget.ImageView;

import bindings.LayoutBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * View binding that holds the thumbnail image and the YouTube player view.
 */
public final class VideoViewBinding implements LayoutBinding {
    public final ImageView thumbnail;
    public final YouTubePlayerView player;

    public VideoViewBinding(ImageView imageView, YouTubePlayerView youTubePlayerView) {
        this.thumbnail = imageView;
        this.player = youTubePlayerView;
    }
}
