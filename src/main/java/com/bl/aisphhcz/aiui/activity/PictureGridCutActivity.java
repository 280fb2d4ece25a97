/*
 * Lets the user pick one image through a media picker, shows it, and lays white divider views over
 * a RelativeLayout to preview the image split into a grid. A click on the change or upload view
 * goes through onClick to pickImageFromGallery. That method checks storage permissions and starts
 * the picker with request code 200. onActivityResult drops zero-size entries, decodes the first
 * remaining path into the ImageView and reveals the menu and grid-style panels.
 * onWindowFocusChanged stores the container size that applyGridStyle uses for divider margins, so
 * grid styles applied before the window first gains focus get zero margins.
 */
package com.bl.aisphhcz.aiui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.Utils;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.TakePhotoActivity;
import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;
import java.util.Iterator;

public class PictureGridCutActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView;
    private ImageView imageView;
    private TextView uploadText;
    private LinearLayout menuLayout;
    private RelativeLayout gridContainer;
    private View changeView;
    private View saveView;
    private View uploadView;
    private RecyclerView picModeList;

    /**
     * Holds the latest picker result; it is cleared and refilled on each accepted result, and only
     * its first entry is shown.
     */
    private ArrayList<Media> selectedMedia = new ArrayList<>();

    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PictureGridCutActivity.class);
        context.startActivity(starter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_grid_cut;
    }
    private RecyclerView gridRecyclerView;
    private LinearLayout gridStyleLayout;

    @Override
    protected void initView() {
        bindViews();
        setupTitleBarDark(rootLayout);
        titleView.setText("图片宫格裁剪");

        // Sets divider thickness to 2 dp converted to pixels, here so that applyGridStyle has it
        // before any divider is built.
        dividerWidth = Utils.dip2px(this, 2.0F);




    }

    /**
     * Divider thickness in pixels, used as the width of vertical lines and the height of
     * horizontal ones.
     */
    int dividerWidth;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results with request code 200, the code used by both pickImageFromGallery
        // and takePhoto, together with result code 19901026; any other result is ignored.
        if (requestCode == 200 && resultCode == 19901026) {
            selectedMedia.clear();
            selectedMedia.addAll(data.getParcelableArrayListExtra("select_result"));
            // drop empty media entries
            Iterator<Media> iterator = selectedMedia.iterator();
            while (iterator.hasNext()) {
                Media media = iterator.next();
                if (media.size == 0L) {
                    iterator.remove();
                }
            }
            // If every entry was dropped, or the first path is null, the screen stays as it was.
            if (selectedMedia.size() > 0) {
                String path = selectedMedia.get(0).path;
                if (path != null) {
                    // Decodes the whole file with default options, at its full resolution.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    imageView.setImageBitmap(bitmap);
                    // Hides the upload prompt and shows the menu and grid-style panels.
                    uploadText.setVisibility(View.GONE);
                    menuLayout.setVisibility(View.VISIBLE);
                    gridStyleLayout.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Container size in pixels; both stay 0 until the window first gains focus.
     */
    private int layoutWidth;
    private int layoutHeight;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
          // Re-read each time focus is gained, after layout, so the values match the container's
          // current size.
          layoutWidth=gridContainer.getMeasuredWidth();
          layoutHeight=gridContainer.getHeight();
        }

    }

    /**
     * 从相册获取图片
     */
    private void pickImageFromGallery() {
        // Opens the picker only when both storage permissions are granted. If either is missing,
        // it requests both with code 1, and this tap does not open the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, PickerActivity.class);
            // Mode 100 with a maximum of one item limits the picker to a single selection.
            intent.putExtra("select_mode", 100);
            intent.putExtra("max_select_count", 1);
            startActivityForResult(intent, 200);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Draws white divider lines over the image for the chosen grid layout.
     */
    private void applyGridStyle(int index) {
        // Removes every child after index 0, so the first child stays and the dividers from a
        // previous style are cleared before new ones are added.
        gridContainer.removeViews(1, gridContainer.getChildCount() - 1);
        // Index 0 gives two columns, 1 three columns, 2 a 2x2 grid, 3 three columns by two rows
        // and 4 a 3x3 grid; any other index only clears the dividers.
        switch (index) {
            case 0:
                View vertical = new View(this);
                vertical.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams verticalLayoutParams = new RelativeLayout.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                // Centres this line with a layout rule instead of a margin, so it does not depend
                // on layoutWidth.
                verticalLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                gridContainer.addView(vertical, verticalLayoutParams);
                break;
            case 1:
                View vertical1 = new View(this);
                vertical1.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams verticalLayoutParams1 = new RelativeLayout.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                // Each line's left edge sits at its margin. For example, layoutWidth 900 puts the
                // two lines at 300 and 600 pixels.
                verticalLayoutParams1.leftMargin =layoutWidth/3;
                View vertical2 = new View(this);
                vertical2.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams verticalLayoutParams2 = new RelativeLayout.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                verticalLayoutParams2.leftMargin =layoutWidth*2/3;
                gridContainer.addView(vertical1, verticalLayoutParams1);
                gridContainer.addView(vertical2, verticalLayoutParams2);
                break;
            case 2:
                View vertical3 = new View(this);
                vertical3.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams verticalLayoutParams3 = new RelativeLayout.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                verticalLayoutParams3.leftMargin =layoutWidth/2;
                View horizontal = new View(this);
                horizontal.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams horizontalLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerWidth);
                // Integer division rounds down, so a height of 1001 gives a margin of 500.
                horizontalLP.topMargin=layoutHeight/2;
                gridContainer.addView(vertical3, verticalLayoutParams3);
                gridContainer.addView(horizontal, horizontalLP);

                break;
            case 3:
                View vertical6 = new View(this);
                vertical6.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams verticalLayoutParams6 = new RelativeLayout.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                verticalLayoutParams6.leftMargin =layoutWidth/3;
                View vertical7 = new View(this);
                vertical7.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams verticalLayoutParams7 = new RelativeLayout.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                verticalLayoutParams7.leftMargin =layoutWidth*2/3;
                View horizontal8 = new View(this);
                horizontal8.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams horizontalLP3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerWidth);
                horizontalLP3.topMargin=layoutHeight/2;
                gridContainer.addView(vertical6, verticalLayoutParams6);
                gridContainer.addView(vertical7, verticalLayoutParams7);
                gridContainer.addView(horizontal8, horizontalLP3);

                break;
            case 4:
                View vertical4 = new View(this);
                vertical4.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams verticalLayoutParams4 = new RelativeLayout.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                verticalLayoutParams4.leftMargin =layoutWidth/3;
                View vertical5 = new View(this);
                vertical5.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams verticalLayoutParams5 = new RelativeLayout.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                verticalLayoutParams5.leftMargin =layoutWidth*2/3;
                View horizontal6 = new View(this);
                horizontal6.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams horizontalLP1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerWidth);
                horizontalLP1.topMargin=layoutHeight/3;
                View horizontal7 = new View(this);
                horizontal7.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams horizontalLP2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerWidth);
                // Multiplies before dividing. With height 1001 this gives 2002/3 = 667 rather than
                // 2*333 = 666, which keeps the line closer to the true two-thirds point.
                horizontalLP2.topMargin=layoutHeight*2/3;

                gridContainer.addView(vertical4, verticalLayoutParams4);
                gridContainer.addView(vertical5, verticalLayoutParams5);
                gridContainer.addView(horizontal6, horizontalLP1);
                gridContainer.addView(horizontal7, horizontalLP2);


                break;
        }
    }

    /**
     * Looks up each view by id and casts it to the type declared in the layout. uploadText and
     * uploadView both resolve to tv_upload, so one view serves as both the prompt and the click
     * target.
     */
    private void bindViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleView = (TextView) findViewById(R.id.m_title_tv);
        imageView = (ImageView) findViewById(R.id.iv);
        uploadText = (TextView) findViewById(R.id.tv_upload);
        menuLayout = (LinearLayout) findViewById(R.id.menu_ll);
        gridContainer = (RelativeLayout) findViewById(R.id.rl);
        gridRecyclerView = (RecyclerView) findViewById(R.id.rv_grid);
        gridStyleLayout = (LinearLayout) findViewById(R.id.ll_grid_style);
        picModeList = (RecyclerView) findViewById(R.id.rv_pic_mode);
        changeView = findViewById(R.id.tv_change);
        saveView = findViewById(R.id.tv_save);
        uploadView = findViewById(R.id.tv_upload);
        // All three listeners route through their handlers to onClick, which chooses the action by
        // view id.
        changeView.setOnClickListener(view -> onChangeClick(view));
        saveView.setOnClickListener(view -> onSaveClick(view));
        uploadView.setOnClickListener(view -> onUploadClick(view));
    }

    private void onChangeClick(View view) {
        onClick(view);
    }

    private void onSaveClick(View view) {
        onClick(view);
    }

    private void onUploadClick(View view) {
        onClick(view);
    }

    private void onClick(View view) {
        // Change and upload both open the gallery picker; other ids take no action here.
        if (view.getId() == R.id.tv_change || view.getId() == R.id.tv_upload) {
            pickImageFromGallery();
        }
    }

    /**
     * Requires CAMERA permission and requests it with code 100 when missing. It reuses request
     * code 200, so a photo result goes through the same onActivityResult branch as a gallery pick.
     */
    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, TakePhotoActivity.class);
            startActivityForResult(intent, 200);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
    }
}
