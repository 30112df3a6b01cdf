/*
 * Sends messages to android.util.Log under one tag, each prefixed with the calling file and method
 * name.
 */
package com.lorlevio.asciiart.util

object Log {
    const val TAG = "ASCII_ART"

    fun i(msg: String) {
        android.util.Log.i(TAG, getDecoratedLog(msg))
    }

    fun d(msg: String) {
        android.util.Log.d(TAG, getDecoratedLog(msg))
    }

    fun e(msg: String) {
        android.util.Log.e(TAG, getDecoratedLog(msg))
    }

    fun w(msg: String) {
        android.util.Log.w(TAG, getDecoratedLog(msg))
    }

    fun v(msg: String) {
        android.util.Log.v(TAG, getDecoratedLog(msg))
    }

    private fun getDecoratedLog(message: String): String {
        val stackTrace = Thread.currentThread().stackTrace
        // Index 4 is counted to reach the code that called a public level method; another wrapper
        // call in between would shift it to the wrong frame.
        val element = stackTrace[4]
        val className = element.fileName.replace(".kt", "")
        val methodName = element.methodName
        return "[${TAG}][$className::$methodName] $message"
    }
}
