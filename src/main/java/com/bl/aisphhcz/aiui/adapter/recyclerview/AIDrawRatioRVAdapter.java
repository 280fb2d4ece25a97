/*
 * Shows a list of resolution options, each with a label and an icon, and keeps the selection as a
 * flag on the ResolutionsBean items themselves rather than as an index in the adapter. Callers
 * select by resolution text, by id or by position, and every select method clears all flags before
 * rebuilding the whole list. The getters find the selection by scanning for the first flagged
 * item, and convert copies each flag onto the icon and background views' selected state.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.AICopyWritingStyleScaleExample;
import com.bl.aisphhcz.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

public class AIDrawRatioRVAdapter extends BaseQuickAdapter<AICopyWritingStyleScaleExample.ResolutionsBean, AIDrawRatioRVAdapter.Holder> {
   public AIDrawRatioRVAdapter() {
        super(R.layout.item_ai_draw_img_ratio);
    }

    public AIDrawRatioRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Turns the colon form into the x form the items hold, so "16:9" becomes "16x9". It then
     * clears every flag and sets it on each item whose resolution equals the result, so with no
     * match nothing stays selected. The argument must not be null.
     */
    public void selectRatio(String resolution){
       if(resolution.contains(":")){
           resolution = resolution.replaceAll(":","x");
       }
       int size = getData().size();
       for(int i = 0; i < size; i++){
           AICopyWritingStyleScaleExample.ResolutionsBean resolutionsBean = getData().get(i);
           resolutionsBean.setSelected(false);
           if(resolution.equals(resolutionsBean.getResolution())){
                resolutionsBean.setSelected(true);
           }
       }
       notifyDataSetChanged();
   }

    /**
     * Returns the first flagged position, or -1 when none is selected.
     */
    public int getSelectedIndex(){
        int size = getData().size();
        for(int i = 0; i < size; i++){
            AICopyWritingStyleScaleExample.ResolutionsBean resolutionsBean = getData().get(i);
            if (resolutionsBean.isSelected()){
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares the text as given, without the colon conversion that selectRatio does. A miss
     * returns 0 and leaves the selection as it was, so a result of 0 does not prove that item 0 is
     * selected.
     */
    public int selectByResolution(String resolution){
        for (int i = 0; i < getItemCount(); i++) {
            if(StringUtil.isNotEmpty(getItem(i).getResolution()) && getItem(i).getResolution().equals(resolution)){
                setSelectedPosition(i);
                return i;
            }
        }
        return 0;
    }


    public AICopyWritingStyleScaleExample.ResolutionsBean getSelectedResolution(){
        int size = getData().size();
        for(int i = 0; i < size; i++){
            AICopyWritingStyleScaleExample.ResolutionsBean resolutionsBean = getData().get(i);
            if (resolutionsBean.isSelected()){
                return resolutionsBean;
            }
        }
        return null;
    }

    /**
     * Same lookup by id: items with an empty id are skipped, and a miss returns 0 without touching
     * the selection.
     */
    public int selectById(String id){
        for (int i = 0; i < getItemCount(); i++) {
            if(StringUtil.isNotEmpty(getItem(i).getId()) && getItem(i).getId().equals(id)){
                setSelectedPosition(i);
                return i;
            }
        }
        return 0;
    }

    /**
     * index must be within the data list, because getData().get(index) is called directly.
     */
    public void setSelectedPosition(int index){
        int size = getData().size();
        for(int i = 0; i < size; i++){
            getData().get(i).setSelected(false);
        }
        getData().get(index).setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull Holder holder, AICopyWritingStyleScaleExample.ResolutionsBean item) {
        holder.textView.setText(item.getResolution());
        // An icon starting with http is loaded as a URL. Any other value is treated as a mipmap
        // resource name in this app's package, and a null icon or a name getIdentifier cannot find
        // gives resource id 0. Both paths fall back to the default picture on error.
        String icon = item.getIcon();
        if(Objects.nonNull(icon) && icon.startsWith("http")){
            Glide.with(getContext())
                    .load(icon).error(com.bl.baseutils.R.mipmap.icon_defult_pic).into(holder.iconView);
        }else {
            int id = Objects.isNull(icon) ? 0 : getContext().getResources().getIdentifier(icon, "mipmap",getContext().getPackageName());
            Glide.with(getContext())
                    .load(id).error(com.bl.baseutils.R.mipmap.icon_defult_pic).into(holder.iconView);
        }
        holder.iconView.setSelected(item.isSelected());
        holder.bgView.setSelected(item.isSelected());
    }

    public final class Holder extends BaseViewHolder{
        private final TextView textView = findView(R.id.text_tv);
        private final ImageView iconView = findView(R.id.iv);
        private final ImageView bgView = findView(R.id.bg_iv);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
