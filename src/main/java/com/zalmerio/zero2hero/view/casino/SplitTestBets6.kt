/*
 * Fixed single-item integer list holding only the value 0.
 */
package com.zalmerio.zero2hero.view.casino

class SplitTestBets6 : ArrayList<Int>() {
  init {
    add(0)
  }
}
