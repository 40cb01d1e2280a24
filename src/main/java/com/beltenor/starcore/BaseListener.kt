/*
 * Nests a callback pair whose success and error both carry a T.
 */
package com.beltenor.starcore

interface BaseListener {
    interface OnWebServiceCompleteListener<T> {

        fun onWebServiceComplete(baseObject: T)
        fun onWebServiceError(baseObject: T)
    }
}
