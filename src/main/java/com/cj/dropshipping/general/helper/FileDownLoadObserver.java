/*
 * Adapts an RxJava observer to download callbacks: onNext reports success, onError reports
 * failure, and onComplete does nothing. saveFile is separate from these callbacks. It streams a
 * response body into a file and calls onProgress on the calling thread after each chunk.
 * Subclasses supply the three abstract callbacks.
 */
package com.cj.dropshipping.general.helper;

import io.reactivex.observers.DefaultObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载
 **/
public abstract class FileDownLoadObserver<T> extends DefaultObserver<T> {

    /**
     * 下载成功
     */
    public abstract void onDownLoadSuccess(T t);

    /**
     * 下载过程中
     * @param progress          下载进度百分比
     * @param contentLength     总量
     */
    public abstract void onProgress(int progress, long contentLength);

    /**
     * 下载失败
     * @param throwable         异常
     */
    public abstract void onDownLoadFail(Throwable throwable);

    /**
     * 完成
     */
    @Override
    public void onComplete() {
    }

    /**
     * 下载成功
     * @param t                 下载结果
     */
    @Override
    public void onNext(T t){
        onDownLoadSuccess(t);
    }

    /**
     * 下载失败
     * @param e                 异常
     */
    @Override
    public void onError(Throwable e){
        onDownLoadFail(e);
    }

    /**
     * 文件保存、IO流处理
     *
     * @param body              单个数据
     * @param destFilePath      保存的目标文件的路径
     * @return              文件
     */
    public File saveFile(ResponseBody body, String destFilePath) throws IOException {
        // destFilePath is used as the full file path, not a folder. An existing file there is
        // overwritten.
        File file;
        InputStream inputStream = null;
        // The body is copied in chunks of up to 2048 bytes, with one progress call per chunk.
        byte[] buf = new byte[2048];
        FileOutputStream fos = null;
        long total = 0;
        try {
            inputStream = body.byteStream();
            long contentLength = body.contentLength();
            file = new File(destFilePath);
            fos = new FileOutputStream(file);
            while (true) {
                int read;
                // read returns -1 at end of stream, which ends the copy.
                if ((read = inputStream.read(buf)) == -1) {
                    break;
                }
                total += read;
                fos.write(buf, 0, read);
                // Example: 512 of 2048 bytes gives 512 * 100 / 2048 = 25. Multiplying as long
                // avoids int overflow, and an unknown length (0 or less) always reports 0.
                int progress = contentLength > 0 ? (int) ((total * 100) / contentLength) : 0;
                onProgress(progress, contentLength);
            }
            fos.flush();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
