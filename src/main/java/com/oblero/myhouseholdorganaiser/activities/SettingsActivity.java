/*
 * Hosts one settings screen chosen by the "fragment" string extra of the starting intent. onCreate
 * inflates the layout, reads the extra and passes the matching fragment to swapFragment, which
 * puts it into the setting_place_holder container. The content view must be set before the swap,
 * because the transaction targets a view id inside that layout.
 */
package com.oblero.myhouseholdorganaiser.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.ActivitySettingsBinding;
import com.oblero.myhouseholdorganaiser.settings.AboutAppFragment;
import com.oblero.myhouseholdorganaiser.settings.AboutFamilyFragment;
import com.oblero.myhouseholdorganaiser.settings.AccountFragment;
import com.oblero.myhouseholdorganaiser.settings.ContactTheDeveloperFragment;

public class SettingsActivity extends AppCompatActivity {
    ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Values "1" to "4" map to the account, family, app and contact fragments; any other value
        // adds no fragment and leaves the container empty.
        String frgType = getIntent().getStringExtra("fragment");
        switch (frgType) {
            case "1":
                swapFragment(new AccountFragment());
                break;
            case "2":
                swapFragment(new AboutFamilyFragment());
                break;
            case "3":
                swapFragment(new AboutAppFragment());
                break;
            case "4":
                swapFragment(new ContactTheDeveloperFragment());
                break;
        }
    }

    private void swapFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes whatever fragment is already in the container, so only one settings
        // fragment is shown at a time.
        transaction.replace(R.id.setting_place_holder, fragment);
        transaction.commit();
    }
}
