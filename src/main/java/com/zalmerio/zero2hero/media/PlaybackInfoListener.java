package com.zalmerio.zero2hero.media;

/**
 * Told by MediaPlayerHolder when the loaded track has played to its end.
 */
public abstract class PlaybackInfoListener {
    abstract void onPlaybackCompleted();
}
