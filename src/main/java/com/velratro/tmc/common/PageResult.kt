/*
 * Generic paging result with nullable hasNext and hasPre flags, zero-default index and counts, and
 * a nullable list of items.
 */
package com.velratro.tmc.common

import java.util.ArrayList

data class PageResult<T>(
		var hasNext: Boolean? = null,
		var hasPre: Boolean? = null,
		var index: Int = 0,
		var size: Int = 0,
		var totalPage: Int = 0,
		var total: Int = 0,
		var items: ArrayList<T>? = null
)
