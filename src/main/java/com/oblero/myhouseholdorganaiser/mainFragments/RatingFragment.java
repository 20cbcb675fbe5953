/*
 * Shows a household's weekly task rating: a bar chart of each family member's done and not-done
 * counts, a pie chart for the signed-in user, and the member that `Collections.max` picks as
 * winner. `getCode()` finds the family document in Firestore whose values include the user's uid
 * and then calls `getData()`, which reads `thisWeekData/date` from the Realtime Database. On a
 * Sunday whose date differs from the stored one, `getMembers()` rebuilds the week from each
 * member's own `chartData` and resets those counters. Otherwise `getDataFromDB()` listens to the
 * stored list. Both paths fill the shared `chartData` and redraw through `initBarChart`, which
 * then calls `winner()` and `saveThisWeekData()`.
 */
package com.oblero.myhouseholdorganaiser.mainFragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.color.MaterialColors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.FragmentRatingBinding;
import com.oblero.myhouseholdorganaiser.models.MyChartData;
import com.oblero.myhouseholdorganaiser.models.UserController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RatingFragment extends Fragment {
    /**
     * View binding, set in `onCreateView`; every later callback reaches its views through this
     * field.
     */
    private FragmentRatingBinding binding;
    /**
     * Used only by `winner()` to load the winner's avatar into `profilePicture`.
     */
    UserController controller;
    FirebaseFirestore db;
    /**
     * Member entries shared by both loading paths and passed to Firebase as the saved `list`; each
     * path clears it before refilling so entries don't pile up across loads.
     */
    List<MyChartData> chartData;
    /**
     * Id of the Firestore family document holding this user; it also names the Realtime Database
     * root node that holds `thisWeekData`.
     */
    String code;
    /**
     * Captured once when the view is created, so the Sunday check and today's formatted date refer
     * to that moment even if the screen stays open past midnight.
     */
    Calendar calendar;
    /**
     * Pattern of day number plus full month name in the default locale; stored dates are compared
     * as plain strings, so a value saved under another locale or pattern never equals today's and
     * counts as stale.
     */
    SimpleDateFormat format = new SimpleDateFormat("dd MMMM");
    /** Set when `getData()` starts the Sunday rebuild. */
    boolean rebuilding;
    /** The weekly list listener of `getDataFromDB()`, removed when the view is destroyed. */
    private DatabaseReference weekList;
    /**
     * Listener that `getDataFromDB()` attaches and `onDestroyView()` removes; the local listeners
     * in `getMembers()` shadow this name but are single-shot.
     */
    private ValueEventListener postListener;

    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentRatingBinding.inflate(inflater, container, false);
        controller = new UserController();
        db = FirebaseFirestore.getInstance();
        chartData = new ArrayList<>();
        calendar = Calendar.getInstance();

        // Keeps only the night-mode bits of `uiMode` so the switch can pick the loading animation;
        // if the mode is undefined, neither case matches and no animation is loaded.
        int currentNightMode = getActivity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        Log.d("RRRR", String.valueOf(currentNightMode) + " mode");

        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're using the light theme
                Glide.with(this).load(R.raw.load_light).into(binding.load);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                Glide.with(this).load(R.raw.load_night).into(binding.load);
                break;
        }

        // Checked once at creation: with no network, the loader is swapped for the offline
        // message, but `getCode()` below still runs.
        if (!isNetworkConnected(getContext())) {
            binding.loadScreen.setVisibility(View.GONE);
            binding.noInternetConnection.setVisibility(View.VISIBLE);
        }

        getCode();
        return binding.getRoot();
    }

    private void getCode() {
        // Reads every family document and scans it on the client for the uid as a field value,
        // because the uid is stored as a value, not as a key or id.
        db.collection("FamilyCode")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                // `containsValue` compares against each member value; each
                                // matching document sets `code` and starts its own `getData()`
                                // call.
                                if (document.getData().containsValue(FirebaseAuth.getInstance().getUid())) {
                                    code = document.getId();
                                    getData();
                                    Log.d("RRRR", document.getId() + " family code");
                                }
                                Log.d("RRRR", document.getId() + " => " + document.getData());
                            }
                            // `code` is still null when no family document lists this user, so the
                            // empty-chart message replaces the loader and no chart is loaded.
                            if (code == null) {
                                binding.noChartData.setVisibility(View.VISIBLE);
                                binding.loadScreen.setVisibility(View.GONE);
                            }
                        } else {
                            // On a failed query only a log line is written, so the loading screen
                            // stays visible.
                            Log.d("RRRR", "Error getting documents: ", task.getException());
                        }
                    }
                });
    }


    private void getData() {
        // The stored date records the day the week's list was last saved; it decides whether the
        // list can be shown as it is or must be rebuilt.
        FirebaseDatabase.getInstance().getReference(code).child("thisWeekData").child("date").get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DataSnapshot> task) {
                // A failed read returns quietly, leaving the loading screen on.
                if (!task.isSuccessful()) return;
                DataSnapshot snapshot = task.getResult();
                if (snapshot.exists()) {
                    Log.d("RRRR", snapshot.getValue().toString() + " DATE");
                    // В воскресенье, если данные за неделю ещё не сохранены, собираем их заново у участников семьи
                    if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                    && !snapshot.getValue().toString().equals(format.format(calendar.getTime()))){
                        // Set before `getMembers()` so that every `saveThisWeekData()` call from
                        // the rebuild writes, even after the first write has already changed the
                        // stored date to today; once set, the shown code never clears it for this
                        // instance.
                        rebuilding = true;
                        getMembers();
                        Log.i("RRRR", !snapshot.getValue().toString().equals(format.format(calendar.getTime()))+ " rating ckeck");
                    } else {
                        getDataFromDB();
                    }
                    // Shows the stored date read here, which may be earlier than today while a
                    // rebuild is running.
                    binding.date.setText("Данные на "+ snapshot.getValue().toString());
                } else {
                    Log.i("RRRR", "no exist");
                    // With no stored date at all, neither path runs, so the family has nothing to
                    // chart until some save creates `thisWeekData`.
                    binding.noChartData.setVisibility(View.VISIBLE);
                    binding.loadScreen.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Persists `chartData` and today's date under `thisWeekData`, but only under the same
     * Sunday-and-stale-date rule as `getData()`, or while this screen rebuilds the week: each
     * member's arrival then saves the list so far, so the last one saves the whole week.
     */
    private void saveThisWeekData() {
        // Reads the date again instead of reusing `getData()`'s result, because this runs once per
        // redraw and the value may have changed since.
        FirebaseDatabase.getInstance().getReference(code).child("thisWeekData").child("date").get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DataSnapshot> task) {
                if (!task.isSuccessful()) return;
                DataSnapshot snapshot = task.getResult();
                if (snapshot.exists()) {
                    Log.d("RRRR", snapshot.getValue().toString() + " DATE");
                    if(rebuilding || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                            && !snapshot.getValue().toString().equals(format.format(calendar.getTime())))){
                        Map<String, Object> thisWeek = new HashMap<>();
                        // The live `chartData` list is stored as it is; Firebase writes a list as
                        // children keyed by index, so a rebuild in progress saves only the members
                        // that have arrived so far.
                        thisWeek.put("list", chartData);
                        Log.d("RRRR", Arrays.toString(chartData.toArray()));

                        thisWeek.put("date", format.format(calendar.getTime()));
                        // `updateChildren` replaces only `list` and `date` and leaves any other
                        // children of `thisWeekData` in place.
                        FirebaseDatabase.getInstance().getReference(code).child("thisWeekData").updateChildren(thisWeek);
                        Log.i("RRRR", !snapshot.getValue().toString().equals(format.format(calendar.getTime()))+ " rating ckeck");
                    }
                    // Shows the date read before this write, not the one just saved.
                    binding.date.setText("Данные на "+ snapshot.getValue().toString());
                }
            }
        });
    }

    /**
     * The listener stays until the view is destroyed: every change under `thisWeekData/list`
     * clears and rebuilds `chartData`, then redraws both charts. Each redraw also calls
     * `saveThisWeekData()` through `initBarChart`.
     */
    private void getDataFromDB() {
        postListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Cleared on every change event; without it each update would append the whole
                // list again to the previous entries.
                chartData.clear();
                if (dataSnapshot.exists()) {
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        if (data.exists()) {
                            Log.d("RRRR", data.getValue().toString() + " data");
                            MyChartData item = data.getValue(MyChartData.class);
                            chartData.add(item);
                            // Only the signed-in user's own entry feeds the pie chart; if the list
                            // has no such entry, the pie chart keeps whatever it last showed.
                            if(item.getUid().equals(FirebaseAuth.getInstance().getUid())) {
                                initPieChart(item);
                            }
                        }
                    }

                    binding.parentScrollView.setVisibility(View.VISIBLE);
                    binding.loadScreen.setVisibility(View.GONE);
                } else {
                    Log.d("RRRR", "show no chart");
                    binding.noChartData.setVisibility(View.VISIBLE);
                    binding.loadScreen.setVisibility(View.GONE);
                }
                // Runs on the empty branch too, drawing an empty bar chart; `winner()` then finds
                // no maximum and leaves the winner views unchanged.
                initBarChart(chartData);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.w("ERROR", "loadPost:onCancelled", databaseError.toException());
            }


        };
        weekList = FirebaseDatabase.getInstance().getReference(code).child("thisWeekData").child("list");
        // A persistent listener, unlike the single reads elsewhere, so edits to the stored list
        // redraw the screen while it is open.
        weekList.addValueEventListener(postListener);
    }

    private void getMembers() {
        // Cleared before the Firestore read, so entries from an earlier load don't mix with the
        // members collected for the rebuild.
        chartData.clear();
        DocumentReference docRef = db.collection("FamilyCode").document(code);
        docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        Map<String, Object> data = document.getData();
                        // Every field value of the family document is taken as a member uid,
                        // matching how `getCode()` found this family.
                        for (Object field : data.values()) {
                            Log.d("RRRR", String.valueOf(field));

                            // The `UserData` document is only checked for existence; its content
                            // is not read, and a member without one is skipped.
                            DocumentReference docRef = db.collection("UserData").document(field.toString());
                            docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                    if (task.isSuccessful()) {
                                        DocumentSnapshot document = task.getResult();
                                        if (document.exists()) {
                                            // Each member's snapshot arrives on its own, so
                                            // members are added in order of arrival, not field
                                            // order, and the bar chart redraws once per member.
                                            ValueEventListener postListener = new ValueEventListener() {
                                                @Override
                                                public void onDataChange(DataSnapshot dataSnapshot) {
                                                    MyChartData data = dataSnapshot.getValue(MyChartData.class);
                                                    chartData.add(data);
                                                    if(field.toString().equals(FirebaseAuth.getInstance().getUid())) {
                                                        initPieChart(data);
                                                    }
                                                    // Each redraw also calls `saveThisWeekData()`, so
                                                    // the list is saved after every member's arrival and
                                                    // the last save holds the full week.
                                                    initBarChart(chartData);

                                                    binding.parentScrollView.setVisibility(View.VISIBLE);
                                                    binding.loadScreen.setVisibility(View.GONE);
                                                    // The counters are reset only after their values are
                                                    // in `chartData`, which starts the member's new week
                                                    // at zero. Because the read is single-shot, these
                                                    // writes don't call this listener again.
                                                    FirebaseDatabase.getInstance().getReference(field.toString()).child("chartData").child("done").setValue(0);
                                                    FirebaseDatabase.getInstance().getReference(field.toString()).child("chartData").child("wrong").setValue(0);
                                                }

                                                @Override
                                                public void onCancelled(DatabaseError databaseError) {
                                                    Log.w("ERROR", "loadPost:onCancelled", databaseError.toException());
                                                }
                                            };
                                            FirebaseDatabase.getInstance().getReference(field.toString()).child("chartData").addListenerForSingleValueEvent(postListener);

                                            Log.d("RRRR", "set data");
                                        } else {
                                            Log.d("RRRR", "No such document");
                                        }
                                    } else {
                                        Log.d("RRRR", "get failed with ", task.getException());
                                    }
                                }
                            });

                        }
                    } else {
                        Log.d("ContentValues", "No such document");
                    }
                } else {
                    Log.d("ContentValues", "get failed with ", task.getException());
                }
            }
        });
    }


    //Вставка данных в гистограмму
    private void initBarChart(List<MyChartData> chartData) {
        // Each member gets one entry in each of the two datasets; all entries start at x = 1
        // because `groupBars` below moves them.
        ArrayList<BarEntry> doneEntries = new ArrayList<>();
        ArrayList<BarEntry> wrongEntries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        // Placeholder at index 0. The groups start at x = 1, and the formatter picks labels by x
        // index, so member i is labelled by `labels[i + 1]`.
        labels.add("user0");
        for (MyChartData item : chartData) {
            doneEntries.add(new BarEntry(1, item.getDone()));
            wrongEntries.add(new BarEntry(1, item.getWrong()));
            labels.add(item.getName());
        }

        BarDataSet doneDataSet = new BarDataSet(doneEntries, "Выполненно");
        doneDataSet.setColor(Color.rgb(173, 196, 241));
        doneDataSet.setValueTextColor(MaterialColors.getColor(getContext(), R.attr.textColor, Color.BLACK));

        BarDataSet wrongDataSet = new BarDataSet(wrongEntries, "Не выполненно");
        wrongDataSet.setColors(Color.rgb(164, 163, 211));
        wrongDataSet.setValueTextColor(MaterialColors.getColor(getContext(), R.attr.textColor, Color.BLACK));

        // Two datasets in one `BarData` are needed for `groupBars` to place each member's done and
        // not-done bars side by side.
        BarData barData = new BarData(doneDataSet);
        barData.addDataSet(wrongDataSet);

        binding.barChart.setData(barData);
        binding.barChart.setTouchEnabled(false);
        binding.barChart.setFitBars(true);
        binding.barChart.animateY(2000);
        binding.barChart.setDrawBarShadow(false);
        binding.barChart.setDrawValueAboveBar(true);
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.setMaxVisibleValueCount(60);
        binding.barChart.setPinchZoom(true);
        binding.barChart.setDrawGridBackground(false);
        binding.barChart.setExtraOffsets(0F, 0F, 0F, 30F);

        Legend legend = binding.barChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setTextColor(MaterialColors.getColor(getContext(), R.attr.textColor, Color.BLACK));
        legend.setFormSize(14f);
        legend.setDrawInside(false);
        legend.setTextSize(16f);

        barData.setBarWidth(0.2F);
        // Each group spans groupSpace + 2 × (barWidth + barSpace) = 0.6 + 2 × 0.2 = 1.0 x units,
        // so member i's group starts at 1 + i. For example, three members fill x from 1 to 4.
        barData.groupBars(1F, 0.6F, 0F);
        binding.barChart.getXAxis().setCenterAxisLabels(true);

        binding.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        binding.barChart.getAxisLeft().setTextColor(MaterialColors.getColor(getContext(), R.attr.textColor, Color.BLACK));
        binding.barChart.getXAxis().setTextColor(MaterialColors.getColor(getContext(), R.attr.textColor, Color.BLACK));
        // Matches the layout above: with n members the groups fill [1, n + 1], so these bounds fit
        // the bars exactly. For example, three members give an axis from 1 to 4.
        binding.barChart.getXAxis().setAxisMaximum(doneEntries.size() + 1);
        binding.barChart.getXAxis().setAxisMinimum(1);
        Log.d("RRRR", doneEntries.size() + " " + labels.size());
        // `labels.size() - 1` is the member count (it leaves out the placeholder), giving one
        // centred label per group; `false` lets the axis space the labels instead of forcing exact
        // steps.
        binding.barChart.getXAxis().setLabelCount(labels.size() - 1, false);
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.barChart.getAxisRight().setEnabled(false);
        binding.barChart.invalidate();

        // Called after every redraw in both loading paths, so the winner and the saved week follow
        // the current `chartData`.
        winner();
        saveThisWeekData();
    }

    public void winner() {
        try {
            // The ordering comes from `MyChartData`'s `compareTo`. An empty list makes
            // `Collections.max` throw `NoSuchElementException`, which the catch below only logs.
            MyChartData maxData = Collections.max(chartData);

            controller.getAvatar(maxData.getUid(), binding.profilePicture, getContext());
            Glide.with(this).load(R.raw.crown).into(binding.gifCrown);
            binding.userName.setText(maxData.getName());
        } catch (Exception e) {
            Log.d("RRRR", e.getMessage() + " exeption");
        }
    }

    //Вставка данных в круговую диаграмму
    private void initPieChart(MyChartData data) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Two slices, done and not done; with percent values on, a member with 6 done and 2 not
        // done shows 75% and 25%.
        entries.add(new PieEntry(data.getDone(), "Выполненно"));
        entries.add(new PieEntry(data.getWrong(), "Не выполненно"));

        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setExtraOffsets(0, 3, 3, 2);
        binding.pieChart.setDragDecelerationFrictionCoef(0.1F);
        binding.pieChart.setDrawHoleEnabled(true);
        PieDataSet pieDataSet = new PieDataSet(entries, " ");

        final int[] MY_COLORS = {Color.rgb(173, 196, 241), Color.rgb(164, 163, 211)};
        ArrayList<Integer> colors = new ArrayList<>();
        for(int c: MY_COLORS) colors.add(c);
        pieDataSet.setColors(colors);
        // This call replaces the colour list set just above with the same two colours, in the same
        // order as the entries.
        pieDataSet.setColors(ColorTemplate.createColors(MY_COLORS));

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(16f);
        pieData.setValueTextColor(Color.WHITE);
        // `PercentFormatter` is tied to this chart so that it appends a percent sign when the
        // chart uses percent values.
        pieData.setValueFormatter(new PercentFormatter(binding.pieChart));

        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.setData(pieData);
        binding.pieChart.setCenterTextSize(14f);

        // Each count is cast to int before adding, so the centre text shows a whole number, such
        // as 8 for 6 done and 2 not done.
        int totalTasks = (int) data.getWrong() + (int) data.getDone();
        binding.pieChart.setCenterText("Всего заданий: \n" + totalTasks);
        binding.pieChart.setCenterTextColor(MaterialColors.getColor(getContext(), R.attr.textColor, Color.BLACK));
        binding.pieChart.setDrawEntryLabels(false);

        // A fully transparent hole lets the themed background show through behind the centre text.
        binding.pieChart.setHoleColor(Color.argb(0, 0, 0, 0));
        binding.pieChart.animateY(1000, Easing.EaseInOutCubic);

        Legend legend = binding.pieChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setTextColor(MaterialColors.getColor(getContext(), R.attr.textColor, Color.BLACK));
        legend.setFormSize(14f);
        legend.setDrawInside(false);
        legend.setTextSize(16f);

        binding.pieChart.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // `weekList` is set only on the `getDataFromDB()` path; the rebuild path's listeners are
        // single-shot and need no removal, so the null check covers screens that never attached
        // one.
        if (weekList != null) weekList.removeEventListener(postListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("RRRR", "detach r");
        // Records "rating" as the last shown fragment under `frState`.
        SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
        sp.edit().putString("frState", "rating").apply();
        Log.d("RRRR", sp.getString("frState", "") + " rating");
    }

    private boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // `getActiveNetworkInfo()` returns null when there is no default network, so the null
        // check comes first. The result is read twice, and both calls must report a connection for
        // this to return true.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
}
