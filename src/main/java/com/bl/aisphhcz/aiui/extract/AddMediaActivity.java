/*
 * Lists the device's local audio from LocalMusic.getMp3Infos with a search box, previews items
 * through AudioPlayer, and hands one chosen audio back by posting an "update_audio" CustomDialog
 * on the RxBus "refresh" tag before finishing. The choice comes either from the list via the next
 * button, or from a single video picked in PickerActivity whose path returns through
 * onActivityResult to sendAudioUpdate. The adapter's chosen position indexes whichever of
 * allAudios or filteredAudios is on screen, so filterAudios and the next-button branch of onClick
 * must pick the same list; both decide by whether the search text is empty.
 */
package com.bl.aisphhcz.aiui.extract;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.dialog.ConfirmDialog;
import com.bl.app.manager.AudioPlayer;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.manager.bean.LocalMusic;
import com.bl.aisphhcz.network.bean.Mp3Info;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.PickerActivity;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallbacks.AnchorItemListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.Nullable;
import com.bl.baseutils.utils.DateUtil;

public class AddMediaActivity extends AudioBaseActivity implements   MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private TextView rightTextView;
    private ListView audioListView;
    private TextView titleView;
    private View  rightButton, backButton;
    private View nextButton;
    private TextView nextLabel;
    private EditText searchInput;



    /**
     * Shows either allAudios or filteredAudios; its chosen position is an index into whichever
     * list was last passed to setItems.
     */
    AudioListAdapter adapter;

    /**
     * Replaced in initView by the LocalMusic list; filteredAudios holds references to these same
     * objects, not copies, and is rebuilt on every search-text change.
     */
    List<Mp3Info> allAudios = new ArrayList<>();
    List<Mp3Info> filteredAudios = new ArrayList<>();

    private LinearLayout rootLayout;
    //图片视频最大可选大小
    private long maxSize;

    /**
     * Preview playback goes through AudioPlayer rather than the inherited mediaPlayer; this
     * activity is passed in as listener, so onPrepared starts playback and onCompletion releases
     * AudioPlayer.
     */
    private void playLinkedAudio(String link) {
        AudioPlayer.load(link, this, this);
    }

    /// 判断是否为已保存的音频链接
    private boolean isAudioLinked(String path) {
        // A missing entry falls back to "[]", meaning no saved links. Each element must be an
        // object with a "link" string, compared with the path after trimming both. A malformed
        // element throws JSONException, which is caught and answered with false, so elements after
        // it are not checked.
        String audioLinkDatas =  (String) SPUtils.get("audioLinkData", "[]");
        try {
            JSONArray jsonArray = new JSONArray(audioLinkDatas);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject struct = jsonArray.getJSONObject(i);
                String link = struct.getString("link");
                if (path.trim().equals(link.trim())) {
                    return true;
                }

            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;

        }
    }

    private void onRightClick(View view) {
        onClick(view);
    }

    /**
     * Matching is a case-sensitive substring test anywhere in the file name. Example: with "ab"
     * typed, "ab.mp3" and "xab.mp3" match but "Ab.mp3" does not.
     */
    private void filterAudios() {
        filteredAudios.clear();

        String prefix = searchInput.getText().toString();

        // Empty text shows the full list again and leaves filteredAudios empty; the next-button
        // branch reads allAudios in that case.
        if (StringUtil.isEmpty(prefix)) {
            adapter.setItems(allAudios);
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < allAudios.size(); i++) {
                if (allAudios.get(i).getFileName().contains(prefix)) {
                    filteredAudios.add(allAudios.get(i));
                }
            }
            adapter.setItems(filteredAudios);
            adapter.notifyDataSetChanged();
        }

    }

    private void onNextClick(View view) {
        onClick(view);
    }

    /**
     * rightButton and rightTextView are the same view, as are nextButton and nextLabel; each
     * listener forwards to onClick, which branches on the view id.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = (TextView) findViewById(R.id.m_title_tv);
        rightTextView = (TextView) findViewById(R.id.m_right_tv);
        audioListView = (ListView) findViewById(R.id.m_audio_lv);

        nextLabel = findViewById(R.id.m_next_tv);
        searchInput = findViewById(R.id.m_input_et);
        backButton = findViewById(R.id.m_back_iv);
        rightButton = findViewById(R.id.m_right_tv);
        nextButton = findViewById(R.id.m_next_tv);

        backButton.setOnClickListener(v -> onBackClick(v));
        rightButton.setOnClickListener(v -> onRightClick(v));
        nextButton.setOnClickListener(v -> onNextClick(v));

    }


    /**
     * A path found among the saved audio links gets duration 0 instead of one measured by
     * AudioPlayer.getDuration.
     */
    private void sendAudioUpdate(String path) {
        boolean isLinked = isAudioLinked(path);

        Mp3Info mp3Info = new Mp3Info();
        mp3Info.setTitle(FileUtil.extractFileNameByPath(path));
        mp3Info.setUrl(path);

        if (isLinked) {
            mp3Info.setDuration(0);
        } else {
            mp3Info.setDuration(AudioPlayer.getDuration(path));
        }

        // Same payload as the next-button branch of onClick: type "update_audio", trade number
        // "video", posted on tag "refresh", after which the screen closes.
        CustomDialog rxPayload = new CustomDialog("update_audio");
        rxPayload.setMp3Info(mp3Info);
        rxPayload.setTradeNo("video");

        RxBus.get().post("refresh", rxPayload);

        finish();
    }

    private void onBackClick(View v) {
        onClick(v);
    }

    @Override
    protected void initView() {
        // The base initView is not called, so the inherited mediaPlayer is not created here;
        // previews use AudioPlayer instead.
        bindViews();

        Utils.setStatusBar(this, rootLayout);

        titleView.setText("导入音频");
        rightTextView.setText("选择视频");
        Intent intent=getIntent();
        // A "type" extra of "audio" hides the video-picker button, leaving only the local list.
        if(null!=intent&&"audio".equals(intent.getStringExtra("type"))){
            rightTextView.setVisibility(View.GONE);
        }
        rightTextView.setTextColor(ContextCompat.getColor(this,R.color.title_color));

        // maxSize arrives as a string extra; when absent or empty it stays 0 and onClick sends no
        // size limit to the picker. Example: "104857600" becomes 104857600L and is forwarded as
        // max_select_size.
        String maxSizeStr = getIntent().getStringExtra("maxSize");
        if(!StringUtil.isEmpty(maxSizeStr)){
            maxSize = Long.parseLong(maxSizeStr);
        }

        allAudios = LocalMusic.getMp3Infos(this);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires after the text has changed, so getText inside filterAudios
                // already returns the new input.
                filterAudios();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new AudioListAdapter(this);
        adapter.setItems(allAudios);
        adapter.setOnPlayListener(new AnchorItemListener() {
            @Override
            public void onPlay(String link, boolean isPlaying) {
                // isPlaying comes from the adapter: a playing row is paused, any other row's link
                // is loaded and starts in onPrepared.
                if (isPlaying) {
                    AudioPlayer.pause();

                } else {
                    playLinkedAudio(link);
                }
            }

            @Override
            public void onUse(int position) {

            }
        });

        audioListView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 66 is the request code used when opening PickerActivity; only the first selected media
        // is used, matching the picker's max count of 1.
        if (requestCode == 66 && data != null) {
            selectedMedia = data.getParcelableArrayListExtra("select_result");
            if (selectedMedia.size() > 0) {
                selectedPath = selectedMedia.get(0).path;

                sendAudioUpdate(selectedPath);

            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            finish();
        } else if (v.getId() == R.id.m_right_tv) {
            // Opens the picker in video mode, limited to one item; max_select_size is added only
            // for a positive maxSize.
            Intent intent = new Intent();
            intent.setClass(this, PickerActivity.class);
            intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
            intent.putExtra("max_select_count", 1);
            if(maxSize>0){
                intent.putExtra("max_select_size",maxSize);
            }
            this.startActivityForResult(intent, 66);

        } else if (v.getId() == R.id.m_next_tv) {
            int chosenPosition = adapter.getChosenPosition();
            // -1 means no row is chosen; an error dialog is shown and nothing is posted.
            if (chosenPosition == -1) {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setDialogTitle("出错了");
                dialog.setMessage("请先选择音频，然后才可以进入下一步！");

                dialog.setPositiveButton("知道了", 0, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });
                dialog.show();

                return;
            }
            // the chosen position refers to the list currently shown (filtered while searching)
            Mp3Info selected = StringUtil.isEmpty(searchInput.getText().toString())
                    ? allAudios.get(chosenPosition) : filteredAudios.get(chosenPosition);
            // Durations strictly greater than ConfigManager's maximum are rejected with a toast; a
            // duration equal to the maximum passes.
            if (selected.getDuration() > ConfigManager.getInstance().getMaxDuration()) {
                showToast("仅支持音频时长小于" + DateUtil.formatDuration(ConfigManager.getInstance().getMaxDuration()));
                return;
            }

            // An empty title falls back to the file name without its extension. mp3Info below
            // comes from the same list and index, so it is this same object and carries the new
            // title.
            if(StringUtil.isEmpty(selected.getTitle())){
                selected.setTitle(FileUtil.getFileNameNoEx(selected.getFileName()));
            }
            Mp3Info mp3Info;
            if (StringUtil.isEmpty(searchInput.getText().toString())) {
                mp3Info = allAudios.get(chosenPosition);
            } else {
                mp3Info = filteredAudios.get(chosenPosition);
            }

            CustomDialog rxPayload = new CustomDialog("update_audio");
            rxPayload.setMp3Info(mp3Info);
            rxPayload.setTradeNo("video");

            RxBus.get().post("refresh", rxPayload);

            finish();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_list;
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {


        // Each finished preview releases AudioPlayer; the next onPlay loads the link again.
        AudioPlayer.release();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // super.onDestroy releases the inherited mediaPlayer; the separate AudioPlayer used for
        // previews is released here.
        AudioPlayer.release();

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Starts playback once the player reports it is prepared.
        mediaPlayer.start();
    }




}
