/*
 * Carries a search key and an optional callback told whether any result was found.
 */
package com.melrirex.mianchongsleep.bean

class SearchSelectEvent(val key: String, val callback: SearchResultCallback? = null) {
    interface SearchResultCallback {
        fun onResult(hasResult: Boolean)
    }
}
