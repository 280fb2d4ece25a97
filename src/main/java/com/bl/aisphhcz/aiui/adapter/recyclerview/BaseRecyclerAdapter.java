/*
 * Generic RecyclerView adapter base that holds a required Context and routes item and child clicks
 * and long clicks from its inner ItemViewHolder to listeners registered on the adapter. Listeners
 * must be registered before the adapter is attached: each holder decides in its constructor which
 * views get click handlers, and the setters refuse to run while a RecyclerView is attached. On
 * attachment the adapter stores the RecyclerView and installs a layout manager if the view has
 * none. Holders inflate into that RecyclerView and pass it to callbacks. Each bind updates a
 * shared offset that maps layout positions to item positions.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ContextProvider;

/**
 * 通用的{@link RecyclerView.Adapter}
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter<?>.ItemViewHolder> extends RecyclerView.Adapter<VH> implements ContextProvider {
    /**
     * Never null; the constructor throws IllegalArgumentException otherwise, and it is used both
     * to inflate item layouts and to build the default layout manager.
     */
    private final Context context;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        if (this.context == null) {
            throw new IllegalArgumentException("are you ok?");
        }
    }

    /**
     * Every listener setter calls this, so listeners are fixed before holders exist, since a
     * holder wires views only in its constructor and a later listener would never reach it. It
     * throws while recyclerView is set, that is between onAttachedToRecyclerView and
     * onDetachedFromRecyclerView.
     */
    private void ensureNotAttached() {
        if (recyclerView != null) {
            throw new IllegalStateException("are you ok?");
        }
    }

    public interface OnItemClickListener {
        /**
         * item被点击
         *
         * @param recyclerView {@link RecyclerView}
         * @param view         被点击的{@link View}
         * @param position     item的位置
         */
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }

    /**
     * 设置item被点击监听器
     *
     * @param onItemClickListener 点击监听器，可以为null
     */
    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        ensureNotAttached();
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shared by all holders and rewritten on every bind: the bind position minus the holder's
     * adapter position, later added to layout positions by getItemPosition. Example: bound at
     * position 3 while the holder reports 4 gives -1, so a click at layout position 4 maps to item
     * 3; when both agree it stays 0.
     */
    private int positionOffset = 0;

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        positionOffset = position - holder.getAdapterPosition();
        holder.bind(position);
    }

    @Nullable
    private OnItemClickListener onItemClickListener;
    @Nullable
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Set only while attached; used as the parent when inflating item layouts and handed to every
     * listener callback.
     */
    private RecyclerView recyclerView;

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * 构建RecyclerView.LayoutManager
     * 默认LinearLayoutManager，有需要子类重写即可
     *
     * @param context Context
     * @return 如果返回一个null，则说明不自动设置LayoutManager，则上层需要在获得RecyclerView后自行设置LayoutManager
     */
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A layout manager is installed only when the RecyclerView has none, so one set by the
        // caller wins; a null from createLayoutManager leaves it unset.
        this.recyclerView = recyclerView;
        if (this.recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = createLayoutManager(context);
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Clearing this makes the listener setters usable again.
        this.recyclerView = null;
    }

    public interface OnChildClickListener {
        /**
         * item的child被点击
         *
         * @param recyclerView {@link RecyclerView}
         * @param view         被点击的{@link View}
         * @param position     item的位置
         */
        void onChildClick(RecyclerView recyclerView, View view, int position);
    }

    /**
     * 设置item的child被点击监听器
     *
     * @param onChildClickListener 点击监听器，可以为null
     */
    public void setOnChildClickListener(@IdRes int viewId, @Nullable OnChildClickListener onChildClickListener) {
        ensureNotAttached();
        // The map is created on first use; registering the same id again replaces the earlier
        // listener, and a null listener keeps the id registered.
        if (childClickListeners == null) {
            childClickListeners = new SparseArray<>();
        }
        childClickListeners.put(viewId, onChildClickListener);
    }

    public interface OnItemLongClickListener {
        /**
         * item被长按
         *
         * @param recyclerView {@link RecyclerView}
         * @param view         被长按的{@link View}
         * @param position     item的位置
         * @return If you handled the long click event, return true. Otherwise, return false.
         */
        boolean onItemLongClick(RecyclerView recyclerView, View view, int position);
    }

    /**
     * 设置item被长按监听器
     *
     * @param onItemLongClickListener 长按监听器，可以为null
     */
    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener onItemLongClickListener) {
        ensureNotAttached();
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnChildLongClickListener {
        /**
         * item的child被长按
         *
         * @param recyclerView {@link RecyclerView}
         * @param view         被长按的{@link View}
         * @param position     item的位置
         * @return If you handled the long click event, return true. Otherwise, return false.
         */
        boolean onChildLongClick(RecyclerView recyclerView, View view, int position);
    }

    @Nullable
    private SparseArray<OnChildClickListener> childClickListeners;
    @Nullable
    private SparseArray<OnChildLongClickListener> childLongClickListeners;

    /**
     * 设置item的child被长按监听器
     *
     * @param onChildLongClickListener 长按监听器，可以为null
     */
    public void setOnChildLongClickListener(@IdRes int viewId, @Nullable OnChildLongClickListener onChildLongClickListener) {
        ensureNotAttached();
        if (childLongClickListeners == null) {
            childLongClickListeners = new SparseArray<>();
        }
        childLongClickListeners.put(viewId, onChildLongClickListener);
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Inner class, so it reads the adapter's listeners, recyclerView and positionOffset directly;
     * subclasses can initialise view fields with findViewById because the item view exists once
     * the super constructor returns.
     */
    public abstract class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ItemViewHolder(@LayoutRes int layoutId) {
            // Inflates with the attached RecyclerView as parent but does not add the view to it,
            // so the layout's params are resolved against that parent.
            this(LayoutInflater.from(getContext()).inflate(layoutId, recyclerView, false));
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Wiring happens once, from whatever is registered at this moment; the item view only
            // gets a handler when the matching item listener exists.
            if (onItemClickListener != null) {
                itemView.setOnClickListener(this);
            }

            if (onItemLongClickListener != null) {
                itemView.setOnLongClickListener(this);
            }

            if (childClickListeners != null) {
                for (int i = 0; i < childClickListeners.size(); i++) {
                    // Child ids that this layout does not contain are skipped.
                    View view = findViewById(childClickListeners.keyAt(i));
                    if (view != null) {
                        view.setOnClickListener(this);
                    }
                }
            }
            if (childLongClickListeners != null) {
                for (int i = 0; i < childLongClickListeners.size(); i++) {
                    View view = findViewById(childLongClickListeners.keyAt(i));
                    if (view != null) {
                        view.setOnLongClickListener(this);
                    }
                }
            }
        }

        public abstract void bind(int position);

        @SuppressWarnings("unchecked")
        public final <V extends View> V findViewById(@IdRes int viewId) {
            return (V) getItemView().findViewById(viewId);
        }

        /**
         * Layout position plus the shared offset; the result can fall outside the data, for
         * example -1 when the holder has no position, which both click handlers check.
         */
        protected final int getItemPosition() {
            return getLayoutPosition() + positionOffset;
        }

        @Override
        public void onClick(View v) {
            int position = getItemPosition();
            // Clicks on a holder whose position is stale or outside the current data are dropped
            // without calling any listener.
            if (position < 0 || position >= getItemCount()) {
                return;
            }

            // A click on the item view goes to the item listener; any other view is one of the
            // registered children and is looked up by its id.
            if (v == getItemView()) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(recyclerView, v, position);
                }
            } else {
                if (childClickListeners != null) {
                    OnChildClickListener onChildClickListener = childClickListeners.get(v.getId());
                    if (onChildClickListener != null) {
                        onChildClickListener.onChildClick(recyclerView, v, position);
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getItemPosition();
            if (position < 0 || position >= getItemCount()) {
                return false;
            }

            // False is returned when the position is out of range or no listener handles the view,
            // so the long press is reported as not consumed.
            if (v == getItemView()) {
                if (onItemLongClickListener != null) {
                    return onItemLongClickListener.onItemLongClick(recyclerView, v, position);
                }
            } else {
                if (childLongClickListeners != null) {
                    OnChildLongClickListener onChildLongClickListener = childLongClickListeners.get(v.getId());
                    if (onChildLongClickListener != null) {
                        return onChildLongClickListener.onChildLongClick(recyclerView, v, position);
                    }
                }
            }
            return false;
        }

        public final View getItemView() {
            return itemView;
        }
    }
}
