/*
 * Bottom-sheet picker with three choices that exclude each other: a "default" row, entries from
 * infos checked in a grid, or free text. Checking a grid entry clears the text and the default
 * row. Typing clears the grid and the default row. Turning the default row on clears the grid. On
 * confirm the listener gets "" for default, the typed text if there is any, or else the checked
 * entries in array order joined with "、". setTitle, setMultiChoice and setInfos must be called
 * before the dialog is first shown, because onCreate reads them.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.adapter.TableAdapter;
import com.bl.aisphhcz.utils.StringUtil;

import java.util.HashMap;

import androidx.annotation.NonNull;

public class OptionMarkDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Starts true, so confirming without touching anything reports "".
     */
    boolean defaultSelected = true;
    boolean multiChoice = false;
    String title;
    Context mContext;
    TextView titleTv;
    ImageView closeIv;
    LinearLayout defaultLayout;
    TextView defaultTv;
    EditText customEdit;
    GridView markGridView;
    TextView sureTv;
    String customText;
    OnChooseOptionListener chooseListener;
    String[] infos;
    /**
     * Grid positions mapped to checked state; a missing key counts the same as false. The same map
     * is handed to the adapter.
     */
    HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    TableAdapter adapter;

    public interface OnChooseOptionListener {
        void onOptionChosen(String info);
    }

    public OptionMarkDialog(@NonNull Context mContext) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
    }

    /**
     * Draws the default row from defaultSelected; it is called after each change to that flag.
     */
    private void updateDefaultState() {
        defaultLayout.setBackgroundResource(defaultSelected ? R.drawable.rect_theme_white_8 : R.drawable.rect_white_8);
        defaultTv.setTextColor(ContextCompat.getColor(mContext, defaultSelected ? R.color.theme_color : R.color.title_color));
    }

    public void setOnChooseOptionListener(OnChooseOptionListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    /**
     * Only stores the title; onCreate writes it to the view, so later calls do not change a dialog
     * that is already created.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMultiChoice(boolean muilt) {
        this.multiChoice = muilt;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_default_ll) {
            // Turning the default off leaves every entry unchecked; turning it on clears all grid
            // checks and redraws the grid.
            if (defaultSelected) {
                defaultSelected = false;
            } else {
                defaultSelected = true;
                selectedMap.clear();
                adapter.setCheckedStates(selectedMap);
                adapter.notifyDataSetChanged();
            }
            updateDefaultState();
        } else if (id == R.id.m_sure_tv) {
            customText = customEdit.getText().toString();
            // Order of choice: default first, then non-empty custom text, then the grid.
            // chooseListener must be set before confirm is tapped.
            if (defaultSelected) {
                chooseListener.onOptionChosen("");
            } else {
                if (!StringUtil.isEmpty(customText)) {
                    chooseListener.onOptionChosen(customText);
                } else {
                    String chosen = "";
                    // With infos {"A","B","C"} and positions 0 and 2 checked, chosen goes "" → "A"
                    // → "A、C". If nothing is checked the result is "".
                    for (int i = 0; i < infos.length; i++) {
                        if (selectedMap.get(i) != null && selectedMap.get(i)) {
                            chosen = StringUtil.isEmpty(chosen) ? infos[i] : (chosen + "、" + infos[i]);
                        }
                    }
                    chooseListener.onOptionChosen(chosen);
                }
            }
            // The dialog closes after every confirm, whatever was reported.
            dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_mark);
        Window window = getWindow();
        // Full width, content height, pinned to the bottom with the bottom animation.
        if(window!=null){
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        titleTv = findViewById(R.id.m_title_tv);
        closeIv = findViewById(R.id.m_close_iv);
        defaultLayout = findViewById(R.id.m_default_ll);
        defaultTv = findViewById(R.id.m_default_tv);
        customEdit = findViewById(R.id.m_custom_et);
        markGridView = findViewById(R.id.m_mark_gv);
        sureTv = findViewById(R.id.m_sure_tv);

        if (multiChoice) {
            // In multi-choice mode a grey "(可多选)" hint is added after the title through HTML.
            titleTv.setText(Html.fromHtml(title + "<font color='#999999'>(可多选)</font>"));
        } else {
            titleTv.setText(title);
        }
        customEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text clears the grid. onItemClick's setText("") also fires this
                // callback, and the length check keeps the entry that was just checked.
                if (s.toString().length() > 0) {
                    selectedMap.clear();
                    adapter.setCheckedStates(selectedMap);
                    adapter.notifyDataSetChanged();
                    if (defaultSelected) {
                        defaultSelected = false;
                        updateDefaultState();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The adapter is created here, so grid taps and text changes depend on onCreate having
        // run.
        adapter = new TableAdapter(mContext);
        adapter.setCheckedStates(selectedMap);
        adapter.setItems(infos);
        markGridView.setAdapter(adapter);
        markGridView.setOnItemClickListener(this);
        closeIv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Multi-choice flips one position. Single choice clears the map first, so at most one
        // entry is checked. Tapping the checked entry again leaves none checked.
        if (multiChoice) {
            if (selectedMap.get(position) != null && selectedMap.get(position)) {
                selectedMap.put(position, false);
            } else {
                selectedMap.put(position, true);
            }
        } else {
            if (selectedMap.get(position) != null && selectedMap.get(position)) {
                selectedMap.clear();
                selectedMap.put(position, false);
            } else {
                selectedMap.clear();
                selectedMap.put(position, true);
            }
        }

        adapter.setCheckedStates(selectedMap);
        adapter.notifyDataSetChanged();
        // Any grid tap turns the default row off and empties the custom text.
        defaultSelected = false;
        updateDefaultState();
        customEdit.setText("");
    }

    public void setInfos(String[] infos) {
        this.infos = infos;
    }
}
