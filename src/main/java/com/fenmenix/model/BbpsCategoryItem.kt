/*
 * Pairs a nullable string id with a nullable name, both null unless supplied.
 */
package com.fenmenix.model

data class BbpsCategoryItem(
    val id: String? = null,
    val name: String? = null
)
