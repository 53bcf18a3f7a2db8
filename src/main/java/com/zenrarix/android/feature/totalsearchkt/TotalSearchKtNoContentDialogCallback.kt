/*
 * Receives the no-content dialog's dismissal and takes no action on it.
 */
package com.zenrarix.android.feature.totalsearchkt

import dialog.NoContentDialogListener

class TotalSearchKtNoContentDialogCallback : NoContentDialogListener {

    override fun noContentDialogDismissed() {}
}
