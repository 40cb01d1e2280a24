package com.beltenor.starcore.models.details.propertyDetails

import com.google.gson.annotations.SerializedName

/**
 * Asking-price history of the building. In each list the monthly rows come first and the last
 * element is the summary row (lowest, highest and average psf over the period).
 */
data class SaleTransactions(
    @SerializedName("for_sale")
    val forSale: List<ForSaleItem?>? = null,
    @SerializedName("for_rent")
    val forRent: List<ForRentItem>? = null,
    @SerializedName("range")
    val range: String? = null
)
