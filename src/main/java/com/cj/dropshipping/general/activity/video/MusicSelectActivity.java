/*
 * Shows a fixed list of background music tracks that can be downloaded, each row showing its icon,
 * name and download state. At startup each track counts as downloaded only if its file
 * cj_bg_music_N.mp3 already exists, where N is the 1-based index. Tapping a downloaded track posts
 * a sticky MusicSelectEvent carrying that track and closes the screen. Tapping any other track
 * asks the presenter to download it to the same file name. The download callbacks update the item
 * and refresh its row on the UI thread.
 */
package com.cj.dropshipping.general.activity.video;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.MusicSelectEvent;
import com.cj.dropshipping.dataCore.bean.pojo.usual.MusicSelectBean;
import com.cj.dropshipping.general.helper.FileDownLoadObserver;
import com.cj.dropshipping.general.mvp.contract.video.MusicSelectContract;
import com.cj.dropshipping.general.mvp.presenter.video.MusicSelectAppPresenter;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.dropshipping.utils.LocalDataUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class MusicSelectActivity extends BaseActivity<MusicSelectAppPresenter>
        implements MusicSelectContract.View {

    /**
     * 音乐列表 RecyclerView
     */
    @BindView(R.id.musicRecyclerView)
    RecyclerView musicRecyclerView;

    /**
     * 音乐列表
     */
    private List<MusicSelectBean> musicList;
    /**
     * Built over musicList itself, so changes to the beans show up once the adapter is notified.
     */
    private MusicSelectAdapter musicSelectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_music_select;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.title_select_music));
        initMusicData();
        // initMusicData must already have run, or the adapter would get a null list.
        musicSelectAdapter = new MusicSelectAdapter(musicList);
        musicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        musicSelectAdapter.bindToRecyclerView(musicRecyclerView);
        musicSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (musicSelectAdapter.getItem(position).isbDownLoadLocal()) {
                    MusicSelectEvent musicSelectEvent = new MusicSelectEvent();
                    musicSelectEvent.setMusicSelectBean(musicSelectAdapter.getItem(position));
                    // A sticky post stays stored in EventBus, so a subscriber that registers after
                    // this activity finishes still receives the selection.
                    EventBus.getDefault().postSticky(musicSelectEvent);
                    finish();
                } else {
                    int status = musicSelectAdapter.getItem(position).getDownloadStatus();
                    // Repeated taps during a download are ignored, so the same file is not fetched
                    // twice at once.
                    if (status == MusicSelectBean.MUSIC_STATUS_ON_DOWNLOAD) {
                        return;
                    }
                    // The status is set before the request so the row switches to the downloading
                    // text right away.
                    musicSelectAdapter.getItem(position).setDownloadStatus(MusicSelectBean.MUSIC_STATUS_ON_DOWNLOAD);
                    musicSelectAdapter.notifyItemChanged(position);

                    // The target name must match the one initMusicData checks; for example,
                    // position 2 saves to cj_bg_music_3.mp3, which the next launch will find as
                    // downloaded.
                    mPresenter.downloadMusic(musicSelectAdapter.getItem(position).getDownloadUrl(),
                            FileUtils.getVideoMusicSavedFileDir() + File.separator + "cj_bg_music_" + (position + 1) + ".mp3",
                            new FileDownLoadObserver<File>() {

                                @Override
                                public void onDownLoadSuccess(File file) {
                                    // runOnUiThread keeps every adapter change on the main thread,
                                    // whatever thread calls back.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // From now on the row reads as downloaded, and the
                                            // next tap selects this track.
                                            musicSelectAdapter.getItem(position).setbDownLoadLocal(true);
                                            musicSelectAdapter.getItem(position).setMusicLocalPath(file.getPath());
                                            musicSelectAdapter.notifyDataSetChanged();
                                        }
                                    });

                                }

                                @Override
                                public void onProgress(int p, long total) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Shown by convert as the downloading label followed
                                            // by the number and "%".
                                            musicSelectAdapter.getItem(position).setDownLaodProgress(p);
                                            musicSelectAdapter.notifyItemChanged(position);

                                        }
                                    });
                                }

                                @Override
                                public void onDownLoadFail(Throwable e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Going back to not-downloaded lets a later tap retry
                                            // the download.
                                            musicSelectAdapter.getItem(position).setDownloadStatus(MusicSelectBean.MUSIC_STATUS_UN_DOWNLOAD);
                                            musicSelectAdapter.notifyItemChanged(position);
                                        }
                                    });
                                }
                            });

                }
            }


        });

    }

    private void initMusicData() {
        // The URL and icon arrays are paired by index, so the icon array needs at least as many
        // entries as the URL array.
        String[] netVideoMusicArray = LocalDataUtils.getNetVideoMusicArray();
        int[] netVideoMusicIconArray = LocalDataUtils.getNetVideoMusicIconArray();
        musicList = new ArrayList<>();
        for (int i = 0; i < netVideoMusicArray.length; i++) {
            MusicSelectBean musicSelectBean = new MusicSelectBean();
            musicSelectBean.setImgSrc(netVideoMusicIconArray[i]);
            musicSelectBean.setDownloadUrl(netVideoMusicArray[i]);
            // Names follow the list order, so the first track is the label followed by 1.
            musicSelectBean.setMusicName(getString(R.string.label_music) + (i + 1));
            String musicLocalSavePath = FileUtils.getVideoMusicSavedFileDir() + File.separator + "cj_bg_music_" + (i + 1) + ".mp3";
            // An existing file counts as a finished download, so the progress is set to 100 and
            // the local path points at it.
            if (new File(musicLocalSavePath).exists()) {
                musicSelectBean.setDownLaodProgress(100);
                musicSelectBean.setbDownLoadLocal(true);
                musicSelectBean.setMusicLocalPath(musicLocalSavePath);

            } else {
                musicSelectBean.setDownLaodProgress(0);
                musicSelectBean.setbDownLoadLocal(false);
                musicSelectBean.setDownloadStatus(MusicSelectBean.MUSIC_STATUS_UN_DOWNLOAD);

            }

            musicList.add(musicSelectBean);
        }


    }

    /**
     * 音乐 Adapter
     */
    class MusicSelectAdapter extends BaseQuickAdapter<MusicSelectBean, BaseViewHolder> {
        public MusicSelectAdapter(List<MusicSelectBean> data) {
            super(R.layout.recycler_item_record_select_music, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MusicSelectBean item) {
            helper.setText(R.id.musicNameView, item.getMusicName()).setImageResource(R.id.musicImageView, item.getImgSrc());

            // Downloaded takes priority over the status; only beans not yet local fall through to
            // the waiting or downloading text.
            if (item.isbDownLoadLocal()) {
                helper.setText(R.id.musicDownloadProgressView, R.string.label_downloaded);
            } else {
                if (item.getDownloadStatus() == MusicSelectBean.MUSIC_STATUS_UN_DOWNLOAD) {
                    helper.setText(R.id.musicDownloadProgressView, R.string.label_wating_to_download);
                } else if (item.getDownloadStatus() == MusicSelectBean.MUSIC_STATUS_ON_DOWNLOAD) {

                    // With a progress of 45 this shows the downloading label followed by "45%".
                    helper.setText(R.id.musicDownloadProgressView, getString(R.string.label_downloading) + item.getDownLaodProgress() + "%");
                }
            }

        }
    }
}
