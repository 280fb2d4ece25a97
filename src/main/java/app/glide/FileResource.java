/*
 * Glide resource that holds a File, so decoders can return the file itself.
 */
package app.glide;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileResource extends SimpleResource<File> {

    public FileResource(File data) {
        super(data);
    }

}
