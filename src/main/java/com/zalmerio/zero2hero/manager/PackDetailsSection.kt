/*
 * One details section: an icon, label values and an optional salary reference, which both
 * secondary constructors leave null.
 */
package com.zalmerio.zero2hero.manager

data class PackDetailsSection(
    var sectionIcon: Int = 0,
    var labels: ArrayList<Int>,
    var salaryReference: String? = null
) {

    constructor(sectionIcon: Int, labels: ArrayList<Int>) : this(
        sectionIcon,
        labels,
        null
    )

    constructor(sectionIcon: Int, label: Int) : this(
        sectionIcon,
        arrayListOf(label),
        null
    )
}
