/*
 * Binds a FrameLayout root to its thumbnail and player children, found by resource ID in bind, and
 * returns that root from getRoot.
 */
package app.youtube.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import ru.teldevex.petshop.R;

/**
 * View binding that holds the thumbnail image and the YouTube player view (layout/fragment_playing_video.xml, the video
 * player screen's), written by hand in the generated form.
 */
public final class VideoViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final YouTubePlayerView player;

    public VideoViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull YouTubePlayerView youTubePlayerView) {
        this.rootView = rootView;
        this.thumbnail = imageView;
        this.player = youTubePlayerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoViewBinding bind(@NonNull View rootView) {
        // Lookups run thumbnail first, then player, and id keeps the last ID tried; if thumbnail
        // is found but player is not, the exception names the player ID.
        int id = R.id.thumbnail;
        ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
        if (thumbnail != null) {
            id = R.id.player;
            YouTubePlayerView player = ViewBindings.findChildViewById(rootView, id);
            if (player != null) {
                // The cast requires rootView itself to be a FrameLayout, else a ClassCastException
                // is thrown even when both children exist.
                return new VideoViewBinding((FrameLayout) rootView, thumbnail, player);
            }
        }
        // getResourceName turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
