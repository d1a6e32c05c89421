/*
 * Holds favourites in this object's memory as parallel lists, where one index describes one item,
 * plus the font size used for lists.
 */
package com.pridevia.niniban.tools

object Setting {
    val favIdList = ArrayList<String>()
    val favTitleList = ArrayList<String>()
    val favDateList = ArrayList<String>()
    var fontSize = 16f
    val clinicFavIdList = ArrayList<String>()
    val clinicFavTitleList = ArrayList<String>()
    val clinicFavCatNameList = ArrayList<String>()
    val clinicFavIsSpecialList = ArrayList<Boolean>()
}
