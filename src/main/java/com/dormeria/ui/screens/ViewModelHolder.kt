package com.dormeria.ui.screens

/**
 * A retained holder for a screen's view models that are built outside the ViewModelProvider,
 * for example by a screen-scoped component. Their subscriptions go into disposables.
 */
abstract class ViewModelHolder : AutoDisposingViewModel()
