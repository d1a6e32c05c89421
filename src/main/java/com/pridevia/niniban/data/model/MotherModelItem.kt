/*
 * Holds one entry from the mothers list, carrying only a name.
 */
package com.pridevia.niniban.data.model

data class MotherModelItem(val name: String)
