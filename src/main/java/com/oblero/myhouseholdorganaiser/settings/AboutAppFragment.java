/*
 * Builds the about-app screen. Each time the view is created, it inflates the layout through view
 * binding, loads four translate animations from anim resources and starts one on each of three
 * ellipse views and one on the info layout, so they play again whenever the view is recreated. The
 * back button finishes the host activity rather than popping a back stack.
 */
package com.oblero.myhouseholdorganaiser.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.FragmentAboutAppBinding;

public class AboutAppFragment extends Fragment {

    private FragmentAboutAppBinding binding;
    Animation translateEllipse14, translateEllipse13, translateEllipse12, translateInfoLayout ;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = FragmentAboutAppBinding.inflate(inflater, container, false);
//animations
        translateEllipse14 = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_el14);
        binding.ellipse14.startAnimation(translateEllipse14);

        translateEllipse13 = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_el13);
        binding.ellipse13.startAnimation(translateEllipse13);

        translateEllipse12 = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_el12);
        binding.ellipse12.startAnimation(translateEllipse12);

        translateInfoLayout = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_info_layout);
        binding.infoLayout.startAnimation(translateInfoLayout);

        //back
        binding.back.setOnClickListener(v-> getActivity().finish());
        return binding.getRoot();
    }
}
