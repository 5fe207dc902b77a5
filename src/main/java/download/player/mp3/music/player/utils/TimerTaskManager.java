/*
 * Repeats a settable progress task on the main thread. startToUpdateProgress posts a loop that
 * runs the current task and then queues itself again one second later, until stopToUpdateProgress
 * removes it. The task is read on every tick, so a new one set through setUpdateProgressTask is
 * used from the next tick without a restart. Binding a lifecycle makes its destroy event stop the
 * loop, drop the task and unregister this observer.
 */
package download.player.mp3.music.player.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Runs the progress task once a second on the main thread until stopped; the bound lifecycle
 * removes it when destroyed.
 */
public class TimerTaskManager implements LifecycleEventObserver {
    private static final long UPDATE_PROGRESS_INTERVAL = 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mUpdateProgressTask;

    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            if (mUpdateProgressTask != null) {
                mUpdateProgressTask.run();
            }
            // Rescheduling after the task runs means each interval starts when the previous tick
            // ends.
            mHandler.postDelayed(this, UPDATE_PROGRESS_INTERVAL);
        }
    };

    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            removeUpdateProgressTask();
            source.getLifecycle().removeObserver(this);
        }
    }

    public void setUpdateProgressTask(Runnable task) {
        mUpdateProgressTask = task;
    }

    public void startToUpdateProgress() {
        // Removing first keeps repeated starts from running two loops at once.
        mHandler.removeCallbacks(mLoop);
        mHandler.post(mLoop);
    }

    public void stopToUpdateProgress() {
        mHandler.removeCallbacks(mLoop);
    }

    public void removeUpdateProgressTask() {
        stopToUpdateProgress();
        mUpdateProgressTask = null;
    }
}
