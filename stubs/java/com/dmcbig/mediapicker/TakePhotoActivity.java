// Stand-in for MediaPicker's TakePhotoActivity (com.dmcbig.mediapicker): asks the camera app for a
// photo into a new file under the app's pictures folder and returns it as "select_result" with
// result code 19901026 (cancelled when no camera app answers).
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class TakePhotoActivity extends Activity {

    private static final int REQUEST_CAMERA = 0x1001;

    private File photoFile;

    private boolean withOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("photo_file");
            withOutput = savedInstanceState.getBoolean("with_output");
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            withOutput = true;
        } catch (IllegalArgumentException e) {
            // no file provider for this folder: the camera's preview bitmap is saved instead
            withOutput = false;
        }
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo_file", photoFile);
        outState.putBoolean("with_output", withOutput);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == RESULT_OK && !withOutput && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            try (FileOutputStream out = new FileOutputStream(photoFile)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (resultCode == RESULT_OK && photoFile.exists() && photoFile.length() > 0) {
            ArrayList<Media> list = new ArrayList<>();
            list.add(new Media(photoFile.getAbsolutePath(), photoFile.getName(), photoFile.lastModified() / 1000, 1,
                    photoFile.length(), photoFile.getAbsolutePath().hashCode(), photoFile.getParent()));
            Intent result = new Intent();
            result.putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, list);
            setResult(PickerConfig.RESULT_CODE, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
