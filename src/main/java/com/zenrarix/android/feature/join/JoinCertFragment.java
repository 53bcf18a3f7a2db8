/*
 * Hosts the phone verification step of sign-up. The cert button launches AuthenticateActivity
 * through the host activity, and the skip text asks JoinMainActivity to show PAGE_INFO. Because
 * the launch goes through getActivity(), the verification result reaches the host first, and this
 * fragment's onActivityResult runs only when the host forwards a result to it.
 */
package com.zenrarix.android.feature.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.feature.authenticate.AuthenticateActivity;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;

public class JoinCertFragment extends BaseRenewFragment implements View.OnClickListener
{
    TextView nextText;
    Button certButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any forwarded result, whatever its request and result codes, greys out and disables the
        // cert button, so verification cannot be started again from this view.
        certButton.setBackgroundResource(R.drawable.btn_gray_back);
        certButton.setEnabled(false);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_cert:
                Intent intent = new Intent(getContext(), AuthenticateActivity.class);
                intent.putExtra("cert", "Y");
                // Started on the activity, not the fragment, so RESULT_CODE_PHONE_CERT is handled
                // in JoinMainActivity.onActivityResult, which does not forward that code to
                // fragments.
                getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_PHONE_CERT);
                break;

            // The cast assumes the host is JoinMainActivity; any other host throws
            // ClassCastException.
            case R.id.txt_skip_renew:
                ((JoinMainActivity) getActivity()).showPage(JoinMainActivity.PAGE_INFO);
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.fragment_join_cert_sms_renew, container, false);

        this.nextText = view.findViewById(R.id.txt_skip_renew);
        this.certButton = view.findViewById(R.id.btn_cert);
        nextText.setOnClickListener(this);
        certButton.setOnClickListener(this);

        return view;
    }


}
