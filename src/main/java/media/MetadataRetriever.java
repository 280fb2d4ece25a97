package media;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Reads the metadata of one media file (e.g. its video width, height and rotation); close it
 * when done.
 */
public class MetadataRetriever implements AutoCloseable {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    /**
     * @throws IllegalArgumentException when the file can't be opened as media
     */
    public MetadataRetriever(String path) {
        retriever.setDataSource(path);
    }

    /**
     * @param keyCode one of MediaMetadataRetriever's METADATA_KEY_* codes
     * @return the value, or null when the file has none
     */
    public String extractMetadata(int keyCode) {
        return retriever.extractMetadata(keyCode);
    }

    @Override
    public void close() throws IOException {
        retriever.release();
    }
}
