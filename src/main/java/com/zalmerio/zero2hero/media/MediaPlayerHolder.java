package com.zalmerio.zero2hero.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * One MediaPlayer for the music: a track is loaded from a raw resource, then played, paused and
 * resumed. A track that can't be loaded leaves no player, and play does nothing.
 */
public class MediaPlayerHolder {

    private final Context context;
    private MediaPlayer mediaPlayer;
    private PlaybackInfoListener playbackInfoListener;
    private boolean paused;

    public MediaPlayerHolder(Context context) {
        this.context = context;
    }

    public void setPlaybackInfoListener(PlaybackInfoListener listener) {
        this.playbackInfoListener = listener;
    }

    /**
     * Replaces the current track with the raw resource, ready to play from its start.
     */
    public void loadMedia(int resourceId) {
        release();
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(resourceId)) {
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            player.setOnCompletionListener(mp -> {
                paused = false;
                if (playbackInfoListener != null) {
                    playbackInfoListener.onPlaybackCompleted();
                }
            });
            player.prepare();
            mediaPlayer = player;
        } catch (Exception e) {
            Log.w("MediaPlayerHolder", "Track not loaded: " + resourceId, e);
            player.release();
        }
    }

    public void play() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            paused = false;
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * True while a loaded track is paused, so play resumes it where it stopped.
     */
    public boolean isPaused() {
        return mediaPlayer != null && paused;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        paused = false;
    }
}
