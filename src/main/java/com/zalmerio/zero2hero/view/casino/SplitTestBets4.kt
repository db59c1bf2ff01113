/*
 * Fixed two-item integer list holding 17 then 20, in ascending order.
 */
package com.zalmerio.zero2hero.view.casino

class SplitTestBets4 : ArrayList<Int>() {
  init {
    add(17)
    add(20)
  }
}
