/*
 * Fixed list of three consecutive integers, 25 to 27, in ascending order.
 */
package com.zalmerio.zero2hero.view.casino

class SplitTestBets3 : ArrayList<Int>() {
  init {
    add(25)
    add(26)
    add(27)
  }
}
