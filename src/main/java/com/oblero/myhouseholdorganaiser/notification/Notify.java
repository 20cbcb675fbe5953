/*
 * A notification record stored in Firebase Realtime Database under <uid>/notifications/<id>. It
 * has public fields and a no-argument constructor so that the database can map it. Every new
 * instance gets a random 4-character id, which AddPhotoReportDialog uses as the child key. comment
 * is the only field with a setter.
 */
package com.oblero.myhouseholdorganaiser.notification;

import java.io.Serializable;
import java.util.Random;

//уведомление, хранится в БД под <uid>/notifications/<id>
public class Notify implements Serializable {

    /**
     * The id is generated on every construction, including the no-argument one used by the
     * database. When a stored record is read, the stored id overwrites this random one.
     */
    public String id = randomId();
    public String title;
    //дата в формате "d MMMM"
    public String date;
    public String subtitle;
    //id картинки из drawable
    public int imageId;
    //ссылка на фото отчет или null
    public String photoReport;
    public String taskId;
    //uid пользователя, к которому относится уведомление
    public String fromUser;
    public String comment;

    //пустой конструктор для БД
    public Notify() {
    }

    public Notify(String title, String date, String subtitle, int imageId, String photoReport, String taskId, String fromUser, String comment) {
        this.title = title;
        this.date = date;
        this.subtitle = subtitle;
        this.imageId = imageId;
        this.photoReport = photoReport;
        this.taskId = taskId;
        this.fromUser = fromUser;
        this.comment = comment;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getImageId() {
        return imageId;
    }

    public String getPhotoReport() {
        return photoReport;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getComment() {
        return comment;
    }

    /**
     * This is the only mutator, so comment is the one field callers change after construction.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    //случайный id из 4 символов, как у MyTask
    private String randomId() {
        // The pool has 62 characters, so 4 draws give 62^4 = 14,776,336 possible ids, and
        // different ids are not guaranteed.
        String id = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
        // A new Random is created on each call, and each of the 4 characters is drawn
        // independently, so the same character can repeat.
        Random random = new Random();
        StringBuilder sb = new StringBuilder(4);
        for (int i = 0; i < 4; i++) {
            sb.append(id.charAt(random.nextInt(id.length())));
        }
        return sb.toString();
    }
}
