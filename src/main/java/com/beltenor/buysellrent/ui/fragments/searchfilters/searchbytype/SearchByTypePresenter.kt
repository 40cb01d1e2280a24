/*
 * Builds the rows for each level of the property-type picker and turns a row choice into a
 * property type stored on whichever search activity hosts the fragment. Section 0 is a fixed
 * Any/Residential/Commercial list. Sections 1 and 2 read residential or commercial parent/child
 * groups from the Paper store, with level 1 listing parents and level 2 listing the children of
 * one parent. getTypeList must run before setPropertyType for those sections, because it fills the
 * lateinit lists that setPropertyType indexes.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbytype

import android.app.Activity

import com.beltenor.buysellrent.model.BasicModel
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.activities.search.searchfilters.propertybuyfilter.BuySearchActivity
import com.beltenor.buysellrent.ui.activities.search.searchfilters.propertyrentfilter.RentSearchActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.models.filters.types.CommercialItem
import com.beltenor.starcore.models.filters.types.ResidentialItem

import io.paperdb.Paper

class SearchByTypePresenter(searchByTypeView: SearchByTypeView) : BasePresenter<SearchByTypeView>(searchByTypeView) {

    lateinit var residential: List<ResidentialItem?>
    lateinit var commercial: List<CommercialItem?>

    fun getTypeList(section: Int, level: Int, index: Int): ArrayList<BasicModel> {
        val list: ArrayList<BasicModel> = ArrayList()

        when (section) {
            0 -> {
                list.add(BasicModel("Any", ""))
                list.add(BasicModel("Residential", ""))
                list.add(BasicModel("Commercial", ""))
            }
            1 -> {
                // The list is read again on every call, so each new level sees the currently
                // stored filters.
                residential = Paper.book().read<Any>("typeResidentialFilters") as List<ResidentialItem?>
                if (residential.isNotEmpty()) {
                    // At level 2, index is the position clicked in the level-1 list, where row 0
                    // is "All", so the parent is residential[index - 1]. For example, tapping the
                    // second parent at position 2 lists the children of residential[1]. Any level
                    // other than 1 or 2 yields an empty list.
                    if (level == 1) {
                        list.add(BasicModel("All", ""))
                        for (i in residential) {
                            list.add(BasicModel(i!!.parent!!, ""))
                        }
                    } else if (level == 2) {
                        list.add(BasicModel("All", ""))
                        for (i in residential[index - 1]!!.child!!) {
                            list.add(BasicModel(i!!.name!!, ""))
                        }
                    }
                }
            }
            2 -> {
                commercial = Paper.book().read<Any>("typeCommercialFilters") as List<CommercialItem?>
                if (commercial.isNotEmpty()) {
                    if (level == 1) {
                        list.add(BasicModel("All", ""))
                        for (i in commercial) {
                            list.add(BasicModel(i!!.parent!!, ""))
                        }
                    } else if (level == 2) {
                        list.add(BasicModel("All", ""))
                        for (i in commercial[index - 1]!!.child!!) {
                            list.add(BasicModel(i!!.name!!, ""))
                        }
                    }
                }
            }
        }

        return list
    }

    /**
     * Returns true when the picker should open a deeper level and false when it should close. In
     * section 0, "Any" clears the type and returns false, while Residential or Commercial sets the
     * type and falls through to true. In sections 1 and 2, "All" at index 0 returns false without
     * calling setType, so the type from the previous level stays. A parent at level 1 returns true
     * only if it has children. For example, section 2, level 1, index 3 stores the clicked title
     * and returns whether commercial[2] has children.
     */
    fun setPropertyType(activity: Activity, section: Int, level: Int, index: Int, selectedItem: String): Boolean {

        when (section) {
            0 -> when (index) {
                0 -> {
                    setType(activity, "")
                    return false
                }
                1 -> {
                    setType(activity, "Residential")
                }
                2 -> {
                    setType(activity, "Commercial")
                }
            }
            1 -> when {
                index == 0 -> return false
                level == 1 -> {
                    setType(activity, selectedItem)
                    return residential[index - 1]!!.child!!.isNotEmpty()
                }
                level == 2 -> {
                    setType(activity, selectedItem)
                    return false
                }
            }
            2 -> when {
                index == 0 -> return false
                level == 1 -> {
                    setType(activity, selectedItem)
                    return commercial[index - 1]!!.child!!.isNotEmpty()
                }
                level == 2 -> {
                    setType(activity, selectedItem)
                    return false
                }
            }
        }

        // Reached for section 0 picks 1 and 2, and also for any section, index or level
        // combination not matched above.
        return true
    }

    /**
     * Hosts other than these three activity types are left unchanged, so the choice is silently
     * dropped there.
     */
    fun setType(activity: Activity, propertyType: String) {

        when {
            propertyType.isEmpty() -> {
                when (activity) {
                    is BuySearchActivity -> {
                        activity.propertyType = ""
                    }
                    is RentSearchActivity -> {
                        activity.propertyType = ""
                    }
                    is MainSearchActivity -> {
                        activity.setPropertyType("")
                    }
                }
            }
            else -> {
                when (activity) {
                    is BuySearchActivity -> {
                        activity.propertyType = propertyType
                    }
                    is RentSearchActivity -> {
                        activity.propertyType = propertyType
                    }
                    is MainSearchActivity -> {
                        activity.setPropertyType(propertyType)
                    }
                }
            }
        }

    }

    /**
     * The next level is handed to the host's own changeFragment. With any other host the click has
     * no visible effect.
     */
    fun changeFragment(activity: Activity, section: Int, level: Int, index: Int) {
        when (activity) {
            is BuySearchActivity -> {
                activity.changeFragment(SearchByTypeFragment.newInstance(section, level, index))
            }
            is RentSearchActivity -> {
                activity.changeFragment(SearchByTypeFragment.newInstance(section, level, index))
            }
            is MainSearchActivity -> {
                activity.changeFragment(SearchByTypeFragment.newInstance(section, level, index))
            }
        }
    }

    /**
     * The host's popBackStackTillEntry decides how far back the stack is popped to close the
     * picker.
     */
    fun removeAllFragments(activity: Activity) {
        when (activity) {
            is BuySearchActivity -> {
                activity.popBackStackTillEntry()
            }
            is RentSearchActivity -> {
                activity.popBackStackTillEntry()
            }
            is MainSearchActivity -> {
                activity.popBackStackTillEntry()
            }
        }
    }

}
