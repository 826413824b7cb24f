/*
 * Plays one audio source at a time through a single MediaPlayer and reports the end of playback,
 * or a failure, to an optional listener. playAudio releases any previous player before it creates,
 * prepares and starts a new one. isPlaying guards against overlapping starts and is cleared on
 * completion, stop, error or release. When the listener receives a null MediaPlayer, the URL was
 * rejected or the start failed.
 */
package com.zalnenor.tjxs.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

/**
 * @Desc 音频播放工具类
 */

public class AudioUtils {
    private AudioListener mAudioListener;
    private Context mContext;
    private MediaPlayer mMediaPlayer;
    private boolean isPlaying = false;

    public AudioUtils(Context context) {
        mContext = context;
    }

    public void playAudio(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A second call while audio is playing is ignored, not queued; stopAudio or release must
        // come first.
        if (isPlaying) {
            return;
        }

        // 网络链接需为mp3文件
        if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
            // HTTP(S) links must end in .mp3. Any other string, such as a local path, goes
            // straight to setDataSource.
            if (url.endsWith(".mp3")) {
            } else {
                TjxsLib.showToast("语音链接错误");
                if (mAudioListener != null) {
                    mAudioListener.onPlayAudioComplete(null);
                }
                return;
            }
        }

        try {
            release();
            isPlaying = true;
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.setOnBufferingUpdateListener(null);
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                    if (mAudioListener != null) {
                        mAudioListener.onPlayAudioComplete(mp);
                    }
                }
            });
            // prepare() is synchronous, so the calling thread blocks until the source, including a
            // network stream, is ready.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            isPlaying = false;
            if (mAudioListener != null) {
                mAudioListener.onPlayAudioComplete(null);
            }
        }
    }

    public void stopAudio() {
        if (isPlaying) {
            if (mMediaPlayer.isPlaying()) {
                // stop() does not fire onCompletion, so the listener is not told about a manual
                // stop; the player is kept until release or the next playAudio.
                mMediaPlayer.stop();
            }
            isPlaying = false;
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setOnAudioListener(AudioListener listener) {
        mAudioListener = listener;
    }

    public void release() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPlaying = false;
    }

    public interface AudioListener {
        void onPlayAudioComplete(MediaPlayer mp);
    }
}
