/*
 * Lists background music items in a ListView and turns a tap into the chosen soundtrack. A tap
 * checks storage permission, then starts, prioritizes or reuses a DownloadManager task. Once the
 * file is ready it is converted to .mp3 with FFmpeg if needed, and a delayed handler message
 * writes the choice into CommonSetting and posts a "refresh" event on RxBus. The download
 * callbacks act only on the item held in the static pendingMusic. The handler is nulled in
 * onDestroyView, and the asynchronous callbacks check for that before sending to it.
 */
package com.bl.aisphhcz.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.adapter.MusicListAdapter;
import com.bl.aisphhcz.download.DownloadManager;
import com.bl.aisphhcz.download.TaskInfo;
import com.bl.aisphhcz.network.bean.BgMusicItem;
import com.bl.aisphhcz.network.bean.BgMusicItems;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.aisphhcz.ui.dialog.MusicCutDialog;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.ffmpeg.FfmpegTaskFactory;
import com.hwangjr.rxbus.RxBus;

import java.io.File;
import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import app.log.DebugLogger;

/**
 * 后台音乐
 */

public class BackgroundMusicFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener , DownloadManager.DownloadListener, MusicListAdapter.OnMusicActionListener{

    View rootView;
    ListView listView;
    MusicListAdapter adapter;
    MusicCutDialog dialog;
    TextView noMusicTextView;
    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them.
     * onItemStateChanged sets it when an item reports an unfinished state. onProgress matches it
     * by id and onFinished matches it by url.
     */
    private static BgMusicItem pendingMusic;
    BgMusicItems musicItems;
    SpinnerLoadingDialog progressDialog;
    /**
     * Runs on the thread that created the fragment. Message 1000 carries a TaskInfo whose file is
     * ready and applies it as the background music. Message 2000 only closes the loading dialog
     * after a failed conversion.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {
                case 1000:
                    // A delayed message can arrive after the fragment has left its activity, so
                    // nothing is saved in that case.
                    if (getActivity() == null) {
                        return;
                    }
                    if (progressDialog != null) {
                        progressDialog.dismissDialog();
                    }

                    TaskInfo info = (TaskInfo) msg.obj;
                    CommonSetting.instance().setBackgroundMusicName(info.title);
                    // The stored path packs the title and file path into one string separated by
                    // ';', for example "Rain;/music/Rain". The source url is stored apart, through
                    // setBackgroundMusicPath2.
                    CommonSetting.instance().setBackgroundMusicPath(info.title + ";" + info.filePath);
                    CommonSetting.instance().setBackgroundMusicPath2(info.url);
                    CommonSetting.instance().setIsBackgroundMusic(true);
                    // Other screens listening on the "refresh" tag can reload the music state.
                    RxBus.get().post("refresh", new CustomDialog("music"));
                    break;
                case 2000:
                    if (progressDialog != null) {
                        progressDialog.dismissDialog();
                    }
                    break;
            }
        }
    };

    /**
     * musicItems and type are kept only in fields, not in the arguments Bundle.
     */
    public static BackgroundMusicFragment newInstance(BgMusicItems musicItems, int type){
        BackgroundMusicFragment fragment = new BackgroundMusicFragment();
        fragment.musicItems = musicItems;
        fragment.type = type;

        return fragment;
    }

    int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The adapter gets this fragment as its action listener, so its item events come back to
     * onItemStateChanged and onItemDownload.
     */
    private void initAdapter(BgMusicItems musicItems){
        this.musicItems = musicItems;
        adapter = new MusicListAdapter(musicItems,getContext(),this, 0);
        listView.setAdapter(adapter);
    }

    /**
     * Stops any preview that the adapter is playing, and does nothing before the adapter exists.
     */
    public void refreshAdapter(){
        if (adapter != null)
            adapter.stopPlay();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_online_tab, null);
        listView = (ListView) rootView.findViewById(R.id.anchors_list);

        noMusicTextView = rootView.findViewById(R.id.m_no_music_tv);
        noMusicTextView.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        loadMusicList();
        return rootView;
    }

    /**
     * 防止内存泄露
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (dialog != null) {
            dialog.dismiss();
        }
        // After this, the FFmpeg callbacks see a null handler and drop their result instead of
        // touching views that no longer exist.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (adapter != null) {
            adapter = null;
        }
    }


    @Override
    public void onStarted(TaskInfo task, int totalLength, String etag, String filePath) {}

    @Override
    public void onProgress(TaskInfo task, float speed) {

        // Download callbacks may come from a worker thread, so the adapter update is posted to the
        // UI thread. getActivity() must still be non-null here.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress for any other task is ignored, so only the item last marked pending
                // shows a moving bar.
                if (pendingMusic != null && !TextUtils.isEmpty(pendingMusic.getId()) && pendingMusic.getId().equals(task.taskId)) {
                    adapter.sendProgress(task);
                }

            }
        });
    }

    @Override
    public void onFinished(TaskInfo info) {
        // Completion is matched by url rather than id. A match saves the name, returns result code
        // 1001 to the caller and closes the activity.
        if (pendingMusic != null) {
            if (info.url.equals(pendingMusic.getUrl())) {
                CommonSetting.instance().setBackgroundMusicName(pendingMusic.getName());
                Intent result = new Intent();
                getActivity().setResult(1001, result);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onPaused(TaskInfo info) { }

    @Override
    public void onFailed(TaskInfo info) { }

    /**
     * With finish true, the item is applied as background music. With finish false, the item only
     * becomes pendingMusic and nothing is saved.
     */
    @Override
    public void onItemStateChanged(BgMusicItem anchorsBean, boolean finish) {
        if (finish) {
            CommonSetting.instance().setBackgroundMusicPath2(anchorsBean.url);
            CommonSetting.instance().setBackgroundMusicName(anchorsBean.getName());
            CommonSetting.instance().setIsBackgroundMusic(true);
            // An item with no url has no download, so a TaskInfo is built for a bundled raw
            // resource with the fixed file name diamond.mp3 and applied through message 1000.
            if (StringUtil.isEmpty(anchorsBean.url)) {
                TaskInfo info = new TaskInfo();
                info.taskId = anchorsBean.getId();
                // getScore() must parse as a whole number, or Integer.parseInt throws
                // NumberFormatException.
                info.priority = Integer.parseInt(anchorsBean.getScore());
                info.filePath = CommonConfig.getMusicPath() + "diamond.mp3";
                info.url = anchorsBean.url;
                info.title = anchorsBean.getName();
                info.subtitle = anchorsBean.getSize();
                info.source = TaskInfo.StorageType.Raw;
                info.index = 1000;
                Message message = new Message();
                message.what = 1000;
                message.obj = info;
                handler.sendMessageDelayed(message, 1000);
            } else {
                // This path needs a task that DownloadManager already holds for the item. The
                // temporary mp3 file is deleted first, and the file is then expected at the music
                // folder plus the task title.
                TaskInfo taskInfo = DownloadManager.getInstance().findTaskByItem(anchorsBean);
                FileUtil.delFile(CommonConfig.getMp3TmpPath());
                taskInfo.filePath = CommonConfig.getMusicPath() + taskInfo.title;
                File mp3File = new File(taskInfo.filePath + ".mp3");

                // Conversion runs only when "<path>.mp3" is missing. An existing .mp3 is reused
                // and applied through the same delayed message.
                if (!mp3File.exists()) {
                    FfmpegTaskFactory.convert(taskInfo.filePath, taskInfo.filePath + ".mp3", new ResponseCallback() {
                        @Override
                        public void onFailed(String data) {
                            // A failed conversion sends message 2000, which only closes the
                            // loading dialog and saves nothing.
                            if (handler != null) {
                                handler.sendEmptyMessage(2000);
                            }
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (handler == null) {
                                return;
                            }
                            Message message = new Message();
                            message.what = 1000;
                            message.obj = taskInfo;
                            handler.sendMessageDelayed(message, 1000);
                        }
                    });
                } else {
                    Message message = new Message();
                    message.what = 1000;
                    message.obj = taskInfo;
                    handler.sendMessageDelayed(message, 1000);
                }
            }
        }else
            pendingMusic = anchorsBean;

    }

    void loadMusicList(){
        initAdapter(musicItems);
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLogger.d("onPause");
        // Releases the adapter's player whenever the fragment leaves the foreground, so a preview
        // does not keep playing behind another screen.
        if (adapter != null)
            adapter.releasePlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogger.d("onResume");
    }

    @Override
    public void onClick(View view) {
        // The "no music" entry clears the saved name and turns background music off, announces the
        // change, then closes the activity.
        if (view.getId() == R.id.m_no_music_tv) {
                CommonSetting.instance().setBackgroundMusicName("");
                CommonSetting.instance().setIsBackgroundMusic(false);
                RxBus.get().post("refresh", new CustomDialog("music"));
                requireActivity().finish();
        }
    }

    @Override
    public void onChanged() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BgMusicItem bgMusicItem = musicItems.item.get(position);
        // Without MANAGE_EXTERNAL_STORAGE, the user is sent to grant it along with the shown
        // reason, and the tap is dropped.
        if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("存储权限用于保存下载的音乐，请同意授予权限!");
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), permissions,list);
            return;
        }
        // A second tap within 1000 ms only shows a toast. The row's TextView is still registered
        // and the list is still refreshed below.
        if (!Utils.isFastDoubleClick(1000)) {
            TaskInfo taskInfo = DownloadManager.getInstance().findTaskByItem(bgMusicItem);
            // With no task yet, a download starts into the music folder under the item's name. A
            // finished task is applied at once, and any other status is moved up the queue.
            if (null == taskInfo) {
                TaskInfo info = new TaskInfo();
                info.taskId = bgMusicItem.getId();
                info.priority = Integer.parseInt(bgMusicItem.getScore());
                info.filePath = CommonConfig.getMusicPath() + bgMusicItem.getName();
                info.url = bgMusicItem.url;
                info.title = bgMusicItem.getName();
                info.subtitle = bgMusicItem.getSize();
                DownloadManager.getInstance().startTask(info);
            } else {
                switch (taskInfo.status) {
                    case Finished:
                        onItemStateChanged(bgMusicItem, true);
                        break;
                    default:
                        DownloadManager.getInstance().prioritizeTask(taskInfo);
                        break;
                }
            }
        } else {
            showToast("请不要快速点击");
        }
        // The row's download button is handed to OnlineMusicFragment keyed by item id, so that it
        // can be updated later by id.
        TextView tv = (TextView) view.findViewById(R.id.download_btn);
        if (tv != null) {
            OnlineMusicFragment.putTextView(bgMusicItem.getId(), tv);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemPlay(int pos) {

    }

    @Override
    public void onItemDownload(BgMusicItem bgMusicItem) {
        CommonSetting.instance().setBackgroundMusicName(bgMusicItem.name);
        CommonSetting.instance().setIsBackgroundMusic(true);
        Intent result = new Intent();
        getActivity().setResult(1001, result);
        getActivity().finish();

    }
}
