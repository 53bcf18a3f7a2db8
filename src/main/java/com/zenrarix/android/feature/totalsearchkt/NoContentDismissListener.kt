/*
 * Implements the no-content dialog callback with a dismiss handler that does nothing.
 */
package com.zenrarix.android.feature.totalsearchkt

import dialog.NoContentDialogListener

class NoContentDismissListener : NoContentDialogListener {
    override fun noContentDialogDismissed() {
    }
}
