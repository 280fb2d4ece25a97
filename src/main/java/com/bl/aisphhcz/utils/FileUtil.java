/*
 * Static helpers for local files and the shared media collections. Most public methods catch IO
 * errors, log them under TAG and return a neutral value (false, 0, "", null) instead of throwing.
 * The File-based copy and raw-resource helpers throw instead, so callers can react. Copying,
 * reading and media-store writes all go through the private copy loop, and the writers create
 * missing parent folders first. The media-store methods insert a row, stream the content into it
 * and delete the row when writing fails; exportTxt chains saveFile and saveToMediaStore that way.
 */
package com.bl.aisphhcz.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import com.bl.aisphhcz.network.NetCallbacks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具: file and folder operations, names and extensions, reading and writing text, and
 * saving results into the shared media collections (gallery, music, downloads).
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    // ---- exists / delete / create ----

    public static boolean isExist(String path) {
        // Paths StringUtil.isEmpty rejects give false before the file system is touched; a folder
        // also counts as existing here.
        return !StringUtil.isEmpty(path) && new File(path).exists();
    }

    public static boolean isExistFolder(String path) {
        return !StringUtil.isEmpty(path) && new File(path).isDirectory();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean delFile(String path) {
        if (StringUtil.isEmpty(path)) {
            return false;
        }
        // Goes through deleteRecursively because File.delete fails on a folder that still has
        // children.
        return deleteRecursively(new File(path));
    }

    public static boolean deleteFileFromPath(String path) {
        if (StringUtil.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // isFile makes a folder path return false and leaves the folder in place.
        return file.isFile() && file.delete();
    }

    /**
     * Empties a folder and keeps the folder itself.
     */
    public static void delAllFile(String path) {
        if (StringUtil.isEmpty(path)) {
            return;
        }
        // listFiles gives null when the path is not a readable folder, and then nothing is
        // deleted.
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    /**
     * Same as delFile, so it also removes plain files and whole trees.
     */
    public static boolean deleteDir(String path) {
        return delFile(path);
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        // True when anything already exists at the path, a plain file included, or when mkdirs
        // created it together with its parents.
        return dir.exists() || dir.mkdirs();
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            // A missing file gives false. The children's results are not checked, so the result
            // only says whether this file itself was deleted.
            return false;
        }
        // null for a plain file, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * The files (not folders) directly inside a folder; empty when it has none.
     */
    public static List<File> readfile(String dirPath) throws IOException {
        List<File> files = new ArrayList<>();
        // Only direct children are listed, in the order listFiles gives; a missing folder yields
        // an empty list, not an exception.
        File[] children = new File(dirPath).listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile()) {
                    files.add(child);
                }
            }
        }
        return files;
    }

    // ---- names ----

    /**
     * "/a/b/c.mp4" gives "mp4"; "" when the name has no dot.
     */
    public static String getExtensionName(String path) {
        if (StringUtil.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        // lastIndexOf works on the name alone: "a.tar.gz" gives "gz", and "/x.y/readme" gives ""
        // because the dot in the folder is not looked at.
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * The extension of the last path segment of a URL, query and fragment left out:
     * "http://x/y/z.png?w=1" gives "png".
     */
    public static String getExtensionNameFromUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return "";
        }
        String path = url;
        // Cutting at "?" and then at "#" leaves only the path, whichever of them comes first:
        // "z.png#top" gives "png".
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return getExtensionName(path);
    }

    /**
     * "c.mp4" gives "c".
     */
    public static String getFileNameNoEx(String fileName) {
        if (StringUtil.isEmpty(fileName)) {
            return fileName;
        }
        int dot = fileName.lastIndexOf('.');
        // dot > 0 keeps names that start with a dot whole, so ".nomedia" stays as is while "a.b.c"
        // gives "a.b"; null or empty input comes back unchanged.
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * "/a/b/c.mp4" gives "c".
     */
    public static String extractFileNameByPath(String path) {
        if (StringUtil.isEmpty(path)) {
            return "";
        }
        // "/a/b.c/d.e.mp4" gives "d.e.mp4", then "d.e", since only the last dot of the name is
        // cut.
        return getFileNameNoEx(extractFileNameAndExByPath(path));
    }

    /**
     * "/a/b/c.mp4" gives "c.mp4".
     */
    public static String extractFileNameAndExByPath(String path) {
        if (StringUtil.isEmpty(path)) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        // Splits only on '/', so URLs work too; a string without a slash is returned whole.
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    /**
     * The folder part of a path or URL with its trailing "/": "/a/b/c.png" gives "/a/b/".
     */
    public static String getPath(String path) {
        if (StringUtil.isEmpty(path)) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        // Without a slash there is no folder part, so the result is "".
        return slash >= 0 ? path.substring(0, slash + 1) : "";
    }

    // ---- sizes ----

    /**
     * Size in bytes of a file path or a content:// uri; 0 when it cannot be read.
     */
    public static long getFileSize(Context context, String path) {
        if (StringUtil.isEmpty(path)) {
            return 0;
        }
        // Strings starting with "content" are treated as uris and asked for their
        // OpenableColumns.SIZE; index 0 is that single requested column.
        if (path.startsWith(ContentResolver.SCHEME_CONTENT)) {
            try (Cursor cursor = context.getContentResolver().query(Uri.parse(path),
                    new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } catch (Exception e) {
                Log.e(TAG, "getFileSize: " + e.getMessage());
            }
            // A content uri that cannot be queried or has no row gives 0 and is not retried as a
            // file path.
            return 0;
        }
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }

    /**
     * Duration of a video or audio file in milliseconds, 0 when it cannot be read.
     */
    public static long getMp4Duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a millisecond count held as text; missing metadata gives 0,
            // and text that does not parse is caught below.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            Log.e(TAG, "getMp4Duration: " + e.getMessage());
            return 0;
        } finally {
            try {
                // Released on every path, the early returns included; the IOException that release
                // may declare is ignored.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    // ---- copy ----

    public static boolean copyFile(String srcPath, String destPath) {
        try {
            // Turns the throwing File variant into a boolean and logs the reason on failure.
            copyFile(new File(srcPath), new File(destPath));
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copyFile: " + e.getMessage());
            return false;
        }
    }

    public static void copyFile(File src, File dest) throws IOException {
        File dir = dest.getParentFile();
        // Parent folders are created first; an existing destination is overwritten, not appended
        // to.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
        }
    }

    /**
     * Copies on a background thread; the callback gets the source path on success or the error
     * message, on that thread.
     */
    public static void copyFile(final String srcPath, final String destPath, final NetCallbacks.ResponseCallback callback) {
        // Each call starts a new thread and the callback runs on it, so UI work must be posted to
        // the main thread. onSuccess receives the source path, not the destination, and a null
        // callback is allowed.
        new Thread(() -> {
            try {
                copyFile(new File(srcPath), new File(destPath));
                if (callback != null) {
                    callback.onSuccess(srcPath);
                }
            } catch (IOException e) {
                if (callback != null) {
                    callback.onFailed(e.getMessage());
                }
            }
        }, "FileUtil-copy").start();
    }

    /**
     * Copies a raw resource to dir/fileName.
     */
    public static void copyFilesFromRaw(Context context, int rawId, String fileName, String dir) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        try {
            // Errors are only logged, so callers cannot tell whether the file was written.
            rawResourceToFile(context.getResources(), rawId, new File(folder, fileName));
        } catch (IOException e) {
            Log.e(TAG, "copyFilesFromRaw: " + e.getMessage());
        }
    }

    public static void rawResourceToFile(Resources resources, int rawId, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = resources.openRawResource(rawId); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
    }

    /**
     * Writes a drawable or mipmap resource (any bitmap resource) to path as PNG.
     */
    public static void copyResourceToPath(Context context, int resId, String path) {
        // decodeResource gives null for resources it cannot decode as a bitmap, such as XML
        // drawables; then nothing is written.
        Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            Log.e(TAG, "copyResourceToPath: no bitmap for " + resId);
            return;
        }
        // PNG is used whatever extension the path has.
        saveBitmapToFile(bitmap, Bitmap.CompressFormat.PNG, path);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // Flushing before the callers close their streams makes sure all buffered bytes reach the
        // target.
        out.flush();
    }

    // ---- text and bytes ----

    /**
     * Writes text to path, appending or replacing; missing folders are created.
     */
    public static void saveFile(String path, String content, boolean append) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // FileWriter uses the platform default charset, which is UTF-8 on Android, matching how
        // readFileData decodes.
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
        } catch (IOException e) {
            Log.e(TAG, "saveFile: " + e.getMessage());
        }
    }

    public static void saveFileFromInternalStorage(String path, String content, boolean append) {
        saveFile(path, content, append);
    }

    /**
     * The whole file as UTF-8 text, "" when it cannot be read.
     */
    public static String readFileData(String path) {
        byte[] bytes = readBytes(path);
        // trim() removes leading and trailing characters up to space, a final newline included, so
        // the result can differ from what saveFile wrote.
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8).trim();
    }

    public static byte[] readBytes(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            Log.e(TAG, "readBytes: " + e.getMessage());
            // null marks a read failure; an empty file gives an empty array instead.
            return null;
        }
    }

    /**
     * An asset file as text, null when it is missing.
     */
    public static String readJson(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "readJson: " + e.getMessage());
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    /**
     * Saves the text as a .txt file in the works folder, adds it to Downloads and tells the user
     * where it went.
     */
    public static void exportTxt(String content, Activity activity) {
        // The millisecond timestamp is appended straight to getWorksPath(), with no separator
        // added.
        String path = CommonConfig.getWorksPath() + System.currentTimeMillis() + ".txt";
        saveFile(path, content == null ? "" : content, false);
        // "text/plain" matches none of video, audio or image, so it lands in the Downloads
        // collection, or in Files before Android Q.
        if (saveToMediaStore(activity, path, "text/plain") == null) {
            Toast.makeText(activity, "导出失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "已导出到 Download/" + new File(path).getName(), Toast.LENGTH_SHORT).show();
    }

    // ---- bitmaps ----

    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        // Only a "png" extension, in any letter case, gives PNG; "webp", "gif" and names without
        // an extension are written as JPEG.
        Bitmap.CompressFormat format = "png".equalsIgnoreCase(getExtensionName(path))
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return saveBitmapToFile(bitmap, format, path);
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, Bitmap.CompressFormat format, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100, which lossless PNG ignores. A false from compress is returned without
            // deleting the file.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "saveBitmapToFile: " + e.getMessage());
            return false;
        }
    }

    /**
     * Adds the bitmap to the gallery (Pictures) as PNG.
     */
    public static Uri saveImageToGallery2(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String name = System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // RELATIVE_PATH exists only from Android Q; on older systems the media provider picks
        // where the file goes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        boolean saved = false;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null) {
                saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            Log.e(TAG, "saveImageToGallery2: " + e.getMessage());
        }
        // Deleting the inserted row when no stream opened or compress failed keeps an empty entry
        // out of the gallery.
        if (!saved) {
            resolver.delete(uri, null, null);
            return null;
        }
        return uri;
    }

    // ---- media store ----

    /**
     * Copies a file into the shared collection its type belongs to (video to Movies, audio to
     * Music, image to Pictures, anything else to Download).
     */
    public static Uri saveToMediaStore(Context context, String path, String mimeType) {
        File file = new File(path);
        if (!file.exists()) {
            Log.e(TAG, "saveToMediaStore: no file " + path);
            return null;
        }
        Uri collection;
        String folder;
        // The collection is chosen by the type prefix: "video/mp4" goes to Movies, and
        // "application/pdf" falls through to Downloads.
        if (mimeType.startsWith("video")) {
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            folder = Environment.DIRECTORY_MOVIES;
        } else if (mimeType.startsWith("audio")) {
            collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            folder = Environment.DIRECTORY_MUSIC;
        } else if (mimeType.startsWith("image")) {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            folder = Environment.DIRECTORY_PICTURES;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            folder = Environment.DIRECTORY_DOWNLOADS;
        } else {
            collection = MediaStore.Files.getContentUri("external");
            folder = Environment.DIRECTORY_DOWNLOADS;
        }
        if (mimeType.endsWith("/*")) {
            String ext = getExtensionName(path);
            mimeType = mimeType.substring(0, mimeType.length() - 1) + (ext.isEmpty() ? "*" : ext.toLowerCase());
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            Log.e(TAG, "saveToMediaStore: insert failed for " + path);
            return null;
        }
        boolean copied = false;
        // Both streams close here; copied is set only after the whole copy, so a failure part-way
        // leads to the row being deleted.
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null) {
                copy(in, out);
                copied = true;
            }
        } catch (IOException e) {
            Log.e(TAG, "saveToMediaStore: " + e.getMessage());
        }
        if (!copied) {
            resolver.delete(uri, null, null);
            return null;
        }
        return uri;
    }

    /**
     * The type is taken from the file's extension.
     */
    public static Uri saveToMediaStore(File file, Context context) {
        // Lower-cased first, so "A.JPG" matches "jpg" and becomes image/jpeg.
        String ext = getExtensionName(file.getPath()).toLowerCase();
        String mimeType;
        switch (ext) {
            case "mp4":
            case "mov":
            case "avi":
            case "mkv":
            case "flv":
                // The extension becomes the subtype unchanged: "mov" gives "video/mov".
                mimeType = "video/" + ext;
                break;
            case "mp3":
                mimeType = "audio/mpeg";
                break;
            case "wav":
            case "aac":
            case "m4a":
            case "flac":
                mimeType = "audio/" + ext;
                break;
            case "png":
            case "gif":
            case "webp":
                mimeType = "image/" + ext;
                break;
            case "jpg":
            case "jpeg":
                mimeType = "image/jpeg";
                break;
            default:
                // Unknown extensions reach the last branch of saveToMediaStore and go to the
                // Download collection.
                mimeType = "application/octet-stream";
        }
        // saveToMediaStore rebuilds a File from this string and names the entry after it.
        return saveToMediaStore(context, file.getAbsolutePath(), mimeType);
    }
}
