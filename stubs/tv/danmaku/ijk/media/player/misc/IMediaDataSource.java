// Stand-in for ijkplayer (tv.danmaku.ijk.media.player.misc.IMediaDataSource): a source of media
// bytes that a player reads by position.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {

    /** Reads up to size bytes at position into buf at offset; returns the count, or -1 at the end. */
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
