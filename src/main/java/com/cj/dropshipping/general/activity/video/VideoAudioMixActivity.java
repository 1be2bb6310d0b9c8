/*
 * Plays a recorded video on a TextureView with an optional background track in a second
 * MediaPlayer. The user picks or downloads a track, sets the volume of the video's own sound and
 * of the track, then mixes them into a new file that is handed to the publish screen. Playback
 * starts when the surface texture arrives; onPause releases both players and the Surface, and
 * onResume rebuilds them once the texture has been seen. The lastSelectMusic index, with -1
 * meaning no track, decides whether Next or Publish merges first or passes the original video
 * through. Merging mixes the audio with the chosen volumes and then muxes it with the video, or
 * muxes the track directly when the source was flagged as a photo video.
 */
package com.cj.dropshipping.general.activity.video;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.MusicSelectAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.usual.MusicSelectBean;
import com.cj.dropshipping.dataCore.bean.realm.VideoManagementBean;
import com.cj.dropshipping.fuction.video.TextureRenderView;
import com.cj.dropshipping.fuction.video.VideoFunctions;
import com.cj.dropshipping.general.mvp.contract.video.VideoAudioMixContract;
import com.cj.dropshipping.general.mvp.presenter.video.VideoAudioMixAppPresenter;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * 视频混音页
 */
public class VideoAudioMixActivity extends BaseActivity<VideoAudioMixAppPresenter> implements VideoAudioMixContract.View {

    /**
     * Output target for the video; the moment its texture becomes available is what first starts
     * playback.
     */
    @BindView(R.id.videoPlayView)
    TextureRenderView textureView;
    /**
     * Controls the video's own sound; the shared listener divides progress by 100, so progress 50
     * gives player volume 0.5.
     */
    @BindView(R.id.acousticSeekBar)
    AppCompatSeekBar acousticSeekBar;

    @BindView(R.id.musicSelectRecyclerView)
    RecyclerView musicSelectRecyclerView;
    @BindView(R.id.musicSeekBar)
    AppCompatSeekBar musicSeekBar;

    @BindView(R.id.musicSelectView)
    TextView musicSelectView;
    @BindView(R.id.volumeAdjustView)
    TextView volumeAdjustView;

    @BindView(R.id.bgMusicView)
    LinearLayout bgMusicView;//背景音乐

    /**
     * Source video taken from the launch intent; it must name an existing file or the activity
     * finishes in initViews.
     */
    private String videoPath;
    /**
     * Local path of the chosen track; null or empty means no background music, so playMusic
     * returns early, and merge reads it as the track to mix.
     */
    private String musicPath;

    /**
     * Kept so that onResume can wrap the same texture in a new Surface after onPause released the
     * previous one.
     */
    private SurfaceTexture surfaceTexture;
    private Surface videoSurface = null;
    /**
     * Both players are created in playVideo and playMusic and set back to null when released; null
     * is what every other method checks for "no active player".
     */
    private MediaPlayer videoPlayer = null;
    private MediaPlayer musicPlayer = null;
    @BindView(R.id.volumeAdjustLayout)
    LinearLayout volumeAdjustLayout;//音量调节
    @BindView(R.id.editLayout)
    LinearLayout editLayout;
    @BindView(R.id.nextLayout)
    View nextLayout;
    @BindView(R.id.draftsNextView)
    TextView draftsNextView;

    private MusicSelectAdapter musicSelectAdapter;
    /**
     * One entry per download URL; the same list backs the adapter, so flags changed on its beans
     * show up after notifyDataSetChanged.
     */
    private List<MusicSelectBean> musicList;
    /**
     * Index of the selected track, or -1 for none; Next, Publish and the back dialog merge only
     * when it is not -1.
     */
    private int lastSelectMusic = -1;

    private boolean editLayoutShow = true;//编辑布局是否显示,默认显示

    private int acousticVolume = 50;//环境音音量,默认0.5
    private int musicVolume = 50;//音乐音量,默认0.5

    /**
     * Created in initViews after the SDK is initialised; its progress listener feeds the progress
     * text and both merge steps run through it.
     */
    VideoEditor mEditor = null;
    /**
     * onResume restarts playback only when this is set, so nothing is played before a texture
     * exists and the first start is left to the texture listener.
     */
    private boolean bInitVideo = false;//视频数据是否加载完毕
    /**
     * Chooses the draft-only button, the confirm-on-back dialog and the draft update after
     * merging.
     */
    private boolean bFromDrafts = false;

    public static final String START_ACTIVITY_PHOTO_VIDEO_TYPE = "START_ACTIVITY_PHOTO_VIDEO_TYPE";
    public static final String START_ACTIVITY_SELECT_MUSIC = "START_ACTIVITY_SELECT_MUSIC";
    public static final String START_ACTIVITY_FROM_DRAFTS = "START_ACTIVITY_FROM_DRAFTS";
    public static final String START_ACTIVITY_DRAFTS_DATA = "START_ACTIVITY_DRAFTS_DATA";
    /**
     * Required when opened from drafts; after a merge its old file is deleted and its id is
     * pointed at the new path.
     */
    private VideoManagementBean draftsVideoData;

    /**
     * Read by index alongside downloadUrlArray in initMusicList, so it needs at least as many
     * entries as that array.
     */
    private final int[] musicImgSrc = LocalDataUtils.getNetVideoMusicIconRoundArray();
    private final String[] downloadUrlArray = LocalDataUtils.getNetVideoMusicArray();

    /**
     * Returns without starting anything when the path is empty; the other extras are passed as
     * given, including a null music path or draft object.
     */
    public static void startVideoAudioMixActivityInstance(Activity activity, String path, String selectedMusicPath, boolean bPhoto, boolean bFromDrafts, VideoManagementBean drafstVideoData) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(activity, VideoAudioMixActivity.class);
        intent.putExtra(START_ACTIVITY_INTENT, path);
        intent.putExtra(START_ACTIVITY_SELECT_MUSIC, selectedMusicPath);
        intent.putExtra(START_ACTIVITY_PHOTO_VIDEO_TYPE, bPhoto);
        intent.putExtra(START_ACTIVITY_FROM_DRAFTS, bFromDrafts);
        intent.putExtra(START_ACTIVITY_DRAFTS_DATA, drafstVideoData);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is null here only after onPause released it, so this rebuilds playback when
        // returning to the screen without creating a second player on the first resume.
        if (bInitVideo && videoPlayer == null) {
            startPlay();
        }
    }

    @Override
    protected void initEventAndData() {
        initViews();
    }

    private void initViews() {
        // The draft check comes first so that a draft launch without draft data finishes before
        // any view setup.
        bFromDrafts = getIntent().getBooleanExtra(START_ACTIVITY_FROM_DRAFTS, false);
        if (bFromDrafts) {
            draftsVideoData = getIntent().getParcelableExtra(START_ACTIVITY_DRAFTS_DATA);
            if (draftsVideoData == null) {
                ToastHelper.warningWithicon(getString(R.string.toast_video_none));
                finish();
                return;
            }
        }
        videoPath = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        musicPath = getIntent().getStringExtra(START_ACTIVITY_SELECT_MUSIC);

        // A missing or deleted video file ends the activity with a warning instead of letting
        // MediaPlayer fail later.
        if (TextUtils.isEmpty(videoPath) || !FileUtils.bFileExist(videoPath)) {
            ToastHelper.warningWithicon(getString(R.string.toast_video_none));
            finish();
            return;
        }
        // The SDK is initialised here, before the VideoEditor below is created.
        LanSoEditor.initSDK(this.getApplicationContext(), null);
        editLayout.setVisibility(editLayoutShow ? View.VISIBLE : View.GONE);

        setNormalTitle(getString(R.string.titile_videoaudiomixactivity));
        bSelectMusic(true);

        musicSelectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Must run after musicPath is read from the intent, because it compares saved file paths
        // with musicPath to preselect a track, and before the adapter is built from musicList.
        initMusicList();
        musicSelectAdapter = new MusicSelectAdapter(musicList);
        musicSelectAdapter.bindToRecyclerView(musicSelectRecyclerView);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // Marks the surface as ready; from now on onResume may restart playback.
                bInitVideo = true;
                VideoAudioMixActivity.this.surfaceTexture = surfaceTexture;
                startPlay();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });

        acousticSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        musicSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // The progress listener registered below reports merge progress for both merge steps.
        mEditor = new VideoEditor();
        mEditor.setOnProgessListener(new onVideoEditorProgressListener() {

            @Override
            public void onProgress(VideoEditor v, final int percent) {

                if (draftsNextView != null) {
                    // Posting runs the text update on the UI thread whichever thread reports
                    // progress; for example percent 40 shows "40".
                    draftsNextView.post(() -> updateProgresssView(percent + ""));
                }
            }
        });

        // 下载状态: 0 未下载, 1 下载中, 2 已下载
        musicSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A track is playable if its file was found at startup or its download finished
                // during this session.
                if (musicSelectAdapter.getItem(position).isbDownLoadLocal() || musicSelectAdapter.getItem(position).getDownloadStatus() == MusicSelectBean.MUSIC_STATUS_DOWNLOAD_OK) {

                    // All flags are cleared and then one is set, so at most one track is selected;
                    // tapping the selected track again deselects it. Example: tap item 2 gives
                    // lastSelectMusic 2, tapping item 2 again gives -1, releases the music player
                    // and clears musicPath.
                    for (MusicSelectBean bean : musicList) {
                        bean.setbSelect(false);
                    }
                    if (lastSelectMusic != position) {
                        musicList.get(position).setbSelect(true);
                        lastSelectMusic = position;
                    } else {
                        lastSelectMusic = -1;
                    }

                    musicSelectAdapter.notifyDataSetChanged();
                    if (lastSelectMusic != -1) {
                        changeBgMusic(position);
                    } else {
                        releaseMusicPlayer();
                        musicPath = null;
                    }
                } else {
                    // A download already running only shows a toast; otherwise the item is marked
                    // as downloading and saved as cj_bg_music_(position+1).mp3, the same name
                    // initMusicList looks for, so position 0 becomes cj_bg_music_1.mp3 and is
                    // found on the next launch.
                    if (musicSelectAdapter.getItem(position).getDownloadStatus() == MusicSelectBean.MUSIC_STATUS_ON_DOWNLOAD) {
                        ToastHelper.warningWithicon(getString(R.string.toast_music_be_downloaded_try_later));
                    } else {
                        musicSelectAdapter.getItem(position).setDownloadStatus(MusicSelectBean.MUSIC_STATUS_ON_DOWNLOAD);
                        mPresenter.downloadMusic(musicSelectAdapter.getItem(position).getDownloadUrl(), FileUtils.getVideoMusicSavedFileDir() + File.separator + "cj_bg_music_" + (position + 1) + ".mp3", position);
                    }
                }
            }
        });
    }

    /**
     * Rewinds the video so the new track starts together with it; when no video player exists
     * nothing changes, musicPath included.
     */
    private void changeBgMusic(int position) {
        if (videoPlayer != null) {
            videoPlayer.seekTo(0);
            releaseMusicPlayer();
            musicPath = musicList.get(position).getMusicLocalPath();
            if (bInitVideo) {
                playMusic();
            }
        }
    }

    /**
     * A new Surface is made on every start because onPause releases the previous one.
     */
    private void startPlay() {
        videoSurface = new Surface(surfaceTexture);
        playVideo(videoSurface);
        playMusic();
    }

    /**
     * Builds one bean per download URL; a file already on disk marks the bean local, and if it
     * equals the incoming musicPath it is preselected and lastSelectMusic set, so Next merges
     * without another tap.
     */
    private void initMusicList() {
        musicList = new ArrayList<>();
        for (int i = 0; i < downloadUrlArray.length; i++) {
            MusicSelectBean bean = new MusicSelectBean();
            bean.setImgSrc(musicImgSrc[i]);
            bean.setDownloadUrl(downloadUrlArray[i]);
            bean.setMusicName(getString(R.string.label_music) + (i + 1));
            String savedFileName = FileUtils.getVideoMusicSavedFileDir() + File.separator + "cj_bg_music_" + (i + 1) + ".mp3";
            if (new File(savedFileName).exists()) {
                if (savedFileName.equals(musicPath)) {
                    lastSelectMusic = i;
                    bean.setbSelect(true);
                }
                bean.setbDownLoadLocal(true);
                bean.setMusicLocalPath(savedFileName);
            } else {
                bean.setbDownLoadLocal(false);
                bean.setDownloadStatus(MusicSelectBean.MUSIC_STATUS_UN_DOWNLOAD);
            }
            musicList.add(bean);
        }
    }

    /**
     * Prepares synchronously, then applies acousticVolume so a level chosen before a pause
     * survives the rebuild in onResume; on IOException only the stack trace is printed and
     * playback does not start.
     */
    private void playVideo(Surface surface) {
        if (videoPath == null) {
            return;
        }
        videoPlayer = new MediaPlayer();
        videoPlayer.reset();

        videoPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // When the video ends, the music is paused and after 1000 ms both restart from the
        // beginning; the null check covers the view being gone by then.
        videoPlayer.setOnCompletionListener(mp -> {
            if (musicPlayer != null && musicPlayer.isPlaying()) {
                musicPlayer.pause();
            }
            textureView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (textureView != null) {
                        replay();
                    }
                }
            }, 1000);
        });

        try {
            videoPlayer.setDataSource(videoPath);
            videoPlayer.setSurface(surface);
            videoPlayer.prepare();
            videoPlayer.setVolume(acousticVolume / 100f, acousticVolume / 100f);
            acousticSeekBar.setProgress(acousticVolume);
            textureView.setDispalyRatio(2);
            textureView.setVideoSize(DpPxUtils.getWidth(VideoAudioMixActivity.this), DpPxUtils.getHeith(VideoAudioMixActivity.this));
            textureView.requestLayout();

            videoPlayer.start();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Has no completion listener, so a track shorter than the video stays silent until the video
     * loops and replay rewinds it.
     */
    private void playMusic() {
        if (TextUtils.isEmpty(musicPath)) {
            return;
        }
        musicPlayer = new MediaPlayer();
        musicPlayer.reset();
        musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            musicPlayer.setDataSource(musicPath);
            musicPlayer.prepare();
            musicPlayer.setVolume(musicVolume / 100f, musicVolume / 100f);
            musicSeekBar.setProgress(musicVolume);
            musicPlayer.start();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Calling start on a completed MediaPlayer plays from the beginning, so only the music needs
     * the explicit seekTo(0).
     */
    private void replay() {
        if (videoPlayer != null) {
            videoPlayer.start();
        }
        if (musicPlayer != null) {
            musicPlayer.seekTo(0);
            musicPlayer.start();
        }
    }

    /**
     * One listener serves both bars and tells them apart by identity; a level is stored only when
     * the matching player exists, so moving the music bar with no track leaves musicVolume
     * unchanged. Example: progress 30 sets volume 0.3 on both channels.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            float progress = (float) i / 100;
            if (videoPlayer != null && seekBar == acousticSeekBar) {
                videoPlayer.setVolume(progress, progress);
                acousticVolume = i;

            } else if (musicPlayer != null && seekBar == musicSeekBar) {
                musicPlayer.setVolume(progress, progress);
                musicVolume = i;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {


        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Switches between the track list and the volume controls and highlights the active tab label
     * in white.
     */
    private void bSelectMusic(boolean bSelect) {
        if (bSelect) {
            musicSelectRecyclerView.setVisibility(View.VISIBLE);
            volumeAdjustLayout.setVisibility(View.GONE);
            musicSelectView.setTextColor(ContextCompat.getColor(this, R.color.white));
            volumeAdjustView.setTextColor(ContextCompat.getColor(this, R.color.text_label_gray7));
        } else {
            musicSelectRecyclerView.setVisibility(View.GONE);
            volumeAdjustLayout.setVisibility(View.VISIBLE);
            musicSelectView.setTextColor(ContextCompat.getColor(this, R.color.text_label_gray7));
            volumeAdjustView.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    @OnClick(value = {R.id.musicSelectView, R.id.volumeAdjustView})
    public void onTypeSelect(View view) {
        if (view.getId() == R.id.musicSelectView) {
            bSelectMusic(true);
        } else {
            bSelectMusic(false);
        }
    }

    /**
     * Confirming only slides the edit panel away; the selection and volumes stay as set.
     */
    @OnClick(R.id.confirmView)
    public void onConfirm() {
        showOrHideMixLayout();
    }

    /**
     * With no track selected the original video goes to publishing together with the draft data;
     * otherwise the merged file does, through mergePublish.
     */
    @OnClick(R.id.draftsPublishView)
    public void onDraftsPublish() {
        if(lastSelectMusic == -1){
            PublishVideoActivity.startActivity(this, videoPath, draftsVideoData);
            finish();
        }else {
            mergePublish();
        }
    }

    @OnClick(R.id.reshootView)
    public void onReshoot() {
        VideoRecordActivity.startInstanceActivity(this);
        finish();
    }

    /**
     * Same choice as the draft publish button, but no draft data is passed on.
     */
    @OnClick(R.id.nextView)
    public void onNext() {
        if(lastSelectMusic == -1){
            PublishVideoActivity.startActivity(this, videoPath, null);
            finish();
        }else {
            mergePublish();
        }
    }

    /**
     * Clearing the index makes Next and Publish skip merging; the player, musicPath and the
     * adapter's selection flags are left as they are.
     */
    @OnClick(R.id.cancelEdit)
    public void onCancelEdit() {
        lastSelectMusic = -1;
        showOrHideMixLayout();
    }


    /**
     * Each call toggles the panel: hiding slides it down by its own height over 300 ms and shows
     * the Next controls after the same 300 ms, while showing slides it back and hides those
     * controls at once. The panel height is read at call time, so it must already be laid out.
     */
    @OnClick(R.id.selectMusicView)
    public void showOrHideMixLayout() {
        editLayout.setVisibility(View.VISIBLE);

        if (editLayoutShow) {
// 隐藏界面
            ObjectAnimator.ofFloat(editLayout, "translationY", 0, editLayout.getHeight()).setDuration(300).start();
            if (bFromDrafts) {
                draftsNextView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        draftsNextView.setVisibility(View.VISIBLE);
                    }
                }, 300);
            } else {
                nextLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextLayout.setVisibility(View.VISIBLE);
                    }
                }, 300);
            }
        } else {
//显示界面
            ObjectAnimator.ofFloat(editLayout, "translationY", editLayout.getHeight(), 0).setDuration(300).start();
            if (bFromDrafts) {
                draftsNextView.setVisibility(View.GONE);
            } else {
                nextLayout.setVisibility(View.GONE);
            }
        }
        editLayoutShow = !editLayoutShow;
    }

    /**
     * Stops and releases both players and the Surface so onResume can rebuild all of them from the
     * stored texture.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.stop();
            videoPlayer.release();
            videoPlayer = null;
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        releaseMusicPlayer();
    }

    /**
     * Also used when a track is deselected or replaced; leaving the field null lets playMusic
     * create a fresh player.
     */
    private void releaseMusicPlayer() {
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * From drafts, leaving asks for confirmation; with a track selected a merge starts, which
     * updates the draft in merge's doOnNext, and the screen closes right away without waiting for
     * it.
     */
    @Override
    public void onBackPressedSupport() {
        if (bFromDrafts) {
            NormalRemindDialog dialog = new NormalRemindDialog(this);
            dialog.initDialog(getString(R.string.suggest_confirm_quit_to_drafts)).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                @Override
                public void onConfirmClick() {
                    if (lastSelectMusic != -1) {
                        merge().singleOrError().subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                ToastHelper.errorWithicon(getString(R.string.toast_saving));
                            }

                            @Override
                            public void onSuccess(String path) {
                                ToastHelper.errorWithicon(getString(R.string.toast_draft_updated));
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastHelper.errorWithicon(getString(R.string.toast_failed_to_save_draft));
                            }
                        });
                    }

                    VideoAudioMixActivity.super.onBackPressedSupport();
                }
            }).show();

        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Records the outcome of a download request for the given list position: success stores the
     * downloaded path and makes the item playable, failure resets it so a later tap retries.
     */
    @Override
    public void showDownloadMusicResultView(boolean bSuccess, int position, String downloadFilePath) {
        if (bSuccess) {
            musicSelectAdapter.getItem(position).setDownloadStatus(MusicSelectBean.MUSIC_STATUS_DOWNLOAD_OK);
            musicSelectAdapter.getItem(position).setbDownLoadLocal(true);
            musicSelectAdapter.getItem(position).setMusicLocalPath(downloadFilePath);
        } else {
            musicSelectAdapter.getItem(position).setDownloadStatus(MusicSelectBean.MUSIC_STATUS_UN_DOWNLOAD);
            musicSelectAdapter.getItem(position).setbDownLoadLocal(false);
        }
        musicSelectAdapter.notifyDataSetChanged();
    }

    //====================================合成部分

    private Observable<String> mergeMusic(final String videoPath, final String musicPath) {

        // Mixes the video's audio with the track using both stored volumes scaled to 0..1 and
        // emits the path the editor returns.
        return Observable.create(emitter -> {
            String out = mEditor.executeAudioVolumeMix(videoPath, musicPath, acousticVolume / 100f, musicVolume / 100f);
            emitter.onNext(out);
            emitter.onComplete();
        });
    }

    /**
     * An empty result path becomes an error carrying a localised failure message, so subscribers
     * reach onError instead of receiving a blank path.
     */
    private Observable<String> mergeVideo(String video, String mp3) {
        return Observable.create(emitter -> {
            String newFile = VideoFunctions.demoAVMerge(VideoAudioMixActivity.this, mEditor, video, mp3);
            if (!TextUtils.isEmpty(newFile)) {
                emitter.onNext(newFile);
                emitter.onComplete();
            } else {
                emitter.onError(new Exception(getString(R.string.toast_generation_failed_with_unknow_reason)));
            }
        });
    }

    /**
     * The progress view is shown and reset to 0 when merge is called, not when it is subscribed.
     * For sources flagged as photo the track is muxed directly; otherwise the mixed audio is muxed
     * with the video and its intermediate file is deleted once mergeVideo emits. For drafts, the
     * old draft file is deleted and the draft record is updated with the new path.
     */
    private Observable<String> merge() {
        showProgressView(getString(R.string.progress_generating));
        updateProgresssView("0");
        return (getIntent().getBooleanExtra(START_ACTIVITY_PHOTO_VIDEO_TYPE, false) ? mergeVideo(videoPath, musicPath) : mergeMusic(videoPath, musicPath).flatMap(path -> mergeVideo(videoPath, path).doOnNext(s -> FileUtils.deleteAimFile(path))))
                .compose(RxUtils.rxSchedulerHelper())
                .doOnNext(path -> {
                    if (bFromDrafts && draftsVideoData != null) {
                        FileUtils.deleteAimFile(draftsVideoData.getPath());
                        mPresenter.updateDraftPath(draftsVideoData.getId(), path).subscribe();
                    }
                });
    }

    /**
     * singleOrError expects exactly one emitted path; on success the merged file goes to
     * publishing, with draft data when opened from drafts, and on error the progress view is
     * hidden and the message is shown.
     */
    private void mergePublish() {
        merge().singleOrError().subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String path) {
                ToastHelper.successWithicon(getString(R.string.toast_generation_succeed_and_directory_) + path);
                if (bFromDrafts) {
                    PublishVideoActivity.startActivity(VideoAudioMixActivity.this, path, draftsVideoData);
                    finish();
                } else {
                    PublishVideoActivity.startActivity(VideoAudioMixActivity.this, path, null);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                hideProgressView();
                ToastHelper.errorWithicon(e.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_mix_audio;
    }
}
