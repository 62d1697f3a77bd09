/*
 * Pairs a question with a mutable clickable flag that starts as true.
 */
package com.melrirex.mianchongsleep.bean

data class AiProblemBean(
    val question: String = "",
    var isClickable: Boolean = true
) {
    override fun toString(): String {
        return "AiProblemBean(question='$question', isClickable=$isClickable)"
    }
}
