/*
 * Shows the join flow's certification intro screen and routes its two taps: one skips straight to
 * the terms step of the hosting join activity, the other starts authentication for a result, and
 * any result handed here disables the next button.
 */
package com.zenrarix.android.feature.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenrarix.R;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.join.BaseProgressFragment;
import com.zenrarix.android.feature.authenticate.AuthenticateActivity;

public class JoinCertIntroFragment extends BaseProgressFragment implements View.OnClickListener  {

    /**
     * Both views are assigned in onCreateView and stay null until it has run.
     */
    TextView passView;
    Button nextButton;

    @Override
    public void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whatever the request or result code, the next button is grayed out and disabled.
        nextButton.setBackgroundResource(R.drawable.rn_b_button_gray);
        nextButton.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_join_cert, container, false);

        passView = rootView.findViewById(R.id.tvJoinCertIntro_Pass);
        nextButton = rootView.findViewById(R.id.btnJoinCertIntro_Next);

        passView.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // The cast assumes the host is JoinMainActivity; any other host throws
            // ClassCastException.
            case R.id.tvJoinCertIntro_Pass: {

                ((JoinMainActivity)getActivity()).setFragment(JoinMainActivity.FRAGMENT_POSITION_TERMS);
                break;
            }
            case R.id.btnJoinCertIntro_Next: {

                Intent intent = new Intent(getContext(), AuthenticateActivity.class);
                intent.putExtra("cert", "Y");
                // Started through the activity, so the result for this request code goes to the
                // activity's onActivityResult.
                getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_PHONE_CERT);
                break;
            }
        }
    }
}
