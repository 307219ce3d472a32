/*
 * Bundles the common and dynamic repositories that BaseViewModel and ExitSurvey read.
 */
package com.ixrevan.sns.internal.core.domain

import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

class ServiceLocator(val commonRepository: CommonRepository, val dataRepository: DynamicRepository)
