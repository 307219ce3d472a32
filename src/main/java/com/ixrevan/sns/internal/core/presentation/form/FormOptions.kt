package com.ixrevan.sns.internal.core.presentation.form

/** How a form is shown. */
class FormOptions
