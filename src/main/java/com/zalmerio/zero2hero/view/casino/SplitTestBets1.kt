/*
 * Fixed list holding the six integers 4 through 9 in ascending order.
 */
package com.zalmerio.zero2hero.view.casino

class SplitTestBets1 : ArrayList<Int>(){
  init {
    add(4)
    add(5)
    add(6)
    add(7)
    add(8)
    add(9)
  }
}
