/*
 * Fixed list holding the six integers 4 through 9, ascending, like SplitTestBets1.
 */
package com.zalmerio.zero2hero.view.casino

class SplitTestBets2 : ArrayList<Int>() {
  init {
    add(4)
    add(5)
    add(6)
    add(7)
    add(8)
    add(9)
  }
}
