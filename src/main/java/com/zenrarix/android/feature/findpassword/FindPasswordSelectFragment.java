package com.zenrarix.android.feature.findpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;

/**
 * First step of the flow: pick the lookup type. The choice goes into the static isLost, which
 * FindPasswordInputFragment reads when its view is created, so it must be set before the input step.
 */
public class FindPasswordSelectFragment extends BaseRenewFragment implements View.OnClickListener {

    Button phoneButton, emailButton;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find_password_type_renew, container, false);
        phoneButton = rootView.findViewById(R.id.phone_button);
        emailButton = rootView.findViewById(R.id.email_button);
        phoneButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_button :
                // The exact strings matter. The input screen compares against "email" and "phone".
                FindPasswordActivity.isLost = "phone";
                ((FindPasswordActivity) getActivity()).setFragment(FindPasswordActivity.FRAGMENT_POSITION_INPUT);
                break;
            case R.id.email_button :
                FindPasswordActivity.isLost = "email";
                ((FindPasswordActivity) getActivity()).setFragment(FindPasswordActivity.FRAGMENT_POSITION_INPUT);
                break;
        }
    }
}
