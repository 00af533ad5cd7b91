package stubs.host;

import android.net.Uri;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Plain stand-in for what the phone's media player reads from a local video: Robolectric's
 * MediaPlayer knows only the media it is told about. Here a local MP4 (a path or a file:// URI)
 * is known by its movie header (moov/mvhd): its length is the header's duration over its time
 * scale, so the player prepares, tells that length and completes at its end. A file without that
 * header stays unknown, as before. start.SharedStateReset installs it before every App.
 */
public final class MediaPlayerStandIn implements ShadowMediaPlayer.MediaInfoProvider {

    private MediaPlayerStandIn() {
    }

    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(new MediaPlayerStandIn());
    }

    @Override
    public ShadowMediaPlayer.MediaInfo get(DataSource source) {
        String name = ReflectionHelpers.getField(source, "dataSource");
        File file = new File(name.startsWith("file:") ? Uri.parse(name).getPath() : name);
        if (!file.isFile()) {
            return null;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long mvhd = box(in, 0, in.length(), "moov");
            mvhd = mvhd < 0 ? -1 : box(in, mvhd, in.length(), "mvhd");
            if (mvhd < 0) {
                return null;
            }
            in.seek(mvhd);
            int version = in.readUnsignedByte();
            in.skipBytes(3 + (version == 1 ? 16 : 8)); // flags, creation and modification times
            long timeScale = in.readInt() & 0xFFFFFFFFL;
            long duration = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
            return timeScale == 0 ? null
                    : new ShadowMediaPlayer.MediaInfo((int) (duration * 1000 / timeScale), 0);
        } catch (IOException e) {
            return null;
        }
    }

    /** The content offset of the first box of this type between from and to, or -1. */
    private static long box(RandomAccessFile in, long from, long to, String type) throws IOException {
        byte[] name = new byte[4];
        for (long at = from; at + 8 <= to; ) {
            in.seek(at);
            long size = in.readInt() & 0xFFFFFFFFL;
            in.readFully(name);
            int header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = to - at;
            }
            if (type.equals(new String(name, "ISO-8859-1"))) {
                return at + header;
            }
            if (size < header) {
                return -1;
            }
            at += size;
        }
        return -1;
    }
}
