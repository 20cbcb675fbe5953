package com.oblero.myhouseholdorganaiser.task;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.oblero.myhouseholdorganaiser.App;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.FragmentHomeBinding;
import com.oblero.myhouseholdorganaiser.room.TaskDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps tasks under each user's node "<uid>/tasks" in Firebase Realtime Database, keyed by task
 * id. The current user's copies are also kept in the local Room store so they can be shown
 * offline.
 */
public class TaskController {
	RecyclerView recyclerView;
	FragmentHomeBinding binding;
	Activity activity;
	public List<MyTask> myTasks;
	public static ArrayList<MyTask> myTasksToday;

	ArrayList<MyTask> clearTasks;
	/** Ids of the current user's stored tasks, seen by clearDB; addTask leaves those copies alone. */
	Set<String> storedIds = ConcurrentHashMap.newKeySet();
	FirebaseDatabase database;

	/**
	 * Use this constructor when tasks are displayed. getAndShowTasks and isNetworkConnected need
	 * recyclerView, binding and activity, which the no-argument constructor leaves null.
	 */
	public TaskController(RecyclerView recyclerView,
						  FragmentHomeBinding binding, Activity activity
	) {
		this.recyclerView = recyclerView;
		this.binding = binding;
		this.activity = activity;
		database = FirebaseDatabase.getInstance();
	}

	public TaskController() {
		database = FirebaseDatabase.getInstance();
	}

	/**
	 * Writes the task under the "tasks" node of every performer, keyed by its id. updateChildren
	 * merges, so an entry with the same id is replaced and other tasks stay. Only the current
	 * user's copy has photoReport forced to false, and only that copy is saved to Room. A copy
	 * that clearDB found stored is not written again, so it keeps its own state.
	 */
	public void addTask(MyTask myTask) {
		if (storedIds.contains(myTask.getId())) return;
		Map<String, Object> data = new HashMap<>();
		data.put(myTask.getId(), myTask);
		for (String u : myTask.performers) {
			if (u.equals(FirebaseAuth.getInstance().getUid())) {
				// A separate object is built so that clearing photoReport does not change the
				// instance in data, which the other performers receive.
				MyTask task = new MyTask(myTask.taskName,
						myTask.taskComment, myTask.timeLine,
						myTask.getDeadLine(), myTask.category,
						myTask.points, myTask.repeat, myTask.photoReport, myTask.isDone, myTask.performers);
				task.setId(myTask.id);
				task.setPhotoReport(false);
				Map<String, Object> ownData = new HashMap<>();
				ownData.put(myTask.getId(), task);
				Log.d("RRRR", task.id + " " + task.isPhotoReport());
				TaskDao tasksDAO = App.getDatabase().tasksDAO();
				// Room rejects database access on the main thread by default, so the save runs on
				// its own thread.
				new Thread(() -> tasksDAO.save(task)).start();
				database.getReference(u).child("tasks").updateChildren(ownData);
			} else {
				database.getReference(u).child("tasks").updateChildren(data);
			}
		}
	}

	/**
	 * Rebuilds clearTasks with the current user's tasks whose deadline string equals date exactly,
	 * in the stored "dd.MM.yyyy" form. The listener stays registered, so this runs again on every
	 * change under the node.
	 */
	public void getTasks(String date) {
		ValueEventListener postListener = new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				clearTasks = new ArrayList<>();
				for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
					MyTask myTask = snapshot.getValue(MyTask.class);
					if (myTask.getDeadLine().equals(date)) {
						clearTasks.add(myTask);
					}
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				// Getting Post failed, log a message
				Log.w("ERROR", "loadPost:onCancelled", databaseError.toException());
			}
		};
		FirebaseAuth auth = FirebaseAuth.getInstance();
		database.getReference(auth.getUid()).
				child("tasks").addValueEventListener(postListener);
	}

	/**
	 * With a network, this subscribes to the Firebase node and redraws on every change, until
	 * another day is shown in the same list or release is called. Without one, it reads the Room
	 * copy for date once. In both cases the list is sorted in MyTask's natural order, and the
	 * empty-state image and text show only when it has no items.
	 */
	public void getAndShowTasks(String date) {
		Log.d("RRRR", isNetworkConnected() + " network connection");
		release(recyclerView);

		if (isNetworkConnected()) {
			Log.i("RRRR", "is network");
			ValueEventListener postListener = new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot dataSnapshot) {
					myTasks = new ArrayList<>();
					for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
						MyTask myTask = snapshot.getValue(MyTask.class);
						if (myTask.getDeadLine().equals(date)) {
							myTasks.add(myTask);
						}
					}
					Collections.sort(myTasks);
					if (recyclerView != null) {
						recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext(),
								LinearLayoutManager.VERTICAL, false));
						recyclerView.setAdapter(new TasksAdapter(myTasks));

					}
					if (recyclerView.getAdapter().getItemCount() != 0) {
						binding.textNoTask.setVisibility(View.GONE);
						binding.noTaskImg.setVisibility(View.GONE);
					} else {
						binding.noTaskImg.setVisibility(View.VISIBLE);
						binding.textNoTask.setVisibility(View.VISIBLE);
					}

				}

				@Override
				public void onCancelled(DatabaseError databaseError) {
					// Getting Post failed, log a message
					Log.w("ERROR", "loadPost:onCancelled", databaseError.toException());
				}
			};
			FirebaseAuth auth = FirebaseAuth.getInstance();
			Query tasks = database.getReference(auth.getUid()).child("tasks");
			recyclerView.setTag(R.id.tasks, (Runnable) () -> tasks.removeEventListener(postListener));
			tasks.addValueEventListener(postListener);
		} else {
			Log.i("RRRR", "Not network");
			TaskDao tasksDAO = App.getDatabase().tasksDAO();
			// The Room query runs off the main thread. Views may only be touched on the UI thread,
			// hence runOnUiThread.
			new Thread(() -> {
				myTasks = tasksDAO.getItem(date);
				Collections.sort(myTasks);
				activity.runOnUiThread(() -> {
					if (recyclerView != null) {
						recyclerView.setLayoutManager(new LinearLayoutManager(activity,
								LinearLayoutManager.VERTICAL, false));
						recyclerView.setAdapter(new TasksAdapter(myTasks));
					}

					if (recyclerView.getAdapter().getItemCount() != 0) {
						binding.textNoTask.setVisibility(View.GONE);
						binding.noTaskImg.setVisibility(View.GONE);
					} else {
						binding.noTaskImg.setVisibility(View.VISIBLE);
						binding.textNoTask.setVisibility(View.VISIBLE);
					}
				});
			}).start();
		}
	}

	/** Removes the listener that redraws list, if getAndShowTasks left one. */
	public static void release(RecyclerView list) {
		Object remove = list.getTag(R.id.tasks);
		list.setTag(R.id.tasks, null);
		if (remove != null) ((Runnable) remove).run();
	}

	/**
	 * Removes the task from the current user's node only; other performers' copies are left. The
	 * adapter's list is not edited here; pos is only passed to notifyItemChanged.
	 */
	public void deleteTask(MyTask task, RecyclerView recyclerView,
						   int pos) {
		Query query;
		FirebaseAuth auth = FirebaseAuth.getInstance();

		query = database.getReference(auth.getUid()).
				child("tasks")
				.child(task.getId());

		query.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				dataSnapshot.getRef().removeValue();
				recyclerView.getAdapter().notifyItemChanged(pos);
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {

			}
		});
	}

	/**
	 * Adds future copies of task after its deadline, on a background thread. repeat[0] is the
	 * period label, and it must be non-empty and non-null. The remaining entries are weekday names
	 * compared with SimpleDateFormat "EEE" output in the default locale. Each copy gets the id
	 * plus the hashCode of its "dd.MM.yyyy" date, so repeating a run meets the same keys. The
	 * same task object is mutated and reused for every copy.
	 */
	public void addRepeat(MyTask task) {
		List<String> repeatArray = task.getRepeat();
		String period = repeatArray.get(0);
		Calendar calendar = Calendar.getInstance();
		String id = task.id;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
			new Thread(() -> {
				switch (period) {
					case "Каждый день":
						// The deadline must be "dd.MM.yyyy". The month in the string is 1-based
						// and Calendar's is 0-based, hence the -1.
						calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(task.getDeadLine().split("\\.")[0]));
						calendar.set(Calendar.MONTH, Integer.parseInt(task.getDeadLine().split("\\.")[1]) - 1);
						calendar.set(Calendar.YEAR, Integer.parseInt(task.getDeadLine().split("\\.")[2]));
						Log.d("RRRR", Integer.parseInt(task.getDeadLine().split("\\.")[0]) + " " +
								Integer.parseInt(task.getDeadLine().split("\\.")[1]) + " " +
								Integer.parseInt(task.getDeadLine().split("\\.")[2]) + calendar.getTime() + " date");
						// Fifteen copies, one for each of days 1 to 15 after the deadline.
						for (int i = 0; i < 15; i++) {
							calendar.add(Calendar.DATE, 1);
							Log.d("RRRR", dateFormat.format(calendar.getTime()) + " format");
							task.setDeadLine(dateFormat.format(calendar.getTime()));
							task.setId(id + dateFormat.format(calendar.getTime()).hashCode());
							addTask(task);
						}
						break;
					case "Каждую неделю":
						calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(task.getDeadLine().split("\\.")[0]));
						calendar.set(Calendar.MONTH, Integer.parseInt(task.getDeadLine().split("\\.")[1]) - 1);
						calendar.set(Calendar.YEAR, Integer.parseInt(task.getDeadLine().split("\\.")[2]));
						// Checks each of the next 28 days, so every listed weekday gets four
						// copies.
						for (int i = 0; i < 28; i++) {
							calendar.add(Calendar.DATE, 1);
							for (int j = 1; j < repeatArray.size(); j++) {
								String day = repeatArray.get(j);
								SimpleDateFormat df = new SimpleDateFormat("EEE");
								Log.d("RRRR", day + " " + df.format(calendar.getTime()));
								if (day.equals(df.format(calendar.getTime()))) {
									Log.d("RRRR", dateFormat.format(calendar.getTime()) + " format");
									task.setDeadLine(dateFormat.format(calendar.getTime()));
									task.setId(id + dateFormat.format(calendar.getTime()).hashCode());
									addTask(task);
								}
							}
						}
						break;
					case "Каждые две недели":
						calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(task.getDeadLine().split("\\.")[0]));
						calendar.set(Calendar.MONTH, Integer.parseInt(task.getDeadLine().split("\\.")[1]) - 1);
						calendar.set(Calendar.YEAR, Integer.parseInt(task.getDeadLine().split("\\.")[2]));
						SimpleDateFormat df = new SimpleDateFormat("EEE");
						// Every other week from the deadline's: the first round checks the 6 days
						// after the deadline, the later ones a whole week, each after a week
						// skipped. The days checked are 1–6, 14–20 and 28–34 after the deadline.
						for (int l = 0; l < 3; l++) {
							for (int i = 0; i < (l == 0 ? 6 : 7); i++) {
								calendar.add(Calendar.DATE, 1);
								for (int j = 1; j < repeatArray.size(); j++) {
									String day = repeatArray.get(j);
									Log.d("RRRR", day + " " + df.format(calendar.getTime()));
									if (day.equals(df.format(calendar.getTime()))) {
										Log.d("RRRR", dateFormat.format(calendar.getTime()) + " format");
										task.setDeadLine(dateFormat.format(calendar.getTime()));
										task.setId(id + dateFormat.format(calendar.getTime()).hashCode());
										addTask(task);
									}

								}

							}
							calendar.add(Calendar.DATE, 7);
						}
						break;
					case "Раз в месяц":
						calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(task.getDeadLine().split("\\.")[0]));
						calendar.set(Calendar.MONTH, Integer.parseInt(task.getDeadLine().split("\\.")[1]) - 1);
						calendar.set(Calendar.YEAR, Integer.parseInt(task.getDeadLine().split("\\.")[2]));
						SimpleDateFormat df1 = new SimpleDateFormat("EEE");
						// Each round jumps 28 days and then checks the next 7, so every weekday
						// comes once. The days checked are 29–35 and 64–70 after the deadline.
						for (int l = 0; l < 2; l++) {
							calendar.add(Calendar.DATE, 28);
							for (int i = 0; i < 7; i++) {
								calendar.add(Calendar.DATE, 1);
								for (int j = 1; j < repeatArray.size(); j++) {
									String day = repeatArray.get(j);
									Log.d("RRRR", day + " " + df1.format(calendar.getTime()));
									if (day.equals(df1.format(calendar.getTime()))) {
										Log.d("RRRR", dateFormat.format(calendar.getTime()) + " format");
										task.setDeadLine(dateFormat.format(calendar.getTime()));
										task.setId(id + dateFormat.format(calendar.getTime()).hashCode());
										addTask(task);
									}

								}

							}

						}
						break;
					// This label, like any label not listed, adds no copies.
					case "Никогда":
						break;
				}
			}).start();

	}

	/**
	 * Deletes each of the current user's tasks dated date and calls addRepeat on it with its id
	 * cut to the first 4 characters. Regenerated ids match the earlier ones only when the base id
	 * is exactly 4 characters, and ids shorter than 4 throw. Copies already stored stay as they
	 * are; the ones added start not done, with the points the task was given. The tasks are read
	 * once a call, so listeners do not pile up as the service starts again and again.
	 */
	public void clearDB(String date) {
		new Thread(() -> {
			FirebaseAuth auth = FirebaseAuth.getInstance();
			ValueEventListener postListener = new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot dataSnapshot) {
					clearTasks = new ArrayList<>();
					List<MyTask> stored = new ArrayList<>();
					for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
						MyTask myTask = snapshot.getValue(MyTask.class);
						stored.add(myTask);
						storedIds.add(myTask.getId());
						if (myTask.getDeadLine().equals(date)) {
							clearTasks.add(myTask);
						}
					}
					if (clearTasks != null) {
						for (MyTask task : clearTasks) {
							Query query = database.getReference(auth.getUid()).
									child("tasks")
									.child(task.getId());
							query.addListenerForSingleValueEvent(new ValueEventListener() {
								@Override
								public void onDataChange(DataSnapshot dataSnapshot) {
									dataSnapshot.getRef().removeValue();
									// split("") gives one string per character, so "ab12xyz" gives
									// "ab12" after the loop.
									String[] findId = task.getId().split("");
									Log.d("RRRR", Arrays.toString(findId) + " delete");
									StringBuilder id = new StringBuilder();
									for (int i = 0; i < 4; i++) {
										id.append(findId[i]);
									}
									Log.d("RRRR", id.toString() + " id");
									task.setId(id.toString());
									// A penalty leaves 0 points on an overdue day; the task's
									// other copies still hold the points it was given.
									task.setDone(false);
									for (MyTask copy : stored) {
										if (task.getPoints() == 0 && copy.getId().startsWith(task.getId())) task.setPoints(copy.getPoints());
									}
									addRepeat(task);
								}

								@Override
								public void onCancelled(DatabaseError databaseError) {

								}
							});
						}
					}
				}

				@Override
				public void onCancelled(DatabaseError databaseError) {
					// Getting Post failed, log a message
					Log.w("ERROR", "loadPost:onCancelled", databaseError.toException());
				}
			};

			database.getReference(auth.getUid()).
					child("tasks").addListenerForSingleValueEvent(postListener);
		}).start();

	}

	/**
	 * Needs activity to be set. Returns true only when an active network reports that it is
	 * connected.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
	}
}
