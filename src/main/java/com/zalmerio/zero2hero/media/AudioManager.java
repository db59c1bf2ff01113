/*
 * Plays looping background music and short sound effects, each gated by its own shared-preference
 * flag ("music_enabled", "sounds_enabled"). Music runs through MediaPlayerHolder, which reports
 * back through onPlaybackCompleted because this object registers itself as its listener. That
 * callback advances the track index, rebuilds the list when it wraps, and splices in a special
 * track while any modifier reasons are present. Effect clips are loaded once into a SoundPool at
 * construction and later played by the ids it returned. getInstance shares one manager, and
 * release frees both players and clears it so the next call builds a new one.
 */
package com.zalmerio.zero2hero.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.manager.router.Router;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AudioManager extends PlaybackInfoListener {

    private MediaPlayerHolder mediaPlayerHolder;
    private List<Integer> trackList;
    private int currentTrackIndex;
    /**
     * Only the size of this list is read here; while it is non-empty, onPlaybackCompleted adds
     * specialTrack to the rotation.
     */
    private List<String> specialTrackModifierReasons;
    private int specialTrack = R.raw.unfavorable_music_1;
    private SoundPool soundPool;
    private int swipeSoundId;
    private int chipStackSoundId;
    private int rouletteSoundId;
    private int rouletteFullSoundId;
    private int logMessageSoundId;
    private int windowSoundId;
    private int purchaseSoundId;
    private int buttonSoundId;
    private int chipHandleSoundId;
    private int winSoundId;
    private int loseSoundId;
    private static AudioManager instance;
    private final Context context;

    /**
     * Once an instance exists, the context passed on later calls is ignored.
     */
    public static AudioManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioManager(context);
        }
        return instance;
    }

    public AudioManager(Context context) {
        this.context = context;
        initializeMediaPlayer();
        initializeSoundPool();
    }

    private void initializeMediaPlayer() {
        mediaPlayerHolder = new MediaPlayerHolder(context);
        mediaPlayerHolder.setPlaybackInfoListener(this);
        trackList = new ArrayList<>();
        trackList.add(R.raw.default_music_1);
        trackList.add(R.raw.default_music_2);
        trackList.add(R.raw.default_music_3);
        // nextInt(3) yields 0 to 2, so playback starts on a random default track.
        currentTrackIndex = new Random().nextInt(trackList.size());
        specialTrackModifierReasons = new ArrayList<>();
    }

    /**
     * Rebuilding drops any specialTrack inserted earlier, so it stays in the rotation only until
     * the index wraps.
     */
    private void refreshTrackList() {
        trackList = new ArrayList<>();
        trackList.add(R.raw.default_music_1);
        trackList.add(R.raw.default_music_2);
        trackList.add(R.raw.default_music_3);
    }

    /**
     * SoundPool.load returns an id at once while decoding continues in the background, so an
     * effect played right after startup may be silent.
     */
    private void initializeSoundPool() {
        createNewSoundPool();

        swipeSoundId = soundPool.load(context, R.raw.swipe_sound, 1);
        chipStackSoundId = soundPool.load(context, R.raw.chip_stack_sound, 1);
        rouletteSoundId = soundPool.load(context, R.raw.roulette_sound, 1);
        rouletteFullSoundId = soundPool.load(context, R.raw.roulette_full_sound, 1);
        logMessageSoundId = soundPool.load(context, R.raw.log_message_sound, 1);
        buttonSoundId = soundPool.load(context, R.raw.click_sound, 1);
        windowSoundId = soundPool.load(context, R.raw.window_action_sound, 1);
        purchaseSoundId = soundPool.load(context, R.raw.purchase_sound, 1);
        chipHandleSoundId = soundPool.load(context, R.raw.chip_handle_sound, 1);
        winSoundId = soundPool.load(context, R.raw.win_sound, 1);
        loseSoundId = soundPool.load(context, R.raw.lose_sound, 1);
    }

    private void createNewSoundPool() {
        AudioAttributes audioAttributes = new AudioAttributes
                .Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // setMaxStreams is not called, so the builder's default stream limit applies.
        soundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build();
    }

    @SuppressWarnings("deprecation")
    private void createOldSoundPool() {
        // Legacy constructor that allows up to 5 simultaneous streams on the music stream.
        soundPool = new SoundPool(5, android.media.AudioManager.STREAM_MUSIC, 0);
    }

    private void playNextTrack() {
        // Checked here as well because onPlaybackCompleted calls this directly, so turning music
        // off stops the rotation at the end of the current track.
        if (!SharedPrefsHelper.getBoolean(context, "music_enabled", true)) return;
        int nextTrackId = trackList.get(currentTrackIndex);
        mediaPlayerHolder.loadMedia(nextTrackId);
        mediaPlayerHolder.play();
    }

    public void pauseMusic() {
        // Pausing only a playing track lets a later playMusic resume it through isPaused instead
        // of restarting.
        if (mediaPlayerHolder.isPlaying()) {
            mediaPlayerHolder.pause();
        }
    }

    public void release() {
        mediaPlayerHolder.release();
        soundPool.release();
        // Clearing the field makes the next getInstance build a fresh manager, since this one's
        // players are gone.
        instance = null;
    }

    public void playMusic() {
        if (!SharedPrefsHelper.getBoolean(context, "music_enabled", true)) return;
        // Music starts only if the router reports an active activity. Otherwise a paused track
        // resumes, or the track at currentTrackIndex loads from the start.
        if (!Router.getSharedRouter().getHasActiveActivities()) return;
        if (mediaPlayerHolder.isPaused()) {
            mediaPlayerHolder.play();
        } else {
            playNextTrack();
        }
    }

    public void playClickSound() {
        playSound(buttonSoundId);
    }

    public void playWindowSound() {
        playSound(windowSoundId);
    }

    public void playSwipeSound() {
        playSound(swipeSoundId);
    }

    public void playPurchaseSound() {
        playSound(purchaseSoundId);
    }

    public void playLogMessageSound() {
        playSound(logMessageSoundId);
    }

    public void playRouletteSound() {
        playSound(rouletteSoundId);
    }

    public void playRouletteFullSound() {
        playSound(rouletteFullSoundId);
    }

    public void playChipStackSound() {
        playSound(chipStackSoundId);
    }

    public void playChipHandleSound() {
        playSound(chipHandleSoundId);
    }

    public void playWinSound() {
        playSound(winSoundId);
    }

    public void playLoseSound() {
        playSound(loseSoundId);
    }

    private void playSound(int soundId) {
        if (!SharedPrefsHelper.getBoolean(context, "sounds_enabled", true)) return;
        // Full volume on both channels, priority 0, no looping (loop 0) and normal rate 1f.
        soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
    }

    /**
     * Worked example with three defaults: index 2 becomes 3, which equals the size, so the list is
     * rebuilt and the index resets to 0. With reasons present, [d1,d2,d3] at index 1 becomes
     * [d1,s,d2,d3], so s plays next and d2 follows at index 2.
     */
    @Override
    void onPlaybackCompleted() {
        currentTrackIndex++;
        if (currentTrackIndex == trackList.size()) {
            refreshTrackList();
            currentTrackIndex = 0;
        }
        // The contains check stops a second copy of the special track being inserted before the
        // list is next rebuilt.
        if (specialTrackModifierReasons.size() > 0 && !trackList.contains(specialTrack)) {
            trackList.add(currentTrackIndex, specialTrack);
        }
        playNextTrack();
    }

    public List<String> getSpecialTrackModifierReasons() {
        return specialTrackModifierReasons;
    }

}
