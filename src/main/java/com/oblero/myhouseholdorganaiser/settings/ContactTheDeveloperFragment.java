/*
 * Contact screen with two actions: back finishes the host activity, and the support email entry
 * hands a mailto request to an installed mail app.
 */
package com.oblero.myhouseholdorganaiser.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.oblero.myhouseholdorganaiser.databinding.FragmentContactTheDeveloperBinding;

public class ContactTheDeveloperFragment extends Fragment {

    private FragmentContactTheDeveloperBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       binding = FragmentContactTheDeveloperBinding.inflate(inflater, container, false);
       binding.back.setOnClickListener(v->getActivity().finish());

       // Opens a mail app through a mailto URI with the subject prefilled and an empty body; with
       // no app to handle it, a message says so.
       binding.supportEmail.setOnClickListener(v->{
           // ACTION_VIEW with a mailto URI lets the system pick among the apps registered for that
           // scheme.
           Intent intent = new Intent(Intent.ACTION_VIEW);
           // The subject and the empty body travel as query parameters of the mailto URI, and mail
           // apps read them to prefill the draft; the subject reads feedback.
           Uri data = Uri.parse("mailto:feedback@developer.example"+"?subject=Обратная связь"+"&body=");
           intent.setData(data);
           try {
               startActivity(intent);
           } catch (ActivityNotFoundException e) {
               Toast.makeText(getActivity(), "Нет приложения для почты", Toast.LENGTH_SHORT).show();
           }
       });
       return binding.getRoot();
    }
}
