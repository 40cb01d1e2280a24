/*
 * Empty contract, so the properties screen exposes only what BaseView declares.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.myproperties

import com.beltenor.buysellrent.ui.base.BaseView

interface MyPropertiesView : BaseView {
}
