/*
 * Builds a multi-panel cover from one picture: the user picks one of three layouts in
 * ThirdFaceDialog, PictureSelectorActivity is handed imagePath, and on return the picture is read
 * back from that path. Optional top-left and top-right titles and panel numbers are then drawn
 * over it. Every button goes through handleClick, which changes state and calls renderPreview to
 * rebuild currentBitmap from the file on disk. exportImages splits currentBitmap in a queued task
 * and records the written files in savedPaths, which each edit empties so that the next Save
 * writes again. Colour choices come back through colorListener, and colorTarget decides which
 * colour they set.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.dialog.ColorPickerDialog;
import com.bl.aisphhcz.ui.dialog.ThirdFaceDialog;
import com.bl.aisphhcz.ui.dialog.AskDialog;
import com.bl.app.manager.TaskExecutor2;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.ImagePiece;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.ImageUtil;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.colorpicker.ColorPickerListener;
import com.bl.baseutils.glide.GlideLoader;
import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.utils.ToastUtil;
import com.bl.baseutils.widget.GradientView;
import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import callback.ApiCallbacks.LoginSuccessListener;
import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

public class AudioFaceActivity extends BaseActivity {

    private LinearLayout choiceLayout;
    private EditText rightTextEdit;
    private EditText leftTextEdit;
    private TextView titleText;
    private LinearLayout settingsLayout;
    private ImageView previewImage;
    private GradientView removeGradient;
    private GradientView sequGradient;
    private GradientView colorGradient;
    private GradientView previewGradient;
    private GradientView rightColorGradient;
    private GradientView leftColorGradient;
    private GradientView rightUseGradient;
    private GradientView leftUseGradient;
    /**
     * Path of the picked picture. renderPreview decodes it on every call, so titles and numbers
     * are redrawn on a fresh copy and never stacked on the last render.
     */
    protected String imagePath;
    private ColorPickerDialog colorDialog;
    /**
     * Passed to each ColorPickerDialog and flipped after every open of the picker, whichever of
     * the three colour buttons opened it.
     */
    private boolean isDialogShown;
    ArrayList<Media> mediaList;

    /**
     * Colour of the panel numbers. rightColor and leftColor below hold the title colours, and
     * initView sets all three to white.
     */
    int lineColor;
    int rightColor;
    int leftColor;

    /**
     * Where the picker's choice goes: 1 for the numbers, 2 for the right title, 3 for the left
     * title. It is set just before each picker opens and read in onColorSelected.
     */
    int colorTarget;
    private final String pageTitle = "三联封面";
    private View backBtn;
    private View choiceBtn;
    private View changeBtn;
    private View saveBtn;
    private View rightColorBtn;
    private View rightUseBtn;
    private View leftColorBtn;
    private View leftUseBtn;
    private View sequBtn;
    private View colorBtn;
    private View removeBtn;
    private View previewBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_face;
    }


    /**
     * Layout used for rendering and export: 0, 1 or 2 as picked in ThirdFaceDialog. It is -1 until
     * the first picture comes back.
     */
    int selectedIndex = -1;
    /**
     * Holds the dialog's choice while the picture selector is open. It becomes selectedIndex only
     * when onActivityResult sees result code 1008, so a selection that ends with any other code
     * leaves selectedIndex unchanged.
     */
    int pendingIndex = -1;
    /**
     * Latest render with titles and numbers. It is shown in previewImage and split up by
     * exportImages.
     */
    Bitmap currentBitmap;

    /**
     * Files written by the last export. An empty list means the current render has not been
     * exported; edits clear it, and Save only exports while it is empty.
     */
    ArrayList<String> savedPaths = new ArrayList<>();

    @Override
    protected void initView() {
        initViews();
        titleText.setText(pageTitle);
        setupTitleBarDark(findViewById(R.id.m_root_ll));

        lineColor = Color.parseColor("#ffffff");
        rightColor = Color.parseColor("#ffffff");
        leftColor = Color.parseColor("#ffffff");

        // A timestamped name under CommonConfig.getImagePath(). The selector receives it as
        // image_name, renderPreview decodes it and onDestroy deletes it.
        imagePath = CommonConfig.getImagePath() + DateUtil.getCurrentTime() + ".jpg";
    }

    /**
     * Several ids are bound twice, once as a GradientView so handleClick can change its label and
     * once as a plain View for the listener; for example m_remove_tv is both removeGradient and
     * removeBtn.
     */
    private void initViews() {
        choiceLayout = (LinearLayout) findViewById(R.id.m_choice_ll);
        titleText = (TextView) findViewById(R.id.m_title_tv);
        settingsLayout = (LinearLayout) findViewById(R.id.m_set_ll);
        previewImage = (ImageView) findViewById(R.id.m_pic_iv);
        removeGradient = (GradientView) findViewById(R.id.m_remove_tv);
        sequGradient = (GradientView) findViewById(R.id.m_sequ_tv);
        colorGradient = (GradientView) findViewById(R.id.m_color_tv);
        previewGradient = (GradientView) findViewById(R.id.m_preview_tv);
        rightTextEdit = (EditText) findViewById(R.id.m_right_et);
        rightColorGradient = (GradientView) findViewById(R.id.m_right_color_tv);
        rightUseGradient = (GradientView) findViewById(R.id.m_right_use_tv);
        leftTextEdit = (EditText) findViewById(R.id.m_left_et);
        leftColorGradient = (GradientView) findViewById(R.id.m_left_color_tv);
        leftUseGradient = (GradientView) findViewById(R.id.m_left_use_tv);
        backBtn = findViewById(R.id.m_back_iv);
        choiceBtn = findViewById(R.id.m_choice_ll);
        changeBtn = findViewById(R.id.m_change_tv);
        saveBtn = findViewById(R.id.m_save_tv);
        rightColorBtn = findViewById(R.id.m_right_color_tv);
        rightUseBtn = findViewById(R.id.m_right_use_tv);
        leftColorBtn = findViewById(R.id.m_left_color_tv);
        leftUseBtn = findViewById(R.id.m_left_use_tv);
        sequBtn = findViewById(R.id.m_sequ_tv);
        colorBtn = findViewById(R.id.m_color_tv);
        removeBtn = findViewById(R.id.m_remove_tv);
        previewBtn = findViewById(R.id.m_preview_tv);

        backBtn.setOnClickListener(view -> onBackClick(view));
        choiceBtn.setOnClickListener(view -> onChoiceClick(view));
        changeBtn.setOnClickListener(view -> onChangeClick(view));
        saveBtn.setOnClickListener(view -> onSaveClick(view));
        rightColorBtn.setOnClickListener(view -> onRightColorClick(view));
        rightUseBtn.setOnClickListener(view -> onRightUseClick(view));
        leftColorBtn.setOnClickListener(view -> onLeftColorClick(view));
        leftUseBtn.setOnClickListener(view -> onLeftUseClick(view));
        sequBtn.setOnClickListener(view -> onSequClick(view));
        colorBtn.setOnClickListener(view -> onColorClick(view));
        removeBtn.setOnClickListener(view -> onRemoveClick(view));
        previewBtn.setOnClickListener(view -> onPreviewClick(view));
    }

    /**
     * The result code is tested against 1008, the same value used as the request code. The pending
     * layout is committed before rendering because renderPreview reads selectedIndex.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1008) {
            choiceLayout.setVisibility(View.GONE);
            settingsLayout.setVisibility(View.VISIBLE);
            selectedIndex = pendingIndex;
            renderPreview();
        }
    }

    /**
     * Steps run in a fixed order: left title, then right title, then numbers. Each step draws on
     * the bitmap the step before returned, so with both titles filled the right title lands on a
     * bitmap that already carries the left one.
     */
    private void renderPreview() {
        String leftName = leftTextEdit.getText().toString();
        String rightName = rightTextEdit.getText().toString();
        // A picture Glide is still loading into the preview would land after this render and
        // replace it, so that load is cancelled first.
        Glide.with(this).clear(previewImage);
        currentBitmap = BitmapFactory.decodeFile(imagePath);
        Bitmap targetBitmap;
        if (!StringUtil.isEmpty(leftName)) {
            targetBitmap = ImageUtil.drawTextToLeftTop(this, currentBitmap, leftName, 12, leftColor, 12, 8);
            currentBitmap = targetBitmap;
        } else {
            targetBitmap = null;
        }
        if (!StringUtil.isEmpty(rightName)) {
            targetBitmap = ImageUtil.drawTextToRightTop(this, currentBitmap, rightName, 12, rightColor, 12, 8);
            currentBitmap = targetBitmap;
        }
        // 未移除序号时按所选样式绘制序号
        if (!isNumberRemoved) {
            // Layouts 0, 1 and 2 use drawTextToThird, drawTextToSix and drawTextToNine, and
            // isForward sets the numbering order.
            if (selectedIndex == 0) {
                targetBitmap = ImageUtil.drawTextToThird(this, currentBitmap, isForward, 12, lineColor);
                previewImage.setImageBitmap(targetBitmap);
            } else if (selectedIndex == 1) {
                targetBitmap = ImageUtil.drawTextToSix(this, currentBitmap, isForward, 12, lineColor);
                previewImage.setImageBitmap(targetBitmap);
            } else if (selectedIndex == 2) {
                targetBitmap = ImageUtil.drawTextToNine(this, currentBitmap, isForward, 12, lineColor);
                previewImage.setImageBitmap(targetBitmap);
            }
            currentBitmap = targetBitmap;
        }

        // This last call shows currentBitmap whichever branch ran, so it replaces the
        // setImageBitmap calls made inside the number branches.
        previewImage.setImageBitmap(currentBitmap);
    }

    /**
     * Marks the current render as not exported, so the next Save writes files again.
     */
    private void clearSavedPaths() {
        if (savedPaths != null)
            savedPaths.clear();
    }

    /**
     * Work starts only after Utils.userTools calls onLoginSuccess, and the split and file writes
     * run as a task on TaskExecutor2. The method returns once that is arranged, so a caller should
     * not read savedPaths straight after it; resultCallback is the point where the list is
     * complete.
     */
    private synchronized void exportImages(ResponseCallback resultCallback) {
        Utils.userTools(this, new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                showLoading("处理中...");
                TaskExecutor2.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The split gets 3 and selectedIndex + 1, so layouts 0, 1 and 2 pass 1, 2
                        // and 3 as the second count.
                        List<ImagePiece> imagePieces = ImageUtil.split(currentBitmap, 3, selectedIndex + 1);
                        // A fresh list replaces the old one, so savedPaths holds only this run's
                        // files, in piece order.
                        savedPaths = new ArrayList<>();
                        for (int i = 0; i < imagePieces.size(); i++) {
                            // Names combine the piece index with the current time in whole
                            // seconds, e.g. face_0_<seconds>.png and face_1_<seconds>.png for the
                            // first two pieces.
                            String path = CommonConfig.getImagePath() + "face_" + i + "_" + System.currentTimeMillis() / 1000 + ".png";
                            savedPaths.add(path);
                            Utils.saveBitmapFile2(imagePieces.get(i).bitmap, path, false);
                        }
                        dismissLoading();

                        showToast("保存成功,请到相册查看!");
                        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", pageTitle);

                        // Runs inside the task after every piece is written, so the Preview path
                        // gets the full list.
                        if (resultCallback != null) {
                            resultCallback.onSuccess("");
                        }
                    }
                });
            }
        });
    }

    /**
     * Dispatches on view id. Actions that change the render clear savedPaths. The three colour
     * buttons leave that to onColorSelected, since opening the picker changes nothing by itself.
     */
    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_choice_ll || id == R.id.m_change_tv) {
            clearSavedPaths();
            ThirdFaceDialog thirdFaceDialog = new ThirdFaceDialog(this);
            thirdFaceDialog.setOnItemsClickListener(new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    // Stored, not applied: selectedIndex keeps the old layout until a picture
                    // comes back with result code 1008.
                    pendingIndex = index;
                    Intent intent = new Intent();
                    intent.setClass(AudioFaceActivity.this, PictureSelectorActivity.class);
                    // The xaxis and yaxis pairs are 9:4, 9:8 and 3:4. In tiles of 3:4 these are 3
                    // by 1, 3 by 2 and 3 by 3, since 9:8 is three tiles 3 wide by two tiles 4 high
                    // and 3:4 equals 9:12.
                    if (index == 0) {
                        intent.putExtra("xaxis", 9);
                        intent.putExtra("yaxis", 4);
                    } else if (index == 1) {
                        intent.putExtra("xaxis", 9);
                        intent.putExtra("yaxis", 8);
                    } else if (index == 2) {
                        intent.putExtra("xaxis", 3);
                        intent.putExtra("yaxis", 4);
                    }
                    intent.putExtra("image_name", imagePath);
                    startActivityForResult(intent, 1008);
                    thirdFaceDialog.dismiss();
                }
            });
            thirdFaceDialog.show();
        } else if (id == R.id.m_save_tv) {
            // 导出图片
            if (UserSession.getInstance().isLoggedIn()) {
                // Null or empty means nothing has been exported since the last edit, so the export
                // runs. Otherwise the files already written stand and only a toast is shown.
                if (savedPaths == null || savedPaths.size() == 0) {
                    exportImages(null);
                } else {
                    showToast("已导出到相册");
                }
            } else {
                // A user who is not logged in gets a prompt instead. Its OK button hands off to
                // Utils.goLogin, and nothing is exported on this press.
                AskDialog askDialog = new AskDialog(this, "温馨提示", "您尚未登录，请先登录!", "登录", "取消");
                askDialog.setCallback(new AskDialog.Callback() {
                    @Override
                    public void onCancel() {
                        askDialog.dismiss();
                    }

                    @Override
                    public void onOk() {
                        Utils.goLogin(AudioFaceActivity.this);
                    }
                });
                askDialog.show();
            }
        } else if (id == R.id.m_remove_tv) {
            clearSavedPaths();
            //移除序号
            if (isNumberRemoved) {
                isNumberRemoved = false;
                removeGradient.setText("移除序号");
            } else {
                // Glide starts loading the plain picture; renderPreview below cancels that load
                // and shows the titles-only render.
                isNumberRemoved = true;
                GlideLoader.with(this)
                        .placeholder(R.drawable.default_image)
                        .load(new File(imagePath))
                        .into(previewImage);
                removeGradient.setText("添加序号");
            }
            // Re-rendering from the file makes the toggle reversible: removing the numbers keeps
            // the titles, and adding them back redraws the numbers with the current order and
            // colour.
            renderPreview();
        } else if (id == R.id.m_sequ_tv) {
            clearSavedPaths();
            // 正反序号
            if (isForward) {
                isForward = false;
                sequGradient.setText("反序序号");
            } else {
                isForward = true;
                sequGradient.setText("正序序号");
            }
            renderPreview();
        } else if (id == R.id.m_color_tv) {
            //选择颜色
            colorTarget = 1; // 1 表示序号颜色
            // The same picker serves three targets, and colorTarget records which one the chosen
            // colour goes to when onColorSelected fires.
            colorDialog = new ColorPickerDialog(this,
                    getResources().getColor(R.color.colorPrimary),
                    isDialogShown,
                    colorListener).show();
            // Flipped after every open, so consecutive opens pass alternating values to the
            // dialog.
            isDialogShown = !isDialogShown;
        } else if (id == R.id.m_preview_tv) {
            // Unlike Save, Preview always exports again, even when savedPaths is already filled.
            // It opens PreviewActivity with the new list only after the export task has written
            // every piece.
            exportImages(new ResponseCallback() {
                @Override
                public void onSuccess(String msg) {
                    Intent intent = new Intent();
                    intent.setClass(AudioFaceActivity.this, PreviewActivity.class);
                    intent.putStringArrayListExtra("previews", savedPaths);
                    startActivity(intent);
                }
            });
        } else if (id == R.id.m_right_color_tv) {
            //选择颜色
            colorTarget = 2; // 2 表示右上角
            colorDialog = new ColorPickerDialog(this,
                    getResources().getColor(R.color.colorPrimary),
                    isDialogShown,
                    colorListener).show();
            isDialogShown = !isDialogShown;
        } else if (id == R.id.m_right_use_tv) {
            //使用文字
            if (StringUtil.isEmpty(rightTextEdit.getText().toString())) {
                ToastUtil.show(this,"请输入右上角标题");
            } else {
                // Applies both titles, not only the right one, because renderPreview always
                // redraws everything from the file.
                renderPreview();
            }
            // Cleared whether or not any text was entered.
            clearSavedPaths();
        } else if (id == R.id.m_left_color_tv) {
            //选择颜色
            colorTarget = 3; // 3 表示左上角
            colorDialog = new ColorPickerDialog(this,
                    getResources().getColor(R.color.colorPrimary),
                    isDialogShown,
                    colorListener).show();
            isDialogShown = !isDialogShown;
        } else if (id == R.id.m_left_use_tv) {
            //使用文字
            if (StringUtil.isEmpty(leftTextEdit.getText().toString())) {
                ToastUtil.show(this,"请输入左上角标题");
            } else {
                renderPreview();
            }
            clearSavedPaths();
        }
    }

    /**
     * Numbering order read by renderPreview. It starts true and is flipped by the m_sequ_tv
     * button.
     */
    boolean isForward = true;
    /**
     * When true, renderPreview skips the numbering step, so previews and exports carry only the
     * titles.
     */
    boolean isNumberRemoved = false;

    /**
     * Each of these wrappers is the target of one listener set in initViews and passes the view to
     * handleClick, which decides by id.
     */
    private void onChangeClick(View v) {
        handleClick(v);
    }

    private void onSequClick(View v) {
        handleClick(v);
    }

    private void onRemoveClick(View v) {
        handleClick(v);
    }

    private void onPreviewClick(View v) {
        handleClick(v);
    }

    private void onLeftColorClick(View v) {
        handleClick(v);
    }

    private void onRightUseClick(View v) {
        handleClick(v);
    }

    private void onRightColorClick(View v) {
        handleClick(v);
    }

    private void onSaveClick(View v) {
        handleClick(v);
    }

    private void onBackClick(View v) {
        handleClick(v);
    }

    private void onLeftUseClick(View v) {
        handleClick(v);
    }

    private void onColorClick(View v) {
        handleClick(v);
    }

    private void onChoiceClick(View v) {
        handleClick(v);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes only the picked picture at imagePath. The exported face_ files in
        // CommonConfig.getImagePath() are kept.
        new File(imagePath).delete();
    }

    /**
     * Only onColorSelected acts; live colour changes and cancel do nothing.
     */
    private ColorPickerListener colorListener = new ColorPickerListener() {
        @Override
        public void onColorChanged(ColorPickerDialog colorPickerDialog, int selete_color) {

        }

        @Override
        public void onColorSelected(ColorPickerDialog colorPickerDialog, int selete_color) {
            clearSavedPaths();
            // Only the number colour re-renders here. The title colours are just stored and show
            // at the next render; for example, a red right title appears after pressing its use
            // button or any other action that re-renders.
            if (colorTarget == 1) {
                lineColor = selete_color;
                renderPreview();
            } else if (colorTarget == 2) {
                rightColor = selete_color;
            } else if (colorTarget == 3) {
                leftColor = selete_color;
            }
        }

        @Override
        public void onCancel(ColorPickerDialog colorPickerDialog) {

        }
    };
}
