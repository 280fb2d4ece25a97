/*
 * Builds a bottom-anchored settings sheet whose tab row switches between a color grid, a font
 * grid, spacing sliders and margin sliders, and passes each choice to an optional
 * FontSettingListener. The builder's constructor does all the wiring: it inflates the layout,
 * reads six stored integers to seed the sliders and their labels, fills three RecyclerViews from
 * DataManager lists, and attaches the handlers. Slider labels follow the thumb while dragging, but
 * the listener is told, and the value stored, only when a drag ends. The three margin values live
 * in fields so that each margin handler can report all three together.
 */
package com.bl.aisphhcz.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ColorAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.FontListAdapter2;
import com.bl.aisphhcz.aiui.adapter.recyclerview.UnderlineTextSelectAdapter;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import anim.DialogAnimations;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class FontSettingDialog {

    public static final class FontSettingBuilder extends BaseDialog.Builder<FontSettingBuilder> {

        /**
         * Defaults that hold only until the constructor replaces them with stored values; the
         * margin fields stay in use afterwards because every margin callback sends all three.
         */
        private int fontSize = 10;
        private int fontInterval = 10;
        private int lineInterval = 10;
        private int topMargin = 10;
        private int leftMargin = 10;
        private int rightMargin = 10;

        private final RecyclerView titleRecycler;
        private final RecyclerView colorRecycler;
        private final RecyclerView fontRecycler;
        private final LinearLayout permutationLayout;
        private final LinearLayout marginLayout;
        private final SeekBar fontSizeSeekBar;
        private final TextView fontSizeText;
        private final SeekBar fontIntervalSeekBar;
        private final TextView fontIntervalText;
        private final SeekBar lineIntervalSeekBar;
        private final TextView lineIntervalText;
        private final SeekBar topMarginSeekBar;
        private final TextView topMarginText;
        private final SeekBar leftMarginSeekBar;
        private final TextView leftMarginText;
        private final SeekBar rightMarginSeekBar;
        private final TextView rightMarginText;
        private final ImageView closeImage;
        /**
         * Adapter for the tab row; onFontItemClick reads the clicked item's id from it to pick
         * which panel to show.
         */
        UnderlineTextSelectAdapter fontAdapter;

        /**
         * Stays null until setListener is called, and every handler checks for null before using
         * it, so the dialog still opens and closes without a listener.
         */
        @Nullable
        private FontSettingListener listener;

        /**
         * Works even after construction, because the handlers read this field when an event
         * arrives rather than when they are attached.
         */
        public FontSettingBuilder setListener(FontSettingListener listener) {
            this.listener = listener;
            return this;
        }

        @SuppressLint("SetTextI18n")
        public FontSettingBuilder(Context context) {
            super(context);
            // The content view has to be set before the findViewById calls below, which look up
            // views inside this layout.
            setContentView(R.layout.dialog_graphic_picture_font_setting);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            titleRecycler = findViewById(R.id.title_rv);
            colorRecycler = findViewById(R.id.color_rv);
            fontRecycler = findViewById(R.id.font_rv);
            permutationLayout = findViewById(R.id.permutation_ll);
            marginLayout = findViewById(R.id.margin_ll);
            fontSizeSeekBar = findViewById(R.id.font_size_sb);
            fontSizeText = findViewById(R.id.font_size_tv);
            fontIntervalSeekBar = findViewById(R.id.font_interval_sb);
            fontIntervalText = findViewById(R.id.font_interval_tv);
            lineIntervalSeekBar = findViewById(R.id.line_interval_sb);
            lineIntervalText = findViewById(R.id.line_interval_tv);
            topMarginSeekBar = findViewById(R.id.top_margin_sb);
            topMarginText = findViewById(R.id.top_margin_tv);
            leftMarginSeekBar = findViewById(R.id.left_margin_sb);
            leftMarginText = findViewById(R.id.left_margin_tv);
            rightMarginSeekBar = findViewById(R.id.right_margin_sb);
            rightMarginText = findViewById(R.id.right_margin_tv);
            closeImage = findViewById(R.id.iv_close);

            // Each stored value is read with 10 as the default and cast to int, then pushed into
            // both the SeekBar and its label; for example, a stored FontSize of 24 gives progress
            // 24 and the text "24". These setProgress calls run before the change listeners are
            // attached, so no callback fires during setup.
            fontSize = (int) SPUtils.get("FontSize", 10);
            fontInterval = (int) SPUtils.get("FontInterval", 10);
            lineInterval = (int) SPUtils.get("LineInterval", 10);
            fontSizeSeekBar.setProgress(fontSize);
            fontSizeText.setText(fontSize + "");
            fontIntervalSeekBar.setProgress(fontInterval);
            fontIntervalText.setText(fontInterval + "");
            lineIntervalSeekBar.setProgress(lineInterval);
            lineIntervalText.setText(lineInterval + "");

            topMargin = (int) SPUtils.get("TopMargin", 10);
            leftMargin = (int) SPUtils.get("LeftMargin", 10);
            rightMargin = (int) SPUtils.get("RightMargin", 10);
            topMarginSeekBar.setProgress(topMargin);
            topMarginText.setText(topMargin + "");
            leftMarginSeekBar.setProgress(leftMargin);
            leftMarginText.setText(leftMargin + "");
            rightMarginSeekBar.setProgress(rightMargin);
            rightMarginText.setText(rightMargin + "");

            fontAdapter = new UnderlineTextSelectAdapter(context);
            fontAdapter.setItems(DataManager.getInstance().getLayoutOptions());
            fontAdapter.setOnItemClickListener((recyclerView, view, position) -> this.onFontItemClick(recyclerView, view, position));
            fontAdapter.setSelectedIndex(0);
            titleRecycler.setAdapter(fontAdapter);
            titleRecycler.setLayoutManager(new GridLayoutManager(context, 4));

            closeImage.setOnClickListener(v -> this.onCloseClick(v));

            // Color grid with 12 columns; a tap reports the tapped TextBean's title through
            // onTitleSelected, and no selection state is kept here.
            ColorAdapter colorAdapter = new ColorAdapter();
            colorAdapter.setList(DataManager.getInstance().getColorList());
            colorAdapter.setOnItemClickListener((adapter, view, position) -> this.onTitleItemClick(colorAdapter, adapter, view, position));
            colorRecycler.setAdapter(colorAdapter);
            colorRecycler.setLayoutManager(new GridLayoutManager(context, 12));


            // Font grid with 4 columns; a tap first marks the position as selected, then hands the
            // whole TextBean to the listener.
            FontListAdapter2 fontListAdapter = new FontListAdapter2();
            fontListAdapter.setList(DataManager.getInstance().getEmptyTextList());
            fontListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    fontListAdapter.setSelectedPosition(position);
                    if (listener != null) {
                        listener.onFontSelected(fontListAdapter.getItem(position));
                    }
                }
            });

            fontRecycler.setAdapter(fontListAdapter);
            fontRecycler.setLayoutManager(new GridLayoutManager(context, 4));
            // Gives every cell 12dp, converted to pixels, above and to its left, and no space on
            // the right or bottom.
            fontRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int space = Utils.dip2px(12);
                    outRect.set(space, space, 0, 0);

                }
            });
            // The starting highlight comes from the shared CommonSetting position, not from the
            // stored slider keys.
            fontListAdapter.setSelectedPosition(CommonSetting.instance().getSrtPosition());
            // Every slider follows one pattern: onProgressChanged keeps the label current for both
            // user and programmatic changes, while onStopTrackingTouch reports the progress and
            // stores it under its key. The store call sits inside the listener check, so with no
            // listener set the value is neither reported nor kept.
            fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    fontSizeText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.onFontSizeChanged(seekBar.getProgress());
                        SPUtils.put("FontSize", seekBar.getProgress());
                    }
                }
            });
            fontIntervalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    fontIntervalText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.onFontIntervalChanged(seekBar.getProgress());
                        SPUtils.put("FontInterval", seekBar.getProgress());
                    }
                }
            });
            lineIntervalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    lineIntervalText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.onLineIntervalChanged(seekBar.getProgress());
                        SPUtils.put("LineInterval", seekBar.getProgress());
                    }
                }
            });
            // Each margin slider first updates its own field, then sends all three fields, so the
            // other two come from their stored values or from their own last drag; for example,
            // with stored 10/10/10, dragging the top slider to 30 reports (30, 10, 10).
            topMarginSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    topMarginText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        topMargin = seekBar.getProgress();
                        listener.onMarginsChanged(topMargin, leftMargin, rightMargin);
                        SPUtils.put("TopMargin", seekBar.getProgress());
                    }

                }
            });
            leftMarginSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    leftMarginText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        leftMargin = seekBar.getProgress();
                        listener.onMarginsChanged(topMargin, leftMargin, rightMargin);
                        SPUtils.put("LeftMargin", seekBar.getProgress());
                    }

                }
            });
            rightMarginSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    rightMarginText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        rightMargin = seekBar.getProgress();
                        listener.onMarginsChanged(topMargin, leftMargin, rightMargin);
                        SPUtils.put("RightMargin", seekBar.getProgress());
                    }
                }
            });
        }

        /**
         * Takes the TextBean from the captured color adapter rather than from adapter1, and the
         * cast expects every item in the color list to be a TextBean.
         */
        private void onTitleItemClick(ColorAdapter adapter, BaseQuickAdapter<?, ?> adapter1, View view, int position) {
            TextBean textBean = (TextBean) adapter.getItem(position);
            String title = textBean.title;
            if (listener != null) {
                listener.onTitleSelected(title);
            }
        }

        /**
         * Closing only dismisses the dialog; the listener hears nothing.
         */
        private void onCloseClick(View view) {
            dismiss();
        }

        /**
         * Chooses the panel by the clicked item's id, not its position: id 1 shows colors, 2 the
         * font grid, 3 the spacing sliders and 4 the margins, and any other id leaves all four
         * hidden.
         */
        private void onFontItemClick(RecyclerView recyclerView, View v, int position) {
            this.fontAdapter.setSelectedIndex(position);
            TextBean textBean = this.fontAdapter.getItem(position);
            // 只显示所选标签对应的面板
            colorRecycler.setVisibility(View.INVISIBLE);
            fontRecycler.setVisibility(View.INVISIBLE);
            permutationLayout.setVisibility(View.INVISIBLE);
            marginLayout.setVisibility(View.INVISIBLE);
            switch (textBean.id) {
                case 1:
                    colorRecycler.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    fontRecycler.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    permutationLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // Case 4 runs on into default, which only breaks, so it ends the same way as
                    // the other cases.
                    marginLayout.setVisibility(View.VISIBLE);
                default:
                    break;
            }
        }
    }

    /**
     * Receives each choice once it is final: taps right away, slider values only when a drag ends.
     */
    public interface FontSettingListener {
        void onTitleSelected(String color);

        void onFontSelected(TextBean textBean);

        void onFontSizeChanged(int fontSize);

        void onFontIntervalChanged(int fontInterval);

        void onLineIntervalChanged(int lineInterval);

        void onStyleChanged(int style);

        /**
         * Called with the top, left and right margin fields in that order, each in SeekBar
         * progress units.
         */
        void onMarginsChanged(int topMargin, int leftRight, int extraMargin);
    }
}
