/*
 * Lets the user pick one image, shows it as a cover, and then reveals the index switch, menu and
 * text overlay controls. Every click listener funnels into handleClick, which dispatches on the
 * view id. The text overlay swaps between an "add text" label and a text layout, and tapping the
 * text opens TextStyleDialog, whose callbacks write the chosen text and color back into txtView.
 * The switchOn field is shared by handleClick and onActivityResult and decides whether the index
 * layout is shown.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.dialog.TextStyleDialog;
import com.bl.aisphhcz.utils.StringUtil;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.TakePhotoActivity;
import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;
import java.util.Iterator;

import callback.ApiCallbacks.ItemClickListener;

/**
 * 三联封面
 */
@Deprecated
public class TripleCoverActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView;
    private ImageView imageView;
    private LinearLayout indexLayout;
    private TextView uploadView;
    private RelativeLayout switchLayout;
    private ImageView switchImage;
    private LinearLayout menuLayout;
    private RelativeLayout txtLayout;
    private TextView txtView;
    private View changeView;
    private View saveView;
    private View addTxtView;
    private TextView addTxtLabel;
    private View uploadClickView;
    private View switchClickView;
    private View closeView;
    private View txtClickView;

    private void onSaveClick(View view) {
        handleClick(view);
    }

    private void onChangeClick(View view) {
        handleClick(view);
    }

    private void onAddTxtClick(View view) {
        handleClick(view);
    }

    /**
     * Starts the photo screen with request code 200 when CAMERA is granted, otherwise asks for it
     * with request code 100. Code 200 is also used by the picker, and onActivityResult acts on it
     * only when the result code equals PickerConfig.RESULT_CODE.
     */
    private void openCamera() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, TakePhotoActivity.class);
            startActivityForResult(intent, 200); // 打开相机
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
    }

    private void bindViews() {
        this.rootLayout = findViewById(R.id.m_root_ll);
        this.titleView = findViewById(R.id.m_title_tv);
        this.imageView = findViewById(R.id.iv);
        this.indexLayout = findViewById(R.id.ll_index);
        this.uploadView = findViewById(R.id.tv_upload);
        this.switchLayout = findViewById(R.id.m_switch_rl);
        this.switchImage = findViewById(R.id.m_switch_iv);
        this.addTxtLabel = findViewById(R.id.tv_add_txt);
        this.menuLayout = findViewById(R.id.menu_ll);
        this.txtLayout = findViewById(R.id.rl_txt);
        this.txtView = findViewById(R.id.tv_txt);

        // Several click targets share ids with display fields (tv_add_txt, tv_upload, m_switch_iv,
        // tv_txt), so each pair holds the same view.
        changeView = findViewById(R.id.tv_change);
        saveView = findViewById(R.id.tv_save);
        addTxtView = findViewById(R.id.tv_add_txt);
        uploadClickView = findViewById(R.id.tv_upload);
        switchClickView = findViewById(R.id.m_switch_iv);
        closeView = findViewById(R.id.iv_close);
        txtClickView = findViewById(R.id.tv_txt);

        changeView.setOnClickListener(this::onChangeClick);
        saveView.setOnClickListener(this::onSaveClick);
        addTxtView.setOnClickListener(this::onAddTxtClick);
        uploadClickView.setOnClickListener(this::onUploadClick);
        switchClickView.setOnClickListener(this::onSwitchClick);
        closeView.setOnClickListener(this::onCloseClick);
        txtClickView.setOnClickListener(this::onTxtClick);
    }

    private void onTxtClick(View view) {
        handleClick(view);
    }

    /**
     * Registers three callbacks on the dialog: content updates the overlay text, font has no
     * effect, and color recolors it.
     */
    private void showTextDialog() {
        TextStyleDialog textStyleDialog = new TextStyleDialog(this);
        textStyleDialog.setContentListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                String text = textStyleDialog.getText();
                // An empty entry falls back to the placeholder, so the overlay never goes blank.
                txtView.setText(StringUtil.isEmpty(text) ? "输入文字" : text);
            }
        });
        textStyleDialog.setFontListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {

            }
        });
        textStyleDialog.setColorListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                String selectedTitle = textStyleDialog.getSelectedTitle();
                // The selected title is parsed as a color string; Color.parseColor accepts forms
                // such as #RRGGBB and throws IllegalArgumentException on anything it cannot parse.
                txtView.setTextColor(Color.parseColor(selectedTitle));
            }
        });

        textStyleDialog.show();
        // Prefilled after show, and the placeholder is not copied in, so a first-time user starts
        // with an empty field.
        String currentText = txtView.getText().toString();
        if (!StringUtil.isEmpty(currentText) && !StringUtil.equals(currentText, "输入文字")) {
            textStyleDialog.setText(currentText);
        }
    }

    /**
     * Starts true, so the index layout appears as soon as an image is loaded.
     */
    private boolean switchOn = true;

    private void onUploadClick(View view) {
        handleClick(view);
    }

    private void onCloseClick(View view) {
        handleClick(view);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TripleCoverActivity.class);
        context.startActivity(intent);
    }

    private void onSwitchClick(View view) {
        handleClick(view);
    }

    /**
     * Both read and write storage must be granted; if either is missing, both are requested
     * together with request code 1 and no picker opens.
     */
    private void pickImage() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, PickerActivity.class);
            // Image-only mode with a limit of one, since only the first result is ever displayed.
            intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
            intent.putExtra("max_select_count", 1);
            this.startActivityForResult(intent, 200);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private void handleClick(View view) {
        int id = view.getId();

        if (id == R.id.tv_change) {
            pickImage();
        } else if (id == R.id.tv_save) {

        } else if (id == R.id.tv_add_txt) {
            addTxtLabel.setVisibility(View.GONE);
            txtLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.m_switch_iv) {
            // Trace: switchOn true hides the index layout, shows the switch_off icon and flips to
            // false; the next tap reverses all three.
            indexLayout.setVisibility(switchOn ? View.GONE : View.VISIBLE);
            switchImage.setImageResource(switchOn ? R.mipmap.switch_off : R.mipmap.switch_on);
            switchOn = !switchOn;
        } else if (id == R.id.tv_upload) {
            pickImage();
        } else if (id == R.id.iv_close) {
            // Inverse of the tv_add_txt branch: the label returns and the text layout is hidden,
            // though txtView keeps its text.
            addTxtLabel.setVisibility(View.VISIBLE);
            txtLayout.setVisibility(View.GONE);
        } else if (id == R.id.tv_txt) {
            showTextDialog();
        }
    }

    @Override
    protected void initView() {
        bindViews();
        setupTitleBarDark(rootLayout);

        titleView.setText("三联封面");
    }

    private ArrayList<Media> selectedMedia = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, including a cancelled pick, leaves the screen
        // unchanged.
        if (requestCode == 200 && resultCode == PickerConfig.RESULT_CODE) {
            // Cleared first so results from an earlier pick never accumulate.
            selectedMedia.clear();
            selectedMedia.addAll(
                    data.getParcelableArrayListExtra("select_result"));
            Iterator<Media> iterator = selectedMedia.iterator();
            // Removing through the iterator avoids a ConcurrentModificationException. Entries
            // whose size is 0 are dropped.
            while (iterator.hasNext()) {
                if (iterator.next().size == 0) {
                    iterator.remove();
                }
            }
            // Only the first entry left after filtering is shown. Example: a result of [a with
            // size 0, b] becomes [b], and b's path is decoded.
            if (selectedMedia.size() > 0) {
                String path = selectedMedia.get(0).path;
                if (path != null) {
                    // decodeFile returns null for a file it cannot decode, and the ImageView then
                    // shows nothing while the controls still appear.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    imageView.setImageBitmap(bitmap);
                    uploadView.setVisibility(View.GONE);
                    switchLayout.setVisibility(View.VISIBLE);
                    menuLayout.setVisibility(View.VISIBLE);
                    addTxtLabel.setVisibility(View.VISIBLE);
                    // Uses the current switchOn, so picking a new image keeps the user's earlier
                    // toggle choice.
                    indexLayout.setVisibility(switchOn ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_triple_cover;
    }
}
