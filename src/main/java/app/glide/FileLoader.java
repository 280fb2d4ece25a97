/*
 * Glide decoder that accepts every File and wraps it unchanged in a FileResource, so a load yields
 * the file itself rather than decoded image data.
 */
package app.glide;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;

import java.io.File;

import androidx.annotation.NonNull;

public class FileLoader implements ResourceDecoder<File, File> {

    @Override
    public boolean handles(@NonNull File model, @NonNull Options options) {
        // Returns true for any model and options, so this decoder never declines a file.
        return true;
    }

    @Override
    public Resource<File> decode(@NonNull File model, int width, int height, @NonNull Options options) {
        // Width and height are ignored because nothing is decoded or scaled.
        return new FileResource(model);
    }

}
