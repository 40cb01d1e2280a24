package com.beltenor.starcore

interface BaseListener {
    interface OnWebServiceCompleteListener<BaseBean> {

        fun onWebServiceComplete(baseObject: BaseBean)
        fun onWebServiceError(baseObject: BaseBean)
    }
}
