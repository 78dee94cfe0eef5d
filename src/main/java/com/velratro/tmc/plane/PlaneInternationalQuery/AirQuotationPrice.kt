/*
 * Holds one passenger type's fare breakdown within a quotation. Every field is nullable and
 * defaults to null, so an instance can be only partly filled.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import java.math.BigDecimal

data class AirQuotationPrice(
        var id: Long? = null,
        var inquiryOrderno: String? = null,
        var quotationOrderno: String? = null,
        var passengerType: String? = null,
        var salePrice: BigDecimal? = null,
        var taxation: BigDecimal? = null,
        var serviceCharge: BigDecimal? = null,
        var totalPrice: BigDecimal? = null,
        var passengerNum: Int? = null
)
