/*
 * Orders two ints ascending; a null second value throws NullPointerException through the !!
 * operator.
 */
package com.zalmerio.zero2hero.view.casino

internal object SplitTestCompare : Function2<Int, Int?, Int> {
  override fun invoke(o1: Int, o2: Int?): Int = o1.compareTo(o2!!)
}
