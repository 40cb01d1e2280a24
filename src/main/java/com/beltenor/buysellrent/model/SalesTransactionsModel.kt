/*
 * Holds one date and price pair, both as plain strings.
 */
package com.beltenor.buysellrent.model

class SalesTransactionsModel {

    var date = ""
    var price = ""

    constructor(date: String,price: String){
        this.date = date
        this.price = price
    }
}
