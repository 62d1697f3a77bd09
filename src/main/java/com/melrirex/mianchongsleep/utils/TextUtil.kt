/*
 * Builds styled text for TextViews by layering absolute-size (sp) and foreground-colour spans over
 * a string. setNumberUnit, setAverageDeepTime and setNewLine each style a base range and then set
 * spans on sub-ranges: digit runs, the inserted duration, or the text from the first newline on.
 * The sub-range spans are set after the base spans so that they take effect over them.
 * setClickText instead writes into a TextView: it collects target substrings with click actions,
 * marks every occurrence with a colour and a ClickableSpan, and installs LinkMovementMethod so
 * those spans receive taps.
 */
package com.melrirex.mianchongsleep.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import com.lk.baselibrary.utils.EventIntervalUtil
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.module.mine.WebViewActivity

private const val TAG = "TextUtil"

/**
 * 设置数字和文本的大小和颜色
 * @param text 要处理的文本
 * @param numberSize 数字的大小
 * @param unitSize 文本的大小
 * @param numberColor 数字的颜色
 * @param unitColor 文本的颜色
 * @return 返回处理后的文本
 */
fun setNumberUnit(
    text: String,
    numberSize: Int,
    unitSize: Int,
    numberColor: Int = Color.WHITE,
    unitColor: Int = Color.WHITE
): SpannableString {
    Log.i(TAG, "===setNumberUnit===设置文本===")
    Log.i(TAG, "setNumberUnit --- text = $text")
    Log.i(TAG, "setNumberUnit --- numberSize = $numberSize")
    Log.i(TAG, "setNumberUnit --- unitSize = $unitSize")
    // 创建一个可以对文本进行样式设置的 SpannableString 对象
    val spannableString = SpannableString(text)

    // 设置整体文本的颜色
    spannableString.setSpan(
        ForegroundColorSpan(unitColor), 0, text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // 设置整体文本的字体大小
    spannableString.setSpan(
        AbsoluteSizeSpan(unitSize,true),
        0, text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // 使用正则表达式匹配文本中的所有数字
    val numberRegex = Regex("\\d+")
    // Example: "7h32m" matches 0..0 and 2..3, so "7" and "32" get numberSize and numberColor while
    // "h" and "m" keep unitSize and unitColor.
    val numberMatches = numberRegex.findAll(text)

    // 遍历所有匹配的数字
    for (match in numberMatches) {

        val start = match.range.first
        // range.last is inclusive but the end argument of setSpan is exclusive, hence the +1.
        val end = match.range.last + 1

        // 设置数字的颜色
        spannableString.setSpan(ForegroundColorSpan(numberColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置数字的大小
        spannableString.setSpan(AbsoluteSizeSpan(numberSize,true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return spannableString
}

// 设置平均深睡时长字体不同大小和颜色
fun setAverageDeepTime(context: Context,deepTimeStr:String):SpannableString{
    Log.i(TAG, "===setAverageDeepTime===设置平均深睡时长===")
    // The resource string takes deepTimeStr as its format argument, and the inserted value is then
    // located by searching the formatted text.
    val text = String.format(context.getString(R.string.average_deep_time),deepTimeStr)
    Log.i(TAG, "setAverageDeepTime --- text = $text")
    // 创建一个可以对文本进行样式设置的 SpannableString 对象
    val spannableString = SpannableString(text)

    // 找到深睡时长的位置
    val startIndex = text.indexOf(deepTimeStr)
    // If deepTimeStr is not found, startIndex is -1 and the range check below skips the highlight,
    // leaving only the base style.
    val endIndex = startIndex + deepTimeStr.length

    //设置需要处理字体的颜色和大小-----整体
    spannableString.setSpan(
        ForegroundColorSpan(Color.parseColor("#B3FFFFFF")),//70%
        0, text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // The whole line is 18sp at the 70% white set above; the duration spans set later give it 24sp
    // in full white.
    spannableString.setSpan(
        AbsoluteSizeSpan(18, true), // 18sp的大小
        0, text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    //设置主要的一些数字
    if (startIndex >= 0 && endIndex <= text.length) {
        // 设置深睡时长为白色
        spannableString.setSpan(
            ForegroundColorSpan(Color.WHITE),
            startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            AbsoluteSizeSpan(24, true), // 24sp的大小
            startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannableString //设置到控件
}

/**
 * 设置换行的文本：以换行符分隔
 * @param text 要处理的文本
 * @param beforeSize 换行前文本的大小
 * @param afterSize 换行后文本的大小
 * @param beforeColor 换行前文本的颜色
 * @param afterColor 换行后文本的颜色
 * @return 返回处理后的文本
 */
fun setNewLine(
    text: String,
    beforeSize: Int,
    afterSize: Int,
    beforeColor: Int = Color.WHITE,
    afterColor: Int = Color.WHITE
): SpannableString {
    Log.i(TAG, "===setNewLine===")
    Log.i(TAG, "setNewLine --- text = $text")
    Log.i(TAG, "setNewLine --- beforeSize = $beforeSize")
    Log.i(TAG, "setNewLine --- afterSize = $afterSize")
    // 创建一个可以对文本进行样式设置的 SpannableString 对象
    val spannableString = SpannableString(text)

    // 找到换行字符的索引位置
    val newLineIndex = text.indexOf("\n")
    // Only the first newline splits the text, and the newline itself falls in the after part.
    // Example: "8h\nsleep" gives index 2, so 0..2 uses beforeSize and beforeColor and 2..8 uses
    // afterSize and afterColor.
    Log.i(TAG, "setNewLine --- newLineIndex = $newLineIndex")
    // 如果找到了换行字符，分别设置前后段落的样式
    if (newLineIndex != -1) {
        // 前后段落的字体大小
        spannableString.setSpan(
            AbsoluteSizeSpan(beforeSize,true),
            0, newLineIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(afterSize,true),
            newLineIndex, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 前后段落的字体颜色
        spannableString.setSpan(
            ForegroundColorSpan(beforeColor), 0, newLineIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(afterColor), newLineIndex, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    else{
        // 设置整个文本的样式
        spannableString.setSpan(
            AbsoluteSizeSpan(afterSize,true),
            0, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without a newline the whole text takes the after style, and beforeSize and beforeColor
        // have no effect.
        spannableString.setSpan(
            ForegroundColorSpan(afterColor), 0, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannableString
}

/**
 * @param context view中的上下文
 * @param textView 显示文本的控件
 * @param fullText 完整的文本
 * @param firstStr 第一的可以跳转字符
 * @param secondStr 第二的可以跳转字符
 * @param highColor 颜色
 * @param readAgreeClick 点击「同意」文本时的回调
 */
fun setClickText(
    context: Context,
    textView: TextView,
    fullText: String,
    firstStr: String,
    secondStr: String,
    highColor:String,
    readAgreeClick: (View) -> Unit = {}
) {
    // highColor must be a string that Color.parseColor accepts, such as "#RRGGBB". It is parsed
    // while the list is built, so an invalid value throws before the TextView is touched.
    Log.i(TAG, "===setClickText===设置可点击的文本===")
    Log.i(TAG, "setClickText --- firstStr = $firstStr --- secondStr = $secondStr")
    // 创建 SpannableStringBuilder
    val spannableStringBuilder = SpannableStringBuilder(fullText)

    // 定义需要设置为可点击的文本列表
    // 第三个参数为点击回调：协议文本跳转 WebView，「同意」文本调用 readAgreeClick
    val clickableTextList: MutableList<Triple<String, Int, (View) -> Unit>> = mutableListOf()

    // An empty firstStr or secondStr is skipped. Besides adding no link, indexOf with an empty
    // string returns the start index itself, so the search loop below would never advance.
    if (firstStr.length>0) {
        clickableTextList.add(Triple(firstStr, Color.parseColor(highColor)) {
            // Each link's action runs only when EventIntervalUtil.canOperate() returns true at tap
            // time. Its intent opens WebViewActivity with the page address and a title from
            // resources as extras.
            if (EventIntervalUtil.canOperate()) {
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    putExtra("web_url", "http://app.example/v1/useragreement/useragreement.html")
                    putExtra("web_title", context.getString(R.string.agreement_register))
                }
                context.startActivity(intent)
            }

        })
    }

    if (secondStr.length>0) {
        clickableTextList.add(Triple(secondStr, Color.parseColor(highColor)) {
            if (EventIntervalUtil.canOperate()) {
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    putExtra("web_url", "http://app.example/v1/privacy/privacy.html")
                    putExtra("web_title", context.getString(R.string.agreement_privacy))
                }
                context.startActivity(intent)
            }

        })
    }

    val agreeLabel = context.getString(R.string.read_agree)
    // The agree label comes from resources and is linked only when fullText contains it. It is
    // always drawn white, independent of highColor, and its tap calls readAgreeClick, which does
    // nothing by default.
    if (fullText.contains(agreeLabel)) {
        clickableTextList.add(Triple(agreeLabel, Color.parseColor("#FFFFFF")) { view ->
            if (EventIntervalUtil.canOperate()) {
                readAgreeClick.invoke(view)
            }
        })
    }

    // 遍历设置可点击的文本
    for ((text, clickColor, click) in clickableTextList) {
        // Every occurrence is linked, not only the first, because the search resumes at the
        // previous end. Example: in "A and A" the text "A" marks 0..1 and then 6..7.
        var startIndex = 0

        while (startIndex != -1) {
            // 找到文本的起始和结束位置
            val start = fullText.indexOf(text, startIndex)
            Log.i(TAG, "setClickText --- startIndex = $start")
            if (start == -1)
                break
            val end = start + text.length
            Log.i(TAG, "setClickText --- endIndex = $end")

            // 设置前景色
            val colorSpan = ForegroundColorSpan(clickColor)
            spannableStringBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 设置每个需要点击的文本的点击事件
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    click(view)
                }

                // This overrides the default link styling: the paint colour is forced to
                // clickColor, matching the colorSpan, and the underline is removed.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = clickColor
                    ds.isUnderlineText = false
                }
            }

            // The colour span and the click span share start and end, so the tappable area matches
            // exactly the recoloured characters.
            spannableStringBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 更新下一个点击范围的起始位置
            startIndex = end
        }
    }

    // 设置富文本
    textView.text = spannableStringBuilder
    // 设置链接点击事件的处理器
    textView.movementMethod = LinkMovementMethod.getInstance()
    // 去除点击时的高亮背景
    textView.highlightColor = Color.TRANSPARENT
}
