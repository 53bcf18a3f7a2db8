package dialog;

/**
 * Told when the dialog that says there is no content is dismissed.
 */
public interface NoContentDialogListener {
    void noContentDialogDismissed();
}
