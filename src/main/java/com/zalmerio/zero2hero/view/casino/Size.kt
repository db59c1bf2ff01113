package com.zalmerio.zero2hero.view.casino

/**
 * A width and a height in pixels, with fractions: the size of one bet table cell.
 */
class Size(val width: Float, val height: Float)
