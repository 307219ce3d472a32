package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import com.ixrevan.sns.internal.core.domain.ServiceLocator

/** The eID screens reach the repositories through the same service locator. */
typealias AppServices = ServiceLocator
