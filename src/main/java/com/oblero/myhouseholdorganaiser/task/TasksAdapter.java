/*
 * Binds a list of MyTask to tasks_item rows, showing the name and time, and decides for each row
 * whether the task is overdue, showing an image, or still open, showing a checkbox. Checking an
 * open box either hands a photo-report task to AddPhotoReportDialog or records the task as done
 * under the current user in Firebase. context is captured when rows are created and is used later
 * by the checkbox listener for SharedPreferences and the fragment manager, which needs it to be an
 * AppCompatActivity.
 */
package com.oblero.myhouseholdorganaiser.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.notification.AddPhotoReportDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TasksAdapter extends RecyclerView.Adapter<TasksAdapter.MyViewHolder> {
	private final List<MyTask> myTasks;
    Context context;
	public TasksAdapter(List<MyTask> myTasks) {
		this.myTasks = myTasks;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tasks_item,
                parent, false);
        context = parent.getContext();
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		// timeLine must split on ':' into hour and minute numbers, and deadLine must be in
		// dd.MM.yyyy form, or binding this row throws.
		MyTask myTask = myTasks.get(position);
		holder.nameOfTask.setText(myTask.getTaskName());
		holder.deadline.setText("Выполнить до: " + myTask.getTimeLine());
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		String[] timeTask = myTask.getTimeLine().split(":");
		String[] timeNow = format.format(calendar.getTime()).split(":");
		Log.d("RRRR", timeTask + " " + timeNow + " time now");
		Log.d("RRRR", !myTask.isDone + " " +
				"" + (Integer.parseInt(timeTask[0]) <= Integer.parseInt(timeNow[0])) + " "
				+ "" + (Integer.parseInt(timeTask[1]) <= (Integer.parseInt(timeNow[1]) + 5)) + " " +
				myTask.getDeadLine().equals(new SimpleDateFormat("dd.MM.yyyy").format(calendar.getTime())) + " " +
				"" +
				"time now");
		Date dateTask;
		Date dateNow;
        DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        // A deadline that does not parse as dd.MM.yyyy is rethrown unchecked, so one bad row stops
        // binding.
        try {
            dateTask = formatter.parse(myTask.getDeadLine());
            dateNow = formatter.parse(new SimpleDateFormat("dd.MM.yyyy").format(calendar.getTime()));

        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // Overdue means: not done, due today, and either an earlier hour or the same hour with
        // minutes at most now plus 5; or the deadline is a past day, done or not. Task 14:30 at
        // 14:26 gives 30 ≤ 31, so it is overdue; task 14:40 at 14:26 gives 40 ≤ 31, false, so it
        // stays open. Task 15:02 at 14:58 stays open because the minute slack does not carry
        // across the hour.
        if ((!myTask.isDone &&
                ((Integer.parseInt(timeTask[0]) < Integer.parseInt(timeNow[0]))//сравнение часов
						|| (Integer.parseInt(timeTask[0]) == Integer.parseInt(timeNow[0]) &&
						(Integer.parseInt(timeTask[1]) <= Integer.parseInt(timeNow[1]) + 5))
                //сравнение минут с запасом в 5 мин
				) //сравнение времени
				&& myTask.getDeadLine().equals(new SimpleDateFormat("dd.MM.yyyy").format(calendar.getTime())))
                //сравнение дат
                || dateNow.after(dateTask)) {
			// With the checkbox gone, an overdue row cannot be marked done from here.
			holder.checkBox.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.VISIBLE);
		} else {
			// A recycled row may come from an overdue task.
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.imageView.setVisibility(View.GONE);
			// A recycled row still holds the listener of its previous task, which must not
			// hear this task's state.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(myTask.isDone);
			// A done task's box cannot be unchecked by a click.
			holder.checkBox.setClickable(!myTask.isDone);
		}
		// The listener acts only when the box is checked. Photo-report tasks open
		// AddPhotoReportDialog. Other tasks are marked done at once, so the box stays checked,
		// and rewritten under their id.
		// chartData/done rises by 1 and points rises by the task's points through server-side
		// increments, so concurrent updates add up.
		holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (holder.checkBox.isChecked()) {
				// Set before the thread starts so the setChecked below reads the new state.
				if (!myTask.isPhotoReport()) myTask.setDone(true);
				new Thread(() -> {
					SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
					FirebaseDatabase db = FirebaseDatabase.getInstance();
					if (myTask.isPhotoReport()) {
                        AddPhotoReportDialog dialog = new AddPhotoReportDialog(myTask);
                        dialog.show(((AppCompatActivity)context).getSupportFragmentManager(), "frPR");
                    } else {
						Map<String, Object> dataTask = new HashMap<>();
						db.getReference(FirebaseAuth.getInstance().getUid()).
								child("chartData").child("done")
								.setValue(ServerValue.increment(1L));
						// myTask now holds isDone true, and updateChildren replaces only this id's
						// entry.
						dataTask.put(myTask.getId(), myTask);
						db.getReference(FirebaseAuth.getInstance().getUid())
								.child("tasks").updateChildren(dataTask);
						db.getReference(FirebaseAuth.getInstance().getUid())
								.child("points").setValue(ServerValue.increment(myTask.getPoints()));
						// The display name comes from the "data" preferences, or an empty string
						// when none was saved.
						db.getReference(FirebaseAuth.getInstance().getUid())
								.child("chartData").child("name").setValue(sp.getString("name",
										""));
						db.getReference(FirebaseAuth.getInstance().getUid())
								.child("chartData").child("uid").setValue(FirebaseAuth.getInstance().getUid());
					}
				}).start();
				// For a photo-report task isDone is still false here, so the box returns to
				// unchecked; unchecking fires the listener, which then does nothing.
				holder.checkBox.setChecked(myTask.isDone);
			}
		});
	}


	@Override
	public int getItemCount() {
		// A null list counts as empty.
		if (myTasks != null) {
			return myTasks.size();
		} else return 0;
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		private TextView nameOfTask;
		private TextView deadline;
		private CheckBox checkBox;
		private ImageView imageView;
		private RelativeLayout relativeLayout;

		public MyViewHolder(View itemView) {
			super(itemView);
			nameOfTask = itemView.findViewById(R.id.task_name);
			deadline = itemView.findViewById(R.id.deadline);
			checkBox = itemView.findViewById(R.id.check);
			imageView = itemView.findViewById(R.id.ovedue_task);
			relativeLayout = itemView.findViewById(R.id.task_item);
		}
	}

	/**
	 * Returns the adapter's own list, not a copy.
	 */
	public List<MyTask> getMyTasks() {
		return myTasks;
	}
}
