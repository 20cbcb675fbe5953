/*
 * Task record that Room stores as an entity; it is Serializable, so a whole task can be put into
 * an Intent or Bundle. Room builds instances through the empty constructor and the public fields
 * and setters. The @Ignore constructor is for app code and also stamps the creator's Firebase uid
 * into fromWhom. Tasks sort by the clock time in timeLine through compareTo.
 */
package com.oblero.myhouseholdorganaiser.task;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.firebase.auth.FirebaseAuth;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

@Entity
public class MyTask implements Comparable<MyTask>, Serializable {

    @PrimaryKey
    @NonNull
    public String id = randomId();
    public String taskName;
    public String taskComment;
    public String timeLine;
    public String deadLine;
    public String category;
    public int points;
    public List<String> repeat;
    public boolean photoReport, isDone;
    List<String> performers;
    public String fromWhom;


    public MyTask() {
    }

    @Ignore
    public MyTask(String taskName, String taskComment, String timeLine, String deadLine, String category, int points, List<String> repeat, boolean photoReport, boolean isDone, List<String> performers) {
        this.taskName = taskName;
        this.taskComment = taskComment;
        this.timeLine = timeLine;
        this.deadLine = deadLine;
        this.category = category;
        this.points = points;
        this.repeat = repeat;
        this.photoReport = photoReport;
        this.isDone = isDone;
        this.performers = performers;
        // Null when no user is signed in, because FirebaseAuth.getUid returns null in that case.
        this.fromWhom = FirebaseAuth.getInstance().getUid();
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskComment() {
        return taskComment;
    }

    public String getTimeLine() {
        return timeLine;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public String getCategory() {
        return category;
    }

    public int getPoints() {
        return points;
    }

    public List<String> getRepeat() {
        return repeat;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskComment(String taskComment) {
        this.taskComment = taskComment;
    }

    public void setTimeLine(String timeLine) {
        this.timeLine = timeLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPoints(int points) {
        this.points = points;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setRepeat(List<String> repeat) {
        this.repeat = repeat;
    }

    public void setPhotoReport(boolean isPhotoReport) {
        this.photoReport = isPhotoReport;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public String getId() {
        return id;
    }

    public boolean isDone() {
        return isDone;
    }

    public boolean isPhotoReport() {
        return photoReport;
    }

    public List<String> getPerformers() {
        return performers;
    }

    public void setPerformers(List<String> performers) {
        this.performers = performers;
    }

    /**
     * Draws four characters from a 62-character alphabet of digits and Latin letters, which gives
     * 62^4 = 14,776,336 possible ids.
     */
    private String randomId() {
        String id = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
        Random random = new Random();
        StringBuilder sb = new StringBuilder(6);
        for (int i = 0; i < 4; i++) {
            sb.append(id.charAt(random.nextInt(id.length())));
        }
        return sb.toString();
    }

    /**
     * Compares timeLine strings of the form hours:minutes as numbers, hours first and minutes only
     * on a tie. For example, 09:30 against 14:05 gives 9 - 14 = -5, so the first sorts earlier;
     * 09:30 against 09:10 gives 30 - 10 = 20. Both values must contain a colon and numeric parts,
     * or split or parseInt fails.
     */
    @Override
    public int compareTo(MyTask task) {
        String[] time = getTimeLine().split(":");
        String[] otherTime = task.getTimeLine().split(":");

        if (Integer.parseInt(time[0]) != Integer.parseInt(otherTime[0])) {
            return Integer.parseInt(time[0]) - Integer.parseInt(otherTime[0]);
        } else {
            return Integer.parseInt(time[1]) - Integer.parseInt(otherTime[1]);
        }
    }
}
