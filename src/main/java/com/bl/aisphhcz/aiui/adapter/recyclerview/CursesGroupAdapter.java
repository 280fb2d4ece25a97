/*
 * Shows second-level entries in groups, and each group row holds a title and a nested three-column
 * grid backed by its own CursesRightAdapter. appendBeans flattens the groups of several
 * first-level beans into one list. scrollToType finds a group by the type id of its first child.
 * selectChild finds one child by id and marks it selected. Both selectChild and taps in a nested
 * grid report the affected child through the single OnItemSelectedListener.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.AiCursesBean;

import java.util.ArrayList;
import java.util.List;

/** 二级分类分组 */
public class CursesGroupAdapter extends BaseDataAdapter<AiCursesBean.ListDTOX> {
    /**
     * Layout inflated for every group row; the one-argument constructor sets the default.
     */
    private int layoutResId;
    /**
     * Only one listener is kept, and each setter call replaces it; when it is null, selections
     * still change flags but nothing is reported.
     */
    private OnItemSelectedListener listener;

    /**
     * Called with the child that selectChild marked selected, or with the child a grid tap
     * toggled; in the toggle case the child's selected flag may now be false.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(AiCursesBean.ListDTOX.ListDTO item);
    }
    public CursesGroupAdapter(@NonNull Context context) {
        super(context);

        layoutResId = R.layout.item_ai_curses_right;
    }

    public CursesGroupAdapter(@NonNull Context context, int layoutResId) {
        super(context);

        this.layoutResId = layoutResId;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CursesGroupViewHolder();
    }

    /** 追加数据*/
    public void appendBeans(List<AiCursesBean> beans) {
        // Creates the list on first use, then appends each bean's groups in order and skips beans
        // whose list is null; nothing here notifies the view, so callers must refresh afterwards.
        if (getItems() == null)
            setItems(new ArrayList<>());
        for (AiCursesBean bean : beans) {
            if (bean.getList() != null) {
                getItems().addAll(bean.getList());
            }
        }
    }

    @Override
    public void setItems(@Nullable List<AiCursesBean.ListDTOX> data) {
        super.setItems(data);
    }

    /** 根据一级分类完成滚动*/
    public void scrollToType(int typeId) {
        // With no data or no attached RecyclerView there is nothing to scroll, so it logs and
        // returns.
        if (getItems() == null || getRecyclerView() == null) {
            Log.e("curses", "curses is null");
            return;
        }
        for (int i = 0; i < getItemCount(); i++) {
            // Each group is matched by its first child's typeId; a group with no children is
            // skipped. The loop does not stop at a match, so with several matching groups the last
            // one is the final scroll target.
            List<AiCursesBean.ListDTOX.ListDTO> children = getItems().get(i).getList();
            if (children == null || children.isEmpty()) continue;
            // Example: if the groups' first children have type ids 3, 3 and 5, then
            // scrollToType(3) scrolls to 0 and then to 1.
            AiCursesBean.ListDTOX.ListDTO lastInfo = children.get(0);
            if (lastInfo.getTypeId() == typeId) {
                getRecyclerView().smoothScrollToPosition(i);
            }
        }
    }

    /** 根据二级分类完成item的选中操作  */
    public void selectChild(int childId) {
        // Scans groups in order and searches a group only if its last child's id is at least
        // childId. Example: last ids 4, 9, 15 and childId 7 skips group 0 and searches group 1. It
        // sets the flag to true rather than toggling it, leaves other flags as they are and stops
        // at the first match.
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean.ListDTOX parent = getItems().get(i);
            if (parent != null && parent.getList() != null && !parent.getList().isEmpty()) {
                List<AiCursesBean.ListDTOX.ListDTO> child = parent.getList();
                int lastChildId = child.get(child.size() - 1).id;
                if (lastChildId >= childId) {
                    for (AiCursesBean.ListDTOX.ListDTO curse : child) {
                        if (curse.id == childId) {
                            curse.selected = true;
                            // Refreshing the group row rebinds its nested grid, which then shows
                            // the new flag.
                            notifyItemChanged(i);

                            if (listener != null) {
                                listener.onItemSelected(curse);
                            }

                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Row holder that binds a group's title and builds its nested grid.
     */
    private final class CursesGroupViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView titleView;
        private final RecyclerView childRecyclerView;

        private CursesGroupViewHolder() {
            super(layoutResId);

            this.titleView = findViewById(R.id.title_tv);
            this.childRecyclerView = findViewById(R.id.child_rv);
        }

        @Override
        public void bind(int index) {
            AiCursesBean.ListDTOX info = getItem(index);
            titleView.setText(info.getSencondName());

            // A new nested adapter is created on every bind, so the click lambda captures the
            // adapter that holds this group's children.
            CursesRightAdapter adapter = new CursesRightAdapter(getContext());
            adapter.setOnItemClickListener((recyclerView, itemView, position) ->
                    onChildItemClick(adapter, recyclerView, itemView, position));
            adapter.setItems(info.getList());
            // Three columns, and with no item animator a child's toggle redraws without an
            // animation.
            childRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            childRecyclerView.setAdapter(adapter);
            childRecyclerView.setItemAnimator(null);
        }

        private void onChildItemClick(CursesRightAdapter adapter, RecyclerView recyclerView, View itemView, int position) {
            // Toggles rather than sets, so the listener receives the child in its new state,
            // selected or not.
            AiCursesBean.ListDTOX.ListDTO info = adapter.toggleSelected(position);
            if (listener != null)
                listener.onItemSelected(info);
        }
    }
}
