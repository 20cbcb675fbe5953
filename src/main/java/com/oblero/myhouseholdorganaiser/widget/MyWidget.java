/*
 * Keeps a home-screen widget showing the signed-in user's unfinished tasks that are due today.
 * Each update attaches one Firebase listener to the user's tasks node and drops the previous one.
 * On every data change the listener filters and sorts the tasks, shortens their names into the
 * static data list, and rebuilds the views of every placed widget. Each widget gets a dated title,
 * an all-done message when the list is empty, and a list fed through WidgetService.
 */
package com.oblero.myhouseholdorganaiser.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.task.MyTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class MyWidget extends AppWidgetProvider {

    /**
     * Rows for today's unfinished tasks. The list is cleared and refilled on each database change,
     * and it is static, so the filled rows stay available after the update call returns.
     */
    public static List<WidgetTask> data = new ArrayList<>();

    /**
     * The one tasks listener and where it listens; each update replaces it, so listeners do not
     * pile up.
     */
    private static ValueEventListener listener;
    private static DatabaseReference listened;

    public MyWidget() {
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        FirebaseDatabase database = FirebaseDatabase.getInstance();


        // The listener is attached only while a user is signed in. With no user, the widgets are
        // left unchanged.
        if (FirebaseAuth.getInstance().getUid() != null) {
            DatabaseReference myRef = database.getReference(FirebaseAuth.getInstance().getUid()).child("tasks");
            // The old listener is removed from the reference it was added to, which may belong to
            // an earlier user, not from the new one.
            if (listener != null) listened.removeEventListener(listener);
            listened = myRef;
            listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // The day is read at each change, so after midnight today's tasks show.
                    Calendar c = Calendar.getInstance();
                    // This pattern must match the stored deadline strings, because deadlines are
                    // compared with plain equals below.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
                    String date = sdf.format(c.getTime());

                    // The list is cleared before refilling, so a second change does not add
                    // duplicate rows.
                    data.clear();
                    List<MyTask> tasks = new ArrayList<>();

                    // только невыполненные задачи на сегодня
                    for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                        MyTask task = postSnapshot.getValue(MyTask.class);

                        if (task.getDeadLine().equals(date)) {
                            if (!task.isDone) {
                                tasks.add(task);
                            }
                        }
                    }

                    // The order comes from how MyTask compares itself.
                    Collections.sort(tasks);
                    for (MyTask t : tasks) {

                        String toConvert = t.taskName;
                        // Names of 8 or more characters are cut to 8 and given "...". For example,
                        // "Groceries" becomes "Grocerie...", and "Shopping" (exactly 8) becomes
                        // "Shopping...".
                        if (toConvert.length() >= 8) {
                            toConvert = toConvert.substring(0, Math.min(toConvert.length(), 8)) + "...";
                        }

                        MyWidget.data.add(new WidgetTask(toConvert, t.timeLine));
                    }

                    // The day is shown without a leading zero and with the full month name in the
                    // default locale, for example "5 March".
                    sdf = new SimpleDateFormat("d MMMM");
                    final String currentDate = sdf.format(c.getTime());


                    // The one listener fills every widget, not only those this update was for.
                    int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, MyWidget.class));
                    for (int i = 0; i < ids.length; i++) {

                        int appWidgetId = ids[i];

                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.my_widget);


                        // Both views are hidden first and shown only when the list is empty. This
                        // way a widget that showed the all-done message drops it once tasks
                        // appear.
                        views.setViewVisibility(R.id.text_done_all, View.GONE);
                        views.setViewVisibility(R.id.img_done_all, View.GONE);
                        if (data.size() == 0) {

                            views.setViewVisibility(R.id.text_done_all, View.VISIBLE);
                            views.setViewVisibility(R.id.img_done_all, View.VISIBLE);
                        }


                        views.setTextViewText(R.id.widget_text_title, "Сегодня, " + currentDate);


                        // The widget ID rides in the intent so the service knows which widget the
                        // list is for.
                        Intent adapterIntent = new Intent(context, WidgetService.class);
                        adapterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);


                        views.setRemoteAdapter(R.id.list_view_widget, adapterIntent);
                        // This tells every widget to reload its list, because the data list has
                        // just been refilled.
                        appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.list_view_widget);
                        appWidgetManager.updateAppWidget(appWidgetId, views);
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            };
            myRef.addValueEventListener(listener);
        }

    }


    /**
     * Binds a list of strings to item_list_widget rows, with one title per row. As an inner class,
     * it needs a MyWidget instance to be built.
     */
    public class MyAdapter extends BaseAdapter {
        //адаптер списка
        private Context mContext;
        // список задач
        private ArrayList<String> mTasks;

        public MyAdapter(Context c, ArrayList<String> tasks) {
            mContext = c;
            mTasks = tasks;

        }

        // Количество элементов в адаптере
        @Override
        public int getCount() {
            return mTasks.size();
        }

        // возвращает элемент по определенной позиции
        @Override
        public Object getItem(int position) { return mTasks.get(position); }

        @Override
        public long getItemId(int position) { return position; }

        // создает новые Views, если конвертированные пусты
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View listItem = convertView;
            if (listItem == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                listItem = inflater.inflate(R.layout.item_list_widget, parent, false);
            }

            // настраивает содержимое TextViews
            TextView task = listItem.findViewById(R.id.widget_item_text_title);
            String item = mTasks.get(position);
            task.setText(item);

            return listItem;
        }

    }
}
