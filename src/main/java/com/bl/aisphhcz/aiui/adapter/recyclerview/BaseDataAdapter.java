/*
 * Keeps a mutable list of items behind a RecyclerView adapter and pairs each list edit with the
 * matching notify call. Inserts, appends, replacements and removals animate per item, while
 * setItems and clearItems refresh the whole list. The insert, append and set methods create the
 * list lazily, and getItem and getDataSize treat a missing list as empty. Subclasses supply the
 * view holders and read rows through getItem. Page size, a last-page flag and a tag are stored for
 * callers; the adapter itself never reads them.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseDataAdapter<T> extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder> {

    /**
     * 分页加载的页数
     */
    private int pageSize = 1;

    /**
     * RecyclerView 数据源
     */
    private List<T> items;

    /**
     * 附加的 Tag
     */
    private Object tag;

    /**
     * 是否是最后一页
     */
    private boolean last;

    public BaseDataAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * 插入一条数据
     */
    public void insertItem(@IntRange(from = 0) int position, @NonNull T data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Any position at or past the end becomes an append, and position is rewritten to the real
        // index so the notify matches. For example, with size 3, position 7 is added at index 3.
        if (position < items.size()) {
            items.add(position, data);
        } else {
            items.add(data);
            position = items.size() - 1;
        }
        notifyItemInserted(position);

    }

    /**
     * 在最后一行插入一条数据
     */
    public void addItem(@NonNull T data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Passing the current size always takes the append branch in insertItem.
        insertItem(items.size(), data);
    }

    /**
     * 设置附加的 Tag
     */
    public void setTag(@NonNull Object tag) {
        this.tag = tag;
    }

    /**
     * 插入一条数据到最后一行
     */
    public void appendItem(T item) {
        if (item == null) {
            // 不传递 null 对象
            return;

        }
        // Creates the list when it does not exist yet.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        // After the add, the new row's index is size - 1.
        notifyItemInserted(items.size() - 1);
    }


    /**
     * 设置是否是最后一页
     */
    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * 插入一组数据到最后一行
     */
    public void appendItems(List<T> data) {
        if (data == null || data.size() == 0) {
            // 不传递 null 对象
            return;
        }

        // A missing or empty list is replaced by data itself, which gives one full refresh instead
        // of a range insert.
        if (items == null || items.size() == 0) {
            setItems(data);
            return;
        }
        items.addAll(data);
        // The range starts at the old size. For example, 5 items plus 3 new ones gives size 8, so
        // the range is start 5, count 3.
        notifyItemRangeInserted(items.size() - data.size(), data.size());
    }

    /**
     * 是否包含数据
     */
    public boolean containsItem(T data) {
        // Matches with List.contains, which uses equals on T. Returns false for null data or when
        // no list exists.
        return items != null && data != null && items.contains(data);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list, and is 0 while no list exists.
        return getDataSize();
    }

    /**
     * 设置一条数据
     */
    public void setItem(@IntRange(from = 0) int position, @NonNull T data) {
        if (items == null) {
            items = new ArrayList<>();
        }

        // List.set needs an existing index, so position must be below the current size, even when
        // the list was just created above.
        items.set(position, data);
        notifyItemChanged(position);
    }

    /**
     * 获取列表数据
     */
    @Nullable
    public List<T> getItems() {
        return items;
    }

    /**
     * 设置分页大小
     */
    public void setPageSize(@IntRange(from = 0) int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 获取附加的 Tag
     */
    @Nullable
    public Object getTag() {
        return tag;
    }

    /**
     * 设置数据集合，数据集合不能为只读的
     */
    public void setItems(@Nullable List<T> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearItems() {
        // Nothing is notified when there is nothing to clear, so clearing an empty adapter causes
        // no refresh.
        if (items != null && items.size() != 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 移除一条数据
     */
    public void removeItem(@IntRange(from = 0) int position) {
        // Needs an existing list and an index below its size.
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 移除一条数据
     */
    public void removeItemObject(@NonNull T data) {
        // indexOf finds only the first equal element, so with duplicates each call removes one
        // copy.
        int position = items.indexOf(data);
        if (position != -1) {
            removeItem(position);
        }
    }

    /**
     * 返回是否最后一页
     */
    public boolean isLast() {
        return last;
    }

    /**
     * 获取分页页数
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * 指定位置的数据是否包含在列表中
     */
    public boolean hasItemAt(@IntRange(from = 0) int position) {
        // getItem returns null when no list exists, which containsItem turns into false. A
        // position past the end still throws from List.get.
        return containsItem(getItem(position));
    }

    /**
     * 获取指定索引位置的数据
     */
    public T getItem(@IntRange(from = 0) int position) {
        if (items == null) {
            return null;
        }
        return items.get(position);
    }

    /**
     * 获取 RecyclerView 的数据总数
     */
    public int getDataSize() {
        return items == null ? 0 : items.size();
    }


    /**
     * 默认 ViewHolder，不绑定任何数据
     */
    public final class DefaultViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        public DefaultViewHolder(@LayoutRes int id) {
            super(id);
        }

        public DefaultViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Binds nothing, so rows using this holder show their layout exactly as inflated.
         */
        @Override
        public void bind(int position) {

        }
    }
}
