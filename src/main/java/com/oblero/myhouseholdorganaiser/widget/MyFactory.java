/*
 * Reads the widget's rows straight from the static MyWidget.data list, one row per entry, each
 * showing a task's name and time. Nothing is cached here, so the host sees whatever that list
 * holds when it asks.
 */
package com.oblero.myhouseholdorganaiser.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.oblero.myhouseholdorganaiser.R;

//строки списка виджета из MyWidget.data
public class MyFactory implements RemoteViewsService.RemoteViewsFactory {

    private Context context;

    public MyFactory(Context context, Intent intent) {
        this.context = context;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }

    // количество строк - количество задач
    @Override
    public int getCount() {
        return MyWidget.data.size();
    }

    // строка списка: название и время задачи
    @Override
    public RemoteViews getViewAt(int position) {
        WidgetTask task = MyWidget.data.get(position);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.item_list_widget);
        views.setTextViewText(R.id.widget_item_text_title, task.getName());
        views.setTextViewText(R.id.widget_time_text, task.getTime());
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null leaves the host its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // All rows share one layout.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids and are declared unstable, so rows are not tracked across list
        // changes.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
