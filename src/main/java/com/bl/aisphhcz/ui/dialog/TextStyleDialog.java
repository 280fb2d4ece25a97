/*
 * Presents a bottom-anchored, full-width editor with three tabs for text content, font and colour,
 * plus a done tab that dismisses it. The tab handler toggles which of the edit field, font grid
 * and colour grid is visible, and keeps exactly one tab selected. Edits, font picks and colour
 * picks each go to a separate ItemClickListener. The current text and the last picked colour title
 * stay in fields that callers read through getText and getSelectedTitle. Callers need to set all
 * three listeners before the dialog is shown, since each is invoked directly when its event
 * occurs.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ColorAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.FontListAdapter2;
import com.bl.app.manager.DataManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ApiCallbacks.ItemClickListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;

public class TextStyleDialog extends Dialog implements View.OnClickListener {

    Context context;
    TextView contentTab;
    TextView fontTab;
    TextView colorTab;
    TextView completeTab;
    private RecyclerView fontList, colorList;
    private EditText contentEdit;

    private FontListAdapter2 fontAdapter;
    private ColorAdapter colorAdapter;

    ItemClickListener contentListener, fontListener ,colorListener;

    private String text,selectedTitle;

    /**
     * Text set before onCreate is kept and applied there. Once the field exists, the text is
     * written at once, which fires the text watcher and so the content listener.
     */
    public void setText(String text){
        this.text = text;
        if (contentEdit != null) {
            contentEdit.setText(text);
        }
    }

    /**
     * Stays null until a colour cell is tapped, then holds that item's title.
     */
    public String getSelectedTitle(){
        return selectedTitle;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_content) {
            contentTab.setSelected(true);
            fontTab.setSelected(false);
            colorTab.setSelected(false);
            contentEdit.setVisibility(View.VISIBLE);
            fontList.setVisibility(View.GONE);
            colorList.setVisibility(View.GONE);
        } else if (id == R.id.tv_font) {
            fontTab.setSelected(true);
            contentTab.setSelected(false);
            colorTab.setSelected(false);
            contentEdit.setVisibility(View.GONE);
            colorList.setVisibility(View.GONE);
            fontList.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_color) {
            colorTab.setSelected(true);
            contentTab.setSelected(false);
            fontTab.setSelected(false);
            contentEdit.setVisibility(View.GONE);
            fontList.setVisibility(View.GONE);
            colorList.setVisibility(View.VISIBLE);
        }else if(id == R.id.tv_complete){
            this.dismiss();
        }
    }

    public TextStyleDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_triple_cover);
        // Full width, wrap-content height, BOTTOM gravity and BottomAnimStyle make the dialog
        // appear as a sheet along the screen's lower edge.
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.BottomAnimStyle);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }

        contentTab = findViewById(R.id.tv_content);
        fontTab = findViewById(R.id.tv_font);
        colorTab = findViewById(R.id.tv_color);
        completeTab = findViewById(R.id.tv_complete);
        contentEdit = findViewById(R.id.et);
        // This is applied before the watcher is registered below, so restoring earlier text does
        // not call the content listener.
        if (text != null) {
            contentEdit.setText(text);
        }
        fontList = findViewById(R.id.rv_font);
        colorList = findViewById(R.id.rv_color);
        // Starts on the content tab. The visibility of the three panels comes from the layout
        // until a tab is tapped.
        contentTab.setSelected(true);
        fontTab.setSelected(false);
        colorTab.setSelected(false);
        contentTab.setOnClickListener(this);
        fontTab.setOnClickListener(this);
        colorTab.setOnClickListener(this);
        completeTab.setOnClickListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the full text on every edit and reports index 0, because there is no item
                // position here; the new text is read through getText.
                text = contentEdit.getText().toString();
                contentListener.onItemsClick(0);
            }
        });

        fontAdapter = new FontListAdapter2();
        fontAdapter.setList(DataManager.getInstance().getEmptyTextList());
        fontAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks the tapped cell in the adapter before notifying the font listener with the
                // same position.
                fontAdapter.setSelectedPosition(position);
                fontListener.onItemsClick(position);
            }
        });
        fontList.setAdapter(fontAdapter);
        fontList.setLayoutManager(new GridLayoutManager(context, 4));

        colorAdapter = new ColorAdapter();
        colorAdapter.setList(DataManager.getInstance().getColorList());
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Records the tapped colour's title for getSelectedTitle, then passes the position
                // to the colour listener.
                selectedTitle = colorAdapter.getItem(position).title;
                colorListener.onItemsClick(position);
            }
        });
        colorList.setAdapter(colorAdapter);
        // Twelve columns, so a colour list of 24 entries fills two rows, while the font grid above
        // uses four.
        colorList.setLayoutManager(new GridLayoutManager(context, 12));
    }

    public void setContentListener(ItemClickListener listener) {
        contentListener = listener;
    }

    public void setColorListener(ItemClickListener listener) {
        colorListener = listener;
    }

    public String getText() {
        return text;
    }

    public void setFontListener(ItemClickListener listener) {
        fontListener = listener;
    }
}
