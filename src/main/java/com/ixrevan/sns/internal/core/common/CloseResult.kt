package com.ixrevan.sns.internal.core.common

/** What a screen closes with. */
class CloseResult
