/*
 * Holds a pack's ordered list of sections for its details view.
 */
package com.zalmerio.zero2hero.manager

data class PackDetails(
        var sections: ArrayList<PackDetailsSection>
)
