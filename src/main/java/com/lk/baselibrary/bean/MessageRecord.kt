/*
 * Models one message record that Gson reads through its @Expose properties, with value equality
 * over all ten properties. readTime is the only nullable property, so hashCode adds 0 for it when
 * it is absent.
 */
package com.lk.baselibrary.bean

import com.google.gson.annotations.Expose

data class MessageRecord(
	@Expose
	val id: String,//消息ID
	@Expose
	val msgType: Int,//消息类型
	@Expose
	var isRead: Int,//是否已读
	@Expose
	val subType: Int,//消息子类型
	@Expose
	val readTime: String?,//阅读时间
	@Expose
	val pushTime: String,//推送时间
	@Expose
	val title: String,//消息标题
	@Expose
	val content: String,//消息内容
	@Expose
	val targetUserId: String,//目标用户
	@Expose
	val promotionLink: String
) {
	override fun toString(): String {
		return "MessageRecord(id='$id', msgType=$msgType, isRead=$isRead, subType=$subType, readTime=$readTime, pushTime='$pushTime', title='$title', content='$content', targetUserId='$targetUserId', promotionLink='$promotionLink')"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MessageRecord) return false

		if (id != other.id) return false
		if (msgType != other.msgType) return false
		if (isRead != other.isRead) return false
		if (subType != other.subType) return false
		if (readTime != other.readTime) return false
		if (pushTime != other.pushTime) return false
		if (title != other.title) return false
		if (content != other.content) return false
		if (targetUserId != other.targetUserId) return false
		if (promotionLink != other.promotionLink) return false

		return true
	}

	/**
	 * Int properties are added directly, since an Int's hash is its own value; with id hash h and
	 * msgType 2, the second step gives 31*h+2. isRead is a var, so changing it on a record held in
	 * a HashSet or used as a map key moves its hash and later lookups miss.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + msgType
		result = 31 * result + isRead
		result = 31 * result + subType
		result = 31 * result + (readTime?.hashCode() ?: 0)
		result = 31 * result + pushTime.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + content.hashCode()
		result = 31 * result + targetUserId.hashCode()
		result = 31 * result + promotionLink.hashCode()
		return result
	}
}
