package com.cj.dropshipping.fuction.video;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.cj.dropshipping.utils.FileUtils;
import com.lansosdk.videoeditor.VideoEditor;

import java.io.File;

/**
 * Video editing steps built on the LanSo VideoEditor.
 */
public class VideoFunctions {

    private VideoFunctions() {
    }

    /**
     * Puts the audio file's sound under the video file's picture (the video's own sound is
     * replaced) and saves the result in the video output folder, where the gallery can find it.
     * The editor reports progress to its listener while it works. Runs on the calling thread.
     *
     * @return the path of the new video, or null when the merge failed
     */
    public static String demoAVMerge(Context context, VideoEditor editor, String videoPath, String audioPath) {
        if (editor == null || !FileUtils.bFileExist(videoPath) || !FileUtils.bFileExist(audioPath)) {
            return null;
        }
        String merged = editor.executeVideoMergeAudio(videoPath, audioPath);
        if (TextUtils.isEmpty(merged) || !FileUtils.bFileExist(merged)) {
            return null;
        }
        File target = new File(FileUtils.getVideoOutputFileDir(), "cj_video_" + System.currentTimeMillis() + ".mp4");
        String outPath = merged;
        if (new File(merged).renameTo(target)) {
            outPath = target.getAbsolutePath();
        } else if (FileUtils.copyFile(merged, target.getAbsolutePath())) {
            FileUtils.deleteAimFile(merged);
            outPath = target.getAbsolutePath();
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{outPath}, null, null);
        return outPath;
    }
}
