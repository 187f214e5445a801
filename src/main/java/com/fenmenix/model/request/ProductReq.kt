/*
 * Request body for a product query with category, brand, price range, search and sort filters.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

/**
 * deviceName is sent as "type" and androidToken as "appToken". skip and limit are the only Int
 * properties, so Gson writes them as JSON numbers, for example 20 rather than "20", while minPrice
 * and maxPrice stay strings.
 */
data class ProductReq(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("productId") var productId: String? = null,
    @SerializedName("type") var deviceName: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("appToken") var androidToken: String? = null,
    @SerializedName("catIds") var catIds: String? = null,
    @SerializedName("brandIds") var brandIds: String? = null,
    @SerializedName("minPrice") var minPrice: String? = null,
    @SerializedName("maxPrice") var maxPrice: String? = null,
    @SerializedName("search") var search: String? = null,
    @SerializedName("sortBy") var sortBy: String? = null,
    @SerializedName("skip") var skip: Int? = null,
    @SerializedName("limit") var limit: Int? = null
)
