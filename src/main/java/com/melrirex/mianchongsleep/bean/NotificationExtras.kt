/*
 * Groups the string fields of a notification's extras; every field defaults to an empty string, so
 * an instance can be built with no arguments.
 */
package com.melrirex.mianchongsleep.bean

data class NotificationExtras(
    var id: String = "",
    var announcementId: String = "",
    var sound: String = "",
    var subType: String = "",
    var title: String = "",
    var content: String = ""

) {
    override fun toString(): String {
        return "NotificationExtras(id='$id', announcementId='$announcementId', sound='$sound', subType='$subType', title='$title', content='$content')"
    }
}
