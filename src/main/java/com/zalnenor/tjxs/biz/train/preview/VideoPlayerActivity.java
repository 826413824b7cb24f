/*
 * Plays a video from a URL passed in the launching Intent, with a title bar, a media controller
 * and a loading spinner shown until the player is ready. start puts the title and URL into extras,
 * and initEventAndData reads them back, wires the listeners and only then loads the URI. The
 * prepared listener hides the spinner and starts playback; the error listener hides it and shows a
 * toast. Pausing records the playback position, resuming seeks back to it, and destroying the page
 * stops playback.
 */
package com.zalnenor.tjxs.biz.train.preview;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

/**
 * 在线播放视频（mp4/avi/mov 链接）
 */
public class VideoPlayerActivity extends BaseActivity {

    /**
     * Keys shared by start, which writes the extras, and initEventAndData, which reads them; both
     * must use the same constant.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    /**
     * 离开页面时记下的播放位置，回来后从这里继续
     */
    private int mPosition;

    /**
     * The URL is stored as a plain string and parsed only when the page initialises, so a
     * malformed value surfaces as a playback error rather than here.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // Anchoring the controller to the video view places its play, pause and seek controls over
        // the video.
        MediaController controller = new MediaController(this);
        controller.setAnchorView(mVideoView);
        mVideoView.setMediaController(controller);
        // VideoView prepares the media asynchronously after setVideoURI, so playback is started
        // here rather than right after loading the URI.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                pb_loading.setVisibility(View.GONE);
                mVideoView.start();
            }
        });
        // Hiding the spinner here as well keeps it from spinning forever when the video cannot be
        // prepared.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                pb_loading.setVisibility(View.GONE);
                TjxsLib.showToast("视频播放失败");
                // Returning true marks the error as handled, so VideoView does not also show its
                // own error dialog on top of the toast.
                return true;
            }
        });
        // Called after both listeners are set so that a fast prepare or early error is not missed.
        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra(EXTRA_URL)));
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        // mPosition is 0 until the first pause, so the first resume does nothing and the first
        // start is left to onPrepared; after pausing at 12000 ms, resume seeks to 12000 and plays.
        if (mPosition > 0) {
            mVideoView.seekTo(mPosition);
            mVideoView.start();
        }
    }

    @Override
    public void onPauseActivity() {
        super.onPauseActivity();
        // The position is read before pause so the value saved is where the user left off.
        mPosition = mVideoView.getCurrentPosition();
        mVideoView.pause();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Releases the underlying media player when the page goes away.
        mVideoView.stopPlayback();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }
}
