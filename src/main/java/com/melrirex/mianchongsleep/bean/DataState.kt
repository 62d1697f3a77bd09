/*
 * Bundles a result value and its state label with three Int display values for text colors and
 * background, all mutable.
 */
package com.melrirex.mianchongsleep.bean

data class DataState(
    var result:String,
    var state:String,
    var valueTextColor: Int,
    var stateTextColor: Int,
    var background: Int,
){
    override fun toString(): String {
        return "DataState(result='$result', state='$state', valueTextColor=$valueTextColor, stateTextColor=$stateTextColor, background=$background)"
    }
}
