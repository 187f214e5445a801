/*
 * Holds a nullable integer key, name and integer image value, each null unless given, with
 * data-class equality and copy.
 */
package com.fenmenix.model

data class AppMenu(
    val key: Int? = null,
    val name: String? = null,
    val image: Int? = null,
)
