/*
 * Lets the user pick media with Matisse as soon as the screen starts, then sorts the picked paths
 * in onActivityResult. A picked video is handed on as it is. Photos go to makePhotoVideo, which
 * runs encodePhotoVideo inside an Rx Observable and then opens the mixing screen on success or
 * shows a warning on failure. encodePhotoVideo first turns every photo into an I420 byte frame
 * with toYuvFrame. It then feeds those frames to an H.264 MediaCodec, copying each into the
 * codec's input Image with writeFrame, while Encoding.drain moves the encoded output into a
 * MediaMuxer. Every handled picker result ends with finish().
 */
package com.cj.dropshipping.general.activity.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.helper.Glide4Engine;
import com.cj.dropshipping.utils.FileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * Makes the video to publish from the gallery: the user picks one video, or up to 15 photos that
 * are turned into a slideshow video (each photo shown PHOTO_SECONDS seconds), and the video goes
 * on to VideoAudioMixActivity for its music. Picking nothing closes the screen.
 */
public class CJVideoMatisseActivity extends BaseCenterActivity {

    private static final int REQUEST_CODE_CHOOSE = 0x1301;

    /**
     * The output is a portrait 720x1280 frame; both sides must stay even, because toYuvFrame and
     * writeFrame halve them for the 360x640 chroma planes.
     */
    private static final int VIDEO_WIDTH = 720;
    private static final int VIDEO_HEIGHT = 1280;
    /**
     * Each photo fills FRAME_RATE * PHOTO_SECONDS = 20 frames, so three photos make 60 frames,
     * which is six seconds of video.
     */
    private static final int FRAME_RATE = 10;
    private static final int PHOTO_SECONDS = 2;
    /**
     * 3 * 1024 * 1024 = 3,145,728 bits per second, given to the encoder as its target bit rate.
     */
    private static final int BIT_RATE = 3 * 1024 * 1024;
    /**
     * Wait in microseconds (10 ms) used by dequeueInputBuffer, and by dequeueOutputBuffer while
     * waiting for the end of the stream.
     */
    private static final long CODEC_TIMEOUT_US = 10000;

    @Override
    protected int getLayoutId() {
        return CREATE_CONTENT_VIEW_BY_MYSELF;
    }

    @Override
    protected void initEventAndData() {
        // The picker opens straight away and accepts PNG, JPEG and MP4, up to 15 numbered items;
        // its result comes back to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.MP4), true)
                .countable(true)
                .maxSelectable(15)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .spanCount(4)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CHOOSE) {
            return;
        }
        // A cancelled picker is treated like an empty pick, so both end the screen.
        List<String> paths = resultCode == RESULT_OK ? Matisse.obtainPathResult(data) : new ArrayList<String>();
        if (paths.isEmpty()) {
            finish();
            return;
        }
        // Photos and videos are not picked together, so the first item tells which it is.
        String videoPath = null;
        List<String> imagePaths = new ArrayList<>();
        // Only the first video found is used and any later video is ignored; images are kept in
        // pick order for the slideshow.
        for (String path : paths) {
            if (isVideo(path)) {
                if (videoPath == null) {
                    videoPath = path;
                }
            } else {
                imagePaths.add(path);
            }
        }
        if (videoPath != null) {
            // The photo path passes true as the fourth argument where this passes false; the other
            // arguments are the same.
            VideoAudioMixActivity.startVideoAudioMixActivityInstance(this, videoPath, null, false, false, null);
            finish();
        } else {
            makePhotoVideo(imagePaths);
        }
    }

    private static boolean isVideo(String path) {
        // The extension comes from MimeTypeMap first; if that yields nothing, the text after the
        // last dot is used, so "/a/clip.MP4" gives "MP4". It is lowercased for the MIME lookup, so
        // "MP4" finds a "video/" type; an extension the map does not know counts as video only
        // when it is "mp4".
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.encode(path));
        if (TextUtils.isEmpty(extension)) {
            int dot = path.lastIndexOf('.');
            extension = dot >= 0 ? path.substring(dot + 1) : "";
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        return mimeType != null ? mimeType.startsWith("video/") : "mp4".equalsIgnoreCase(extension);
    }

    @SuppressLint("CheckResult")
    private void makePhotoVideo(final List<String> imagePaths) {
        showProgressView(getString(R.string.progress_generating));
        // The file name carries the current time in milliseconds, so each run writes a new file in
        // the mixing directory.
        final String outPath = FileUtils.getVideoImagesMixSavedFileDir() + File.separator + "cj_photo_video_" + System.currentTimeMillis() + ".mp4";
        // encodePhotoVideo runs inside the callable, so an IOException or codec exception it
        // throws reaches the error handler below instead of escaping here.
        Observable.fromCallable(() -> {
            encodePhotoVideo(imagePaths, outPath);
            return outPath;
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(path -> {
                    hideProgressView();
                    VideoAudioMixActivity.startVideoAudioMixActivityInstance(this, path, null, true, false, null);
                    finish();
                }, throwable -> {
                    throwable.printStackTrace();
                    // A failed encoding can leave a partial file behind, so the file is deleted
                    // before the warning is shown.
                    FileUtils.deleteAimFile(outPath);
                    hideProgressView();
                    ToastHelper.warningWithicon(getString(R.string.toast_generation_failed_with_unknow_reason));
                    finish();
                });
    }

    /**
     * Encodes the photos, in order, into an H.264 MP4 at outPath. Each photo is fitted into the
     * portrait frame on black. Photos that cannot be read are skipped; none readable is an error.
     */
    private static void encodePhotoVideo(List<String> imagePaths, String outPath) throws IOException {
        // All frames are converted before the codec is created, so every readable photo is held in
        // memory at once, at 720*1280*3/2 = 1,382,400 bytes each.
        List<byte[]> frames = new ArrayList<>();
        for (String imagePath : imagePaths) {
            byte[] frame = toYuvFrame(imagePath);
            if (frame != null) {
                frames.add(frame);
            }
        }
        if (frames.isEmpty()) {
            throw new IOException("no readable photo");
        }

        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, VIDEO_WIDTH, VIDEO_HEIGHT);
        // YUV420Flexible lets the codec choose its own plane layout, which is why input goes
        // through getInputImage and writeFrame rather than a raw buffer.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // One key frame per second, which is every 10 frames at FRAME_RATE 10.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        // The muxer is created here but only started in Encoding.drain, once the encoder reports
        // its output format, because the track can only be added after that.
        MediaMuxer muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        Encoding encoding = new Encoding(encoder, muxer);
        try {
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            // The loop uses total + 1 input buffers: indexes 0 to total-1 carry frames and index
            // total carries only the end-of-stream flag. With two photos, total is 40, frames 0-19
            // show the first photo and 20-39 the second, and the end flag goes out at 40 * 1000000
            // / 10 = 4,000,000 us.
            int framesPerPhoto = FRAME_RATE * PHOTO_SECONDS;
            int total = frames.size() * framesPerPhoto;
            int queued = 0;
            while (queued <= total) {
                int inIndex = encoder.dequeueInputBuffer(CODEC_TIMEOUT_US);
                // When no input buffer comes free within the timeout, queued stays the same and
                // the same frame is tried again after draining.
                if (inIndex >= 0) {
                    long presentationTimeUs = queued * 1000000L / FRAME_RATE;
                    if (queued == total) {
                        encoder.queueInputBuffer(inIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        Image image = encoder.getInputImage(inIndex);
                        // queued / framesPerPhoto picks the photo; for example, queued 25 with 20
                        // frames per photo gives photo 1.
                        writeFrame(frames.get(queued / framesPerPhoto), image);
                        // The size is that of one I420 frame, 1,382,400 bytes for 720x1280.
                        encoder.queueInputBuffer(inIndex, 0, VIDEO_WIDTH * VIDEO_HEIGHT * 3 / 2, presentationTimeUs, 0);
                    }
                    queued++;
                }
                // Output is drained without waiting after every attempt, so the encoder's output
                // buffers keep emptying and it can take more input.
                encoding.drain(false);
            }
            // After the end flag is queued, drain(true) waits until the encoded end of stream
            // comes out, so every frame reaches the muxer before it stops.
            encoding.drain(true);
        } finally {
            encoder.release();
            // MediaMuxer.stop throws when the muxer was never started, so it is called only after
            // a track was added.
            if (encoding.muxerStarted) {
                muxer.stop();
            }
            muxer.release();
        }
    }

    /**
     * Moves the encoder's output into the muxer; at the end, until the end of the stream.
     */
    private static class Encoding {
        private final MediaCodec encoder;
        private final MediaMuxer muxer;
        private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        /**
         * Stays -1 until the encoder reports its output format; samples are written with it only
         * after muxerStarted is set.
         */
        private int trackIndex = -1;
        /**
         * Set when the first output format arrives; it gates both sample writes and the muxer.stop
         * call in encodePhotoVideo.
         */
        private boolean muxerStarted;

        Encoding(MediaCodec encoder, MediaMuxer muxer) {
            this.encoder = encoder;
            this.muxer = muxer;
        }

        void drain(boolean endOfStream) {
            while (true) {
                // Without endOfStream the dequeue does not wait, and TRY_AGAIN_LATER returns at
                // once. With endOfStream, each try waits up to CODEC_TIMEOUT_US, and the loop
                // keeps going until a buffer with the end flag has been released.
                int outIndex = encoder.dequeueOutputBuffer(info, endOfStream ? CODEC_TIMEOUT_US : 0);
                if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (!endOfStream) {
                        return;
                    }
                } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The format change arrives before the first encoded data and carries the
                    // codec data that the muxer needs in order to add the track.
                    trackIndex = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (outIndex >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(outIndex);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        // The codec data went to the muxer with the output format.
                        info.size = 0;
                    }
                    // Position and limit frame exactly the bytes the encoder reported; for
                    // example, offset 0 and size 4000 write bytes 0 to 3999.
                    if (info.size > 0 && muxerStarted && data != null) {
                        data.position(info.offset);
                        data.limit(info.offset + info.size);
                        muxer.writeSampleData(trackIndex, data, info);
                    }
                    // Every dequeued buffer is released, whether it was written or not, so the
                    // encoder can reuse it.
                    encoder.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * The photo fitted into the frame, as I420 (all Y, then U, then V at half size), or null when
     * the file is no readable image.
     */
    private static byte[] toYuvFrame(String imagePath) {
        // getSmallBitmap is asked for at most the frame size; a null or zero-sized result makes
        // encodePhotoVideo skip this photo.
        Bitmap photo = FileUtils.getSmallBitmap(imagePath, VIDEO_WIDTH, VIDEO_HEIGHT);
        if (photo == null || photo.getWidth() == 0 || photo.getHeight() == 0) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(VIDEO_WIDTH, VIDEO_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        // The smaller ratio is used so the whole photo fits and is centred. A 1000x500 photo gives
        // scale min(0.72, 2.56) = 0.72 and a 720x360 rectangle at left 0 and top (1280 - 360) / 2
        // = 460, with black bands above and below.
        float scale = Math.min((float) VIDEO_WIDTH / photo.getWidth(), (float) VIDEO_HEIGHT / photo.getHeight());
        int width = Math.round(photo.getWidth() * scale);
        int height = Math.round(photo.getHeight() * scale);
        int left = (VIDEO_WIDTH - width) / 2;
        int top = (VIDEO_HEIGHT - height) / 2;
        canvas.drawBitmap(photo, null, new Rect(left, top, left + width, top + height), null);
        // The source bitmap is recycled once it is drawn, and the frame once its pixels are copied
        // out, leaving only the int array and the YUV bytes.
        photo.recycle();

        int[] argb = new int[VIDEO_WIDTH * VIDEO_HEIGHT];
        frame.getPixels(argb, 0, VIDEO_WIDTH, 0, 0, VIDEO_WIDTH, VIDEO_HEIGHT);
        frame.recycle();

        int ySize = VIDEO_WIDTH * VIDEO_HEIGHT;
        int chromaSize = ySize / 4;
        // 720*1280 = 921,600 Y bytes, followed by two 230,400-byte chroma planes, U and then V.
        byte[] yuv = new byte[ySize + chromaSize * 2];
        for (int y = 0; y < VIDEO_HEIGHT; y++) {
            for (int x = 0; x < VIDEO_WIDTH; x++) {
                int pixel = argb[y * VIDEO_WIDTH + x];
                int r = (pixel >> 16) & 0xFF;
                int g = (pixel >> 8) & 0xFF;
                int b = pixel & 0xFF;
                // Integer fixed-point conversion: 128 is added to round, and >> 8 divides by 256.
                // A black pixel gives Y 16 and U and V 128; a white one gives Y ((220*255 + 128)
                // >> 8) + 16 = 235.
                yuv[y * VIDEO_WIDTH + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma is taken from the top-left pixel of each 2x2 block rather than averaged;
                // pixel (x 6, y 4) fills chroma index 2 * 360 + 3 = 723.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    int chromaIndex = (y / 2) * (VIDEO_WIDTH / 2) + x / 2;
                    yuv[ySize + chromaIndex] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    yuv[ySize + chromaSize + chromaIndex] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return yuv;
    }

    private static int clamp(int value) {
        // Keeps each result within 0 to 255 before the byte cast.
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    /**
     * Copies an I420 frame into the codec's input image, whatever its plane layout.
     */
    private static void writeFrame(byte[] yuv, Image image) {
        // Planes come in Image order Y, U, V, which matches the order of the I420 source.
        Image.Plane[] planes = image.getPlanes();
        int ySize = VIDEO_WIDTH * VIDEO_HEIGHT;
        int chromaSize = ySize / 4;
        for (int p = 0; p < 3; p++) {
            ByteBuffer buffer = planes[p].getBuffer();
            int rowStride = planes[p].getRowStride();
            int pixelStride = planes[p].getPixelStride();
            int planeWidth = p == 0 ? VIDEO_WIDTH : VIDEO_WIDTH / 2;
            int planeHeight = p == 0 ? VIDEO_HEIGHT : VIDEO_HEIGHT / 2;
            int offset = p == 0 ? 0 : (p == 1 ? ySize : ySize + chromaSize);
            for (int row = 0; row < planeHeight; row++) {
                for (int col = 0; col < planeWidth; col++) {
                    // Absolute puts place each sample at row * rowStride + col * pixelStride, so
                    // padded rows and chroma with pixelStride 2 each get their own byte positions.
                    // The source is packed tightly, with planeWidth bytes per row.
                    buffer.put(row * rowStride + col * pixelStride, yuv[offset + row * planeWidth + col]);
                }
            }
        }
    }
}
