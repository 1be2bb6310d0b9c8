// Stand-in for LanSoEditor (com.lansosdk.videoeditor.LanSoEditor), a licensed native video-editing
// SDK that cannot be had. initSDK only fixes the folder the editor writes its output files to.
package com.lansosdk.videoeditor;

import android.content.Context;

import java.io.File;

public class LanSoEditor {

    private static File outputDirectory;

    /** tmpDir: the output folder, or null for "lansongBox" in the app's cache folder. */
    public static void initSDK(Context context, String tmpDir) {
        outputDirectory = tmpDir != null ? new File(tmpDir) : new File(context.getCacheDir(), "lansongBox");
        outputDirectory.mkdirs();
    }

    static File getOutputDirectory() {
        if (outputDirectory == null) {
            throw new IllegalStateException("LanSoEditor.initSDK has not been called");
        }
        return outputDirectory;
    }
}
