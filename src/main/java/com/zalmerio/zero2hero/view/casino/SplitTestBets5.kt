/*
 * Fixed single-item integer list holding only the value 15.
 */
package com.zalmerio.zero2hero.view.casino

class SplitTestBets5 : ArrayList<Int>() {
  init {
    add(15)
  }
}
