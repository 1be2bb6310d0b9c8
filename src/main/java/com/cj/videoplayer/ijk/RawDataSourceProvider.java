/*
 * Wraps a content-URI asset as an ijkplayer in-memory media source by loading the whole asset into
 * a byte array and serving reads from it. create opens the descriptor, getSize loads the bytes on
 * its first call, readAt copies slices out of them, and close releases the descriptor and drops
 * the array. readAt reads from the array that getSize fills, so getSize has to run before any
 * read.
 */
package com.cj.videoplayer.ijk;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * 功能：raw文件添加文件
 */
public class RawDataSourceProvider implements IMediaDataSource {
    /**
     * Whole asset contents, filled on the first getSize call and cleared by close.
     */
    private byte[] mMediaBytes;
    private AssetFileDescriptor mDescriptor;

    public RawDataSourceProvider(AssetFileDescriptor afd) {
        mDescriptor = afd;
    }

    @Override
    public int readAt(long position, byte[] buf, int offset, int size) {
        // A position at or beyond the end returns -1 to signal end of data.
        if (position >= mMediaBytes.length) {
            return -1;
        }

        // Short read near the end: with 100 bytes, position 90 and size 20, only the 10 remaining
        // bytes are copied and 10 is returned.
        if (position + size >= mMediaBytes.length) {
            int length = (int) (mMediaBytes.length - position);
            if (length > buf.length) {
                length = buf.length;
            }

            System.arraycopy(mMediaBytes, (int) position, buf, offset, length);
            return length;
        }

        System.arraycopy(mMediaBytes, (int) position, buf, offset, size);
        return size;
    }

    @Override
    public long getSize() throws IOException {
        long size = mDescriptor.getLength();
        // The asset is read only once; later calls reuse the cached bytes and just report the
        // descriptor length.
        if (mMediaBytes == null) {
            mMediaBytes = readBytes(mDescriptor.createInputStream());
        }

        return size;
    }


    @Override
    public void close() throws IOException {
        if (mDescriptor != null) {
            mDescriptor.close();
        }
        mDescriptor = null;
        mMediaBytes = null;
    }

    /**
     * Drains the stream in 1024-byte chunks until read returns -1, growing an in-memory buffer.
     */
    private byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    public static RawDataSourceProvider create(Context context, Uri uri) {
        try {
            AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri,"r");
            return new RawDataSourceProvider(fd);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Returns null when the URI cannot be opened, so callers must check for null.
        return null;
    }
}
