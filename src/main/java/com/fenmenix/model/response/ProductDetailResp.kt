/*
 * Response that wraps one product's details, with status and message.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class ProductDetailResp(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * Combines category, description and price strings with an images list whose entries may be
     * null, and a relatedProducts list of Products.
     */
    data class Data(
        @SerializedName("category")
        val category: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("images")
        val images: List<String?>?,
        @SerializedName("relatedProducts")
        val relatedProducts: List<Products>?
    )
}
