/*
 * Holds one wake-up alarm's id, time, on/off state and week string, with a readable toString.
 */
package com.melrirex.mianchongsleep.bean

data class WakeUpBean(
    var id: Int = 0,
    var hour: Int = 0,
    var minute: Int = 0,
    var isOpen: Boolean = true,
    var week: String = ""
) {
    override fun toString(): String {
        return "WakeUpBean(id=$id, hour=$hour, minute=$minute, isOpen=$isOpen, week='$week')"
    }
}
