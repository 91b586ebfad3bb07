package com.example.mehndidesigns.activity

import android.os.Handler
import java.util.TimerTask

// Runs on the timer thread and hands the runnable over to the handler's thread
internal class SettingTimerTask(
    val handler: Handler, val runnable: Runnable
) : TimerTask() {
    /**
     * Only posts. The runnable itself never runs on the timer thread.
     */
    override fun run() {
        handler.post(runnable)
    }
}
