/*
 * Supplies the widget's list rows through a factory built from the application context and the
 * intent.
 */
package com.oblero.myhouseholdorganaiser.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) { return new MyFactory(getApplicationContext(), intent); }

}
