/*
 * Holds two task lists shared by all instances, waitingTasks (waiting, downloading and paused
 * tasks) and finishedTasks, and keeps them in one file by Java serialization. load replaces both
 * lists from the file and save writes copies of them. The getters return the live lists, so
 * changes made through them reach the file at the next save.
 */
package com.bl.aisphhcz.download;

import com.bl.aisphhcz.utils.CommonConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * 下载任务列表: the waiting (also downloading and paused) and the finished tasks, kept in one
 * file so they survive a restart.
 */
public class TaskStore {
    /**
     * Static, so every instance sees the same lists; load assigns new lists to these fields.
     */
    public static ArrayList<TaskInfo> waitingTasks = new ArrayList<>();
    public static ArrayList<TaskInfo> finishedTasks = new ArrayList<>();

    private static String getStorePath() {
        return CommonConfig.getConfPath() + "download_tasks.data";
    }

    /**
     * Reads both lists back; a task that was downloading when the app stopped waits again.
     */
    @SuppressWarnings("unchecked")
    public synchronized void load() {
        File file = new File(getStorePath());
        // With no file yet the lists are left as they are.
        if (!file.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Read in the same order save writes them: waiting first, then finished.
            waitingTasks = (ArrayList<TaskInfo>) in.readObject();
            finishedTasks = (ArrayList<TaskInfo>) in.readObject();
            // No downloader survives a restart, so a task marked Downloading goes back to Waiting.
            for (TaskInfo task : waitingTasks) {
                if (task.status == TaskInfo.TaskStatus.Downloading) {
                    task.status = TaskInfo.TaskStatus.Waiting;
                }
            }
        } catch (Exception e) {
            // A read error is only printed; a list already read before it stays assigned.
            e.printStackTrace();
        }
    }

    public synchronized void save() {
        File file = new File(getStorePath());
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // Copies are written, so the stream holds each list as it is at this moment.
            out.writeObject(new ArrayList<>(waitingTasks));
            out.writeObject(new ArrayList<>(finishedTasks));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<TaskInfo> getAllTasks() {
        // A new list with the waiting tasks first, then the finished ones.
        ArrayList<TaskInfo> all = new ArrayList<>(waitingTasks);
        all.addAll(finishedTasks);
        return all;
    }

    public ArrayList<TaskInfo> getWaitingTasks() {
        // The live list, not a copy.
        return waitingTasks;
    }

    public ArrayList<TaskInfo> getFinishedTasks() {
        return finishedTasks;
    }

    public int getWaitingCount() {
        return waitingTasks.size();
    }

    public int getFinishedCount() {
        return finishedTasks.size();
    }

    public int getDownloadingCount() {
        int count = 0;
        // Only waitingTasks is searched, since that list also holds the tasks being downloaded.
        for (TaskInfo task : waitingTasks) {
            if (task.status == TaskInfo.TaskStatus.Downloading) {
                count++;
            }
        }
        return count;
    }

    public ArrayList<TaskInfo> getPausedTasks() {
        ArrayList<TaskInfo> paused = new ArrayList<>();
        for (TaskInfo task : waitingTasks) {
            if (task.status == TaskInfo.TaskStatus.Paused) {
                paused.add(task);
            }
        }
        return paused;
    }

    public void addWaitingTask(TaskInfo task) {
        // A task already present, as judged by contains, is not added twice.
        if (!waitingTasks.contains(task)) {
            waitingTasks.add(task);
        }
    }

    public void removeWaitingTask(TaskInfo task) {
        waitingTasks.remove(task);
    }

    public void addFinishedTask(TaskInfo task) {
        if (!finishedTasks.contains(task)) {
            finishedTasks.add(task);
        }
    }

    public void removeFinishedTask(TaskInfo task) {
        finishedTasks.remove(task);
    }
}
