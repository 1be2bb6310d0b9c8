// Stand-in for Matisse (com.zhihu.matisse.Matisse), an image and video picker. Matisse.from(activity)
// starts a selection (see SelectionCreator), which here opens the system's document picker
// (optionally with the camera); obtainResult and obtainPathResult read the picked items back from
// the Intent the caller gets in onActivityResult.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** What the latest selection allowed, and the file its camera option writes to. */
    static Context appContext;
    static int lastMaxSelectable = Integer.MAX_VALUE;
    static File pendingCaptureFile;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    /**
     * mediaTypeExclusive (images and videos not mixed) is Matisse's own screen's rule; the system
     * picker cannot enforce it.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes, mediaTypeExclusive);
    }

    /**
     * The Uris the user picked, at most as many as the selection allowed. When the picker
     * returned no item but its camera option wrote a photo, that photo.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<Uri>();
        if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null && !uris.contains(uri)) {
                        uris.add(uri);
                    }
                }
            }
            if (data.getData() != null && !uris.contains(data.getData())) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && pendingCaptureFile != null && pendingCaptureFile.length() > 0) {
            uris.add(Uri.fromFile(pendingCaptureFile));
        }
        while (uris.size() > lastMaxSelectable) {
            uris.remove(uris.size() - 1);
        }
        return uris;
    }

    /**
     * File paths of the picked items. Items that are not plain files (content:// Uris) are
     * copied into the app's cache folder first.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<String>();
        for (Uri uri : obtainResult(data)) {
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        ContentResolver resolver = appContext.getContentResolver();
        File directory = new File(appContext.getCacheDir(), "matisse");
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }
        File target = new File(directory, System.currentTimeMillis() + "_" + displayName(resolver, uri));
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The item's own name, or a name made from its type. */
    private static String displayName(ContentResolver resolver, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0).replace('/', '_');
            }
        } catch (RuntimeException e) {
            // The provider has no name column; a name is made below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        return "picked" + (extension != null ? "." + extension : "");
    }
}
