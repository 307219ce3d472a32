package com.ixrevan.sns.core.presentation.base

/** What a screen shows. */
abstract class BaseViewState
