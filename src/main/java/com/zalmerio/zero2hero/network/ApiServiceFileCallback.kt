/*
 * Callback for a file operation: a path on success, the exception on failure.
 */
package com.zalmerio.zero2hero.network

interface ApiServiceFileCallback {
    fun success(path: String)
    fun failed(exception: Exception)
}
