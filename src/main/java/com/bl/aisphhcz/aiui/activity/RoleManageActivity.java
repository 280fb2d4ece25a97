/*
 * Shows a vertical list of role entries, each with a title and a text, read once from DataManager
 * when the screen starts. Each row's edit icon opens a bottom dialog filled with that row's title
 * and text. The new button opens the same dialog with both fields empty. The dialog's confirm
 * button closes it.
 */
package com.bl.aisphhcz.aiui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.Utils;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class RoleManageActivity extends BaseActivity {

    /**
     * Read by the adapter on every count and bind rather than copied, so the adapter always
     * reflects whatever this field holds; it may be null, which the adapter treats as an empty
     * list.
     */
    private List<TextBean> roles;
    private int editPosition = -1;
    private String editName = "";
    private String editDesc = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, RoleManageActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_role_manage;
    }

    private LinearLayout rootLayout;
    private TextView titleTv;
    private RecyclerView recyclerView;
    private TextView newTv;
    private View newView;

    /**
     * Must run before anything touches the view fields, which is why initView calls it first;
     * newTv and newView are looked up from the same id, so both refer to the same view.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        recyclerView = findViewById(R.id.rv);
        newTv = findViewById(R.id.tv_new);
        newView = findViewById(R.id.tv_new);
        newView.setOnClickListener(this::onNewClicked);
    }

    private void onNewClicked(View v) {
        handleClick(v);
    }

    /**
     * Dispatches on the view id; only tv_new is matched, and it opens the dialog with empty name
     * and description so the user starts from blank fields.
     */
    private void handleClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tv_new) {
            showRoleDialog("", "");
        }
    }

    @Override
    protected void initView() {
        bindViews();
        setupTitleBarDark(rootLayout);

        titleTv.setText("角色管理");

        // Assigned before the adapter is attached so the first layout pass already counts the
        // loaded entries.
        roles = DataManager.getInstance().getAvatarDescriptions();
        RoleAdapter adapter = new RoleAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Adds a 10dp gap below every row, with dip2px turning the dp value into pixels for the
        // current screen.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, Utils.dip2px(RoleManageActivity.this, 10));
            }
        });
    }


    /**
     * Inner non-static class, so it reads the activity's roles field directly and can call
     * showRoleDialog.
     */
    class RoleAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of failing when the RecyclerView asks for a
            // count.
            return roles != null ? roles.size() : 0;
        }

        @SuppressLint("RecyclerView")
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates RoleViewHolder and there
            // is one view type.
            RoleViewHolder viewHolder = (RoleViewHolder) holder;
            TextBean item = roles.get(position);

            viewHolder.nameTv.setText(item.title);
            viewHolder.descTv.setText(item.text);
            // The listener is replaced on each bind because holders are recycled; it captures this
            // row's item, so tapping row 2 opens the dialog with row 2's title and text.
            viewHolder.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRoleDialog(item.title,item.text);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout params on the item layout's root are not
            // applied.
            View inflate = View.inflate(RoleManageActivity.this, R.layout.item_role_list, null);
            return new RoleViewHolder(inflate);
        }

        class RoleViewHolder extends RecyclerView.ViewHolder {
            ImageView editIcon;
            TextView descTv;
            TextView nameTv;

            public RoleViewHolder(View itemView) {
                super(itemView);
                editIcon = itemView.findViewById(R.id.iv_edit);
                descTv = itemView.findViewById(R.id.tv_desc);
                nameTv = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * 角色编辑弹框
     */
    private void showRoleDialog(String name, String desc) {
        // A new Dialog is built on every call, so no state carries over between openings.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_role_edit, null));
        final Window window = dialog.getWindow();
        // Bottom gravity, full width and content height make the dialog appear as a sheet along
        // the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomAnimStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        EditText nameEt = dialog.findViewById(R.id.et_name);
        EditText descEt = dialog.findViewById(R.id.et_desc);

        // Prefills the fields; for a new role both strings are empty, leaving the fields blank.
        nameEt.setText(name);
        descEt.setText(desc);

        View viewById = dialog.findViewById(R.id.tv_ensure);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
