/*
 * Holds effect types that can be picked one at a time or several at once. Selection lives in each
 * bean's selected flag rather than in the adapter. selectItem updates the flags and refreshes
 * rows, convert mirrors each flag onto the text view, and getSelectedItems, getSelectedItem and
 * getSelectedCode read the flags back. In multi-choice mode getSelectedCode sums the codes of all
 * selected items.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.VideoVfxTypeBeans;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 视频二创
 */
public class VideoVfxTypeAdapter extends BaseQuickAdapter<VideoVfxTypeBeans.VideoVfxTypeBean, VideoVfxTypeAdapter.VfxTypeHolder> {
    /**
     * Starts in single-choice mode; changing the mode leaves the existing flags unchanged.
     */
    boolean singleChoice = true;
    public VideoVfxTypeAdapter() {
        super(R.layout.item_video_second_creation_select);
    }

    public VideoVfxTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public ArrayList<VideoVfxTypeBeans.VideoVfxTypeBean> getSelectedItems(){
        ArrayList<VideoVfxTypeBeans.VideoVfxTypeBean> list= new ArrayList<>();
        // In single mode the loop returns at the first match, so the list holds at most one item.
        if(singleChoice){
            for (int i=0;i<getItemCount();i++){
                if (getItem(i).isSelected()){
                    list.add(getItem(i));
                    return list;
                }
            }
        }else{
            for (int i=0;i<getItemCount();i++){
                if (getItem(i).isSelected()){
                    list.add(getItem(i));
                }
            }
        }
        return list;
    }


    /**
     * 选择
     * @param position
     */
    public void selectItem(int position){
        if(singleChoice){
            for (int i=0;i<getItemCount();i++){
                // Single mode clears every selected, non-required item other than the target; if
                // the target is already selected it returns with nothing changed. For example,
                // with item 0 selected, selectItem(2) clears 0, then sets and refreshes 2.
                if (getItem(i).isSelected()&&!getItem(i).isRequired()){
                    if(i!=position){
                        getItem(i).setSelected(false);
                        notifyItemChanged(i);
                    }else{
                        return;
                    }
                }
            }
            getItem(position).setSelected(true);
            notifyItemChanged(position);
        }else{
            //多选需要有一条不能取消
            if(getItem(position).isRequired()){
                // A required item is forced to selected instead of toggled, so it cannot be
                // deselected in multi-choice mode.
                getItem(position).setSelected(true);
            }else{
                // Other items flip: a selected item becomes unselected and the reverse.
                getItem(position).setSelected(!getItem(position).isSelected());
                notifyItemChanged(position);
            }
        }
    }

    public VideoVfxTypeBeans.VideoVfxTypeBean getSelectedItem() {
        for (int i=0;i<getItemCount();i++){
            // Returns the first selected item in list order whatever the mode, or null if none is
            // selected.
            if (getItem(i).isSelected()){
                return getItem(i);
            }
        }
        return null;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public int getSelectedCode(){
        if(singleChoice) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).isSelected()) {
                    // Single mode returns the first selected item's code, falling through to 0
                    // when nothing is selected.
                    return getItem(i).getCodeInt();
                }
            }
        }else {
            int totalCode=0;
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).isSelected()) {
                    // Multi mode adds the codes: with selected items coded 1 and 4 the result is
                    // 5, and it is 0 when nothing is selected.
                    totalCode+=getItem(i).getCodeInt();
                }
            }
            return totalCode;
        }
        return 0;
    }

    @Override
    protected void convert(@NonNull VfxTypeHolder holder, VideoVfxTypeBeans.VideoVfxTypeBean item) {
        getItemPosition(item);
        holder.contentText.setText(item.getDesc());
        // The bean's flag becomes the view's selected state, so state-based drawables or colors in
        // the layout show the selection.
        holder.contentText.setSelected(item.isSelected());
    }

    static class VfxTypeHolder extends BaseViewHolder {

        private final TextView contentText;
        public VfxTypeHolder(@NonNull View itemView) {
            super(itemView);
            contentText = findView(R.id.content_tv);
        }
    }
}
