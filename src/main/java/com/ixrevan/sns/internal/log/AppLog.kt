package com.ixrevan.sns.internal.log

object AppLog {
    fun v(tag: String, msg: String) {
        println("V/$tag: $msg")
    }

    fun e(tag: String, msg: String, throwable: Throwable? = null) {
        System.err.println("E/$tag: $msg" + (throwable?.let { " ($it)" } ?: ""))
    }
}

/** The simple class name, as a log tag. */
val Any.logTag: String
    get() = javaClass.simpleName
