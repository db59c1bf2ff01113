/*
 * Callback that receives a time value as a boxed Double.
 */
package com.zalmerio.zero2hero.manager;

public interface TimeListener {
    void onTime(Double time);
}
