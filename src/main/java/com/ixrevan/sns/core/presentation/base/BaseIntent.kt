package com.ixrevan.sns.core.presentation.base

/** An action the user takes on a screen. */
interface BaseIntent
