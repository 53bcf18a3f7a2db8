/*
 * Base fragment that offers an indeterminate progress dialog, which cannot be cancelled, and a
 * network error toast. The progress helpers return early when the fragment has no activity. The
 * dialog is created on its first show and reused after that.
 */
package com.zenrarix.android.feature.baserenew;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenrarix.android.R;

public class BaseRenewFragment extends Fragment {

    private ProgressDialog progressDialog;


    private void createProgressDialog()
    {
        // The dialog is bound to the activity present at its first creation and reused on later
        // calls.
        progressDialog = new ProgressDialog(getActivity(), 5);

        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    protected void dismissProgressDialog() {
        // When the fragment is detached, this returns without dismissing anything.
        if (getActivity() == null)
            return;

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    protected void showProgressDialog(String msg) {
        if (getActivity() == null)
            return;

        if (progressDialog == null) {
            createProgressDialog();
        }
        progressDialog.setMessage(msg);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses override this to inflate a view; the base Fragment returns null unless a
        // layout id was given to its constructor.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        return v;
    }

    protected void showErrorToastMessage(){
        try {
            // requireContext throws IllegalStateException when the fragment is not attached, and
            // the catch turns the call into a no-op in that case.
            Toast.makeText(requireContext(), requireContext().getString(R.string.dco_error_network_error), Toast.LENGTH_SHORT).show();
        }
    catch(IllegalStateException e){}
    }
}
