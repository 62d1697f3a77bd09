/*
 * Holds a user's id and display name, both mutable after creation.
 */
package com.melrirex.mianchongsleep.bean

data class LoggedInUser(
    var userId: String,
    var displayName: String,
) {
    override fun toString(): String {
        return "LoggedInUser(userId='$userId', displayName='$displayName')"
    }
}
