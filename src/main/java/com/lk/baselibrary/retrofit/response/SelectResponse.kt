/*
 * Groups a typed, named list of SelectItem entries, with every field exposed to Gson.
 */
package com.lk.baselibrary.retrofit.response

import com.google.gson.annotations.Expose

data class SelectResponse(
    @Expose val type: Int,
    @Expose val name: String,
    @Expose val items: ArrayList<SelectItem>,
) {
    override fun toString(): String {
        return "SelectResponse(type=$type, name='$name', items=$items)"
    }
}
