/*
 * Callback for handing a MotionEvent over to a listener.
 */
package com.oblero.myhouseholdorganaiser.task;

import android.view.MotionEvent;

interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent ev);
}
