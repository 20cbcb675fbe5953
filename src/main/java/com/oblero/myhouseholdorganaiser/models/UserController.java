/*
 * Shows a user's avatar in an ImageView, from the network when it can and from a saved local copy
 * when it can't. When a connection is reported, getAvatar listens on the user's "profileImg" node
 * in Firebase Realtime Database. Each URL it receives is drawn into the view with Glide, then
 * downloaded again as a Bitmap and written to the app's private storage. The folder path of that
 * file is recorded in the local user table and in the "data" preferences under "profileImg".
 * Offline, that folder path is read back and the saved file decoded into the view, so
 * saveToInternalStorage and loadImageFromStorage must use the same file name.
 */
package com.oblero.myhouseholdorganaiser.models;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.oblero.myhouseholdorganaiser.App;
import com.oblero.myhouseholdorganaiser.room.UserDataDAO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

//работа с ссылкой на аватар пользователя
public class UserController {

    FirebaseDatabase db = FirebaseDatabase.getInstance();

    //получаем ссылку на аватар пользователя
    public void getAvatar(String uid, ImageView img, Context context) {
        // The same "data" preferences file serves both branches: the online branch writes the
        // avatar folder path here and the offline branch reads it.
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);

        // Connectivity is checked once per call; a later change in connectivity does not switch
        // branches for this view.
        if (isNetworkConnected(context)) { //если интернет подключен
            //то происходит загрузка из БД в ImageView
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    try {
                        // If the node is missing, getValue() returns null and toString() throws;
                        // the catch below logs it and leaves the image unchanged.
                        String sn = snapshot.getValue().toString(); //получает ссылку
                        Log.d("RRRR", sn+" controller");
                        // Runs on the first read and again on every later change of the stored
                        // URL, so the view follows avatar updates while the listener is attached.
                        Glide.with(context)
                                .load(sn)
                                .into(img);
                        //загружаем как Bitmap для сохранения в хранилище
                        Glide.with(context)
                                .asBitmap()
                                .load(sn)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                       // Returns the avatarDir folder, not the file; each save
                                       // overwrites the single profileImg.jpg inside it.
                                       String path = saveToInternalStorage(resource, context); //сохраняем во внутреннее хранилище
                                       // The database update runs on its own thread so the write
                                       // does not block the main thread, which Glide uses for this
                                       // callback.
                                       new Thread(()->{
                                           UserDataDAO dao = App.getUserDatabase().userDataDAO();
                                           dao.updateAvatar(path, FirebaseAuth.getInstance().getUid());
                                       }).start();
                                       //записываем в sharedP путь сохраненных данных
                                        sp.edit().putString("profileImg", path).commit();
                                        // commit() on the line above writes synchronously, so this
                                        // read already returns the new path.
                                        Log.d("RRRR", sp.getString("profileImg", ""));

                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                    } catch (NullPointerException e) {
                        Log.d("RRRR", e.getMessage());
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            };
            // With a null uid no listener is registered, so the view keeps whatever it already
            // showed.
            if (uid != null) {
                // The listener is kept only while the image is on screen: removed when it leaves the
                // window, added again when it comes back.
                DatabaseReference ref = db.getReference(uid).child("profileImg");
                // The attach callback fires only on future attachments, so a view that is already
                // on screen needs the listener added here.
                if (img.isAttachedToWindow()) ref.addValueEventListener(listener);
                img.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        ref.addValueEventListener(listener);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        ref.removeEventListener(listener);
                    }
                });
            }
        } else { //если интернет не подключен
            //то загружают из хранилища телефона
            loadImageFromStorage(sp.getString("profileImg" , ""), context ,img);
        }

    }

    //метод проверки есть ли подключение к интернет
    private boolean isNetworkConnected(Context context) {
        // Исли интернет есть , то возвражает true
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo() returns null when no network is active, and the null check keeps
        // the second call from throwing.
        return cm.getActiveNetworkInfo() != null &&
               cm.getActiveNetworkInfo().isConnected();
    }

    //сохраняем картинку во внутреннее хранилище
    private String saveToInternalStorage(Bitmap bitmapImage, Context context){
        // getDir creates avatarDir if it does not exist and keeps it private to the app.
        ContextWrapper cw = new ContextWrapper(context);
        // путь к каталогу avatarDir
        File directory = cw.getDir("avatarDir", Context.MODE_PRIVATE);
        // файл аватара в этом каталоге
        File mypath=new File(directory,"profileImg.jpg");

        FileOutputStream fos = null;
        try {
            // Opening the stream truncates any earlier avatar file before the new image is
            // written.
            fos = new FileOutputStream(mypath);
            // Используем метод сжатия, чтобы записать сжатую версию в поток
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();}
        }
        // The folder path is returned even if writing failed, so callers may store a path whose
        // file is missing or stale.
        return directory.getAbsolutePath();
    }

    //метод загрузки изображения из Internal Storage
    private void loadImageFromStorage(String path, Context context, ImageView img)    {
        // Joins the stored folder with the fixed file name that saveToInternalStorage writes.
        File f=new File(path, "profileImg.jpg");
        try (FileInputStream in = new FileInputStream(f)) {
            // decodeStream returns null for data it can't decode, and setting a null bitmap clears
            // the view.
            Bitmap b = BitmapFactory.decodeStream(in);
            img.setImageBitmap(b);
        }
        catch (IOException e) {
            // A missing file ends up here, and the view keeps its current image.
            e.printStackTrace();
        }
    }
}
