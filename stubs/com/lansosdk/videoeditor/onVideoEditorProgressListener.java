// Stand-in for LanSoEditor (com.lansosdk.videoeditor.onVideoEditorProgressListener): progress of a
// running edit, in percent, reported on the thread doing the edit.
package com.lansosdk.videoeditor;

public interface onVideoEditorProgressListener {
    void onProgress(VideoEditor v, int percent);
}
