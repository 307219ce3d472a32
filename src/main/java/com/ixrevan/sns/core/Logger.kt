/*
 * Writes tagged debug lines to stdout and error lines to stderr.
 */
package com.ixrevan.sns.core

object Logger {
    fun debug(tag: String, message: String) {
        println("D/$tag: $message")
    }

    fun error(tag: String, message: String) {
        System.err.println("E/$tag: $message")
    }
}
