/*
 * Keeps a singleton queue of download tasks in a TaskStore and lets at most MAX_CONCURRENT of them
 * run through MultiThreadDownloader instances. Tasks enter through addTask, addPausedTask or
 * addFinishedTask, each of which rejects a duplicate taskId and source pair. postUpdate wakes a
 * handler that starts the first Waiting task while a slot is free. Downloader callbacks find their
 * task through tasksByUrl, update it, move finished tasks into the finished list, save and post
 * again, so the queue keeps moving.
 */
package com.bl.aisphhcz.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bl.painting.BaseApplication;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.BgMusicItem;
import com.bl.aisphhcz.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownloadManager {

    public static final int MAX_CONCURRENT = 1;   // 最大下载并发数

    private Context context;
    /**
     * Holds the waiting and finished lists; most queries delegate to it, and list changes are
     * followed by save.
     */
    private TaskStore store;
    /**
     * Keyed by taskId; an entry survives pause and failure so startTask can resume it, and is
     * dropped on finish or removal.
     */
    private Map<String, MultiThreadDownloader> downloaders = new HashMap<>();
    /**
     * Keyed by url because downloader callbacks report only a url; a callback for a url missing
     * here is ignored.
     */
    private Map<String, TaskInfo> tasksByUrl = new HashMap<>();

    /**
     * Optional single observer; every notification checks it for null first.
     */
    private DownloadListener listener;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that first
     * created the manager. Each message starts at most one task, the first Waiting one, and only
     * while the downloading count is below MAX_CONCURRENT; with a limit of 1 and a count of 1 it
     * does nothing.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getDownloadingCount() < MAX_CONCURRENT) {
                ArrayList<TaskInfo> list = getWaitingTasks();
                TaskInfo ti;
                for (int i = 0; i < list.size(); i++) {
                    ti = list.get(i);
                    // Paused and Failed tasks stay in the waiting list but are skipped here, so
                    // only an explicit startTask resumes them.
                    if (ti.status == TaskInfo.TaskStatus.Waiting) {
                        startTask(ti);
                        break;
                    }
                }
            }
        }
    };

    private DownloadManager(Context context) {
        super();
        this.context = context;
        store = new TaskStore();
        store.load();
    }

    private static DownloadManager instance;

    /**
     * Lazily builds the one instance with the application context; synchronized so concurrent
     * first calls cannot create two.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager(BaseApplication.getInstance());
        }
        return instance;
    }
    /**
     * Checks waiting tasks before finished ones and returns the first whose md5 matches; tasks
     * with no md5 are skipped, and null means no match.
     */
    public TaskInfo findByMd5(String md5) {
        for (int i = 0; i < getWaitingCount(); i++) {
            TaskInfo task = getWaitingTasks().get(i);
            String md5tasks = task.md5;
            if (md5tasks != null) {
                if (md5tasks.equals(md5)) {
                    return task;
                }
            }
        }
        for (int i = 0; i < getFinishedCount(); i++) {
            TaskInfo task = getFinishedTasks().get(i);
            String md5tasks = task.md5;
            if (md5tasks != null) {
                if (md5.equals(md5tasks)) {
                    return task;
                }
            }
        }
        return null;
    }

    public ArrayList<TaskInfo> getTasks() {
        return store.getAllTasks();
    }

    public DownloadListener getListener() {
        return listener;
    }

    /**
     * Matches by url, not taskId, and copies the item's name onto the task as its title. A waiting
     * match is returned as is; a finished mp3 match is returned only if its file exists, and is
     * then marked Finished.
     */
    public TaskInfo findTaskByItem(BgMusicItem bgMusicItem) {
        for (int i = 0; i < getWaitingCount(); i++) {
            TaskInfo task = getWaitingTasks().get(i);
            if (task.url.equals(bgMusicItem.url)) {
                task.title = bgMusicItem.name;
                return task;
            }
        }

        TaskInfo task;
        for (int i = 0; i < getFinishedCount(); i++) {
            task = getFinishedTasks().get(i);
            if (task.url.equals(bgMusicItem.url)) {
                task.title = bgMusicItem.name;
                if (task.extension.equals("mp3")) {
                    File file;
                    // A path /x/song is checked as /x/song.mp3, while /x/song.mp3 is checked
                    // unchanged.
                    if (task.filePath.endsWith("mp3")) {
                        file = new File(task.filePath);
                    } else {
                        file = new File(task.filePath + ".mp3");
                    }
                    if (!file.exists()) {
                        return null;
                    } else {
                        task.status = TaskInfo.TaskStatus.Finished;
                    }
                }
                return task;
            }
        }
        return null;
    }

    public void reloadStore() {
        store = new TaskStore();
        store.load();
    }

    /**
     * A duplicate is a task with the same taskId and source: waiting gives TaskAlreadyExist,
     * finished gives TaskAlreadyDownloaded. Otherwise the task is appended and saved, and
     * postUpdate lets the handler start it if it is Waiting; DownloadSuccess here means queued.
     */
    public TaskResult addTask(TaskInfo taskInfo) {
        for (int i = 0; i < getWaitingCount(); i++) {
            TaskInfo task = getWaitingTasks().get(i);
            if (task.taskId.equals(taskInfo.taskId)
                    && task.source == taskInfo.source) {
                // task already exists
                return TaskResult.TaskAlreadyExist;
            }
        }
        for (int i = 0; i < getFinishedCount(); i++) {
            TaskInfo task = getFinishedTasks().get(i);
            if (task.taskId.equals(taskInfo.taskId)
                    && task.source == taskInfo.source) {
                return TaskResult.TaskAlreadyDownloaded;
            }
        }
        TaskStore.waitingTasks.add(taskInfo);
        store.save();
        postUpdate();
        if (listener != null) {
            listener.onProgress(taskInfo, 0f);
        }
        return TaskResult.DownloadSuccess;
    }

    /**
     * Records an already-downloaded file without starting anything: same duplicate checks, then
     * forced to Finished and put straight into the finished list.
     */
    public TaskResult addFinishedTask(TaskInfo taskInfo) {
        for (int i = 0; i < getWaitingCount(); i++) {
            TaskInfo task = getWaitingTasks().get(i);
            if (task.taskId.equals(taskInfo.taskId)
                    && task.source == taskInfo.source) {
                // task already exists
                return TaskResult.TaskAlreadyExist;
            }
        }
        for (int i = 0; i < getFinishedCount(); i++) {
            TaskInfo task = getFinishedTasks().get(i);
            if (task.taskId.equals(taskInfo.taskId)
                    && task.source == taskInfo.source) {
                return TaskResult.TaskAlreadyDownloaded;
            }
        }
        taskInfo.status = TaskInfo.TaskStatus.Finished;
        TaskStore.finishedTasks.add(taskInfo);
        store.save();
        return TaskResult.DownloadSuccess;
    }

    /**
     * With no free slot the listener gets onChanged and Failure is returned, leaving the task's
     * status as it was.
     */
    public TaskResult startTask(TaskInfo task) {
        if (getDownloadingCount() < MAX_CONCURRENT) {
            task.status = TaskInfo.TaskStatus.Downloading;
            if (listener != null) {
                listener.onProgress(task, 0f);
            }
            // A downloader kept from an earlier pause or failure is restarted rather than rebuilt.
            MultiThreadDownloader downloader = downloaders.get(task.taskId);
            if (downloader != null) {
                downloader.start();    // 继续读取
                return TaskResult.DownloadSuccess;
            }
            // An mp3 url gets a matching suffix: url .../a.mp3 with filePath /x/a writes to
            // /x/a.mp3.
            if (task.url.endsWith("mp3") && !task.filePath.endsWith(".mp3")) {
                task.filePath = task.filePath + ".mp3";
            }
            // These callbacks receive only the url and look the task up in tasksByUrl each time.
            downloader = new MultiThreadDownloader(task.url, task.filePath, context, new MultiThreadDownloader.DownloadListener() {
                @Override
                public void onStart(String url, int fileSize, String extension) {
                    TaskInfo task = tasksByUrl.get(url);
                    if (task == null) {
                        return;
                    }
                    // Replaces the placeholder totalSize of 100 with the size the downloader
                    // reports.
                    task.totalSize = fileSize;
                    task.url = url;
                    task.extension = extension;

                    if (listener != null) {
                        listener.onProgress(task, 0f);
                        listener.onStarted(task, fileSize, url, extension);
                    }
                }

                @Override
                public void onPause(String url) {
                    TaskInfo task = tasksByUrl.get(url);
                    if (task == null) {
                        return;
                    }
                    // Posting after marking Paused lets the handler offer the slot to the next
                    // Waiting task.
                    task.status = TaskInfo.TaskStatus.Paused;
                    postUpdate();

                    if (listener != null) {
                        listener.onProgress(task, 0f);
                        listener.onPaused(task);
                    }
                }

                @Override
                public void onProgress(String url, float downloadedSize) {
                    TaskInfo task = tasksByUrl.get(url);
                    if (task == null) {
                        return;
                    }
                    task.downloadedSize = downloadedSize;
                    if (listener != null) {
                        listener.onProgress(task, downloadedSize);
                    }
                }

                @Override
                public void onFinish(String url) {
                    TaskInfo task = tasksByUrl.get(url);
                    if (task == null) {
                        return;
                    }
                    // Recording mp3 here makes findTaskByItem check this task's file on disk
                    // later.
                    if (url.endsWith("mp3")) {
                        task.extension = "mp3";
                    }
                    task.status = TaskInfo.TaskStatus.Finished;
                    // saveTask removes the task from the waiting list and discardTask adds it to
                    // the finished list, so afterwards it lives only in finished.
                    saveTask(task);
                    // A task whose id appears in the session's musicIds gets priority 0.
                    for (int i = 0; i < UserSession.getInstance().musicIds.size(); i++) {
                        if (UserSession.getInstance().musicIds.get(i).equals(task.taskId)) {
                            task.priority = 0;
                        }
                    }
                    DownloadManager.this.discardTask(task);
                    removeDownloader(task.taskId);
                    // Saving and posting come after the list moves, so both the stored state and
                    // the next handler pass see the task as finished.
                    store.save();
                    postUpdate();

                    if (listener != null) {
                        listener.onFinished(task);
                    }
                }

                @Override
                public void onFailed(String url) {
                    TaskInfo task = tasksByUrl.get(url);
                    if (task == null) {
                        return;
                    }
                    // A failed task is marked Failed, so the handler does not restart it by
                    // itself; the postUpdate below lets the next Waiting task take the slot. Its
                    // downloader stays in downloaders, so a later startTask resumes it with start.
                    task.status = TaskInfo.TaskStatus.Failed;
                    postUpdate();

                    if (listener != null) {
                        listener.onProgress(task, 0f);
                        listener.onFailed(task);
                    }
                }
            });
            // Both maps are filled before start so that the first callback can already find the
            // task.
            tasksByUrl.put(task.url, task);
            downloaders.put(task.taskId, downloader);
            downloader.start();
            return TaskResult.DownloadSuccess;
        } else {
            if (listener != null) {
                listener.onChanged();
            }
            return TaskResult.Failure;
        }
    }

    /**
     * Same duplicate checks as addTask, but the task is queued as Paused with no postUpdate, so it
     * waits for an explicit startTask.
     */
    public TaskResult addPausedTask(TaskInfo task) {
        for (int i = 0; i < getWaitingCount(); i++) {
            TaskInfo t = getWaitingTasks().get(i);
            if (t.taskId.equals(task.taskId)
                    && t.source == task.source) {
                // t already exists
                return TaskResult.TaskAlreadyExist;
            }
        }
        for (int i = 0; i < getFinishedCount(); i++) {
            TaskInfo t = getFinishedTasks().get(i);
            if (t.taskId.equals(task.taskId)
                    && t.source == task.source) {
                return TaskResult.TaskAlreadyDownloaded;
            }
        }
        task.status = TaskInfo.TaskStatus.Paused;
        TaskStore.waitingTasks.add(task);
        store.save();
        return TaskResult.DownloadSuccess;
    }


    public ArrayList<TaskInfo> getFinishedTasks() {
        return store.getFinishedTasks();
    }

    public int getWaitingCount() {
        return store.getWaitingCount();
    }

    public void saveTasks() {
        store.save();
    }

    /**
     * The downloader, if any, is paused but kept in downloaders so a later startTask resumes it;
     * DownloadSuccess is returned even when there was none.
     */
    public TaskResult pauseTask(TaskInfo task) {
        task.status = TaskInfo.TaskStatus.Paused;
        if (listener != null) {
            listener.onProgress(task, 0f);
        }
        MultiThreadDownloader downloader = downloaders.get(task.taskId);
        if (downloader != null) {
            downloader.pause();
        }
        return TaskResult.DownloadSuccess;
    }

    /**
     * A Finished task is dropped from the finished list and its file deleted. Any other task has
     * its downloader paused, told to delete data for the url and dropped, then leaves the waiting
     * list; its file is deleted, the store saved, and postUpdate frees the slot for the next task.
     */
    public TaskResult removeTask(TaskInfo task) {
        if (task.status == TaskInfo.TaskStatus.Finished) {
            removeCompleted(task);
            FileUtil.delFile(task.filePath);
            store.save();
            if (listener != null) {
                listener.onProgress(task, 0f);
            }
            return TaskResult.DownloadSuccess;
        }

        if (downloaders != null) {
            MultiThreadDownloader downloader = downloaders.get(task.taskId);
            if (downloader != null) {
                downloader.pause();
                downloader.delete(task.url);
            }
        }

        removeDownloader(task.taskId);

        // Only removes the task from the waiting list.
        saveTask(task);
        FileUtil.delFile(task.filePath);

        if (listener != null) {
            listener.onProgress(task, 0f);
        }
        store.save();
        postUpdate();
        return TaskResult.DownloadSuccess;
    }


    /**
     * Pauses every waiting task whose taskId or source differs and sends each onFinished. A task
     * already in the finished list is marked Finished and yields TaskAlreadyDownloaded; otherwise
     * it is started and added to the waiting list.
     */
    public TaskResult prioritizeTask(TaskInfo task) {
        ArrayList<TaskInfo> waitingTasks = getWaitingTasks();
        for (int i = 0; i < getWaitingCount(); i++) {
            TaskInfo ti = waitingTasks.get(i);
            if (!ti.taskId.equals(task.taskId)
                    || ti.source != task.source) {
                pauseTask(ti);

                if (listener != null) {
                    listener.onFinished(ti);
                }
            }
        }
        ArrayList<TaskInfo> finishedTasks = getFinishedTasks();
        for (int i = 0; i < getFinishedCount(); i++) {
            TaskInfo ti = finishedTasks.get(i);
            if (ti.taskId.equals(task.taskId)
                    && ti.source == task.source) {

                // The status is set on the passed task, while the listener receives the stored
                // finished entry.
                task.status = TaskInfo.TaskStatus.Finished;

                if (listener != null) {
                    listener.onFinished(ti);
                }
                return TaskResult.TaskAlreadyDownloaded;
            }
        }

        startTask(task);
        store.addWaitingTask(task);
        return TaskResult.DownloadSuccess;
    }

    /**
     * Only queues a message; any start happens later on the handler's thread.
     */
    public void postUpdate() {
        handler.sendEmptyMessage(0);
    }

    public void removeCompleted(TaskInfo taskId) {
        store.removeFinishedTask(taskId);
    }

    public void addWaitingTask(TaskInfo task) {
        store.addWaitingTask(task);
    }

    public void discardTask(TaskInfo taskInfo) {
        store.addFinishedTask(taskInfo);
    }

    public int getFinishedCount() {
        return store.getFinishedCount();
    }

    public int getDownloadingCount() {
        return store.getDownloadingCount();
    }

    public ArrayList<TaskInfo> getPausedTasks() {
        return store.getPausedTasks();
    }

    public void saveTask(TaskInfo taskInfo) {
        store.removeWaitingTask(taskInfo);
    }

    public ArrayList<TaskInfo> getWaitingTasks() {
        return store.getWaitingTasks();
    }

    /**
     * Once dropped, the next startTask for this taskId builds a new downloader.
     */
    public void removeDownloader(String taskID) {
        if (downloaders == null) {
            return;
        } else {
            downloaders.remove(taskID);
        }
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public enum TaskResult {
        DownloadSuccess,
        TaskAlreadyExist,
        TaskAlreadyDownloaded,
        TaskNotExists,
        Failure,
    }

    /**
     * onProgress with 0f is also sent on status changes so observers refresh; onChanged comes only
     * when startTask finds no free slot.
     */
    public interface DownloadListener {
        void onStarted(TaskInfo task, int fileSize, String url, String extension);

        void onProgress(TaskInfo task, float downloadedSize);

        void onFinished(TaskInfo taskInfo);

        void onPaused(TaskInfo taskInfo);

        void onFailed(TaskInfo taskInfo);

        void onChanged();
    }
}
