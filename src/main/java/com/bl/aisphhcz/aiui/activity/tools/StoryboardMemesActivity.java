/*
 * Shows a vertical list of storyboard script lines taken from DataManager's story texts, lets the
 * user mark one line as selected, and offers confirmation dialogs from the edit button and the
 * title bar's right text. initView binds the views through initUI, styles the right text as an
 * "AI匹配" button, and then attaches MemesAdapter. The adapter reads the activity's textBeans and
 * selectedPosition fields directly, so they are the only state shared between list and screen.
 * Tapping a row stores its position, rebinds every row so only that row carries the selected icon,
 * and reveals the menu layout.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.Utils;

import java.util.List;

import callback.ApiCallbacks.ItemClickListener;

import androidx.annotation.RequiresApi;

/**
 * @description: 分镜脚本匹配界面
 */
public class StoryboardMemesActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleView;
    private RecyclerView recyclerView;
    private List<TextBean> textBeans;
    /**
     * -1 matches no adapter position, so every row shows icon_unselect until the first tap.
     */
    private int selectedPosition = -1;
    private LinearLayout menuLayout;
    private TextView rightTextView;
    private View editView;
    private View rightTextBtn;

    public static void start(Context context) {
        Intent intent = new Intent(context, StoryboardMemesActivity.class);
        context.startActivity(intent);
    }

    /**
     * Chooses the dialog text by the id of the clicked view: tv_edit gets the prompt about
     * submitting with missing memes, m_right_tv2 the AI matching prompt, and any other id shows no
     * dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showTipDialog(View view) {
        int id = view.getId();
        if (id == R.id.tv_edit) {
            Utils.showTipBgBlue(StoryboardMemesActivity.this,
                    "提示", "部分分镜表情包未上传，是否提交\n任务。提交任务后系统将自动补全\n表情包", "取消",
                    "提交", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int pos) {

                        }
                    });

        } else if (id == R.id.m_right_tv2) {
            Utils.showTipBgBlue(StoryboardMemesActivity.this,
                    "提示", "AI自动根据脚本台词匹配表情包", "取消",
                    "开始", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int pos) {

                        }
                    });

        }
    }

    private void onRightClick(View view) {
        showTipDialog(view);
    }

    private void initUI() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        recyclerView = findViewById(R.id.rv);
        menuLayout = findViewById(R.id.ll_menu);
        rightTextView = findViewById(R.id.m_right_tv2);
        editView = findViewById(R.id.tv_edit);
        // Same id as rightTextView, so both fields hold one view; one is used for styling, the
        // other for the click listener.
        rightTextBtn = findViewById(R.id.m_right_tv2);

        editView.setOnClickListener(this::onEditClick);
        rightTextBtn.setOnClickListener(v -> {
            onRightClick(v);
        });
    }

    private void onEditClick(View view) {
        showTipDialog(view);
    }

    @Override
    protected void initView() {
        initUI();

        setupTitleBarDark(rootLayout);
        titleView.setText("分镜脚本");
        rightTextView.setText("AI匹配");
        rightTextView.setTextColor(getResources().getColor(R.color.white));
        rightTextView.setBackgroundResource(R.drawable.shape_right_tv_bg);
        rightTextView.setPadding(Utils.dip2px(this, 12), Utils.dip2px(this, 8), Utils.dip2px(this, 12), Utils.dip2px(this, 8));
        // The list reference is stored before the adapter exists; the adapter reads the field on
        // every call, so a null result simply gives an empty list.
        textBeans = DataManager.getInstance().getStoryTexts();
        MemesAdapter memesAdapter = new MemesAdapter();
        recyclerView.setAdapter(memesAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storyboard_memes;
    }

    class MemesAdapter extends RecyclerView.Adapter<MemesAdapter.MemeViewHolder> {
        @Override
        public int getItemCount() {
            // A null list counts as zero items, which keeps onBindViewHolder from ever being
            // called on it.
            return textBeans != null ? textBeans.size() : 0;
        }

        @SuppressLint("RecyclerView")
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onBindViewHolder(MemeViewHolder memeViewHolder, int position) {
            TextBean textBean = textBeans.get(position);
            // Each bind compares against selectedPosition, so rebinding all rows is what moves the
            // mark from the old row to the new one.
            memeViewHolder.iconView.setImageResource(selectedPosition == position ? R.mipmap.icon_select : R.mipmap.icon_unselect);
            // Concatenating with "" makes a String, because TextView.setText(int) would treat the
            // id as a string resource id.
            memeViewHolder.indexView.setText(textBean.id + "");
            memeViewHolder.contentView.setText(textBean.title);
            memeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, which is why the RecyclerView
                    // lint check is suppressed. Example: tapping the third row sets 2, and
                    // notifyDataSetChanged then redraws row 2 with icon_select and the previous
                    // row with icon_unselect.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    menuLayout.setVisibility(View.VISIBLE);
                }
            });
            memeViewHolder.memesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public MemeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with a null parent means the item root's layout_ attributes are not
            // applied against the RecyclerView.
            View view = View.inflate(StoryboardMemesActivity.this, R.layout.item_storyboard_memes, null);
            return new MemeViewHolder(view);
        }


        /**
         * Looks up the four child views once per inflated row so binding does not search the
         * hierarchy again.
         */
        class MemeViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;
            ImageView memesView;
            TextView contentView;
            TextView indexView;

            public MemeViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iv);
                memesView = itemView.findViewById(R.id.iv_memes);
                contentView = itemView.findViewById(R.id.tv_content);
                indexView = itemView.findViewById(R.id.tv_index);
            }
        }
    }
}
