/*
 * Profile screen. It shows the name and role cached in the "data" preferences, loads the avatar
 * through UserController, and offers toggles for notifications and the day/night theme, plus
 * buttons that open SettingsActivity with a "fragment" extra of "1" to "4". Picking a new avatar
 * goes from SelectImage to onActivityResult. That method saves a PNG copy in app-private storage,
 * uploads the picked file to Firebase Storage at "images/<uid>", and writes the download URL to
 * the user's "profileImg" child. The "fragmentState" preferences hold "frState" and "mode": the
 * theme button sets "frState" to "changeMode", and onStop keeps that value instead of "profile".
 */
package com.oblero.myhouseholdorganaiser.mainFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.activities.SettingsActivity;
import com.oblero.myhouseholdorganaiser.databinding.FragmentProfileBinding;
import com.oblero.myhouseholdorganaiser.models.UserController;
import com.oblero.myhouseholdorganaiser.models.UserData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ProfileFragment extends Fragment {
    FirebaseStorage storage;
    SharedPreferences sh;
    StorageReference storageReference;
    /**
     * Set only after a successful upload and URL lookup in onActivityResult.
     */
    Uri downloadUri;
    String profileImg;
    Bitmap profileImgBitmap;
    private FragmentProfileBinding binding;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    private final static int SELECT_PICTURE = 1;
    UserData userData;
    /**
     * Night-mode bits read in onCreateView. The theme button and onStop use this value, which is
     * not refreshed when the button is tapped.
     */
    int currentNightMode;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sh = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        profileImg = sh.getString("uri", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);

        // Masking keeps only the night bits. A value other than NO or YES, such as
        // UI_MODE_NIGHT_UNDEFINED, matches no case: the label keeps its layout default and the
        // theme button does nothing.
        currentNightMode = getActivity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        Log.d("RRRR", String.valueOf(currentNightMode) + " mode");
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                // The label names the theme the button switches to, not the current one.
                binding.changeTheme.setText("Тёмная тема");
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                binding.changeTheme.setText("Светлая тема");
                break;
        }
        storage = FirebaseStorage.getInstance();
        storageReference = storage.getReference();
        // Must run after the binding is inflated, because getProfileImg reads binding.profileImg.
        getProfileImg();

        sh = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        binding.userNameProfile.setText(sh.getString("name", ""));
        binding.role.setText(sh.getString("role", ""));

        // The default is enabled when the "notify" key has never been written.
        binding.changeNotifyStatus.setText(sh.getBoolean("notify",true) ? "Включенно" : "Выключенно");

        binding.changeNotifyStatus.setOnClickListener(v -> {
            // State is read from the button's text, so the label and the preference stay in step
            // only because both flip together. commit() writes synchronously.
            if (binding.changeNotifyStatus.getText().toString().equals("Включенно")) {
                binding.changeNotifyStatus.setText("Выключенно");
                sh.edit().putBoolean("notify", false).commit();
            } else {
                binding.changeNotifyStatus.setText("Включенно");
                sh.edit().putBoolean("notify", true).commit();
            }

        });
        SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
        binding.changeTheme.setOnClickListener(view -> {
            // setDefaultNightMode recreates started AppCompat activities, and the new view reads
            // the mode again. The "mode" stored below is therefore the mode from before the
            // switch.
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    binding.changeTheme.setText("Светлая тема");
                    // Marks the stop caused by recreation so onStop does not replace it with
                    // "profile".
                    sp.edit().putString("frState", "changeMode").apply();
                    sp.edit().putInt("mode", currentNightMode).apply();
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    binding.changeTheme.setText("Тёмная тема");
                    sp.edit().putString("frState", "changeMode").apply();
                    sp.edit().putInt("mode", currentNightMode).apply();
                    break;
            }
        });


        binding.aboutAccountButton.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            // The extra is passed as a string, not an int.
            intent.putExtra("fragment", "1");
            startActivity(intent);
        });

        binding.aboutFamilyButton.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            intent.putExtra("fragment", "2");
            startActivity(intent);
        });

        binding.aboutApp.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            intent.putExtra("fragment", "3");
            startActivity(intent);
        });

        binding.messageToDeveloper.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            intent.putExtra("fragment", "4");
            startActivity(intent);
        });


        binding.editPictureImg.setOnClickListener(view -> {
            SelectImage();
        });

        return binding.getRoot();

    }

    // Select Image method
    private void SelectImage() {

        // Defining Implicit Intent to mobile gallery
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser's result comes back through onActivityResult with SELECT_PICTURE as the
        // request code.
        startActivityForResult(Intent.createChooser(intent, "Select Image from here..."), SELECT_PICTURE);
    }

    private void getProfileImg() {
        UserController controller = new UserController();
        ImageView imageView = binding.profileImg;
        Log.d("RRRR", "controller");
        // Loading is delegated; the controller receives the target ImageView and a context for the
        // user's uid.
        controller.getAvatar(FirebaseAuth.getInstance().getUid(), imageView, getContext());

    }


    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any exception thrown in this block ends in the catch below, which records "profile" as
        // frState instead of letting the exception propagate.
        try {
            // The dialog is built before the request code is checked, so it is also created for
            // other results.
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
            progressDialog.setTitle("Это займет несколько секунд");

            if (requestCode == SELECT_PICTURE) {
                Uri selectedImage = data.getData();
                try {
                    // A decoding or saving failure is only logged; the upload below still goes
                    // ahead with the picked uri.
                    Bitmap img = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                    saveToInternalStorage(img);
                } catch (Exception ex) {
                    Log.w("RRRR", ex.getMessage());
                }
                // The dialog is shown only when online; the later dismiss calls are harmless if it
                // never appeared.
                if (isNetworkConnected(getContext())) {
                    progressDialog.show();
                }
                // The image view shows the local pick at once, before the upload finishes.
                binding.profileImg.setImageURI(selectedImage);
                // One path per uid, so each new upload replaces the user's previous file.
                StorageReference ref
                        = storageReference
                        .child(
                                "images/"
                                        + FirebaseAuth.getInstance().getUid());





                // The picked content uri is uploaded, not the PNG copy saved above.
                ref.putFile(selectedImage)
                        .addOnSuccessListener(
                                new OnSuccessListener<UploadTask.TaskSnapshot>() {

                                    @Override
                                    public void onSuccess(
                                            UploadTask.TaskSnapshot taskSnapshot) {
                                        progressDialog.dismiss();
                                    }
                                })

                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                                // Error, Image not uploaded
                                progressDialog.dismiss();
                            }
                        })
                        .addOnProgressListener(
                                new OnProgressListener<UploadTask.TaskSnapshot>() {

                                    @Override
                                    public void onProgress(
                                            UploadTask.TaskSnapshot taskSnapshot) {

                                        // Progress Listener for loading
                                        // percentage on the dialog box
                                        double progress
                                                = (100.0
                                                * taskSnapshot.getBytesTransferred()
                                                / taskSnapshot.getTotalByteCount());

                                        progressDialog.setCanceledOnTouchOutside(false);
                                        progressDialog.setMessage(
                                                "Загрузка... "
                                                        + (int) progress + "%");

                                    }
                                })
                        .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                            @Override
                            public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                                // Rethrowing makes the continuation fail, so the completion
                                // listener sees an unsuccessful task and skips the database write.
                                if (!task.isSuccessful()) {
                                    throw task.getException();
                                }

                                // Continue with the task to get the download URL
                                Log.i("RRRR", ref.getDownloadUrl().toString() + " url");
                                // The URL lookup is itself asynchronous, and its task becomes the
                                // chain's result.
                                return ref.getDownloadUrl();
                            }
                        }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                            @Override
                            public void onComplete(@NonNull Task<Uri> task) {
                                if (task.isSuccessful()) {
                                    downloadUri = task.getResult();

                                    DatabaseReference db = FirebaseDatabase.getInstance().getReference(FirebaseAuth.getInstance().getUid());
                                    Map<String, Object> data = new HashMap<>();
                                    data.put("profileImg", String.valueOf(downloadUri));
                                    // updateChildren changes only "profileImg" and leaves the
                                    // other children under the uid node as they are.
                                    db.updateChildren(data);
                                    Log.i("RRRR", downloadUri.toString() + " uri");

                                }
                            }
                        });
            }
        } catch (Exception ex) {
            // Runs when anything in the block above throws, e.g. when getData() is called on a
            // null intent.
            SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
            sp.edit().putString("frState", "profile").apply();
            Log.d("RRRR", sp.getString("frState", "") + " pr");
        }

    }


    /**
     * Writes "profileImg.jpg" into the app-private directory that getDir returns for "avatarDir",
     * creating it if needed. The content is PNG; the quality value 100 is ignored for that format.
     * The returned string is the directory path, not the file path.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getContext());
        File directory = cw.getDir("avatarDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, "profileImg.jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream even when compress throws.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    private boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("RRRR", "detach pr");
        SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
        // A "changeMode" value left by the theme button survives this stop; any other value
        // becomes "profile".
        if (!"changeMode".equals(sp.getString("frState", ""))) {
            sp.edit().putString("frState", "profile").apply();
            Log.d("RRRR", sp.getString("frState", "") + " pr");
        }
        // The night mode is stored on every stop, whatever frState holds.
        sp.edit().putInt("mode", currentNightMode).apply();
    }


}
