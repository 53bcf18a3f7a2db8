package model

import com.zenrarix.android.feature.base.viewmodel.BaseViewModel

/**
 * The view model of a screen that needs only the shared progress, error and logout signals.
 */
class DefaultViewModel : BaseViewModel()
