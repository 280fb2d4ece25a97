/*
 * Editing screen for storyboard frames. A vertical list on the left shows the frames from
 * DataManager's script samples, titled 分镜1, 分镜2 and so on. The right side shows the selected
 * frame's content, prompt and a three-column role grid. selectedIndex is the shared state: the
 * left adapter highlights the row with that index, a tap on a row changes it, and refreshFrame
 * copies that frame into the edit texts and swaps in its role list. Clicks from the three bound
 * buttons all go through handleClick, which acts only on the role-setting view.
 */
package com.bl.aisphhcz.aiui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import callback.ChatCallback;

import androidx.annotation.RequiresApi;

public class StoryboardFrameActivity extends BaseActivity implements ChatCallback {

	private LinearLayout rootLayout;
	private RecyclerView leftRecycler;
	private GradientView saveButton;
	private EditText contentEdit;
	private EditText promptEdit;
	private RecyclerView roleRecycler;
	private RoundImageView frameImage;
	private TextView generateButton;
	private View roleSettingView;
	private View rightButton;

	/**
	 * Replaced in initView by the DataManager list; every position and selectedIndex refers to
	 * this list.
	 */
	private List<TextBean> frames = new ArrayList<>();
	/**
	 * Starts at 0, so the first frame is shown when the screen opens.
	 */
	private int selectedIndex;
	/**
	 * Reassigned to the selected frame's roleList; RoleAdapter reads this field on every call, so
	 * swapping the reference and notifying is enough to show new roles.
	 */
	private List<TextBean> roles = new ArrayList<>();
	private RoleAdapter roleAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_storyboard_frame;
	}

	private void bindViews() {
		rootLayout = findViewById(R.id.m_root_ll);
		leftRecycler = findViewById(R.id.left_rv);
		saveButton = findViewById(R.id.save_tv);
		contentEdit = findViewById(R.id.et_content);
		promptEdit = findViewById(R.id.et_prompt);
		roleRecycler = findViewById(R.id.role_rv);
		frameImage = findViewById(R.id.frame_riv);
		generateButton = findViewById(R.id.m_right_tv2);
		roleSettingView = findViewById(R.id.tv_role_setting);
		rightButton = findViewById(R.id.m_right_tv);
		// All three listeners forward to handleClick, which dispatches on the view id.
		roleSettingView.setOnClickListener(this::onRoleSettingClick);
		saveButton.setOnClickListener(this::onSaveClick);
		rightButton.setOnClickListener(this::onRightClick);
	}

	private void onSaveClick(View view) {
		handleClick(view);
	}

	private void onRoleSettingClick(View view) {
		handleClick(view);
	}

	private void onRightClick(View view) {
		handleClick(view);
	}

	private void handleClick(View view) {
		int viewId = view.getId();
		// The role-setting view is the only id handled; clicks from other views fall through with
		// no effect.
		if (viewId == R.id.tv_role_setting) {
			RoleManageActivity.start(StoryboardFrameActivity.this);
			return;
		}

	}

	public static void start(Context context) {
		Intent intent = new Intent(context, StoryboardFrameActivity.class);
		context.startActivity(intent);
	}

	class LeftAdapter extends RecyclerView.Adapter {

		@Override
		public int getItemCount() {
			// The null check keeps the count at 0 if the list is ever null.
			return frames != null ? frames.size() : 0;
		}

		@SuppressLint("RecyclerView")
		@Override
		@RequiresApi(api = Build.VERSION_CODES.M)
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			LeftViewHolder viewHolder = (LeftViewHolder) holder;
			final TextBean liveGiftModel = frames.get(position);
			// Context.getColor(int) needs API 23, hence @RequiresApi; the row whose position
			// equals selectedIndex gets the selected colour.
			viewHolder.titleView.setTextColor(getColor(selectedIndex == position ? R.color.title_color_select1 : R.color.title_color));
			viewHolder.titleView.setText("分镜" + (position + 1));
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is captured at bind time. notifyDataSetChanged rebinds every row,
					// so the previous highlight is cleared, and refreshFrame then loads the newly
					// chosen frame.
					selectedIndex = position;
					notifyDataSetChanged();
					refreshFrame();
				}
			});

		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflating with a null parent means the item layout's root layout params are not
			// applied.
			View view = View.inflate(StoryboardFrameActivity.this, R.layout.item_storyboard_frame_left, null);
			return new LeftViewHolder(view);
		}

		class LeftViewHolder extends RecyclerView.ViewHolder {
			TextView titleView;

			public LeftViewHolder(View itemView) {
				super(itemView);
				titleView = itemView.findViewById(R.id.tv);
			}
		}
	}

	class RoleAdapter extends RecyclerView.Adapter {

		@Override
		public int getItemCount() {
			// A frame whose roleList is null shows an empty grid instead of failing.
			return roles != null ? roles.size() : 0;
		}

		@SuppressLint("RecyclerView")
		@Override
		@RequiresApi(api = Build.VERSION_CODES.M)
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			RoleViewHolder viewHolder = (RoleViewHolder) holder;
			final TextBean liveGiftModel = roles.get(position);
			// Each role cell shows its title; tapping a role does nothing.
			viewHolder.titleView.setText(liveGiftModel.title);
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});

		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = View.inflate(StoryboardFrameActivity.this, R.layout.item_storyboard_frame_role, null);
			return new RoleViewHolder(view);
		}

		class RoleViewHolder extends RecyclerView.ViewHolder {
			TextView titleView;

			public RoleViewHolder(View itemView) {
				super(itemView);
				titleView = itemView.findViewById(R.id.tv);
			}
		}
	}

	/**
	 * Needs a non-empty frames list and a valid selectedIndex, or get throws; roleAdapter must
	 * already exist before this is called.
	 */
	private void refreshFrame() {
		TextBean textBean = frames.get(selectedIndex);
		contentEdit.setText(textBean.content);
		promptEdit.setText(textBean.firstContent);
		roles = textBean.roleList;
		roleAdapter.notifyDataSetChanged();
	}

	@Override
	protected void initView() {
		bindViews();
		setupTitleBarDark(rootLayout);
		setTitleText("分镜画面");
		generateButton.setText("生成视频");
		generateButton.setTextColor(getResources().getColor(R.color.white));
		generateButton.setBackgroundResource(R.drawable.shape_right_tv_bg);
		// Button padding is 12 dp horizontally and 8 dp vertically, converted to pixels for this
		// screen's density.
		generateButton.setPadding(Utils.dip2px(this, 12), Utils.dip2px(this, 8), Utils.dip2px(this, 12), Utils.dip2px(this, 8));
		// Frames must be loaded before the adapters are attached so the first layout counts them.
		frames = DataManager.getInstance().getScriptSamples();
		LeftAdapter leftAdapter = new LeftAdapter();
		leftRecycler.setAdapter(leftAdapter);
		leftRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		roleAdapter = new RoleAdapter();
		roleRecycler.setAdapter(roleAdapter);
		roleRecycler.setLayoutManager(new GridLayoutManager(this, 3));

		// Called last, after roleAdapter is created, to fill the editors and role grid for frame
		// 0.
		refreshFrame();
	}

}
