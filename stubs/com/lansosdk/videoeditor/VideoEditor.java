// Stand-in for LanSoEditor (com.lansosdk.videoeditor.VideoEditor). The real editor decodes and
// re-encodes media natively; this one cannot mix sound, so an edit writes its output file from the
// inputs by copying (see each method) and reports the copy's progress to the listener.
package com.lansosdk.videoeditor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoEditor {

    private onVideoEditorProgressListener progressListener;

    public void setOnProgessListener(onVideoEditorProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Mixes the sound of two sources at the given volumes (0 to 1) into a new audio file and
     * returns its path, or null when an input is missing or the file cannot be written. Without a
     * mixer the output holds the second source (the added music) as it is, whatever the volumes.
     */
    public String executeAudioVolumeMix(String srcPath1, String srcPath2, float volume1, float volume2) {
        if (srcPath1 == null || !new File(srcPath1).isFile() || srcPath2 == null || !new File(srcPath2).isFile()) {
            return null;
        }
        File output = newOutputFile(extensionOf(srcPath2, ".m4a"));
        return copyWithProgress(new File(srcPath2), output) ? output.getAbsolutePath() : null;
    }

    /**
     * Puts the audio file's sound under the video file's picture in a new video file and returns
     * its path, or null when an input is missing or the file cannot be written. Without a muxer
     * the output holds the video source as it is.
     */
    public String executeVideoMergeAudio(String videoFile, String audioFile) {
        if (videoFile == null || !new File(videoFile).isFile() || audioFile == null || !new File(audioFile).isFile()) {
            return null;
        }
        File output = newOutputFile(extensionOf(videoFile, ".mp4"));
        return copyWithProgress(new File(videoFile), output) ? output.getAbsolutePath() : null;
    }

    private File newOutputFile(String extension) {
        return new File(LanSoEditor.getOutputDirectory(), "lanso_" + System.currentTimeMillis() + extension);
    }

    private static String extensionOf(String path, String fallback) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(dot) : fallback;
    }

    private boolean copyWithProgress(File source, File target) {
        long total = Math.max(1, source.length());
        long copied = 0;
        int lastPercent = -1;
        try {
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    copied += read;
                    int percent = (int) (copied * 100 / total);
                    if (percent != lastPercent && progressListener != null) {
                        lastPercent = percent;
                        progressListener.onProgress(this, percent);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return true;
        } catch (IOException e) {
            target.delete();
            return false;
        }
    }
}
